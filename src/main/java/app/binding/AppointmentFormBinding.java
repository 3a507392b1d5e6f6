/*
 * Looks up the appointment form's views once, by id, under a given root view and keeps them in
 * final fields, so callers reach each view without searching again. Every field is filled in the
 * constructor and never reassigned; findViewById yields null for any id the root's layout lacks,
 * so a field can be null rather than failing at lookup.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;

/** Views of the appointment form. */
public final class AppointmentFormBinding {
    public final View root;
    public final android.widget.EditText notesInput;
    public final View errorView;
    public final android.widget.TextView postError;
    public final TextInputLayout tilDate;
    public final TextInputEditText etDate;
    public final TextInputLayout tilTime;
    public final TextInputEditText etTime;
    public final TextInputLayout tilAppointmentType;
    public final AutoCompleteTextView acAppointmentType;
    public final MaterialTextView toolBarActionTextForAppointment;

    /**
     * The root must already hold the inflated form; each lookup is cast to the field's declared
     * type, so a view of another type under a matching id throws ClassCastException here rather
     * than at first use.
     */
    public AppointmentFormBinding(View root) {
        this.root = root;
        this.notesInput = root.findViewById(R.id.notesInput);
        this.errorView = root.findViewById(R.id.errorView);
        this.postError = root.findViewById(R.id.postError);
        this.tilDate = root.findViewById(R.id.tilDate);
        this.etDate = root.findViewById(R.id.etDate);
        this.tilTime = root.findViewById(R.id.tilTime);
        this.etTime = root.findViewById(R.id.etTime);
        this.tilAppointmentType = root.findViewById(R.id.tilAppointmentType);
        this.acAppointmentType = root.findViewById(R.id.acAppointmentType);
        this.toolBarActionTextForAppointment = root.findViewById(R.id.toolBarActionTextForAppointment);
    }
}
