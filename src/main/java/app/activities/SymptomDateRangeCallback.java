/*
 * Two-argument callback on AllSymptomActivity whose meaning depends on mode; it always returns
 * Unit.INSTANCE. Mode 0 takes start and end date strings, has the activity load symptoms for them,
 * stores them on the activity and has SymptomContainer pick the x-axis label type for that range.
 * Any other mode takes a symptom name and a detail list and shows them in a
 * SymptomDetailBottomSheet.
 */
package app.activities;

import kotlin.jvm.internal.Intrinsics;
import com.zalrarix.incyte.containers.symptom.SymptomContainer;
import com.zalrarix.incyte.ui.symptoms.AllSymptomActivity;

import activityui.SymptomDetailBottomSheet;

import java.util.List;

import kotlin.Unit;

public final class SymptomDateRangeCallback extends g8.i_2 implements f8.c_2 {
   public final int mode;
   public final AllSymptomActivity activity;

   public SymptomDateRangeCallback(AllSymptomActivity activity, int mode) {
      super(2);
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object h(Object first, Object second) {
      Unit unit = Unit.INSTANCE;
      int mode = this.mode;
      AllSymptomActivity activity = this.activity;
      switch(mode) {
         case 0: {
            String startDate = (String)first;
            String endDate = (String)second;
            Intrinsics.checkNotNullParameter(startDate, "startDate");
            Intrinsics.checkNotNullParameter(endDate, "endDate");
            int defaultIndex = AllSymptomActivity.DEFAULT_INDEX;
            // loadSymptoms gets the new dates as arguments, while startDate and endDate on the
            // activity are updated only afterwards.
            activity.loadSymptoms(startDate, endDate);
            activity.startDate = startDate;
            activity.endDate = endDate;
            SymptomContainer.INSTANCE.decideXAxisLabelType(startDate, endDate);
            return unit;
         }
         default: {
            String symptomName = (String)first;
            List detailList = (List)second;
            Intrinsics.checkNotNullParameter(symptomName, "symptomName");
            Intrinsics.checkNotNullParameter(detailList, "detailList");
            new SymptomDetailBottomSheet(1, symptomName, detailList).show(activity.getSupportFragmentManager(), "AllSymptomBottomSheet");
            return unit;
         }
      }
   }
}
