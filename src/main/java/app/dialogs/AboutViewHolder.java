package app.dialogs;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.binding.ContactSupportBinding;
import w7.n_2;

public final class AboutViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultType = 0;
    public final AboutAdapter adapter;
    public final AppCompatImageView iconView;
    public final MaterialTextView descView;
    public final MaterialTextView headView;

    /**
     * The three views are pulled from the binding once, so binding a row does no view lookups.
     * Each one is passed to n_2.z with its binding name.
     */
    public AboutViewHolder(AboutAdapter adapter, ContactSupportBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        MaterialTextView tvHead = (MaterialTextView) binding.supportEmail;
        n_2.z(tvHead, "itemView.tvHead");
        this.headView = tvHead;
        MaterialTextView tvDesc = (MaterialTextView) binding.contactTitle;
        n_2.z(tvDesc, "itemView.tvDesc");
        this.descView = tvDesc;
        AppCompatImageView ivIcon = (AppCompatImageView) binding.faqIcon;
        n_2.z(ivIcon, "itemView.ivIcon");
        this.iconView = ivIcon;
    }
}
