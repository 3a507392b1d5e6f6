package app.dialog2

import android.util.Log

/** Logs a lifecycle message at debug level, tagged with the name of the class that logs it. */
internal fun Any.logd(message: String) {
    Log.d(javaClass.simpleName, message)
}
