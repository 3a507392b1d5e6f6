/*
 * Turns one value passed to m into updates on an AllSymptomActivity, with the behaviour fixed by
 * the mode given at construction. Mode 0 expects a Boolean and records a screen view when it is
 * true. Every other mode expects a list of SortedSymptomModel and builds one bar entry (entry
 * count) and one line entry (severity average) per x-axis label derived from the activity's
 * startDate and endDate. It then pushes those entries into the binding's bar chart and line chart.
 * Each chart sets the no-data views and the graphs area on its own, so the line chart's outcome
 * decides the visibility the user finally sees.
 */
package app.activities;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.binding.AllSymptomBinding;

import app.peldenor.AxisLabelFormatter;
import app.peldenor.IndexAxisFormatter;

import app.style.LineChartStyle;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.textview.MaterialTextView;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.containers.symptom.SymptomContainer;
import com.zalrarix.incyte.models.SortedSymptomModel;
import com.zalrarix.incyte.models.XAxisLabelModel;
import com.zalrarix.incyte.ui.symptoms.AllSymptomActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewUtils;

import kotlin.Unit;


/**
 * Both fields are final, so one instance keeps a single behaviour for its whole life.
 */
public final class ChartDataCallback extends g8.i_2 implements f8.b_2 {
   public final int mode;
   public final AllSymptomActivity activity;

