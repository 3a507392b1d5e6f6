package app.dialogs;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.binding.ContactSupportBinding;

public final class AboutViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultType = 0;
    public final AboutAdapter adapter;
    public final AppCompatImageView iconView;
    public final MaterialTextView descView;
    public final MaterialTextView headView;

    /**
     * The three views are pulled from the binding once, so binding a row does no view lookups.
     * Each one is passed to Intrinsics.checkNotNullExpressionValue with its binding name.
     */
    public AboutViewHolder(AboutAdapter adapter, ContactSupportBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        MaterialTextView tvHead = (MaterialTextView) binding.supportEmail;
        Intrinsics.checkNotNullExpressionValue(tvHead, "itemView.tvHead");
        this.headView = tvHead;
        MaterialTextView tvDesc = (MaterialTextView) binding.contactTitle;
        Intrinsics.checkNotNullExpressionValue(tvDesc, "itemView.tvDesc");
        this.descView = tvDesc;
        AppCompatImageView ivIcon = (AppCompatImageView) binding.faqIcon;
        Intrinsics.checkNotNullExpressionValue(ivIcon, "itemView.ivIcon");
        this.iconView = ivIcon;
    }
}
