/*
 * Builds three LazyThreadLocal objects of kinds 0, 1 and 2, owned by itself, without keeping them;
 * every CryptoHolder equals every other and hashes to 37.
 */
package app.crypto2;

import io.reactivex.BackpressureStrategy;

public final class CryptoHolder implements StateHolder {
    static {
        BackpressureStrategy backpressureStrategy = BackpressureStrategy.LATEST;
    }

    public CryptoHolder() {
        new LazyThreadLocal(this, 0);
        new LazyThreadLocal(this, 1);
        new LazyThreadLocal(this, 2);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CryptoHolder;
    }

    @Override
    public final int hashCode() {
        return 37;
    }
}
