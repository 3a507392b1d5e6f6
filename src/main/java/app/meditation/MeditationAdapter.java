/*
 * Shows meditation tracks as list rows. onCreateViewHolder inflates the track cell layout, checks
 * that its four required child views exist and wraps them in a MeditationViewHolder.
 * onBindViewHolder fills a row from the MeditationData that getItem returns for its position: it
 * sets the title, loads the content image into the image view through Coil with a circle crop, and
 * picks the status text and play icon from the read flag. It also sets a row click listener built
 * from the holder's adapter and the item. Rows come from the list callers hand over through
 * submitList, as MeditationCallback does.
 */
package app.meditation;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.h_2;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.x1_2;

import app.dialogs.ItemDiffCallback;
import app.util.ViewUtils;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;
import coil.transform.Transformation;

import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.MeditationContent;
import com.zalrarix.incyte.models.MeditationData;
import com.zalrarix.incyte.models.MeditationDetail;

import java.util.List;


import kotlin.collections.ArraysKt;
import x7.o_2;

public final class MeditationAdapter extends m0_2 {
    /**
     * Static, so one instance is shared by every adapter and passed to the superclass constructor.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(12);
    public f8.b_2 listener;

    public MeditationAdapter() {
        super(DIFF_CALLBACK);
    }

    public final x1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = androidx.activity.b_2.e(parent, R.layout.meditation_track_cell, parent, false);
        // missingId is updated before each lookup, so when a lookup returns null the nested checks
        // fall through with the ID of the first view that was not found; e.g. if the name view is
        // absent, the exception names R.id.meditationName.
        int missingId = R.id.ivMeditationImg;
        AppCompatImageView imageView = (AppCompatImageView) j0.g_2.x0(view, R.id.ivMeditationImg);
        if (imageView != null) {
            missingId = R.id.meditationName;
            MaterialTextView nameView = (MaterialTextView) j0.g_2.x0(view, R.id.meditationName);
            if (nameView != null) {
                missingId = R.id.playIcon;
                AppCompatImageView playIcon = (AppCompatImageView) j0.g_2.x0(view, R.id.playIcon);
                if (playIcon != null) {
                    missingId = R.id.tvMeditationStatus;
                    MaterialTextView statusView = (MaterialTextView) j0.g_2.x0(view, R.id.tvMeditationStatus);
                    if (statusView != null) {
                        // The cast holds only when the inflated layout's root is a
                        // ConstraintLayout; any other root type throws ClassCastException here.
                        ConstraintLayout layout = (ConstraintLayout) view;
                        h_2 binding = new h_2(layout, imageView, nameView, playIcon, statusView, 14);
                        return new MeditationViewHolder(this, binding);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final void onBindViewHolder(x1_2 holder, int position) {
        // Only holders made by onCreateViewHolder are expected; the cast runs before the null
        // check and fails for any other holder type.
        MeditationViewHolder meditationViewHolder = (MeditationViewHolder) holder;
        Intrinsics.checkNotNullParameter(meditationViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        MeditationData meditationData = (MeditationData) item;
        h_2 binding = meditationViewHolder.binding;
        ((MaterialTextView) binding.k).setText(meditationData.getTitle());
        AppCompatImageView appCompatImageView = (AppCompatImageView) binding.j;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivMeditationImg");
        MeditationContent content = meditationData.getContent();
        String duration = null;
        String image = content != null ? content.getImage() : null;
        // Only a present image path is made a full address. A missing path leaves the image
        // request with a null source.
        if (image != null) {
            image = ViewUtils.resolveImageUrl(image);
        } else {
            image = null;
        }
        Context context = appCompatImageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
        ImageLoader imageLoader = Coil.imageLoader(context);
        Context context2 = appCompatImageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        // A new request is built on every bind, with this row's image view as target and a circle
        // crop as its only transformation. It is then queued on the loader returned by
        // Coil.imageLoader.
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context2);
        imageRequestBuilder.data(image);
        imageRequestBuilder.target(appCompatImageView);
        imageRequestBuilder.transformations(o_2.X3((Iterable) ArraysKt.toList(new Transformation[]{new CircleCropTransformation()})));
        imageLoader.enqueue(imageRequestBuilder.build());
        // Only a read flag equal to 1 counts as started; null or any other value, e.g. 0, gives
        // the unplayed text and the orange play icon.
        Integer read = meditationData.isRead();
        if (read == null || read.intValue() != 1) {
            MaterialTextView materialTextView = (MaterialTextView) binding.m;
            Resources resources = binding.d().getResources();
            Object[] args = new Object[1];
            MeditationContent content2 = meditationData.getContent();
            // The duration comes from the first detail only. It stays null when the content, the
            // details list or that detail is missing, and is then passed as a null format
            // argument.
            List<MeditationDetail> details = content2 != null ? content2.getDetails() : null;
            MeditationDetail detail = details != null ? details.get(0) : null;
            if (detail != null) {
                duration = detail.getDuration();
            }
            args[0] = duration;
            materialTextView.setText(resources.getString(R.string.unplayed_meditation, args));
            ((AppCompatImageView) binding.l).setImageResource(R.drawable.ic_playiconorange);
        } else {
            // Same duration lookup as the unplayed branch; only the string resource and the grey
            // icon differ.
            MaterialTextView materialTextView2 = (MaterialTextView) binding.m;
            Resources resources2 = binding.d().getResources();
            Object[] args2 = new Object[1];
            MeditationContent content3 = meditationData.getContent();
            List<MeditationDetail> details2 = content3 != null ? content3.getDetails() : null;
            MeditationDetail detail2 = details2 != null ? details2.get(0) : null;
            if (detail2 != null) {
                duration = detail2.getDuration();
            }
            args2[0] = duration;
            materialTextView2.setText(resources2.getString(R.string.started_meditation, args2));
            ((AppCompatImageView) binding.l).setImageResource(R.drawable.ic_playicongrey);
        }
        // The listener is set on every bind and replaces the one a recycled row carried, so a
        // click reports the item bound at that moment.
        binding.d().setOnClickListener(new com.amplifyframework.devmenu.b_2(13, meditationViewHolder.adapter, meditationData));
    }
}
