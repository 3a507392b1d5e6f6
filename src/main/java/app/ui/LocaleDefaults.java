/*
 * Mutable static locale parts: the defaults are en and US, and the current country and language
 * start null.
 */
package app.ui;

import java.util.Locale;

public abstract class LocaleDefaults {
    public static String currentCountry;
    public static String currentLanguage;
    public static String defaultCountry = "US";
    public static String defaultLanguage = "en";

    static {
        new Locale(defaultLanguage, defaultCountry);
    }
}
