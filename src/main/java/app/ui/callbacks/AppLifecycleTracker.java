package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.zalrarix.incyte.ui.SplashActivity;
import com.zalrarix.incyte.ui.account.DeleteAccountActivity;
import com.zalrarix.incyte.ui.checkEmail.CheckEmailActivity;
import com.zalrarix.incyte.ui.createAccount.SignupActivity;
import com.zalrarix.incyte.ui.createPin.CreatePinActivity;
import com.zalrarix.incyte.ui.gettingStarted.GettingStartedActivity;
import com.zalrarix.incyte.ui.login.PinEntryActivity;
import com.zalrarix.incyte.ui.loginAccount.ForgotPasswordActivity;
import com.zalrarix.incyte.ui.loginAccount.LoginActivity;
import com.zalrarix.incyte.ui.onboardingscreens.WelcomeActivity;

import app.model.Analytics;


/** Activity lifecycle callbacks used to track app launch and foreground state. */
public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities started and not yet stopped; zero means no activity of the app is
     * visible. Lifecycle callbacks arrive on the main thread.
     */
    public int startedCount;

    /** True when the last stopped activity was stopped for a configuration change. */
    private boolean stoppedForConfigChange;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Android starts the next activity before stopping the previous one, so in-app navigation
        // never brings the count to zero. Only a return from background, a cold start or a
        // recreation after a configuration change sees zero here; the last one is skipped.
        if (startedCount == 0 && !stoppedForConfigChange) {
            // A launch that begins at the splash screen is not logged as coming from background.
            boolean isNotSplash = !(activity instanceof SplashActivity);
            if (isNotSplash) {
                Analytics.track("App_Launched", Analytics.params("launched_from", "background"));
            }

            // On PIN, splash, onboarding, signup, login, forgot-password and account-deleted screens
            // no PIN prompt is pushed. On any other screen, reaching zero opens PinEntryActivity with
            // fromBackground true.
            boolean shouldSkipPin = (activity instanceof PinEntryActivity
                    || activity instanceof SplashActivity
                    || activity instanceof WelcomeActivity
                    || activity instanceof CreatePinActivity
                    || activity instanceof SignupActivity
                    || activity instanceof GettingStartedActivity
                    || activity instanceof CheckEmailActivity
                    || activity instanceof LoginActivity
                    || activity instanceof ForgotPasswordActivity
                    || activity instanceof DeleteAccountActivity);

            if (!shouldSkipPin) {
                Intent intent = new Intent(activity, PinEntryActivity.class);
                intent.putExtra("fromBackground", true);
                activity.startActivity(intent);
            }
        }
        // Incremented after the check, so only the first start after zero triggers it.
        stoppedForConfigChange = false;
        startedCount++;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        stoppedForConfigChange = activity.isChangingConfigurations();
        startedCount--;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
