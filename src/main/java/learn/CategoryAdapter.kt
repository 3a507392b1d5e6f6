/*
 * Shows Category rows through ListAdapter, diffed with ItemDiffCallback(11). Each row is inflated
 * from item_category and shows the category's title. A tap passes that row's category to
 * onItemClick.
 */
package learn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.x1_2
import app.dialogs.ItemDiffCallback
import com.google.android.material.textview.MaterialTextView
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.models.Category

/** Rows of article categories (the browse tab). A tap on a row hands its category to onItemClick. */
@Suppress("UNCHECKED_CAST")
class CategoryAdapter : ListAdapter<Category, x1_2>(ItemDiffCallback(11) as DiffUtil.ItemCallback<Category>) {

    /**
     * With no listener set, taps are ignored through the safe call.
     */
    @JvmField
    var onItemClick: ((Category) -> Any?)? = null

    class CategoryViewHolder(view: View) : x1_2(view) {
        val title: MaterialTextView = ViewCompat.requireViewById(view, R.id.tvCategoryTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): x1_2 =
        CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false))

    override fun onBindViewHolder(holder: x1_2, position: Int) {
        val category = getItem(position)
        (holder as CategoryViewHolder).title.text = category.title
        // The listener is set again on each bind, so a reused row passes the category of its
        // current position rather than an earlier one.
        holder.itemView.setOnClickListener { onItemClick?.invoke(category) }
    }
}
