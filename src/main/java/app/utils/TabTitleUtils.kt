package app.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import com.google.android.material.textview.MaterialTextView

/** Builds the custom views of the notes screen's tabs. */
object TabTitleUtils {

    /** A centred text view showing the string resource [title], for a tab's custom view. */
    fun buildTabCustomView(context: Context, title: Int): View = MaterialTextView(context).apply {
        setText(title)
        gravity = Gravity.CENTER
    }
}
