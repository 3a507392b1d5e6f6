package app.ixsavik;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.j3_2;
import androidx.recyclerview.widget.RecyclerView;

import com.incyte.voicesofmpn.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The rows of the blood count history: one reading each (HemoglobinModel, HematocritModel,
 * WbcLeukocytesModel or PlateletCountModel), bound by IxsaVikViewHolder.
 */
public final class IxsaVikHistoryAdapter extends RecyclerView.Adapter<IxsaVikViewHolder> {
    private final List<Object> readings = new ArrayList<>();

    /** Shows these readings in place of the ones shown. */
    public void submitList(List<?> list) {
        readings.clear();
        readings.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public IxsaVikViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_ixsavik_history, parent, false);
        return new IxsaVikViewHolder(this, new j3_2(row, row, null, null, row.findViewById(R.id.ivBCTargetImage), row.findViewById(R.id.tvBCDate), row.findViewById(R.id.tvBCValue), 5));
    }

    @Override
    public void onBindViewHolder(IxsaVikViewHolder holder, int position) {
        holder.bind(readings.get(position));
    }

    @Override
    public int getItemCount() {
        return readings.size();
    }

    /** A reading's test date ("yyyy-MM-dd") as the screens show dates. */
    static String formatDate(IxsaVikHistoryAdapter adapter, String testDate) {
        return LocalDate.parse(testDate).format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.getDefault()));
    }

    /** An arrow up for a value above its target, down for one below; none on target. */
    static void setTrendArrow(IxsaVikHistoryAdapter adapter, ImageView arrow, double value, double target) {
        arrow.setVisibility(value == target ? View.INVISIBLE : View.VISIBLE);
        arrow.setImageResource(value > target ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
    }
}
