/*
 * Exposes one PendingLiveData under two names, categories and categoryFeed.
 */
package app.learn;

import androidx.lifecycle.ViewModel;
import app.ui.PendingLiveData;

public final class ArticleListViewModel extends ViewModel {
    public final PendingLiveData categories = new PendingLiveData();

    /**
     * Initialised after categories in textual order, so it is never null.
     */
    public final PendingLiveData categoryFeed = this.categories;
}
