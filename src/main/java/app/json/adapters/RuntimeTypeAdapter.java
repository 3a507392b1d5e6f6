package app.json.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Writes a value with the adapter for its runtime type where that one is preferred over the
 * adapter for the declared type.
 */
public final class RuntimeTypeAdapter extends TypeAdapter {
  public final Gson gson;
  public final TypeAdapter delegate;
  public final Type declaredType;

  public RuntimeTypeAdapter(Gson gson, TypeAdapter delegate, Type declaredType) {
    this.gson = gson;
    this.delegate = delegate;
    this.declaredType = declaredType;
  }

  /**
   * Reading always uses the declared-type adapter, because the runtime type is unknown until the
   * value exists.
   */
  @Override public Object read(JsonReader in) throws IOException {
    return delegate.read(in);
  }

  @Override public void write(JsonWriter out, Object value) throws IOException {
    // The adapter for the runtime type is used, unless it is a ReflectiveTypeAdapterFactory.Adapter and the adapter for the
    // declared type is not.

    TypeAdapter chosen;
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
      chosen = gson.getAdapter(TypeToken.get(runtimeType));
      if (!(chosen instanceof ReflectiveTypeAdapterFactory.Adapter) || delegate instanceof ReflectiveTypeAdapterFactory.Adapter) {
        // The chosen adapter is better than the declared adapter
      } else {
        // The declared adapter is better than the chosen adapter
        chosen = delegate;
      }
    } else {
      chosen = delegate;
    }
    chosen.write(out, value);
  }
}
