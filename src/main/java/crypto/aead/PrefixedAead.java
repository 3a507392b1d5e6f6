package crypto.aead;

import app.receiver.e_2;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import v4.k_2;

/**
 * {@link v4.c_2} that uses an underlying {@link v4.c_2} to perform
 * encryption and decryption and has a prefix that determines the key to use.
 */
public final class PrefixedAead implements v4.c_2 {
  public final e_2 primitiveSet;

  public PrefixedAead(final e_2 primitiveSet) {
    this.primitiveSet = primitiveSet;
  }

  @Override
  public byte[] a(final byte[] plaintext, final byte[] associatedData)
      throws GeneralSecurityException {

    // Encryption always goes through the single entry in primitiveSet.j, while decryption below
    // may try several entries.
    return s3.b_2.r(
        new byte[][] {
          ((k_2) primitiveSet.j).a(),
          ((v4.c_2) ((k_2) primitiveSet.j).a).a(plaintext, associatedData)
        });
  }

  @Override
  public byte[] b(final byte[] ciphertext, final byte[] associatedData)
      throws GeneralSecurityException {

    // The first 5 bytes select the candidate keys.
    if (ciphertext.length > 5) {
      // Needs more than 5 bytes so at least one byte follows the prefix. A ciphertext of 5 bytes
      // or fewer goes straight to the loop below.
      final byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
      final byte[] ciphertextNoPrefix =
          Arrays.copyOfRange(ciphertext, 5, ciphertext.length);

      for (k_2 entry : (List<k_2>) primitiveSet.t(prefix)) {
        try {
          // The first entry that decrypts wins. A failure is logged, and the next candidate is
          // tried.
          return ((v4.c_2) entry.a).b(ciphertextNoPrefix, associatedData);
        } catch (GeneralSecurityException e) {
          PrefixedAeadWrapper.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
        }
      }
    }

    // Otherwise try every entry listed under s3.b_2.i on the whole ciphertext.
    for (k_2 entry : (List<k_2>) primitiveSet.t(s3.b_2.i)) {
      try {
        // The prefix is not stripped here, so these entries receive the full ciphertext.
        return ((v4.c_2) entry.a).b(ciphertext, associatedData);
      } catch (GeneralSecurityException ignored) {
        // Ignored so that the remaining keys are tried.
      }
    }

    // Reached when no entry decrypts, or when neither lookup yields any entries.
    throw new GeneralSecurityException("decryption failed");
  }
}
