package app.peldenor

import app.dialog2.LoggingFragment

/** The home tab: the user's dashboard of tracked data and prompts. */
class HomeFragment : LoggingFragment()
