package utils

import android.content.SharedPreferences

/** The string stored under key, or null when there is none. */
fun getKeyVal(preferences: SharedPreferences, key: String): String? = preferences.getString(key, null)
