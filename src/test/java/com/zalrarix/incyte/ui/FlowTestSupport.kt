package com.zalrarix.incyte.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The view with this id in the activity's layout; it must be there. */
fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

/** Types text into the field with this id. */
fun Activity.type(id: Int, text: String) {
    view<TextView>(id).text = text
}

fun Activity.click(id: Int) {
    view<View>(id).tap()
}

/**
 * Taps the view as a finger would, once the frame is laid out: it must be shown, with a width and
 * height; a disabled view takes the tap and does nothing.
 */
fun View.tap() {
    shadowOf(Looper.getMainLooper()).idle()
    check(isShown && width > 0 && height > 0) {
        "${resources.getResourceEntryName(id.takeIf { it != View.NO_ID } ?: android.R.id.empty)} can't be tapped: shown=$isShown, ${width}x$height"
    }
    if (isEnabled) performClick()
}

/**
 * Runs the main looper, frames included, until [actual] gives [expected] (10 s at most), then
 * asserts it: for lists laid out on the next frame, and screens that hear another screen's answer
 * to the same request first (Home's sync and feed).
 */
fun <T> assertShownSoon(expected: T, actual: () -> T) {
    val deadline = System.currentTimeMillis() + 10_000
    while (actual() != expected && System.currentTimeMillis() < deadline) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
    }
    org.junit.Assert.assertEquals(expected, actual())
}

/** Opens screens and closes them after the test, so their receivers hear no later test's broadcasts. */
class OpenScreens : ExternalResource() {
    private val screens = ArrayList<ActivityController<*>>()

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { screens.add(it) }.get()

    /** Sends a screen it opened to the background and brings it back to the front. */
    fun leaveAndComeBack(screen: Activity) {
        screens.first { it.get() === screen }.pause().stop().restart().resume()
    }

    /** Turns a screen it opened: the system builds it again from its saved state, fragments included. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> turn(screen: T): T = screens.first { it.get() === screen }.recreate().get() as T

    /** Closes a screen it opened that has finished, as the system then does. */
    fun close(screen: Activity) {
        screens.removeAt(screens.indexOfFirst { it.get() === screen }).pause().stop().destroy()
    }

    override fun after() {
        screens.asReversed().forEach { it.pause().stop().destroy() }
    }
}

/** The toolbar's navigation icon, as a finger finds it. */
fun androidx.appcompat.widget.Toolbar.navigationButton(): View =
    (0 until childCount).map { getChildAt(it) }.first { it is android.widget.ImageButton && it.drawable === navigationIcon }
