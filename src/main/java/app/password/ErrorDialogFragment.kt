package app.password

import app.dialog2.FullScreenDialogFragment

/** Dialog in which the user changes the password. */
class ErrorDialogFragment : FullScreenDialogFragment()
