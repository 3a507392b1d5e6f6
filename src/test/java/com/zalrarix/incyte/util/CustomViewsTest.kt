package com.zalrarix.incyte.util

import android.graphics.drawable.ColorDrawable
import com.incyte.voicesofmpn.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomViewsTest {

    private val context = RuntimeEnvironment.getApplication()

    // Text without any of the view's flags counts as lying on a light surface.
    @Test
    fun plainTextTakesTheColourForLightSurfaces() {
        val view = CustomTextView(context, Robolectric.buildAttributeSet().build())
        assertEquals(context.getColor(R.color.textPrimary), view.currentTextColor)
    }

    // A layout with no colour or flag of its own gets the default background, without rounding.
    @Test
    fun plainLayoutTakesTheDefaultBackground() {
        val layout = CustomLinearLayout(context, Robolectric.buildAttributeSet().build())
        assertEquals(context.getColor(R.color.white), (layout.background as ColorDrawable).color)
    }
}
