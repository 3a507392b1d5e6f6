/*
 * Holds one symptom row's binding and its owning adapter, and passes the binding's root view to
 * the base view holder. The static helper hides all six symptom and occurrence text views, three
 * of each, on whatever binding it is given, without touching any holder's state.
 */
package activityui;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.x1_2;

import com.google.android.material.textview.MaterialTextView;

import app.binding.SymptomItemBinding;
import app.util.ViewUtils;

public final class SymptomViewHolder extends x1_2 {

  public final ImpactedActivityAdapter adapter;

  public final SymptomItemBinding binding;

  public SymptomViewHolder(
    ImpactedActivityAdapter adapter,
    SymptomItemBinding binding
  ) {
    // The base class receives binding.root, so the holder's item view and the views reachable
    // through the binding field come from the same layout.
    super(binding.root);
    this.adapter = adapter;
    this.binding = binding;
  }

  /**
   * Hides every view unconditionally, so any caller that displays fewer than three symptoms must
   * show the needed views again after calling it.
   */
  public static void hideSymptomViews(SymptomItemBinding binding) {
    MaterialTextView tvSymptomItem1 = binding.tvSymptomItem1;
    Intrinsics.checkNotNullExpressionValue(tvSymptomItem1, "tvSymptomItem1");
    ViewUtils.hide(tvSymptomItem1);
    MaterialTextView tvSymptomItem2 = binding.tvSymptomItem2;
    Intrinsics.checkNotNullExpressionValue(tvSymptomItem2, "tvSymptomItem2");
    ViewUtils.hide(tvSymptomItem2);
    MaterialTextView tvSymptomItem3 = binding.tvSymptomItem3;
    Intrinsics.checkNotNullExpressionValue(tvSymptomItem3, "tvSymptomItem3");
    ViewUtils.hide(tvSymptomItem3);
    MaterialTextView tvOccurences1 = binding.tvOccurences1;
    Intrinsics.checkNotNullExpressionValue(tvOccurences1, "tvOccurences1");
    ViewUtils.hide(tvOccurences1);
    MaterialTextView tvOccurences2 = binding.tvOccurences2;
    Intrinsics.checkNotNullExpressionValue(tvOccurences2, "tvOccurences2");
    ViewUtils.hide(tvOccurences2);
    MaterialTextView tvOccurences3 = binding.tvOccurences3;
    Intrinsics.checkNotNullExpressionValue(tvOccurences3, "tvOccurences3");
    ViewUtils.hide(tvOccurences3);
  }
}
