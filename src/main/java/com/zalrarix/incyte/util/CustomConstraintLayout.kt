/*
 * Applies a themed background colour to a ConstraintLayout inflated from XML, reading its flags
 * from the ResourceIds.buttonStyleIds attribute set.
 */
package com.zalrarix.incyte.util

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.IncyteApplication
import app.ui.LocaleDefaults
import app.ui.callbacks.ResourceIds
import theme.ViewBindings

class CustomConstraintLayout : ConstraintLayout {

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val lang = LocaleDefaults.currentLanguage
        // Runs before any ViewBindings colour is read below.
        ViewBindings.load(context)
        val a = context.obtainStyledAttributes(attributeSet, ResourceIds.buttonStyleIds)
        val lightBackground = a.getBoolean(0 /* index */, false)
        val noBackground = a.getBoolean(2 /* index */, false)
        val backgroundColour = a.getColor(3, 0)

        // An explicit colour wins, then the light flag, then the no-background flag (transparent),
        // then the default; a colour attribute of exactly 0 counts as unset.
        if (backgroundColour != 0) {
            setBackgroundColor(backgroundColour)
        } else if (lightBackground) {
            setBackgroundColor(ViewBindings.lightBackgroundColor)
        } else if (noBackground) {
            setBackgroundColor(IncyteApplication.networkSettings.getContext().applicationContext.getColor(
                R.color.transparent))
        } else {
            setBackgroundColor(ViewBindings.defaultBackgroundColor)
        }

        // The TypedArray is recycled only after every attribute has been read, and it must not be
        // touched afterwards.
        a.recycle()
    }
}
