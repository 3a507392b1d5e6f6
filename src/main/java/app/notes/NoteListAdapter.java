/*
 * Lists the user's saved notes in a RecyclerView, with ItemDiffCallback comparing each submitted
 * list. Each row is inflated from row_user_note, its three required child views are looked up by
 * id, and binding fills the title and a subheading built from the note's date and text. Tapping a
 * row passes the holder's adapter and the note to the row's click listener.
 */
package app.notes;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ItemDiffCallback;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.UserNoteModel;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class NoteListAdapter extends ListAdapter {
    /**
     * Shared by every instance; ListAdapter uses it to work out item changes when a new list is
     * submitted.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(23);
    public f8.b_2 listener;

    public NoteListAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NoteViewHolder noteViewHolder = (NoteViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(noteViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        UserNoteModel userNoteModel = (UserNoteModel) item;
        androidx.fragment.app.h_2 rowBinding = noteViewHolder.binding;
        ((MaterialTextView) rowBinding.k).setText(userNoteModel.noteTitle);
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy HH:mm:ss");
        DateTimeFormatter ofPattern2 = DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy");
        // The stored date must match the full pattern with the time, or parse throws
        // DateTimeParseException; only the date part is kept, so the row shows no time.
        String format = LocalDate.parse(userNoteModel.date, ofPattern).format(ofPattern2);
        MaterialTextView materialTextView = (MaterialTextView) rowBinding.l;
        // set_note_subhead gets the formatted date and the note text as its two format arguments.
        materialTextView.setText(materialTextView.getContext().getResources().getString(R.string.set_note_subhead, format, userNoteModel.noteText));
        ((ConstraintLayout) rowBinding.j).setOnClickListener(new com.amplifyframework.devmenu.b_2(16, noteViewHolder.adapter, userNoteModel));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflateLayout = androidx.activity.b_2.e(viewGroup, R.layout.row_user_note, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflateLayout;
        // missingId follows the lookup in progress, so the exception below names the first
        // required child view that is absent.
        int missingId = R.id.tcNoteTitle;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflateLayout, R.id.tcNoteTitle);
        if (materialTextView != null) {
            missingId = R.id.tvNoteSubHead;
            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflateLayout, R.id.tvNoteSubHead);
            if (materialTextView2 != null) {
                missingId = R.id.vNoteRowdivider;
                View findChildViewById = ViewBindings.findChildViewById(inflateLayout, R.id.vNoteRowdivider);
                if (findChildViewById != null) {
                    return new NoteViewHolder(this, new androidx.fragment.app.h_2(constraintLayout, constraintLayout, materialTextView, materialTextView2, findChildViewById, 15));
                }
            }
        }
        // Reached when any of the three lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflateLayout.getResources().getResourceName(missingId)));
    }
}
