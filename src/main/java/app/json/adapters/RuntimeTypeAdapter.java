package app.json.adapters;

import com.google.gson.reflect.TypeToken;

import g5.f0_2;

import app.json.adapters.r_2;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Writes a value with the adapter for its runtime type where that one is preferred over the
 * adapter for the declared type.
 */
public final class RuntimeTypeAdapter extends f0_2 {
  public final g5.m_2 gson;
  public final f0_2 delegate;
  public final Type declaredType;

  public RuntimeTypeAdapter(g5.m_2 gson, f0_2 delegate, Type declaredType) {
    this.gson = gson;
    this.delegate = delegate;
    this.declaredType = declaredType;
  }

  /**
   * Reading always uses the declared-type adapter, because the runtime type is unknown until the
   * value exists.
   */
  @Override public Object b(n5.a_2 in) {
    return delegate.b(in);
  }

  @Override public void c(n5.c_2 out, Object value) {
    // The adapter for the runtime type is used, unless it is an r_2 and the adapter for the
    // declared type is not.

    f0_2 chosen;
    // The runtime class is used only for a non-null value whose declared type is Object, a type
    // variable or a plain Class. A parameterized declared type keeps its own adapter. For example,
    // a declared Number holding an Integer looks up the adapter for Integer.
    Type runtimeType = value != null
        && (declaredType == Object.class
            || declaredType instanceof TypeVariable
            || declaredType instanceof Class<?>)
        ? value.getClass() : declaredType;

    // When the value's class is the declared class itself, no second lookup is made.
    if (runtimeType != declaredType) {
      chosen = gson.c(new TypeToken(runtimeType));
      if (!(chosen instanceof r_2) || delegate instanceof r_2) {
        // The chosen adapter is better than the declared adapter
      } else {
        // The declared adapter is better than the chosen adapter
        chosen = delegate;
      }
    } else {
      chosen = delegate;
    }
    chosen.c(out, value);
  }
}
