package crypto.aead;

import c5.s2;

import java.security.GeneralSecurityException;

import v4.o_2;

import w4.f_2;

/**
 * Registers the AEAD configuration and its primitive wrapper when the class is initialized.
 */
public abstract class AeadConfig {

    /**
     * Assigned once, in the static block below.
     */
    public static final int VERSION;

    /** Registers the AEAD primitive wrapper with {@link o_2}. */
    private static void registerPrimitiveWrappers() throws GeneralSecurityException {
        o_2.f(new PrefixedAeadWrapper());
    }

    // Registers w4.f_2 and the wrapper with v4.o_2 when the class is initialized.
    static {
        VERSION = 0;
        new f_2(9);
        int configNameFieldNumber = s2.CONFIG_NAME_FIELD_NUMBER;
        try {
            // A GeneralSecurityException from registration is rethrown as
            // ExceptionInInitializerError, so the class fails to load instead of loading with
            // registration incomplete.
            o_2.e(new f_2(9), true);
            registerPrimitiveWrappers();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
