/*
 * Shows the About screen as a RecyclerView list of AboutDataModel rows, each drawn with the
 * cell_about layout. onCreateViewHolder inflates the cell, checks that its icon, description and
 * heading views exist and wraps them in an AboutViewHolder. onBindViewHolder first puts every
 * recycled view back to the layout's own look, then styles it by the row's heading text. List
 * updates are diffed with the shared mode 0 ItemDiffCallback, which treats two rows as the same
 * item, and as unchanged, only when their models are equal.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.b_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.devmenu.a_2;
import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.AboutDataModel;

import app.binding.ContactSupportBinding;
import app.functions.UnaryFunction;
import j0.g_2;

public final class AboutAdapter extends ListAdapter {
    /**
     * Mode 0 makes both the item check and the content check plain equality of AboutDataModel, so
     * any changed field makes DiffUtil see a removal plus an insertion rather than an in-place
     * change; the one static instance serves every adapter.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(0);
    public UnaryFunction userGuideClickListener;

    public AboutAdapter() {
        super(diffCallback);
    }

    /**
     * Binding runs in three stages: restore the defaults captured on this view's first bind,
     * choose the description text and style from the heading, then choose the heading's text,
     * style and the icon. The italic step reads the current typeface, so it must come after the
     * reset.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AboutViewHolder aboutViewHolder = (AboutViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(aboutViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        AboutDataModel aboutDataModel = (AboutDataModel) item;
        // The tag is null only on the first bind of a freshly inflated view, so the defaults are
        // captured once, before any row has restyled it.
        if (aboutViewHolder.descView.getTag(R.id.tvDesc) == null) {
            // Keep the layout's own colours and desc typeface so styled rows are undone on rebind.
            aboutViewHolder.descView.setTag(R.id.tvDesc, aboutViewHolder.descView.getTextColors());
            aboutViewHolder.descView.setTag(R.id.iv_icon, aboutViewHolder.descView.getTypeface());
            aboutViewHolder.headView.setTag(R.id.tvHead, aboutViewHolder.headView.getTextColors());
        }
        // Reapplying the captured defaults on every bind undoes accent colour or italics that a
        // recycled view kept from a Warning, Distributor, Customer Support or User Guide row.
        aboutViewHolder.descView.setTextColor((ColorStateList) aboutViewHolder.descView.getTag(R.id.tvDesc));
        aboutViewHolder.descView.setTypeface((Typeface) aboutViewHolder.descView.getTag(R.id.iv_icon));
        aboutViewHolder.headView.setTextColor((ColorStateList) aboutViewHolder.headView.getTag(R.id.tvHead));
        // Clearing only the underline bit leaves the other paint flags as they were.
        aboutViewHolder.headView.setPaintFlags(aboutViewHolder.headView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        // Dropping the listener leaves only the User Guide row clickable, since that row sets a
        // new one further down.
        aboutViewHolder.headView.setOnClickListener(null);
        String head = aboutDataModel.getHead();
        // getHead must not be null here, because its hash is taken. Each branch compares the hash
        // first and then confirms with equals, so a head matching none of the three names,
        // including one that merely shares a hash, falls back to the model's own description.
        int hashCode = head.hashCode();
        if (hashCode != -1505867908) {
            if (hashCode != -1292615737) {
                if (hashCode == -1205880435 && head.equals("Customer Support")) {
                    aboutViewHolder.descView.setText(aboutViewHolder.itemView.getContext().getResources().getString(R.string.customer_support));
                    // Customer Support replaces the model's description with a string resource and
                    // shows it in the accent colour.
                    aboutViewHolder.descView.setTextColor(aboutViewHolder.itemView.getContext().getColor(R.color.accentColor));
                } else {
                    aboutViewHolder.descView.setText(aboutDataModel.getDescription());
                }
            } else if (head.equals("Distributor")) {
                // The Distributor and Warning rows show their own text in italic.
                aboutViewHolder.descView.setText(aboutViewHolder.itemView.getContext().getResources().getString(R.string.distributor));
                // Italic is applied on top of the typeface just restored from the tag, so
                // rebinding the same view does not stack styles.
                aboutViewHolder.descView.setTypeface(aboutViewHolder.descView.getTypeface(), Typeface.ITALIC);
            } else {
                aboutViewHolder.descView.setText(aboutDataModel.getDescription());
            }
        } else if (head.equals("Warning")) {
            aboutViewHolder.descView.setText(aboutViewHolder.itemView.getContext().getResources().getString(R.string.warning));
            aboutViewHolder.descView.setTypeface(aboutViewHolder.descView.getTypeface(), Typeface.ITALIC);
        } else {
            aboutViewHolder.descView.setText(aboutDataModel.getDescription());
        }
        // Heading handling is separate from the description choice above, so a row's heading and
        // description are styled independently of each other.
        if (Intrinsics.areEqual(aboutDataModel.getHead(), "View User Guide")) {
            // OR-ing the underline flag in keeps the flags already set.
            aboutViewHolder.headView.setPaintFlags(aboutViewHolder.headView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            aboutViewHolder.headView.setText(aboutViewHolder.itemView.getContext().getResources().getString(R.string.user_guide));
            aboutViewHolder.headView.setOnClickListener(new a_2(aboutViewHolder.adapter, 3));
            aboutViewHolder.headView.setTextColor(aboutViewHolder.itemView.getContext().getColor(R.color.accentColor));
            aboutViewHolder.headView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (Intrinsics.areEqual(aboutDataModel.getHead(), "Terms & Conditions")) {
            // Terms & Conditions shows the legal notice string in the accent colour but, unlike
            // the User Guide row, gets no underline and no click listener.
            aboutViewHolder.headView.setText(aboutViewHolder.itemView.getContext().getResources().getString(R.string.legal_notice));
            aboutViewHolder.headView.setTextColor(aboutViewHolder.itemView.getContext().getColor(R.color.accentColor));
        } else {
            aboutViewHolder.headView.setText(aboutDataModel.getHead());
        }
        // The icon is optional. When it is null, setImageResource is skipped and the image view is
        // cleared.
        Number icon = aboutDataModel.getIcon();
        if (icon != null) {
            // The icon number is used as a drawable resource id.
            aboutViewHolder.iconView.setImageResource(icon.intValue());
        } else {
            aboutViewHolder.iconView.setImageDrawable(null);
        }
    }

    /**
     * Each lookup first records its id in missingId, so if any of the three views is absent the
     * NullPointerException names the one being looked up. For example, a cell that has iv_icon but
     * lacks tvDesc fails with tvDesc's resource name.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = b_2.e(viewGroup, R.layout.cell_about, viewGroup, false);
        int missingId = R.id.iv_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) g_2.x0(inflate, missingId);
        if (appCompatImageView != null) {
            missingId = R.id.tvDesc;
            MaterialTextView materialTextView = (MaterialTextView) g_2.x0(inflate, missingId);
            if (materialTextView != null) {
                missingId = R.id.tvHead;
                MaterialTextView materialTextView2 = (MaterialTextView) g_2.x0(inflate, missingId);
                if (materialTextView2 != null) {
                    // The views are packed into the binding only after all three were found;
                    // AboutViewHolder reads them from it.
                    ContactSupportBinding contactSupportBinding = new ContactSupportBinding((ConstraintLayout) inflate, appCompatImageView, materialTextView, materialTextView2, 0);
                    return new AboutViewHolder(this, contactSupportBinding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
