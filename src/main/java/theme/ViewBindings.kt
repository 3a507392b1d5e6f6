package theme

import android.content.Context
import com.incyte.voicesofmpn.R

/**
 * The look the app's custom layouts and text views share: their background and text colours and,
 * for rounded cards, the corner radius (px) and elevation (dp). Filled from the app's resources by
 * [load].
 */
object ViewBindings {
    @JvmField
    var lightBackgroundColor = 0

    @JvmField
    var defaultBackgroundColor = 0

    @JvmField
    var cornerRadius = 0f

    @JvmField
    var elevation = 0f

    var highlightTextColor = 0
    var headingTextColorOnLight = 0
    var headingTextColorOnDark = 0
    var textColorOnLight = 0
    var textColorOnDark = 0

    @JvmStatic
    fun load(context: Context) {
        lightBackgroundColor = context.getColor(R.color.backgroundLight)
        defaultBackgroundColor = context.getColor(R.color.white)
        cornerRadius = context.resources.getDimension(R.dimen.card_corner_radius)
        elevation = context.resources.getInteger(R.integer.card_elevation_dp).toFloat()
        highlightTextColor = context.getColor(R.color.accentColor)
        headingTextColorOnLight = context.getColor(R.color.purple)
        headingTextColorOnDark = context.getColor(R.color.white)
        textColorOnLight = context.getColor(R.color.textPrimary)
        textColorOnDark = context.getColor(R.color.white)
    }
}
