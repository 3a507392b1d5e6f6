/*
 * Keeps an edit field to short decimal input. Each proposed edit is applied to a copy of the
 * current text, and the edit is rejected unless the whole result matches one fixed pattern.
 */
package app.ixsavik;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class DecimalInputFilter implements InputFilter {
    public final Pattern digitPattern;

    public DecimalInputFilter() {
        // Accepts three kinds of text: up to three digits, optionally followed by a dot and at
        // most one digit; an empty string; or a lone dot. For example, "123.4" and "." pass, while
        // "1234" and "1.23" fail.
        Pattern compile = Pattern.compile("[0-9]{0," + 3 + "}+((\\." + ("[0-9]{0," + 1 + "}") + ")?)||(\\.)?");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(\n               …?)||(\\\\.)?\"\n            )");
        this.digitPattern = compile;
    }

    // Blocks the edit when the text it would give does not match the pattern.
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Returning null keeps the typed text, and returning "" drops it. For example, with "12."
        // shown, typing 5 gives "12.5" and is kept.
        return !this.digitPattern.matcher(new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())).matches() ? "" : null;
    }
}
