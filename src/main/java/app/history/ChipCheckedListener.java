/*
 * Reacts to one of the history screen's filter chips being checked or unchecked. The index fixed
 * at construction picks which of the owner's four show flags to set. The owner then re-filters,
 * and the matching chip in the binding gets the owner's checked or unchecked background color. All
 * state lives in public fields on HistoryFragment, so each flag is written before applyFilters
 * runs.
 */
package app.history;

import android.view.View;
import android.widget.CompoundButton;

import app.binding.FilterChipBinding;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    
    public final FilterChipBinding chip;
    public final HistoryFragment owner;
    /**
     * Selects the flag and chip: 0 is appointments, 1 procedures, 2 symptoms, and any other value
     * blood counts.
     */
    public final int index;
    
    public ChipCheckedListener(HistoryFragment owner, FilterChipBinding chip, int index) {
        
        this.index = index;
        this.owner = owner;
        this.chip = chip;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        
        switch(index) {
        
            case 0:
                
                owner.showAppointments = isChecked;
                // Runs after the flag is assigned so the filter sees the new value.
                owner.applyFilters();
                // The recolored chip comes from the binding, not from the buttonView argument,
                // which this method ignores.
                View appointmentsChip = chip.appointmentsChip;
                if (isChecked) {
                    ((Chip) appointmentsChip).setChipBackgroundColor(owner.getCheckedChipColor());
                } else {
                    ((Chip) appointmentsChip).setChipBackgroundColor(owner.getUncheckedChipColor());
                }
                break;
                
            case 1:
                
                owner.showProcedures = isChecked;
                owner.applyFilters();
                View proceduresChip = chip.proceduresChip;
                if (isChecked) {
                    ((Chip) proceduresChip).setChipBackgroundColor(owner.getCheckedChipColor());
                } else {
                    ((Chip) proceduresChip).setChipBackgroundColor(owner.getUncheckedChipColor());
                }
                break;
                
            case 2:
                
                owner.showSymptoms = isChecked;
                owner.applyFilters();
                View symptomsChip = chip.symptomsChip;
                if (isChecked) {
                    ((Chip) symptomsChip).setChipBackgroundColor(owner.getCheckedChipColor());
                } else {
                    ((Chip) symptomsChip).setChipBackgroundColor(owner.getUncheckedChipColor());
                }
                break;
                
            // Catches every index outside 0 to 2, so both 3 and -1 toggle blood counts.
            default:
                
                owner.showBloodCounts = isChecked;
                owner.applyFilters();
                View bloodCountsChip = chip.bloodCountsChip;
                if (isChecked) {
                    ((Chip) bloodCountsChip).setChipBackgroundColor(owner.getCheckedChipColor());
                } else {
                    ((Chip) bloodCountsChip).setChipBackgroundColor(owner.getUncheckedChipColor());
                }
        }
    }
}
