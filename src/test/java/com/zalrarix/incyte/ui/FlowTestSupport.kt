package com.zalrarix.incyte.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The view with this id in the activity's layout; it must be there. */
fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

/** Types text into the field with this id. */
fun Activity.type(id: Int, text: String) {
    view<TextView>(id).text = text
}

fun Activity.click(id: Int) {
    view<View>(id).performClick()
}

/** Opens screens and closes them after the test, so their receivers hear no later test's broadcasts. */
class OpenScreens : ExternalResource() {
    private val screens = ArrayList<ActivityController<*>>()

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { screens.add(it) }.get()

    override fun after() {
        screens.asReversed().forEach { it.pause().stop().destroy() }
    }
}
