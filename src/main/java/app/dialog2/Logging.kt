package app.dialog2

import android.util.Log

/** Writes a debug line to the device log under the app's tag. */
fun logd(message: String) {
    Log.d("Incyte", message)
}
