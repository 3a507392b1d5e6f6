/*
 * Row holder for NoteListAdapter; it keeps the adapter and the row binding so the click listener
 * set in onBindViewHolder can reach the adapter.
 */
package app.notes;

import androidx.recyclerview.widget.RecyclerView;

public final class NoteViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final NoteListAdapter adapter;
    public final androidx.fragment.app.h_2 binding;

    public NoteViewHolder(NoteListAdapter adapter, androidx.fragment.app.h_2 binding) {
        super(binding.d());
        this.adapter = adapter;
        this.binding = binding;
    }
}
