package app.util

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import java.util.Locale
import kotlin.math.roundToInt

// Extension forms of the ViewUtils helpers that the Kotlin screens call on views and values.

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.visible() = ViewUtils.show(this)

fun View.gone() = ViewUtils.hide(this)

fun View.applyVisibility(visibility: Int) = ViewUtils.setVisibility(this, visibility)

fun View.changeVisibility(visibility: Int) = ViewUtils.setVisibility(this, visibility)

/** A unit shown after a value, in smaller text. */
fun TextView.setSuffixStyle() = setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

/** A blood count value with one decimal, or "-" when there is none. */
fun Double?.formatValue(): String = formatValueWithFlag(true)

/** A blood count value; whole counts (decimal false) are rounded to an integer. "-" when there is none. */
fun Double?.formatValueWithFlag(decimal: Boolean): String = when {
    this == null -> "-"
    decimal -> String.format(Locale.getDefault(), "%.1f", this)
    else -> roundToInt().toString()
}

fun Double?.formatTarget(): String = formatValue()

fun Double?.formatTargetWithFlag(decimal: Boolean): String = formatValueWithFlag(decimal)

/** An article image path as an address on the server. */
fun String.toImageUrl(): String? = ViewUtils.resolveImageUrl(this)

/** An article's read time in minutes as shown on its card. */
fun String.toReadTimeText(): String = "$this min read"

/** An alert with up to three labelled buttons, each closing it and running its action. */
fun android.content.Context.showDialog(
    title: String?, message: String?, positiveLabel: String?, positiveAction: (() -> Any?)?,
    negativeLabel: String?, negativeAction: (() -> Any?)?, neutralLabel: String?, neutralAction: (() -> Any?)?
) = ViewUtils.showAlertDialog(this, title, message, positiveLabel, positiveAction, negativeLabel, negativeAction, neutralLabel, neutralAction)