   /**
    * mode picks the branch in m: 0 for the Boolean screen tracking, any other value for chart
    * rendering.
    */
   public ChartDataCallback(AllSymptomActivity activity, int mode) {
      super(1);
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object m(Object value) {
      Unit unit = Unit.INSTANCE;
      int mode = this.mode;
      AllSymptomActivity activity = this.activity;
      switch(mode) {
         case 0:
            // A value that is not a Boolean fails the cast, and a null Boolean fails on unboxing,
            // so callers in mode 0 must pass a non-null Boolean.
            if ((Boolean)value) {
               activity.trackScreen("date_range_selection_screen");
            }
            return unit;
         default: {
            List data = (List)value;
            // Throws at once if the list is null, before any view is touched.
            Intrinsics.checkNotNullExpressionValue(data, "data");
            int defaultIndex = AllSymptomActivity.DEFAULT_INDEX;
            activity.getClass();
            ArrayList entriesList = new ArrayList<>();
            // Labels are rebuilt from the activity's startDate and endDate fields as they are at
            // call time, so the bars follow whatever range those fields hold.
            List<XAxisLabelModel> labelsList = SymptomContainer.INSTANCE.getXAxisLabels(activity.startDate, activity.endDate);
            int barCount = labelsList.size();

            // one bar per label: the number of entries of the first model matching that label
            for(int index = 0; index < barCount; ++index) {
               // Only the first matching model is used, and later models with the same
               // symptomMonth are ignored. A label with no match adds no entry, which leaves a gap
               // at that position rather than a zero bar.
               ArrayList matches = new ArrayList<>();
               for (Object element : (Iterable)data) {
                  if (Intrinsics.areEqual(((SortedSymptomModel)element).symptomMonth, labelsList.get(index).labelKey)) {
                     matches.add(element);
                  }
               }

               if (!matches.isEmpty()) {
                  // x is index + 1, so the first label sits at x = 1. For example, three labels
                  // with matches for the first and third give entries at x = 1 and x = 3.
                  entriesList.add(new BarEntry(index + 1, ((SortedSymptomModel)matches.get(0)).data.size()));
               }
            }

            // An empty entry list, meaning no model matched any label, switches to the no-data
            // image and text instead of drawing.
            if (entriesList.size() > 0) {
               BarDataSet barDataSet = new BarDataSet(entriesList, "");
               barDataSet.setColor(ContextCompat.getColor(activity, R.color.blueMid));
               barDataSet.setValueTextSize(12.0F);
               barDataSet.setValueFormatter(new IndexAxisFormatter(2));
               barDataSet.setDrawValues(true);
               BarData barData = new BarData(barDataSet);
               barData.setValueTextColor(ContextCompat.getColor(activity, R.color.white));
               // Bar width is in x-axis units, and entries are spaced one unit apart, so 0.7
               // leaves a 0.3 gap between neighbouring bars.
               barData.setBarWidth(0.7F);
               AllSymptomBinding binding = activity.binding;
               // binding is re-read and null-checked before every use. A null binding throws
               // UninitializedPropertyAccessException naming binding, so this path must run only
               // after the activity has assigned it.
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               ((BarChart)binding.mpaBarChart).setData(barData);
               // setData, then notifyDataSetChanged, then invalidate: the chart recomputes its
               // ranges from the new data before it redraws.
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               ((BarChart)binding.mpaBarChart).notifyDataSetChanged();
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               ((BarChart)binding.mpaBarChart).invalidate();
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               XAxis xAxis = ((BarChart)binding.mpaBarChart).getXAxis();
               Intrinsics.checkNotNullExpressionValue(xAxis, "binding.mpaBarChart.xAxis");
               // Entries run from 1 to n, so a maximum of n + 1 leaves one empty unit after the
               // last bar.
               xAxis.setAxisMaximum(labelsList.size() + 1);
               // show fewer labels as the label count grows
               if (labelsList.size() <= 8) {
                  // Worked values: 6 labels give 7 axis labels, 12 give 13 / 2 = 6, and 20 give 21
                  // / 3 = 7 through integer division. Past 8 the size is at least 9, so the lower
                  // bound in the next test always holds, and the else branch covers 15 labels and
                  // more.
                  xAxis.setLabelCount(labelsList.size() + 1);
               } else {
                  int labelCount = labelsList.size();
                  if (9 <= labelCount && labelCount < 15) {
                     xAxis.setLabelCount((labelsList.size() + 1) / 2);
                  } else {
                     xAxis.setLabelCount((labelsList.size() + 1) / 3);
                  }
               }

               xAxis.setValueFormatter(new AxisLabelFormatter(labelsList, 3));
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               // With data present, the no-data image and text are hidden and the graphs area is
               // shown.
               AppCompatImageView noDataImage = (AppCompatImageView)binding.ivNoGraphData;
               Intrinsics.checkNotNullExpressionValue(noDataImage, "binding.ivNoGraphData");
               ViewUtils.hide(noDataImage);
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               MaterialTextView noDataText = binding.tvNoGraphData;
               Intrinsics.checkNotNullExpressionValue(noDataText, "binding.tvNoGraphData");
               ViewUtils.hide(noDataText);
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               ConstraintLayout graphsArea = (ConstraintLayout)binding.clGraphsArea;
               Intrinsics.checkNotNullExpressionValue(graphsArea, "binding.clGraphsArea");
               ViewUtils.show(graphsArea);
            } else {
               AllSymptomBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               AppCompatImageView noDataImage = (AppCompatImageView)binding.ivNoGraphData;
               Intrinsics.checkNotNullExpressionValue(noDataImage, "binding.ivNoGraphData");
               ViewUtils.show(noDataImage);
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               MaterialTextView noDataText = binding.tvNoGraphData;
               Intrinsics.checkNotNullExpressionValue(noDataText, "binding.tvNoGraphData");
               ViewUtils.show(noDataText);
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               View graphsArea = (ConstraintLayout)binding.clGraphsArea;
               Intrinsics.checkNotNullExpressionValue(graphsArea, "binding.clGraphsArea");
               // INVISIBLE keeps the graphs area's space in the layout while hiding its content.
               graphsArea.setVisibility(View.INVISIBLE);
            }

            ArrayList lineEntriesList = new ArrayList<>();
            List<XAxisLabelModel> lineLabelsList = SymptomContainer.INSTANCE.getXAxisLabels(activity.startDate, activity.endDate);
            // Three fixed strings that feed the left y-axis formatter of the line chart only.
            List yAxisLabels = CollectionsKt.listOf(new String[]{"MLD", "MOD", "SEV"});
            int pointCount = lineLabelsList.size();

            // one point per label: the severity average of the first model matching that label
            for(int index = 0; index < pointCount; ++index) {
               ArrayList matches = new ArrayList<>();
               for (Object element : (Iterable)data) {
                  if (Intrinsics.areEqual(((SortedSymptomModel)element).symptomMonth, lineLabelsList.get(index).labelKey)) {
                     matches.add(element);
                  }
               }

               if (!matches.isEmpty()) {
                  // symptomSeverityAverage is parsed as a float, so "2.5" becomes y = 2.5. A
                  // non-numeric string throws NumberFormatException and a null one throws
                  // NullPointerException, either of which aborts the rest of m.
                  lineEntriesList.add(new Entry(index + 1, Float.parseFloat(((SortedSymptomModel)matches.get(0)).symptomSeverityAverage)));
               }
            }

            // This second pass reruns the visibility switches, so it overrides the bar pass. If
            // bars matched but no line points did, the graphs area still ends up INVISIBLE.
            if (lineEntriesList.size() > 0) {
               LineDataSet dataSet = new LineDataSet(lineEntriesList, "");
               LineChartStyle lineChartStyle = activity.symptomLineChartStyle;
               // symptomLineChartStyle must be initialised on the activity before this point, or
               // the call throws like the binding checks do.
               if (lineChartStyle == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("symptomLineChartStyle");
                  throw null;
               }

               lineChartStyle.applyTo(dataSet);
               dataSet.setValueFormatter(new IndexAxisFormatter(3));
               LineData lineDataSet = new LineData(dataSet);
               lineDataSet.setValueTextColor(ContextCompat.getColor(activity, R.color.white));
               AllSymptomBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               ((LineChart)binding.mpaLineChart).setData(lineDataSet);
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               ((LineChart)binding.mpaLineChart).notifyDataSetChanged();
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               ((LineChart)binding.mpaLineChart).invalidate();
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               XAxis xAxis = ((LineChart)binding.mpaLineChart).getXAxis();
               Intrinsics.checkNotNullExpressionValue(xAxis, "binding.mpaLineChart.xAxis");
               // The x-axis span and label thinning are computed as for the bar chart, but from
               // lineLabelsList.
               xAxis.setAxisMaximum(lineLabelsList.size() + 1);
               // show fewer labels as the label count grows
               if (lineLabelsList.size() <= 8) {
                  xAxis.setLabelCount(lineLabelsList.size() + 1);
               } else {
                  int labelCount = lineLabelsList.size();
                  if (9 <= labelCount && labelCount < 15) {
                     xAxis.setLabelCount((lineLabelsList.size() + 1) / 2);
                  } else {
                     xAxis.setLabelCount((lineLabelsList.size() + 1) / 3);
                  }
               }

               xAxis.setValueFormatter(new AxisLabelFormatter(lineLabelsList, 4));
               // After this check, the left y-axis gets a formatter built from the three-entry
               // yAxisLabels list.
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               ((LineChart)binding.mpaLineChart).getAxisLeft().setValueFormatter(new AxisLabelFormatter(yAxisLabels, 5));
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               AppCompatImageView noDataImage = (AppCompatImageView)binding.ivNoGraphData;
               Intrinsics.checkNotNullExpressionValue(noDataImage, "binding.ivNoGraphData");
               ViewUtils.hide(noDataImage);
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               MaterialTextView noDataText = binding.tvNoGraphData;
               Intrinsics.checkNotNullExpressionValue(noDataText, "binding.tvNoGraphData");
               ViewUtils.hide(noDataText);
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               ConstraintLayout graphsArea = (ConstraintLayout)binding.clGraphsArea;
               Intrinsics.checkNotNullExpressionValue(graphsArea, "binding.clGraphsArea");
               ViewUtils.show(graphsArea);
            } else {
               AllSymptomBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               AppCompatImageView noDataImage = (AppCompatImageView)binding.ivNoGraphData;
               Intrinsics.checkNotNullExpressionValue(noDataImage, "binding.ivNoGraphData");
               ViewUtils.show(noDataImage);
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               MaterialTextView noDataText = binding.tvNoGraphData;
               Intrinsics.checkNotNullExpressionValue(noDataText, "binding.tvNoGraphData");
               ViewUtils.show(noDataText);
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               // The same INVISIBLE choice as the bar pass, so the layout does not shift whichever
               // chart is empty.
               View graphsArea = (ConstraintLayout)binding.clGraphsArea;
               Intrinsics.checkNotNullExpressionValue(graphsArea, "binding.clGraphsArea");
               graphsArea.setVisibility(View.INVISIBLE);
            }

            // The result does not depend on whether either chart had data.
            return unit;
         }
      }
   }
}
