/*
 * Wraps a Material bottom sheet dialog for an owning bottom sheet fragment. Whenever the
 * back-invoked dispatcher is requested, it dismisses the owner's dialog. Once it is created, it
 * attaches a show listener to that dialog. Both overrides branch on kind the same way to choose
 * the owner's cast and the listener's tag.
 */
package activityui;

import android.content.Context;
import android.os.Bundle;
import android.window.OnBackInvokedDispatcher;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.activities.SymptomFilterSheet;

import kotlin.jvm.internal.Intrinsics;

public final class BackDismissDialog extends BottomSheetDialog {
    /**
     * Kinds 0 and 1 require the owner to be a SymptomDetailBottomSheet, and any other value
     * requires a SymptomFilterSheet; otherwise the casts below throw ClassCastException.
     */
    public final int kind;
    public final BottomSheetDialogFragment owner;

    public BackDismissDialog(BottomSheetDialogFragment owner, Context context, int kind) {
        super(context);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final OnBackInvokedDispatcher getOnBackInvokedDispatcher() {
        // Every call dismisses the owner's dialog before it returns the superclass dispatcher, so
        // reading this getter has a side effect; the Kotlin check throws if the superclass returns
        // null.
        switch (this.kind) {
            case 1:
                SymptomDetailBottomSheet symptomDetailBottomSheet = (SymptomDetailBottomSheet) this.owner;
                symptomDetailBottomSheet.requireDialog().dismiss();
                OnBackInvokedDispatcher onBackInvokedDispatcher = super.getOnBackInvokedDispatcher();
                Intrinsics.checkNotNullExpressionValue(onBackInvokedDispatcher, "super.getOnBackInvokedDispatcher()");
                return onBackInvokedDispatcher;
            // The default label sits between the cases but still catches only kinds other than 0
            // and 1.
            default:
                ((SymptomFilterSheet) this.owner).requireDialog().dismiss();
                OnBackInvokedDispatcher onBackInvokedDispatcher2 = super.getOnBackInvokedDispatcher();
                Intrinsics.checkNotNullExpressionValue(onBackInvokedDispatcher2, "super.getOnBackInvokedDispatcher()");
                return onBackInvokedDispatcher2;
            case 0:
                ((SymptomDetailBottomSheet) this.owner).requireDialog().dismiss();
                OnBackInvokedDispatcher onBackInvokedDispatcher3 = super.getOnBackInvokedDispatcher();
                Intrinsics.checkNotNullExpressionValue(onBackInvokedDispatcher3, "super.getOnBackInvokedDispatcher()");
                return onBackInvokedDispatcher3;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The superclass onCreate runs before the listener is attached in every branch; the
        // listener gets the owner plus the kind (0 or 1) for a detail sheet, or 2 for the filter
        // sheet.
        switch (this.kind) {
            case 1:
                super.onCreate(bundle);
                SymptomDetailBottomSheet symptomDetailBottomSheet = (SymptomDetailBottomSheet) this.owner;
                symptomDetailBottomSheet.requireDialog().setOnShowListener(new BottomSheetShowListener(symptomDetailBottomSheet, 1));
                return;
            default:
                super.onCreate(bundle);
                SymptomFilterSheet symptomFilterSheet = (SymptomFilterSheet) this.owner;
                symptomFilterSheet.requireDialog().setOnShowListener(new BottomSheetShowListener(symptomFilterSheet, 2));
                return;
            case 0:
                super.onCreate(bundle);
                SymptomDetailBottomSheet symptomDetailBottomSheet2 = (SymptomDetailBottomSheet) this.owner;
                symptomDetailBottomSheet2.requireDialog().setOnShowListener(new BottomSheetShowListener(symptomDetailBottomSheet2, 0));
                return;
        }
    }
}
