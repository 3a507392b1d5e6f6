package app.json.adapters;

/**
 * Switch case indices for the {@link n5.b_2} token kinds.
 */
public abstract class JsonTokenSwitchMap {
  /**
   * Indexed by token ordinal; each slot holds the case number for that token. Tokens not listed
   * keep 0, which matches no case.
   */
  public static final int[] $SwitchMap$n5$b_2;

  static {
    $SwitchMap$n5$b_2 = new int[n5.b_2.values().length];
    // Each entry is guarded on its own, so a constant missing at run time leaves its slot at 0
    // instead of failing class initialization.
    try {
      $SwitchMap$n5$b_2[n5.b_2.NUMBER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$n5$b_2[n5.b_2.BOOLEAN.ordinal()] = 2;
    } catch (NoSuchFieldError e2) {
    }
    try {
      $SwitchMap$n5$b_2[n5.b_2.STRING.ordinal()] = 3;
    } catch (NoSuchFieldError e3) {
    }
    try {
      $SwitchMap$n5$b_2[n5.b_2.NULL.ordinal()] = 4;
    } catch (NoSuchFieldError e4) {
    }
    try {
      $SwitchMap$n5$b_2[n5.b_2.BEGIN_ARRAY.ordinal()] = 5;
    } catch (NoSuchFieldError e5) {
    }
    try {
      $SwitchMap$n5$b_2[n5.b_2.BEGIN_OBJECT.ordinal()] = 6;
    } catch (NoSuchFieldError e6) {
    }
    try {
      $SwitchMap$n5$b_2[n5.b_2.END_DOCUMENT.ordinal()] = 7;
    } catch (NoSuchFieldError e7) {
    }
    try {
      $SwitchMap$n5$b_2[n5.b_2.NAME.ordinal()] = 8;
    } catch (NoSuchFieldError e8) {
    }
    try {
      $SwitchMap$n5$b_2[n5.b_2.END_OBJECT.ordinal()] = 9;
    } catch (NoSuchFieldError e9) {
    }
    try {
      $SwitchMap$n5$b_2[n5.b_2.END_ARRAY.ordinal()] = 10;
    } catch (NoSuchFieldError e10) {
    }
  }
}
