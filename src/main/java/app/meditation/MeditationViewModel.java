/*
 * Keeps the chosen meditation, a position starting at 0 and a topic title starting empty.
 */
package app.meditation;

import androidx.lifecycle.ViewModel;

import com.zalrarix.incyte.models.MeditationData;

public final class MeditationViewModel extends ViewModel {
    public MeditationData meditation;
    public Integer position = 0;
    public String topicTitle = "";
}
