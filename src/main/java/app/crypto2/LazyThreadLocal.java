/*
 * Supplies a per-thread value chosen by kind: ThreadLocal calls initialValue on a thread's first
 * get, and kinds 0, 1 and 2 get a new z_2 built with argument 2, while any other kind gets a Mac
 * for the owner's algorithm and key.
 */
package app.crypto2;

import androidx.lifecycle.z_2;

import app.crypto.EngineLookup;
import app.crypto.HmacPrf;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public final class LazyThreadLocal extends ThreadLocal {
    public final int kind;
    public final Object owner;

    public LazyThreadLocal(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final z_2 createState() {
        switch (this.kind) {
            case 0:
                return new z_2(2);
            case 1:
                return new z_2(2);
            default:
                return new z_2(2);
        }
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return createState();
            case 1:
                return createState();
            case 2:
                return createState();
            default:
                try {
                    // Any kind other than 0, 1 and 2 requires owner to be an HmacPrf, or these
                    // casts throw ClassCastException.
                    Mac mac = (Mac) EngineLookup.MAC.getInstance(((HmacPrf) owner).algorithm);
                    mac.init(((HmacPrf) owner).key);
                    return mac;
                } catch (GeneralSecurityException e) {
                    // A failed lookup or key init reaches the caller of get() as an unchecked
                    // IllegalStateException.
                    throw new IllegalStateException(e);
                }
        }
    }
}
