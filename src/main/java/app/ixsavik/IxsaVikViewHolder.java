/*
 * Binds one history row for four blood-count models: hemoglobin, hematocrit, white-cell and
 * platelet entries. For the matching type it writes the formatted test date, then sets or clears a
 * trend image through the adapter's setTrendArrow, then writes the reading through a
 * model-specific string resource. The type is found by instanceof in a fixed order, and only one
 * branch runs.
 */
package app.ixsavik;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.j3_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.models.HematocritModel;
import com.zalrarix.incyte.models.HemoglobinModel;
import com.zalrarix.incyte.models.PlateletCountModel;
import com.zalrarix.incyte.models.WbcLeukocytesModel;

import kotlin.jvm.internal.Intrinsics;

public final class IxsaVikViewHolder extends RecyclerView.ViewHolder {
    /**
     * The item binding passed in by the adapter. bind rewrites its views for every matching
     * object, so a reused holder shows the newest entry.
     */
    public final j3_2 binding;
    /**
     * Kept only to call the adapter's static helpers formatDate and setTrendArrow, which take it
     * as their first argument.
     */
    public final IxsaVikHistoryAdapter binder;

    public IxsaVikViewHolder(IxsaVikHistoryAdapter ixsaVikHistoryAdapter, j3_2 itemBinding) {
        super(itemBinding.d());
        this.binder = ixsaVikHistoryAdapter;
        this.binding = itemBinding;
    }

    /**
     * obj is untyped. An object of any other type, including null, matches no branch and leaves
     * the row's views as they were.
     */
    public final void bind(Object obj) {
        if (obj instanceof HemoglobinModel) {
            HemoglobinModel hemoglobinModel = (HemoglobinModel) obj;
            ((MaterialTextView) this.binding.n).setText(IxsaVikHistoryAdapter.formatDate(this.binder, hemoglobinModel.getTestDate()));
            // The trend arrow is set only when both the reading and its target are present. If
            // either is null, the arrow view is cleared.
            if (hemoglobinModel.getHemoglobin() != null && hemoglobinModel.getTarget() != null) {
                IxsaVikHistoryAdapter ixsaVikHistoryAdapter = this.binder;
                AppCompatImageView appCompatImageView = (AppCompatImageView) this.binding.m;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivBCTargetImage");
                // Hemoglobin and its target are both Double. The reading is unboxed here, and the
                // target, already checked non-null above, is passed boxed.
                double doubleValue = hemoglobinModel.getHemoglobin().doubleValue();
                Double target = hemoglobinModel.getTarget();
                Intrinsics.checkNotNull(target);
                IxsaVikHistoryAdapter.setTrendArrow(ixsaVikHistoryAdapter, appCompatImageView, doubleValue, target);
            } else {
                ((AppCompatImageView) this.binding.m).setImageDrawable(null);
            }
            ((MaterialTextView) this.binding.o).setText(this.binding.d().getContext().getResources().getString(R.string.set_hemoglobin_data, String.valueOf(hemoglobinModel.getHemoglobin())));
            return;
        }
        if (obj instanceof HematocritModel) {
            HematocritModel hematocritModel = (HematocritModel) obj;
            ((MaterialTextView) this.binding.n).setText(IxsaVikHistoryAdapter.formatDate(this.binder, hematocritModel.getTestDate()));
            // Same rule as hemoglobin: the arrow needs both the hematocrit and its target,
            // otherwise the image is cleared so a reused row shows no leftover arrow.
            if (hematocritModel.getHematocrit() != null && hematocritModel.getTarget() != null) {
                IxsaVikHistoryAdapter ixsaVikHistoryAdapter2 = this.binder;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) this.binding.m;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "ivBCTargetImage");
                double doubleValue2 = hematocritModel.getHematocrit().doubleValue();
                Double target2 = hematocritModel.getTarget();
                Intrinsics.checkNotNull(target2);
                IxsaVikHistoryAdapter.setTrendArrow(ixsaVikHistoryAdapter2, appCompatImageView2, doubleValue2, target2);
            } else {
                ((AppCompatImageView) this.binding.m).setImageDrawable(null);
            }
            ((MaterialTextView) this.binding.o).setText(this.binding.d().getContext().getResources().getString(R.string.set_hematocrit_data, String.valueOf(hematocritModel.getHematocrit())));
            return;
        }
        if (obj instanceof WbcLeukocytesModel) {
            WbcLeukocytesModel wbcLeukocytesModel = (WbcLeukocytesModel) obj;
            ((MaterialTextView) this.binding.n).setText(IxsaVikHistoryAdapter.formatDate(this.binder, wbcLeukocytesModel.getTestDate()));
            // White-cell readings follow the same pattern and use the set_wbc_data string.
            if (wbcLeukocytesModel.getWbcLeukocytes() != null && wbcLeukocytesModel.getTarget() != null) {
                IxsaVikHistoryAdapter ixsaVikHistoryAdapter3 = this.binder;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) this.binding.m;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "ivBCTargetImage");
                double doubleValue3 = wbcLeukocytesModel.getWbcLeukocytes().doubleValue();
                Double target3 = wbcLeukocytesModel.getTarget();
                Intrinsics.checkNotNull(target3);
                IxsaVikHistoryAdapter.setTrendArrow(ixsaVikHistoryAdapter3, appCompatImageView3, doubleValue3, target3);
            } else {
                ((AppCompatImageView) this.binding.m).setImageDrawable(null);
            }
            ((MaterialTextView) this.binding.o).setText(this.binding.d().getContext().getResources().getString(R.string.set_wbc_data, String.valueOf(wbcLeukocytesModel.getWbcLeukocytes())));
            return;
        }
        if (obj instanceof PlateletCountModel) {
            PlateletCountModel plateletCountModel = (PlateletCountModel) obj;
            ((MaterialTextView) this.binding.n).setText(IxsaVikHistoryAdapter.formatDate(this.binder, plateletCountModel.getTestDate()));
            if (plateletCountModel.getPlateletCount() != null && plateletCountModel.getTarget() != null) {
                IxsaVikHistoryAdapter ixsaVikHistoryAdapter4 = this.binder;
                AppCompatImageView appCompatImageView4 = (AppCompatImageView) this.binding.m;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView4, "ivBCTargetImage");
                // Platelet values are Integer. The reading is widened to double through intValue,
                // and the target is passed as an int, so a count of 250 reaches setTrendArrow as
                // 250.0.
                double intValue = plateletCountModel.getPlateletCount().intValue();
                Integer target4 = plateletCountModel.getTarget();
                Intrinsics.checkNotNull(target4);
                IxsaVikHistoryAdapter.setTrendArrow(ixsaVikHistoryAdapter4, appCompatImageView4, intValue, target4.intValue());
            } else {
                ((AppCompatImageView) this.binding.m).setImageDrawable(null);
            }
            ((MaterialTextView) this.binding.o).setText(this.binding.d().getContext().getResources().getString(R.string.set_platelet_data, String.valueOf(plateletCountModel.getPlateletCount())));
        }
    }
}
