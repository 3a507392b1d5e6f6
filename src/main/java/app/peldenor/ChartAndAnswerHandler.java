/*
 * A one-argument callback whose job is fixed by kind at construction. With kind 0 it takes a list
 * of SortedSymptomModel and redraws the fragment's two charts: one bar per x-axis label, holding
 * the size of the matching month's data, and one line point per label, holding that month's
 * severity average. With any other kind it takes a PeldeNorData, stores it on the fragment and
 * sends one trivia answer to the server through FactOrFictionContainer. Every path returns Unit,
 * and kind 0 needs the fragment's binding to exist when it runs.
 */
package app.peldenor;

import android.content.Context;

import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.containers.factOrFiction.FactOrFictionContainer;
import com.zalrarix.incyte.models.PeldeNorData;
import com.zalrarix.incyte.models.SaveTriviaAnswerModel;
import com.zalrarix.incyte.models.SortedSymptomModel;
import com.zalrarix.incyte.models.TriviaAnswer;
import com.zalrarix.incyte.models.XAxisLabelModel;

import app.functions.UnaryFunction;
import kotlin.jvm.internal.Lambda;
import com.github.mikephil.charting.utils.Utils;
import app.charts.ChartDefaults;
import app.colors.ContextColors;
import app.util.ViewUtils;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import app.binding.HomeDashboardBinding;
import app.style.LineChartStyle;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ChartAndAnswerHandler extends Lambda<Object> implements UnaryFunction {
    /**
     * Selects the behaviour in apply: 0 draws the charts, 1 sends answer value 1, and any other
     * value sends 0.
     */
    public final int kind;
    public final HomeFragment fragment;

    public ChartAndAnswerHandler(HomeFragment peldeNorFragment, int kind) {
        // Arity 1 for the Kotlin Lambda base, matching the single argument that apply takes.
        super(1);
        this.kind = kind;
        this.fragment = peldeNorFragment;
    }

    // Sends the answer for the shown fact: 1 for kind 1, 0 for any other kind
    public final void saveAnswer(PeldeNorData peldeNorData) {
        int kind = this.kind;
        HomeFragment peldeNorFragment = this.fragment;
        switch (kind) {
            case 1: {
                TriviaAnswer triviaAnswer = new TriviaAnswer(1, peldeNorData.getId());
                // The fragment keeps the data being answered before the request is sent.
                peldeNorFragment.peldeNor = peldeNorData;
                ArrayList arrayList = new ArrayList();
                arrayList.add(triviaAnswer);
                // The server call takes a list, so the single answer is wrapped in a one-element
                // list.
                FactOrFictionContainer.INSTANCE.saveTriviaAnswerToServer(new SaveTriviaAnswerModel(arrayList), false);
                return;
            }
            default: {
                TriviaAnswer triviaAnswer = new TriviaAnswer(0, peldeNorData.getId());
                peldeNorFragment.peldeNor = peldeNorData;
                ArrayList arrayList = new ArrayList();
                arrayList.add(triviaAnswer);
                FactOrFictionContainer.INSTANCE.saveTriviaAnswerToServer(new SaveTriviaAnswerModel(arrayList), false);
                return;
            }
        }
    }

    @Override // app.functions.UnaryFunction
    public final Object apply(Object input) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kind 0 expects a List of SortedSymptomModel; any other input type fails the cast
                // with ClassCastException.
                List list = (List) input;
                int sampleCount = HomeFragment.sampleCount;
                HomeFragment peldeNorFragment = this.fragment;
                peldeNorFragment.getClass();
                ArrayList arrayList = new ArrayList();
                ArrayList xAxisLabels = ViewUtils.getXAxisLabels("", "");
                int size = xAxisLabels.size();
                // For each label index i, this collects the list entries whose symptomMonth equals
                // that label's labelKey and uses only the first match. Example: with labels for
                // three months and entries for the first and third, bars land at x = 1 and x = 3,
                // and x = 2 stays empty.
                for (int i = 0; i < size; i++) {
                    Iterable<SortedSymptomModel> iterable = list;
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj : iterable) {
                        if (Intrinsics.areEqual(((SortedSymptomModel) obj).symptomMonth, ((XAxisLabelModel) xAxisLabels.get(i)).labelKey)) {
                            arrayList2.add(obj);
                        }
                    }
                    if (!arrayList2.isEmpty()) {
                        // x is shifted by one so the first label sits at 1, not 0; the height is
                        // the number of items in the matched entry's data.
                        arrayList.add(new BarEntry(i + 1, ((SortedSymptomModel) arrayList2.get(0)).data.size()));
                    }
                }
                // When no label matched anything, the bar chart keeps its old data and the
                // empty-graph view is shown instead.
                if (arrayList.size() > 0) {
                    BarDataSet barDataSetBase = new BarDataSet(arrayList, "");
                    Context context = peldeNorFragment.requireContext();
                    Object lock = ChartDefaults.lock;
                    barDataSetBase.setColor(ContextColors.getColor(context, R.color.blueMid));
                    barDataSetBase.setValueTextSize(Utils.convertDpToPixel(12.0f));
                    barDataSetBase.setValueFormatter(new IndexAxisFormatter(0));
                    barDataSetBase.setDrawValues(true);
                    BarData barData = new BarData(barDataSetBase);
                    barData.setValueTextColor(ContextColors.getColor(peldeNorFragment.requireContext(), R.color.white));
                    // Bar width is measured in x units; with bars one unit apart, 0.7 leaves a gap
                    // of 0.3 between neighbours.
                    barData.setBarWidth(0.7f);
                    HomeDashboardBinding homeDashboardBinding = peldeNorFragment.binding;
                    // Setting the data, then notifying, then invalidating makes the chart
                    // recompute its ranges before it redraws.
                    homeDashboardBinding.mpaBarChart.setData(barData);
                    HomeDashboardBinding homeDashboardBinding2 = peldeNorFragment.binding;
                    homeDashboardBinding2.mpaBarChart.notifyDataSetChanged();
                    HomeDashboardBinding homeDashboardBinding3 = peldeNorFragment.binding;
                    homeDashboardBinding3.mpaBarChart.invalidate();
                    HomeDashboardBinding homeDashboardBinding4 = peldeNorFragment.binding;
                    XAxis chartXAxisXAxis = homeDashboardBinding4.mpaBarChart.getXAxis();
                    // There is one more label than months because entries start at x = 1; with 12
                    // labels, the axis shows 13 positions, 0 through 12.
                    chartXAxisXAxis.setLabelCount(xAxisLabels.size() + 1);
                    chartXAxisXAxis.setValueFormatter(new AxisLabelFormatter(xAxisLabels, 0));
                    peldeNorFragment.showGraphArea();
                } else {
                    peldeNorFragment.showNoGraphData();
                }
                // The second pass repeats the same matching against a freshly fetched label list,
                // this time for the line chart.
                ArrayList arrayList3 = new ArrayList();
                ArrayList xAxisLabels2 = ViewUtils.getXAxisLabels("", "");
                // These three strings become the source of the line chart's left-axis formatter
                // below.
                List listOf = CollectionsKt.listOf(new String[]{"MLD", "MOD", "SEV"});
                int size2 = xAxisLabels2.size();
                for (int i = 0; i < size2; i++) {
                    Iterable<SortedSymptomModel> iterable2 = list;
                    ArrayList arrayList4 = new ArrayList();
                    for (Object obj2 : iterable2) {
                        if (Intrinsics.areEqual(((SortedSymptomModel) obj2).symptomMonth, ((XAxisLabelModel) xAxisLabels2.get(i)).labelKey)) {
                            arrayList4.add(obj2);
                        }
                    }
                    if (!arrayList4.isEmpty()) {
                        // symptomSeverityAverage is a string parsed here; a non-numeric value
                        // throws NumberFormatException and stops the rest of apply.
                        arrayList3.add(new Entry(i + 1, Float.parseFloat(((SortedSymptomModel) arrayList4.get(0)).symptomSeverityAverage)));
                    }
                }
                if (arrayList3.size() > 0) {
                    LineDataSet lineDataSetList = new LineDataSet(arrayList3, "");
                    LineChartStyle lineChartStyle = peldeNorFragment.lineChartStryle;
                    lineChartStyle.applyTo(lineDataSetList);
                    lineDataSetList.setValueFormatter(new IndexAxisFormatter(1));
                    LineData lineDataSet = new LineData(lineDataSetList);
                    Context context = peldeNorFragment.requireContext();
                    Object lock = ChartDefaults.lock;
                    lineDataSet.setValueTextColor(ContextColors.getColor(context, R.color.white));
                    HomeDashboardBinding homeDashboardBinding5 = peldeNorFragment.binding;
                    homeDashboardBinding5.mpaLineChart.setData(lineDataSet);
                    HomeDashboardBinding homeDashboardBinding6 = peldeNorFragment.binding;
                    homeDashboardBinding6.mpaLineChart.notifyDataSetChanged();
                    HomeDashboardBinding homeDashboardBinding7 = peldeNorFragment.binding;
                    homeDashboardBinding7.mpaLineChart.invalidate();
                    HomeDashboardBinding homeDashboardBinding8 = peldeNorFragment.binding;
                    XAxis chartXAxisXAxis2 = homeDashboardBinding8.mpaLineChart.getXAxis();
                    chartXAxisXAxis2.setLabelCount(xAxisLabels2.size() + 1);
                    chartXAxisXAxis2.setValueFormatter(new AxisLabelFormatter(xAxisLabels2, 1));
                    HomeDashboardBinding homeDashboardBinding9 = peldeNorFragment.binding;
                    // The left axis gets its own formatter, built from the three-string list.
                    homeDashboardBinding9.mpaLineChart.getAxisLeft().setValueFormatter(new AxisLabelFormatter(listOf, 2));
                    // Both charts toggle the same graph area, and this call comes after the bar
                    // chart's, so the line chart's result decides what stays visible.
                    peldeNorFragment.showGraphArea();
                } else {
                    peldeNorFragment.showNoGraphData();
                }
                return unit;
            case 1:
                // Kind 1 and every other non-zero kind cast the input to PeldeNorData; saveAnswer
                // then picks the answer value from kind.
                saveAnswer((PeldeNorData) input);
                return unit;
            default:
                saveAnswer((PeldeNorData) input);
                return unit;
        }
    }
}
