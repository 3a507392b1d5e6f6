/*
 * Shows AppointmentModel items as list rows. onCreateViewHolder builds each row from the
 * cell_appointment_new layout, looks up its arrow icon and two text views, and wraps them in a
 * ContactSupportBinding held by an AppointmentViewHolder. onBindViewHolder reads the item at the
 * position, writes its type and its reformatted date into that binding, and attaches a row click
 * listener built from the holder's adapter and the item. The shared DIFF_CALLBACK goes to the
 * superclass constructor.
 */
package app.actions;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.x1_2;

import app.binding.ContactSupportBinding;
import app.dialogs.ItemDiffCallback;

import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.AppointmentModel;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Adapter responsible to setup Recycler view for Appointment
 *
 */
public final class AppointmentAdapter extends m0_2 {

    /**
     * One static instance goes to every adapter's superclass constructor, so all
     * AppointmentAdapter objects compare items with the same callback.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(4);
    public f8.b_2 listener;

    public AppointmentAdapter() {
        super(DIFF_CALLBACK);
    }


    @Override
    public void onBindViewHolder(x1_2 holder, int position) {
        AppointmentViewHolder viewHolder = (AppointmentViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object model = getItem(position);
        Intrinsics.checkNotNullExpressionValue(model, "getItem(position)");
        AppointmentModel item = (AppointmentModel) model;
        ContactSupportBinding localBinding = viewHolder.binding;
        localBinding.typeText.setText(item.getAppointmentType());
        try {
            // The API date must carry milliseconds and a trailing Z. The Z is matched as a
            // literal, so no offset is read and the result is a LocalDateTime.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            LocalDateTime time = LocalDateTime.parse(item.getAppointmentDate(), formatter);
            Intrinsics.checkNotNullExpressionValue(time, "parse(it.appointmentDate, dateTimeFormatFromApi)");
            // The output pattern gives the abbreviated weekday and month, a two-digit day, the
            // year, a bullet, then 12-hour time with AM/PM, so 14:30 shows as 02:30 PM.
            String df = app.util.ViewUtils.toZonedDateTime(time).format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy • hh:mm a"));
            localBinding.dateTimeText.setText(df);
        } catch (Exception e) {
            String message = "Could not parse date: " + item.getAppointmentDate();
            Intrinsics.checkNotNullParameter(message, "message");
            Log.w("AppointmentAdapter", message, e);
            localBinding.dateTimeText.setText("");
        }
        com.amplifyframework.devmenu.b_2 listener =
                new com.amplifyframework.devmenu.b_2(3, viewHolder.adapter, item);
        localBinding.root.setOnClickListener(listener);
    }

    @Override
    public x1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View cellView = androidx.activity.b_2.e(parent, R.layout.cell_appointment_new, parent, false);
        // i always holds the id being looked up, so when a lookup returns null the error below
        // names that view. For example, a layout without tvAppointmentType fails with that
        // resource's name.
        int i = R.id.ivNavigateToAppointmentDetails;
        AppCompatImageView ivNavigateToAppointmentDetails = (AppCompatImageView) j0.g_2.x0(cellView, (int) R.id.ivNavigateToAppointmentDetails);
        if (ivNavigateToAppointmentDetails != null) {
            i = R.id.tvAppointmentDateTime;
            MaterialTextView tvAppointmentDateTime = (MaterialTextView) j0.g_2.x0(cellView, (int) R.id.tvAppointmentDateTime);
            if (tvAppointmentDateTime != null) {
                i = R.id.tvAppointmentType;
                MaterialTextView tvAppointmentType = (MaterialTextView) j0.g_2.x0(cellView, (int) R.id.tvAppointmentType);
                if (tvAppointmentType != null) {
                    ContactSupportBinding binding =
                            new ContactSupportBinding(
                                    (ConstraintLayout) cellView,
                                    ivNavigateToAppointmentDetails,
                                    tvAppointmentDateTime,
                                    tvAppointmentType,
                                    1);
                    return new AppointmentViewHolder(this, binding);
                }
            }
        }
        String valueOf = cellView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
    }

}
