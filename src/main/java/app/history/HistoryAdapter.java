/*
 * Recycler adapter that turns history entries into rows, each with an icon, a title and a
 * formatted date line. onCreateViewHolder inflates the row layout and checks for its three
 * required children before wrapping them in a binding held by a HistoryViewHolder.
 * onBindViewHolder reads the entry at a position and branches on its history type: 1 is an
 * appointment, 2 a symptom, 3 a procedure and 4 a blood count. Each branch fills the title, icon
 * and date, and a parse failure is caught and leaves the date line empty. Every bind also attaches
 * a click listener built from the adapter and the entry.
 */
package app.history;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.x1_2;

import binding.HistoryListItemBinding;
import app.dialogs.ItemDiffCallback;

import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.HistoryDateModel;

import j0.g_2;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import app.util.ViewUtils;

public final class HistoryAdapter extends m0_2 {

    /**
     * One static callback, shared by every instance and handed to the superclass constructor.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(7);

    public f8.b_2 listener;

    public HistoryAdapter() {
        super(DIFF_CALLBACK);
    }

    //Used during creation of the View control, defined by the xml file
    @Override
    public x1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.activity.b_2.e(parent, R.layout.history_item_view, parent, false);
        // missingId is updated before each lookup, so if a lookup yields null, the exception below
        // names the first required child that was absent.
        int missingId = R.id.ivHistoryListIcon;
        AppCompatImageView ivHistoryListIcon = (AppCompatImageView) g_2.x0(view, R.id.ivHistoryListIcon);
        if (ivHistoryListIcon != null) {
            missingId = R.id.tvHistorySubDate;
            MaterialTextView tvHistorySubDate = (MaterialTextView) g_2.x0(view, R.id.tvHistorySubDate);
            if (tvHistorySubDate != null) {
                missingId = R.id.tvHistoryTitle;
                MaterialTextView tvHistoryTitle = (MaterialTextView) g_2.x0(view, R.id.tvHistoryTitle);
                if (tvHistoryTitle != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    HistoryListItemBinding binding = new HistoryListItemBinding(root, ivHistoryListIcon, tvHistorySubDate, tvHistoryTitle, 2);
                    return new HistoryViewHolder(this, binding);
                }
            }
        }
        // Reached only when a required child is missing; the message carries the resource name of
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    //Populates the ViewHolder, which will be attached to the passed View control
    @Override
    public void onBindViewHolder(x1_2 holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder)holder;
        // The item is cast to HistoryDateModel, so any other element type throws
        // ClassCastException here.
        HistoryDateModel item = (HistoryDateModel) getItem(position);
        Integer historyType = item.getHistoryType();

        HistoryListItemBinding binding = viewHolder.binding;

        // historyType is a boxed Integer, and each branch null-checks it before unboxing. A null
        // or any value outside 1 to 4 sets no text or icon, so the row keeps what it showed
        // before; only the click listener is replaced.
        if (historyType != null && historyType == 1) {
            // With no appointment, the title is set to null.
            binding.tvHistoryTitle.setText(item.getAppointment() != null ? item.getAppointment().getAppointmentType() : null);

            try {
                // The quoted T and Z are matched as literal characters, so the input is read with
                // no zone. A null date makes parse throw, and the catch below handles it.
                DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                LocalDateTime localDateTime = LocalDateTime.parse(
                        item.getAppointment() != null ? item.getAppointment().getAppointmentDate() : null,
                        inputFormatter
                );

                DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy \u2022 hh:mm a");
                // The parsed value goes through ViewUtils.toLocalDateTime first. It is then
                // formatted as weekday, month, two-digit day and year, a bullet, and 12-hour time
                // with an AM/PM marker.
                String formattedTime = ViewUtils.toLocalDateTime(localDateTime).format(dateTimeFormatter);
                binding.tvHistorySubDate.setText(formattedTime);
                // The appointment icon is set only after a successful parse, whereas the other
                // branches set their icon before parsing.
                binding.ivHistoryListIcon.setImageResource(R.drawable.ic_appointments);

            } catch (Exception e) {
                // On failure, both the date line and the icon are cleared.
                binding.tvHistorySubDate.setText(null);
                binding.ivHistoryListIcon.setImageDrawable(null);
                // the message is built but not reported anywhere
                String message = "Could not parse appointment date: " + (item.getAppointment() != null ? item.getAppointment().getAppointmentDate() : null);
            }

        } else if (historyType != null && historyType == 4) {
            binding.tvHistoryTitle.setText(binding.root.getContext().getResources().getString(R.string.history_blood_count_title));
            binding.ivHistoryListIcon.setImageResource(R.drawable.ic_blood_counts);

            try {
                // Blood count, symptom and procedure dates are plain yyyy-MM-dd strings and are
                // shown as weekday, month, day and year with no time.
                DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                LocalDate localDate = LocalDate.parse(
                        item.getIxsaVik() != null ? item.getIxsaVik().getTestDate() : null,
                        inputFormatter
                );

                String formattedDate = localDate.format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy"));
                binding.tvHistorySubDate.setText(formattedDate);
            } catch (Exception e) {
                binding.tvHistorySubDate.setText(null);
                // the message is built but not reported anywhere
                String message = "Could not parse date: " + (item.getIxsaVik() != null ? item.getIxsaVik().getTestDate() : null);
            }
        } else if (historyType != null && historyType == 2) {
            binding.tvHistoryTitle.setText(binding.root.getContext().getResources().getString(R.string.history_symptoms_title));
            binding.ivHistoryListIcon.setImageResource(R.drawable.ic_symptoms);

            try {
                DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                LocalDate localDate = LocalDate.parse(
                        item.getSymptom() != null ? item.getSymptom().getSymptomDate() : null,
                        inputFormatter
                );

                String formattedDate = localDate.format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy"));
                binding.tvHistorySubDate.setText(formattedDate);
            } catch (Exception e) {
                binding.tvHistorySubDate.setText(null);
                // the message is built but not reported anywhere
                String message = "Could not parse symptom date: " + (item.getSymptom() != null ? item.getSymptom().getSymptomDate() : null);
            }
        }  else if (historyType != null && historyType == 3) {
        	Integer procedureType = null;
        	if (item.getProcedure() != null) {
				procedureType = item.getProcedure().getProcedureType();
			}
            
            // A procedureType of 1, 2 or 3 selects the phlebotomy, apheresis or blood transfusion
            // title. Any other value, or a null procedure, leaves the title unchanged.
            if (procedureType != null && procedureType == 1) {
                binding.tvHistoryTitle.setText(binding.root.getContext().getResources().getString(R.string.procedure_type_phlebotomy));
            } else if (procedureType != null && procedureType == 2) {
                binding.tvHistoryTitle.setText(binding.root.getContext().getResources().getString(R.string.procedure_type_apheresis));
            } else if (procedureType != null && procedureType == 3) {
                binding.tvHistoryTitle.setText(binding.root.getContext().getResources().getString(R.string.procedure_type_blood_transfusions));
            }
            // Every procedure kind uses the phlebotomy icon.
            binding.ivHistoryListIcon.setImageResource(R.drawable.ic_phlebotomy);

            try {
                DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                LocalDate localDate = LocalDate.parse(
                        item.getProcedure() != null ? item.getProcedure().getProcedureDate() : null,
                        inputFormatter
                );

                String formattedDate = localDate.format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy"));
                binding.tvHistorySubDate.setText(formattedDate);
            } catch (Exception e) {
                binding.tvHistorySubDate.setText(null);
                // the message is built but not reported anywhere
                String message = "Could not parse symptom date: " + (item.getSymptom() != null ? item.getSymptom().getSymptomDate() : null);
            }
        }
        
        // A new listener is installed on each bind, so a click refers to the entry now at this
        // position rather than one bound earlier to the recycled row.
        binding.root.setOnClickListener(new com.amplifyframework.devmenu.b_2(7, viewHolder.adapter, item));
    }
}
