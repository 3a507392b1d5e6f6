package app.learn;

import androidx.lifecycle.l0_2;
import app.ui.PendingLiveData;

public final class ArticleListViewModel extends l0_2 {
    public final PendingLiveData categories = new PendingLiveData();

    /**
     * Refers to the same object as categories, so both names expose one data holder.
     */
    public final PendingLiveData categoryFeed = this.categories;
}
