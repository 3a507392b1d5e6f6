package app.binding;

import android.view.View;

import com.incyte.voicesofmpn.R;

/** Views of the profile screen. */
public final class ProfileBinding {
    public final View root;
    public final android.widget.TextView nameText;
    public final android.widget.TextView emailText;
    public final android.widget.TextView elvoTorText;
    public final android.widget.CheckBox appointmentRemindCheckbox;

    public ProfileBinding(View root) {
        this.root = root;
        this.nameText = root.findViewById(R.id.nameText);
        this.emailText = root.findViewById(R.id.emailText);
        this.elvoTorText = root.findViewById(R.id.elvoTorText);
        this.appointmentRemindCheckbox = root.findViewById(R.id.appointmentRemindCheckbox);
    }
}
