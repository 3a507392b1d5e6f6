/*
 * Defines a single byte-array transform step: the int mode selects the operation, and each
 * javax.crypto or java.security failure reaches the caller as a checked exception rather than
 * being wrapped.
 */
package app.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface CipherStep {
    byte[] transform(final int mode, final byte[] input) throws
            InvalidAlgorithmParameterException,
            NoSuchPaddingException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            InvalidKeyException;
}
