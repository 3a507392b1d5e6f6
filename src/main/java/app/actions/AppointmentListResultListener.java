/*
 * Serves the appointment list activity in two roles. As an activity result callback, it shows a
 * snackbar when a child screen returns OK with resultCode extra 113 and actionPerformed set to
 * appointmentAdded, and ignores every other result. As a tab configuration strategy, it titles
 * each tab from the activity's tabTitles list of string resource ids.
 */
package app.actions;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import androidx.appcompat.widget.j3_2;

import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.ui.appointment.AppointmentListActivity;

public final class AppointmentListResultListener implements androidx.activity.result.ActivityResultCallback, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final AppointmentListActivity activity;

    public AppointmentListResultListener(AppointmentListActivity appointmentListActivity) {
        this.activity = appointmentListActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // -1 is Activity.RESULT_OK; canceled and other codes are ignored.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            Integer num;
            if (intent != null) {
                // A missing resultCode extra reads as 0, which never matches 113.
                num = Integer.valueOf(intent.getIntExtra("resultCode", 0));
            } else {
                num = null;
            }
            if (num != null && num.intValue() == 113) {
                String stringExtra = intent.getStringExtra("actionPerformed");
                // The hash test is followed by equals, so only the exact string appointmentAdded
                // passes.
                if (stringExtra != null && stringExtra.hashCode() == 2032205985 && stringExtra.equals("appointmentAdded")) {
                    String string = this.activity.getString(R.string.appointment_added_snackbar);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.appointment_added_snackbar)");
                    j3_2 binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The snackbar is anchored to the view returned by binding.d(), and its
                    // duration is -1, which is Snackbar.LENGTH_SHORT.
                    com.google.android.material.snackbar.Snackbar snackbar = com.google.android.material.snackbar.Snackbar.make(binding.d(), string, -1);
                    snackbar.setBackgroundTint(androidx.core.content.ContextCompat.getColor(this.activity, R.color.snackbar_color));
                    snackbar.show();
                }
            }
        }
    }

    @Override
    public final void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // position indexes tabTitles directly, so the list needs an entry for every tab, and each
        // entry is used as a string resource id.
        tab.setText(this.activity.getString(((Number) this.activity.tabTitles.get(position)).intValue()));
    }
}
