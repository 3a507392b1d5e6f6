package com.zalrarix.incyte.ui

import android.app.Activity
import android.view.View
import android.widget.TextView

/** The view with this id in the activity's layout; it must be there. */
fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

/** Types text into the field with this id. */
fun Activity.type(id: Int, text: String) {
    view<TextView>(id).text = text
}

fun Activity.click(id: Int) {
    view<View>(id).performClick()
}
