/*
 * Binds the profile screen's views by looking each one up by id under an inflated root. Callers go
 * through the static bind because the constructor is private. That constructor does every lookup
 * once, so the fields stay fixed for the binding's life. The appointment-reminder switch is read
 * either as the field or through its getter, and both give the same object.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;

/** Views of the profile screen: the user's name, email and MPN type, its rows and its switch. */
public final class ProfileBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolbarProfile;
    public final MaterialTextView nameText;
    public final MaterialTextView emailText;
    public final MaterialTextView elvoTorText;
    public final MaterialTextView tvChangeName;
    public final MaterialTextView tvChangePassword;
    public final MaterialTextView tvChangeMpnType;
    public final MaterialTextView tvChangePin;
    public final MaterialTextView tvBloodCountTargets;
    public final MaterialTextView tvTrackingReminders;
    public final SwitchMaterial appointmentRemindSwitch;
    public final MaterialTextView tvNotificationSettings;
    public final MaterialTextView tvDeleteAccount;

    /**
     * Each lookup is cast to the field's type. An id missing from the layout leaves that field
     * null, while a view of another type under the id throws ClassCastException before bind
     * returns.
     */
    private ProfileBinding(ConstraintLayout root) {
        this.root = root;
        this.toolbarProfile = root.findViewById(R.id.toolbarProfile);
        this.nameText = root.findViewById(R.id.nameText);
        this.emailText = root.findViewById(R.id.emailText);
        this.elvoTorText = root.findViewById(R.id.elvoTorText);
        this.tvChangeName = root.findViewById(R.id.tvChangeName);
        this.tvChangePassword = root.findViewById(R.id.tvChangePassword);
        this.tvChangeMpnType = root.findViewById(R.id.tvChangeMpnType);
        this.tvChangePin = root.findViewById(R.id.tvChangePin);
        this.tvBloodCountTargets = root.findViewById(R.id.tvBloodCountTargets);
        this.tvTrackingReminders = root.findViewById(R.id.tvTrackingReminders);
        this.appointmentRemindSwitch = root.findViewById(R.id.appointmentRemindSwitch);
        this.tvNotificationSettings = root.findViewById(R.id.tvNotificationSettings);
        this.tvDeleteAccount = root.findViewById(R.id.tvDeleteAccount);
    }

    /** Binds the views of an inflated activity_profile layout. */
    public static ProfileBinding bind(ConstraintLayout root) {
        // Builds a new binding on every call, so two binds of the same root give separate objects
        // that point at the same views.
        return new ProfileBinding(root);
    }

    /** The appointment-reminder switch, as the profile's response handling reads it. */
    public SwitchMaterial getAppointmentRemindCheckbox() {
        return appointmentRemindSwitch;
    }
}
