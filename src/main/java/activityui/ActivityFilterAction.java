/*
 * Keeps a date range and show-all flag fixed at construction. Each call to b() passes them
 * unchanged to AllActivities.loadActivities and returns Unit, so the same filter is reapplied on
 * every invocation.
 */
package activityui;

import com.zalrarix.incyte.ui.allActivityScreen.AllActivities;

import app.functions.a_2;
import g8.i_2;
import kotlin.Unit;

public final class ActivityFilterAction extends i_2 implements a_2 {
  public final AllActivities activities;

  public final String startDate;
  public final String endDate;
  public final boolean showAll;

  public ActivityFilterAction(AllActivities activities, String startDate, String endDate,
      boolean showAll) {
    super(0);
    this.activities = activities;
    this.startDate = startDate;
    this.endDate = endDate;
    this.showAll = showAll;
  }

  @Override
  public Object b() {
    activities.loadActivities(startDate, endDate, showAll);
    return Unit.INSTANCE;
  }
}
