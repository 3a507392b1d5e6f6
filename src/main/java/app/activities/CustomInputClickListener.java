/*
 * Handles a click inside CustomActivityDialogFragment, with the action fixed by which constructor
 * built the listener. The (dialog, binding) order selects mode 0 and the (binding, dialog) order
 * selects mode 1. Mode 0 passes the trimmed text of the binding's TextInputEditText to the
 * dialog's dialogHelper when one is set, clears the field, hides the keyboard and dismisses. Mode
 * 1 only hides the keyboard and dismisses.
 */
package app.activities;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.widget.w_2;

import com.google.android.material.textfield.TextInputEditText;

import app.util.ViewUtils;


public final class CustomInputClickListener implements View.OnClickListener {
   public final int mode;
   public final w_2 binding;
   public final CustomActivityDialogFragment dialog;

   /**
    * Argument order alone sets the mode, so swapping the arguments silently changes what a click
    * does.
    */
   public CustomInputClickListener(CustomActivityDialogFragment dialog, w_2 binding) {
      this.mode = 0;
      this.dialog = dialog;
      this.binding = binding;
   }

   public CustomInputClickListener(w_2 binding, CustomActivityDialogFragment dialog) {
      this.mode = 1;
      this.binding = binding;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      w_2 binding = this.binding;
      CustomActivityDialogFragment dialog = this.dialog;
      switch(mode) {
         case 0: {
            int defaultIndex = CustomActivityDialogFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            Intrinsics.checkNotNullParameter(binding, "$this_apply");
            f8.b_2 dialogHelper = dialog.dialogHelper;
            // With no dialogHelper, nothing is delivered, but the field is still cleared and the
            // dialog still closes. Surrounding spaces are trimmed, so "  walk  " is delivered as
            // "walk".
            if (dialogHelper != null) {
               // hand the trimmed input to the dialog's callback
               dialogHelper.m(kotlin.text.StringsKt.trim(String.valueOf(((TextInputEditText)binding.e).getText())).toString());
            }

            ((TextInputEditText)binding.e).setText("");
            // The field is cleared only after its text has been read for delivery.
            TextInputEditText editText = (TextInputEditText)binding.e;
            Intrinsics.checkNotNullExpressionValue(editText, "etCustomActivity");
            ViewUtils.hideKeyboard(editText);
            dialog.dismiss();
            return;
         }
         default: {
            int defaultIndex = CustomActivityDialogFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(binding, "$this_apply");
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            // Mode 1 skips delivery and clearing, so any typed text is dropped when the dialog
            // closes.
            TextInputEditText editText = (TextInputEditText)binding.e;
            Intrinsics.checkNotNullExpressionValue(editText, "etCustomActivity");
            ViewUtils.hideKeyboard(editText);
            dialog.dismiss();
            return;
         }
      }
   }
}
