/*
 * Gives a RelativeLayout inflated from XML a background resolved from the ResourceIds.textIds
 * attributes, drawn as a rounded, elevated GradientDrawable when the rounded flag is set and as a
 * flat colour otherwise. The constructor fills the fields first, and getBackGroundColour then
 * picks one colour from them.
 */
package com.zalrarix.incyte.util

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.IncyteApplication
import app.ui.LocaleDefaults
import app.ui.callbacks.ResourceIds
import theme.ViewBindings

class CustomRelativeLayout : RelativeLayout {

    /**
     * These fields are set once in the constructor; assigning them afterwards has no visible
     * effect.
     */
    var lightBackground = false
    var noBackground = false
    var roundedCorners = false
    var backgroundColour = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val lang = LocaleDefaults.currentLanguage
        ViewBindings.load(context)
        val a = context.obtainStyledAttributes(attrs, ResourceIds.textIds)
        lightBackground = a.getBoolean(1 /* index */, false)
        noBackground = a.getBoolean(3 /* index */, false)
        roundedCorners = a.getBoolean(0 /* index */, false)
        backgroundColour = a.getColor(4, 0)
        val color = getBackGroundColour()
        if (roundedCorners) {
            val gd = GradientDrawable()
            gd.setColor(color)
            gd.cornerRadius = ViewBindings.cornerRadius
            gd.shape = GradientDrawable.RECTANGLE
            background = gd
            // Elevation is ViewBindings.elevation scaled by screen density, e.g. 4 at density 3.0
            // gives 12 px.
            elevation = ViewBindings.elevation * context.resources.displayMetrics.density
        } else {
            setBackgroundColor(color)
        }

        a.recycle()
    }

    /**
     * The checks run in order: a non-zero explicit colour, then light, then transparent, then the
     * default colour; a colour attribute of 0 is treated as not given.
     */
    private fun getBackGroundColour(): Int{
        return when {
            backgroundColour != 0 -> backgroundColour
            lightBackground -> ViewBindings.lightBackgroundColor
            noBackground -> IncyteApplication.networkSettings.getContext().getColor(
                R.color.transparent
            )
            else -> ViewBindings.defaultBackgroundColor
        }
    }
}
