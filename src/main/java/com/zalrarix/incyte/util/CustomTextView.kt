/*
 * Styles an AppCompatTextView inflated from XML. It picks an asset typeface by whether the
 * declared style is bold, can swap in a system medium-weight font, and sets the text colour from
 * the ResourceIds.cardIds attributes.
 */
package com.zalrarix.incyte.util

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.LocaleDefaults
import app.ui.callbacks.ResourceIds
import theme.ViewBindings

class CustomTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    var heading = false
    var highlight = false
    var mediumFontWeight = false
    var useDefaultTextColor = 0
    var lightBackground = false

    init {
        ViewBindings.load(context)
        val a = context.obtainStyledAttributes(attrs, ResourceIds.cardIds)
        heading = a.getBoolean(0, false)
        highlight = a.getBoolean(1, false)
        mediumFontWeight = a.getBoolean(3, false)
        useDefaultTextColor = a.getColor(4, 0)
        // The default is true, so text uses the on-light colours unless the attribute is set
        // false.
        lightBackground = a.getBoolean(2, true)

        // Any failure, such as a missing asset file, is caught; the outer catch keeps the typeface
        // the view had from XML.
        try {
            val typeface = if (this.typeface.style == Typeface.BOLD) {
                Typeface.createFromAsset(context.assets, LocaleDefaults.currentLanguage)
            } else {
                Typeface.createFromAsset(context.assets, LocaleDefaults.currentCountry)
            }

            this.typeface = typeface

            if (mediumFontWeight) {
                try {
                    // This replaces the asset typeface with sans-serif-medium at normal style,
                    // overriding the bold-based choice above.
                    this.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                } catch (exception: Exception) {
                    // keep the typeface loaded from assets
                }
            }
        } catch (exception: Exception) {
            // keep the default typeface
        }

        // An explicit non-zero colour wins, then highlight, then heading in its light or dark
        // variant, then body text for a light or dark background. E.g. heading set with
        // lightBackground left at its default gives headingTextColorOnLight.
        if (useDefaultTextColor != 0) {
            setTextColor(useDefaultTextColor)
        } else if (highlight) {
            setTextColor(ViewBindings.highlightTextColor)
        } else if (heading) {
            if (lightBackground) {
                setTextColor(ViewBindings.headingTextColorOnLight)
            } else {
                setTextColor(ViewBindings.headingTextColorOnDark)
            }
        } else if (lightBackground) {
            setTextColor(ViewBindings.textColorOnLight)
        } else {
            setTextColor(ViewBindings.textColorOnDark)
        }

        a.recycle()
    }
}
