/*
 * Builds a table from each JsonToken's ordinal to a case number from 1 to 10, so a switch can
 * branch on a token's kind through this array. Slots for tokens that are not listed stay 0.
 */
package app.json.adapters;

import com.google.gson.stream.JsonToken;

/**
 * Switch case indices for the {@link JsonToken} token kinds.
 */
public abstract class JsonTokenSwitchMap {
  public static final int[] $SwitchMap$n5$b_2;

  static {
    // Sizing the array from values() gives one slot per constant present at run time.
    $SwitchMap$n5$b_2 = new int[JsonToken.values().length];
    // Each assignment is guarded on its own. If a constant is missing at run time, the
    // NoSuchFieldError is swallowed, its slot stays 0 and the remaining entries are still filled.
    try {
      $SwitchMap$n5$b_2[JsonToken.NUMBER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$n5$b_2[JsonToken.BOOLEAN.ordinal()] = 2;
    } catch (NoSuchFieldError e2) {
    }
    try {
      $SwitchMap$n5$b_2[JsonToken.STRING.ordinal()] = 3;
    } catch (NoSuchFieldError e3) {
    }
    try {
      $SwitchMap$n5$b_2[JsonToken.NULL.ordinal()] = 4;
    } catch (NoSuchFieldError e4) {
    }
    try {
      $SwitchMap$n5$b_2[JsonToken.BEGIN_ARRAY.ordinal()] = 5;
    } catch (NoSuchFieldError e5) {
    }
    try {
      $SwitchMap$n5$b_2[JsonToken.BEGIN_OBJECT.ordinal()] = 6;
    } catch (NoSuchFieldError e6) {
    }
    try {
      $SwitchMap$n5$b_2[JsonToken.END_DOCUMENT.ordinal()] = 7;
    } catch (NoSuchFieldError e7) {
    }
    try {
      $SwitchMap$n5$b_2[JsonToken.NAME.ordinal()] = 8;
    } catch (NoSuchFieldError e8) {
    }
    try {
      $SwitchMap$n5$b_2[JsonToken.END_OBJECT.ordinal()] = 9;
    } catch (NoSuchFieldError e9) {
    }
    try {
      $SwitchMap$n5$b_2[JsonToken.END_ARRAY.ordinal()] = 10;
    } catch (NoSuchFieldError e10) {
    }
  }
}
