package theme

import android.graphics.Color

/**
 * The theme the custom layouts and text views of com.zalrarix.incyte.util paint with: background
 * and text colours for light and dark surfaces, and a rounded layout's corner radius (px) and
 * elevation (dp).
 */
object ViewBindings {
    val lightBackgroundColor = Color.WHITE
    val defaultBackgroundColor = Color.parseColor("#5B2C83")
    val highlightTextColor = Color.parseColor("#F28C28")
    val headingTextColorOnLight = Color.parseColor("#5B2C83")
    val headingTextColorOnDark = Color.WHITE
    val textColorOnLight = Color.parseColor("#1F1F1F")
    val textColorOnDark = Color.WHITE
    val cornerRadius = 24f
    val elevation = 4f
}
