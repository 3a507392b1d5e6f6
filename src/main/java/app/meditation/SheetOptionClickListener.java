/*
 * Click handler for MeditationBottomSheet: mode 0 records the clicked view's id as the selected
 * option, and any other mode reports that id through onOptionSelected and dismisses the sheet.
 */
package app.meditation;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;


public final class SheetOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final MeditationBottomSheet sheet;

    public SheetOptionClickListener(MeditationBottomSheet meditationBottomSheet, int mode) {
        this.mode = mode;
        this.sheet = meditationBottomSheet;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        MeditationBottomSheet meditationBottomSheet = this.sheet;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(meditationBottomSheet, "this$0");
                // A null view leaves the previous selection in place.
                if (view != null) {
                    meditationBottomSheet.selectedOptionId = view.getId();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(meditationBottomSheet, "this$0");
                f8.b_2 callback = meditationBottomSheet.onOptionSelected;
                if (callback != null) {
                    // The id is passed on before dismiss, and the sheet is dismissed even when no
                    // callback is set.
                    callback.m(meditationBottomSheet.selectedOptionId);
                }
                meditationBottomSheet.dismiss();
                return;
        }
    }
}
