package app.binding;

import android.view.View;

import com.incyte.voicesofmpn.R;

/** Views of the blood count form. */
public final class CreateIxsaVikBinding {
    public final View root;
    public final android.widget.TextView editTextButton;
    public final View errorView;
    public final android.widget.TextView errorText;
    public final com.google.android.material.textfield.TextInputEditText etDate;

    public CreateIxsaVikBinding(View root) {
        this.root = root;
        this.editTextButton = root.findViewById(R.id.editTextButton);
        this.errorView = root.findViewById(R.id.errorView);
        this.errorText = root.findViewById(R.id.errorText);
        this.etDate = root.findViewById(R.id.etDate);
    }
}
