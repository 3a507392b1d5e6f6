package crypto.aead;

import app.receiver.e_2;

import java.util.logging.Logger;

import v4.m_2;

/**
 * Builds a PrefixedAead over a primitive set; a() and c() both report v4.c_2 as the class it
 * handles.
 */
public final class PrefixedAeadWrapper implements m_2 {
  public static final Logger logger =
      Logger.getLogger(PrefixedAeadWrapper.class.getName());

  @Override
  public Class<v4.c_2> a() {
    return v4.c_2.class;
  }

  @Override
  public v4.c_2 b(final e_2 primitives) {
    return new PrefixedAead(primitives);
  }

  @Override
  public Class<v4.c_2> c() {
    return v4.c_2.class;
  }
}
