package com.zalrarix.incyte.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import theme.ViewBindings

@RunWith(RobolectricTestRunner::class)
class CustomTextViewTest {

    // Text without any of the view's flags counts as lying on a light surface.
    @Test
    fun plainTextTakesTheColourForLightSurfaces() {
        val view = CustomTextView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        assertEquals(ViewBindings.textColorOnLight, view.currentTextColor)
    }
}
