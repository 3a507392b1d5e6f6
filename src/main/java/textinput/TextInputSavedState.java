/*
 * Parcelable snapshot of a text input layout's error text, error-shown flag, hint, helper text and
 * placeholder, layered on the superclass's saved state. The constructor hands the parcel to the
 * superclass and then reads the five fields. writeToParcel writes the inherited h and then the
 * fields in that same order; changing either order shifts every later read.
 */
package textinput;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.appcompat.widget.p2_2;

import r0.b_2;

public final class TextInputSavedState extends b_2 {
    public static final Parcelable.Creator<TextInputSavedState> CREATOR = new p2_2(13);
    public CharSequence errorText;
    public boolean isErrorShown;
    public CharSequence hintText;
    public CharSequence helperText;
    public CharSequence placeholderText;

    public TextInputSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        this.errorText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        // The flag travels as an int, so writing 1 for true keeps this comparison correct.
        this.isErrorShown = in.readInt() == 1;
        this.hintText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.helperText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.placeholderText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    }

    @Override
    public String toString() {
        // The hexadecimal identity hash tells instances apart when several are logged.
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + this.errorText + " hint=" + this.hintText + " helperText=" + this.helperText + " placeholderText=" + this.placeholderText + "}";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(h, flags);
        TextUtils.writeToParcel(this.errorText, out, flags);
        out.writeInt(this.isErrorShown ? 1 : 0);
        TextUtils.writeToParcel(this.hintText, out, flags);
        TextUtils.writeToParcel(this.helperText, out, flags);
        TextUtils.writeToParcel(this.placeholderText, out, flags);
    }
}
