package zenvador;

import android.os.Build;

import app.random.ThreadLocalRandomProvider;
import platform.BaseSdkCompat;
import rng.RandomSource;
import rng.SecureRandomSource;

public class SdkAwareFactory extends BaseSdkCompat {

    /**
     * SDK level N (API 24) and above uses ThreadLocalRandomProvider; lower levels use
     * SecureRandomSource.
     */
    @Override
    public RandomSource create() {
        Integer sdkInt = SdkVersion.sdkInt;
        // An unknown SDK level is treated like a recent one
        return (sdkInt == null || sdkInt >= Build.VERSION_CODES.N)
                ? new ThreadLocalRandomProvider() : new SecureRandomSource();
    }

}
