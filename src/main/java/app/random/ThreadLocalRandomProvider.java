/*
 * Supplies the calling thread's ThreadLocalRandom as this source's Random. Each call returns the
 * current thread's instance, so the result should not be handed to another thread.
 */
package app.random;

import app.rng.RandomSource;
import app.runtime.RuntimeUtils;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends RandomSource {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        RuntimeUtils.checkValueNotNull(current, "current()");
        return current;
    }
}
