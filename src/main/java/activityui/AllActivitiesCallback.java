/*
 * Handles a two-argument callback whose behaviour depends on the kind fixed at construction. Kind
 * 0 opens a symptom detail bottom sheet on the AllActivities screen. Any other kind reloads that
 * screen's activities for a start and end date, with show-all off.
 */
package activityui;

import kotlin.jvm.internal.Intrinsics;
import com.zalrarix.incyte.ui.allActivityScreen.AllActivities;

import java.util.List;

import f8.c_2;
import g8.i_2;
import kotlin.Unit;

public final class AllActivitiesCallback extends i_2 implements c_2 {
  public final int kind;
  public final AllActivities activities;

  public AllActivitiesCallback(AllActivities activities, int kind) {
    super(2);
    this.kind = kind;
    this.activities = activities;
  }

  @Override
  public Object h(Object p1, Object p2) {
    Unit unit = Unit.INSTANCE;
    switch (kind) {
      case 0:
        String symptomName = (String) p1;
        List symptomList = (List) p2;
        // A null argument fails here with the parameter's name, before any sheet is built or data
        // is loaded.
        Intrinsics.checkNotNullParameter(symptomName, "symptomName");
        Intrinsics.checkNotNullParameter(symptomList, "symptomList");
        SymptomDetailBottomSheet symptomDetailBottomSheet =
          new SymptomDetailBottomSheet(0, symptomName, symptomList);
        symptomDetailBottomSheet.show(activities.getSupportFragmentManager(),
            "AllActivityBottomSheet");
        break;

      default:
        String startDate = (String) p1;
        String endDate = (String) p2;
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        // The third argument is always false on this path, unlike ActivityFilterAction, which
        // passes its stored flag.
        activities.loadActivities(startDate, endDate, false);
        break;
    }
    return unit;
  }
}
