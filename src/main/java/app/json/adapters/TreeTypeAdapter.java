package app.json.adapters;

import com.amazonaws.util.json.DateDeserializer;
import com.google.gson.reflect.TypeToken;

import g5.f0_2;
import g5.g0_2;

/**
 * Writes values with a {@link g5.v_2} and reads them with a {@link DateDeserializer}; where one
 * of them is missing, the next adapter of {@link g5.m_2} is used instead.
 */
public final class TreeTypeAdapter extends f0_2 {
  public final g5.v_2 serializer;
  public final DateDeserializer deserializer;
  public final g5.m_2 gson;
  public final TypeToken typeToken;
  public final g0_2 skipPast;
  /** The delegate is created lazily. */
  public f0_2 delegate;

  public TreeTypeAdapter(g5.v_2 serializer, DateDeserializer deserializer, g5.m_2 gson,
      TypeToken typeToken, g0_2 skipPast) {
    this.serializer = serializer;
    this.deserializer = deserializer;
    this.gson = gson;
    this.typeToken = typeToken;
    this.skipPast = skipPast;
  }

  /**
   * Serialize Java object to Json values
   */
  @Override
  public void c(n5.c_2 out, Object value) {
    // Without a serializer, writing goes to a delegate that is looked up once and then reused.
    if (serializer == null) {
      f0_2 delegateTemp = delegate;
      if (delegateTemp == null) {
        // skipPast is passed so that the lookup goes past this adapter's own factory.
        delegateTemp = gson.d(skipPast, typeToken);
        delegate = delegateTemp;
      }
      delegateTemp.c(out, value);
      return;
    }

    // Null is written through out.p() directly, so the serializer never receives null.
    if (value == null) {
      out.p();
      return;
    }
    g5.q_2 tree = serializer.serialize(value, typeToken.b, context);
    s3.b_2.s1(tree, out);
  }

  /**
   * Deserialize Json values to Java object
   */
  @Override
  public Object b(n5.a_2 in) {
    if (deserializer == null) {
      f0_2 delegate = this.delegate;
      if (delegate == null) {
        delegate = gson.d(skipPast, typeToken);
        this.delegate = delegate;
      }
      return delegate.b(in);
    }

    g5.q_2 value = s3.b_2.G0(in);
    // A g5.r_2 tree reads as null without reaching the deserializer.
    if (value instanceof g5.r_2) { return null; }
    return deserializer.deserialize(value, typeToken.b, context);
  }

  /**
   * Built once per adapter and shared by serialize and deserialize calls.
   */
  public final j1.x_2 context = new j1.x_2(this);
}
