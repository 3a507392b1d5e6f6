/*
 * Keeps the creating adapter and the row binding together, and passes the binding's root to the
 * base holder.
 */
package app.history;

import androidx.recyclerview.widget.x1_2;

import binding.HistoryListItemBinding;

public final class HistoryViewHolder extends x1_2 {
	
	public static final int DEFAULT_TYPE = 0;
	
	public final HistoryAdapter adapter;
	public final HistoryListItemBinding binding;
	
	public HistoryViewHolder(HistoryAdapter adapter, HistoryListItemBinding binding) {
		super(binding.root);
		this.adapter = adapter;
		this.binding = binding;
	}
}
