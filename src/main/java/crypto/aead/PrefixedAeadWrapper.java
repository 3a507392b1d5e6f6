package crypto.aead;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.PrimitiveWrapper;

import java.util.logging.Logger;

/**
 * Builds a PrefixedAead over a primitive set; getPrimitiveClass() and getInputPrimitiveClass()
 * both report Aead as the class it handles.
 */
public final class PrefixedAeadWrapper implements PrimitiveWrapper {
  public static final Logger logger =
      Logger.getLogger(PrefixedAeadWrapper.class.getName());

  @Override
  public Class<Aead> getPrimitiveClass() {
    return Aead.class;
  }

  @Override
  public Aead wrap(final PrimitiveSet primitives) {
    return new PrefixedAead(primitives);
  }

  @Override
  public Class<Aead> getInputPrimitiveClass() {
    return Aead.class;
  }
}
