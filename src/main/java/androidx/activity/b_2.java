/*
 * Static helpers that turn repeated call sequences into single calls: linear arithmetic, text
 * lengths, layout inflation, activity-scoped view model lookups from a fragment, and string
 * building. None keeps state, and those given a StringBuilder change the caller's builder in
 * place.
 */
package androidx.activity;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;


public abstract class b_2 {
    /**
     * Shifts value by start, scales by end, then adds target; a(5, 2, 3, 1) gives (5 - 2) * 3 + 1
     * = 10.
     */
    public static float a(float value, float start, float end, float target) {
        return ((value - start) * end) + target;
    }

    /**
     * Multiplies before the integer division, so the result is truncated only once; b(7, 3, 2, 1)
     * gives 21 / 2 + 1 = 11. A zero denominator throws ArithmeticException, and a large product
     * can overflow before the division.
     */
    public static int b(int value, int numerator, int denominator, int offset) {
        return (value * numerator) / denominator + offset;
    }

    public static int c(TextInputEditText text) {
        // A null Editable becomes the string "null", so the result is 4 rather than an exception.
        return String.valueOf(text.getText()).length();
    }

    public static int d(String value, int offset) {
        return String.valueOf(value).length() + offset;
    }

    public static View e(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        // The parent supplies only the context; per LayoutInflater, root is returned when
        // attachToRoot is true, otherwise the inflated view.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static ViewModelProvider.Factory f(Fragment fragment, String message) {
        // requireActivity throws when the fragment is not attached, so call this and g only while
        // attached; using the activity's factory and store lets fragments of one activity share
        // view models. message is the text of the null-check failure.
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, message);
        return defaultViewModelProviderFactory;
    }

    public static ViewModelStore g(Fragment fragment, String message) {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, message);
        return viewModelStore;
    }

    public static String k(int capacity, String text, int number) {
        // capacity only presizes the builder; a longer result still grows it.
        return new StringBuilder(capacity).append(text).append(number).toString();
    }

    public static String l(int capacity, String first, int firstNumber, String second, int secondNumber) {
        return new StringBuilder(capacity).append(first).append(firstNumber).append(second).append(secondNumber).toString();
    }

    public static String m(String prefix, int number) {
        return new StringBuilder(prefix).append(number).toString();
    }

    public static String n(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String o(String first, String second) {
        return first + second;
    }

    public static String p(StringBuilder builder, String first, String second) {
        // The caller's earlier builder contents lead the result, and the builder stays extended
        // afterwards; q and y behave the same.
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String q(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String r(Throwable error, StringBuilder builder) {
        // A null message is appended as "null".
        builder.append(error.getMessage());
        return builder.toString();
    }

    public static StringBuilder s(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder t(String prefix, int number, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    public static StringBuilder u(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder v(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    // Throws for any non-null value.
    public static void x(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static void y(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static boolean z(MaterialTextView view, String text) {
        // Intrinsics.areEqual returns false when text is null, because the view's text is always
        // converted to a non-null string first.
        return Intrinsics.areEqual(view.getText().toString(), text);
    }
}
