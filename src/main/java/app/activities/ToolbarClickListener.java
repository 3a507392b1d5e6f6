/*
 * Handles toolbar clicks on AllSymptomActivity, chosen by mode: 0 finishes the activity, and any
 * other value opens a SymptomFilterSheet for the selected symptom.
 */
package app.activities;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.zalrarix.incyte.ui.symptoms.AllSymptomActivity;


public final class ToolbarClickListener implements View.OnClickListener {
   public final int mode;
   public final AllSymptomActivity activity;

   public ToolbarClickListener(AllSymptomActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      AllSymptomActivity activity = this.activity;
      switch(mode) {
         case 0: {
            int defaultIndex = AllSymptomActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.finish();
            return;
         }
         default: {
            int defaultIndex = AllSymptomActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // selectedSymptom must be non-null here, and its id is what the sheet is built for.
            SymptomFilterSheet filterSheet = new SymptomFilterSheet(activity.selectedSymptom.getSymptomId());
            filterSheet.show(activity.getSupportFragmentManager(), "SymptomFilterBottomSheet");
            // dataSource is assigned after show() has been called, with a SymptomLambda built from
            // the activity and this sheet.
            filterSheet.dataSource = new SymptomLambda(0, activity, filterSheet);
            return;
         }
      }
   }
}
