/*
 * Factory that wraps one serializer, plus a DateDeserializer when the given adapter is one, into a
 * TreeTypeAdapter for requested tokens that match its own token.
 */
package app.json.adapters;

import com.amazonaws.util.json.DateDeserializer;
import com.google.gson.reflect.TypeToken;

import g5.f0_2;
import g5.g0_2;

/**
 * Creates type adapters for a single type. Used for wrapping a {@link g5.v_2} or a
 * {@link com.amazonaws.util.json.DateDeserializer}.
 */
public final class SingleTypeFactory implements g0_2 {
  public final Class hierarchyType;
  public final boolean matchSubtypes;
  public final TypeToken typeToken;
  public final g5.v_2 serializer;
  public final DateDeserializer deserializer;

  public SingleTypeFactory(k7.e_2 typeAdapter, TypeToken typeToken, boolean matchSubtypes) {
    this.serializer = typeAdapter;
    // An adapter that is not a DateDeserializer leaves deserializer null, so reads go through
    // TreeTypeAdapter's lazily built fallback adapter.
    this.deserializer = (Object) typeAdapter instanceof DateDeserializer ?
        (DateDeserializer) (Object) typeAdapter : null;
    this.typeToken = typeToken;
    this.matchSubtypes = matchSubtypes;
    this.hierarchyType = null;
  }

  @Override public f0_2 a(g5.m_2 gson, TypeToken objectTypeToken) {
    // A match is either an equal token or, with matchSubtypes set, the stored token's b being the
    // same object as the requested token's a.
    boolean matches = typeToken != null
        ? typeToken.equals(objectTypeToken)
          || matchSubtypes && typeToken.b == objectTypeToken.a
        : hierarchyType.isAssignableFrom(objectTypeToken.a);
    // This factory is passed on as skipPast, which TreeTypeAdapter hands to gson.d when it must
    // build a fallback adapter.
    return matches
        ? new TreeTypeAdapter(serializer, deserializer, gson, objectTypeToken, this)
        : null;
  }
}
