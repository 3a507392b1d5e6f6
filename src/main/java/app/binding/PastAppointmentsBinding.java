package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the two appointment list screens: the empty-state layout and the list. The past screen
 * (kind 0) reads the empty state as clNoPastAppointments, the upcoming screen (kind 1) as
 * clNoUpcomingAppointments; both names hold the same view.
 */
public final class PastAppointmentsBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clNoPastAppointments;
    public final ConstraintLayout clNoUpcomingAppointments;
    public final RecyclerView recyclerView;
    public final int kind;

    public PastAppointmentsBinding(ConstraintLayout root, ConstraintLayout emptyState, RecyclerView recyclerView, int kind) {
        this.root = root;
        this.clNoPastAppointments = emptyState;
        this.clNoUpcomingAppointments = emptyState;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }
}
