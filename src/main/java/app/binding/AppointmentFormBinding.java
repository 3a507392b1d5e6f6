package app.binding;

import android.view.View;

import com.incyte.voicesofmpn.R;

/** Views of the appointment form. */
public final class AppointmentFormBinding {
    public final View root;
    public final android.widget.EditText notesInput;
    public final View errorView;
    public final android.widget.TextView postError;

    public AppointmentFormBinding(View root) {
        this.root = root;
        this.notesInput = root.findViewById(R.id.notesInput);
        this.errorView = root.findViewById(R.id.errorView);
        this.postError = root.findViewById(R.id.postError);
    }
}
