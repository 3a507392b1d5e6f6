package crypto.aead;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.CryptoFormat;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

/**
 * {@link Aead} that uses an underlying {@link Aead} to perform
 * encryption and decryption and has a prefix that determines the key to use.
 */
public final class PrefixedAead implements Aead {
  public final PrimitiveSet primitiveSet;

  public PrefixedAead(final PrimitiveSet primitiveSet) {
    this.primitiveSet = primitiveSet;
  }

  @Override
  public byte[] encrypt(final byte[] plaintext, final byte[] associatedData)
      throws GeneralSecurityException {

    // Encryption always goes through the primary entry of primitiveSet, while decryption below
    // may try several entries.
    return Bytes.concat(
        new byte[][] {
          primitiveSet.getPrimary().getIdentifier(),
          ((Aead) primitiveSet.getPrimary().getPrimitive()).encrypt(plaintext, associatedData)
        });
  }

  @Override
  public byte[] decrypt(final byte[] ciphertext, final byte[] associatedData)
      throws GeneralSecurityException {

    // The first 5 bytes select the candidate keys.
    if (ciphertext.length > 5) {
      // Needs more than 5 bytes so at least one byte follows the prefix. A ciphertext of 5 bytes
      // or fewer goes straight to the loop below.
      final byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
      final byte[] ciphertextNoPrefix =
          Arrays.copyOfRange(ciphertext, 5, ciphertext.length);

      for (PrimitiveSet.Entry entry : (List<PrimitiveSet.Entry>) primitiveSet.getPrimitive(prefix)) {
        try {
          // The first entry that decrypts wins. A failure is logged, and the next candidate is
          // tried.
          return ((Aead) entry.getPrimitive()).decrypt(ciphertextNoPrefix, associatedData);
        } catch (GeneralSecurityException e) {
          PrefixedAeadWrapper.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
        }
      }
    }

    // Otherwise try every entry listed under the raw prefix on the whole ciphertext.
    for (PrimitiveSet.Entry entry : (List<PrimitiveSet.Entry>) primitiveSet.getPrimitive(CryptoFormat.RAW_PREFIX)) {
      try {
        // The prefix is not stripped here, so these entries receive the full ciphertext.
        return ((Aead) entry.getPrimitive()).decrypt(ciphertext, associatedData);
      } catch (GeneralSecurityException ignored) {
        // Ignored so that the remaining keys are tried.
      }
    }

    // Reached when no entry decrypts, or when neither lookup yields any entries.
    throw new GeneralSecurityException("decryption failed");
  }
}
