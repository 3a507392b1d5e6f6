/*
 * Forwards a Material date picker's confirmed selection object, unchanged, to callback.m. In the
 * appointment form, the callback is a ScreenCallback.
 */
package app.actions;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

public final class DateSelectionListener implements MaterialPickerOnPositiveButtonClickListener {

    public final int mode;
    public final f8.b_2 callback;

    public DateSelectionListener(f8.b_2 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        this.callback.m(selection);
    }

}
