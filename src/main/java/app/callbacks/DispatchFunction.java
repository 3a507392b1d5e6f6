package app.callbacks;

import android.content.Context;
import android.os.StatFs;
import android.view.View;

import app.dialog.TrackingReminderDialogFragment;
import app.dialogs.AccountDialogFragment;
import app.learn.ArticleFeedFragment;
import app.meditation.MeditationPlayerDialog;
import app.model.Analytics;
import app.sorting.PastAppointmentFragment;
import app.sorting.UpcomingAppointmentFragment;
import app.util.ViewUtils;

import a9.w_2;

import ca.n_2;

import com.zalrarix.incyte.containers.ixsaVik.IxsaVikContainer;
import com.zalrarix.incyte.containers.user.UserAuthContainer;
import com.zalrarix.incyte.ui.ixsaVikScreens.AllIxsaVikHistoryActivity;
import com.zalrarix.incyte.ui.createAccount.SignupActivity;
import com.zalrarix.incyte.ui.gettingStarted.GettingStartedActivity;
import com.zalrarix.incyte.ui.inAppMessage.InAppMessageActivity;
import com.zalrarix.incyte.ui.login.PinEntryActivity;
import com.zalrarix.incyte.ui.mindfulness.MeditationActivity;
import com.zalrarix.incyte.ui.symptoms.CreateSymptomsActivity;
import com.zalrarix.incyte.ui.widgets.customTabLayout.CustomDateRangePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o8.e0_2;
import o8.f0_2;
import o8.g0_2;
import o8.h0_2;
import o8.i0_2;
import o8.j0_2;
import o8.k1_2;
import o8.m1_2;
import o8.o1_2;
import o8.q0_2;
import o8.x1_2;

import okhttp3.c0_2;

import r8.p_2;
import r8.q_2;

import u8.d0_2;
import u8.o0_2;
import u8.t0_2;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import x8.b0_2;

// Several lambda bodies share this class; lambdaId selects which one runs.
public final class DispatchFunction extends g8.i_2 implements app.functions.a_2 {
    /**
     * Every method switches on this id; default branches take every id not listed, so a wrong id
     * leads to a wrong cast.
     */
    public final int lambdaId;
    public final Object target;

    public DispatchFunction(Object obj, int i) {
        super(0);
        this.lambdaId = i;
        this.target = obj;
    }

    /**
     * This is reached only for ids 24 and 26; id 26 falls to the default and needs a t0_2 target.
     */
    public final n_2 resolve() {
        switch (this.lambdaId) {
            case 24:
                b0_2 module = (b0_2) ((d0_2) this.target).Q(q_2.f);
                return module.n;
            default:
                t0_2 typeHolder = (t0_2) this.target;
                return (n_2) typeHolder.b.m(typeHolder.c);
        }
    }

    @Override
    public final Object b() {
        // Cases that exist only for their side effects return this unit value.
        Unit unit = Unit.INSTANCE;
        int i = 0;
        Map map = null;
        int id = this.lambdaId;
        Object obj = this.target;
        switch (id) {
            case 0:
                LoaderConfig loaderConfig = (LoaderConfig) obj;
                okhttp3.b0_2 clientBuilder = new okhttp3.b0_2();
                Context context = loaderConfig.context;
                w7.n_2.A(context, "context");
                File file = new File(context.getCacheDir(), "image_cache");
                file.mkdirs();
                // 10485760 bytes is 10 MiB. This is kept when StatFs fails, for example on an
                // unreadable path.
                long j = 10485760;
                try {
                    StatFs statFs = new StatFs(file.getAbsolutePath());
                    // The size is 2% of the volume, clamped to 10 MiB–250 MiB. Example: a 64 GB
                    // volume gives 1.28 GB, which is capped at 262144000.
                    j = (long) (0.02d * statFs.getBlockCountLong() * statFs.getBlockSizeLong());
                    if (j < 10485760 || j > 262144000) {
                        j = j < 10485760 ? 10485760 : 262144000;
                    }
                } catch (Exception unused) {
                }
                // The directory and the size limit go together into the client builder's i field.
                clientBuilder.i = new okhttp3.g_2(file, j);
                return new c0_2(clientBuilder);
            // Ids 1–14 call dispatch(), which switches on the same id again.
            case 1:
                dispatch();
                return unit;
            case 2:
                dispatch();
                return unit;
            case 3:
                dispatch();
                return unit;
            case 4:
                dispatch();
                return unit;
            case 5:
                dispatch();
                return unit;
            case 6:
                dispatch();
                return unit;
            case 7:
                dispatch();
                return unit;
            case 8:
                dispatch();
                return unit;
            case 9:
                dispatch();
                return unit;
            case 10:
                dispatch();
                return unit;
            case 11:
                dispatch();
                return unit;
            case 12:
                dispatch();
                return unit;
            case 13:
                dispatch();
                return unit;
            case 14:
                dispatch();
                return unit;
            case 15:
                // Id 15 needs an Object[] target and id 16 an Iterable; any other target fails the
                // cast.
                Iterator iterator = w7.n_2.B1((Object[]) obj);
                return iterator;
            case 16:
                return ((Iterable) obj).iterator();
            case 17:
                return o1_2.a(((o8.b0_2) obj).b());
            case 18:
                return new e0_2((f0_2) obj);
            case 19:
                return new g0_2((h0_2) obj);
            case 20:
                return new i0_2((j0_2) obj);
            case 21:
                return computeTypes();
            case 22:
                return computeTypes();
            case 23:
                // Entries are added together, so map iteration order does not change the result.
                // Overflow wraps silently.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    String str = (String) entry.getKey();
                    Object value = entry.getValue();
                    int valueHash;
                    // Arrays are hashed by content, so arrays with equal elements give the same
                    // hash.
                    if (value instanceof boolean[]) {
                        valueHash = Arrays.hashCode((boolean[]) value);
                    } else if (value instanceof char[]) {
                        valueHash = Arrays.hashCode((char[]) value);
                    } else if (value instanceof byte[]) {
                        valueHash = Arrays.hashCode((byte[]) value);
                    } else if (value instanceof short[]) {
                        valueHash = Arrays.hashCode((short[]) value);
                    } else if (value instanceof int[]) {
                        valueHash = Arrays.hashCode((int[]) value);
                    } else if (value instanceof float[]) {
                        valueHash = Arrays.hashCode((float[]) value);
                    } else if (value instanceof long[]) {
                        valueHash = Arrays.hashCode((long[]) value);
                    } else if (value instanceof double[]) {
                        valueHash = Arrays.hashCode((double[]) value);
                    } else if (value instanceof Object[]) {
                        valueHash = Arrays.hashCode((Object[]) value);
                    } else {
                        // A null value or key throws a NullPointerException here or below.
                        valueHash = value.hashCode();
                    }
                    // The multiply happens before the XOR. Example: key "a" (97) with Integer 1
                    // gives 12319 ^ 1 = 12318.
                    i += valueHash ^ str.hashCode() * 127;
                }
                return Integer.valueOf(i);
            case 24:
                return resolve();
            case 25:
                t8.j_2 builtInsHolder = (t8.j_2) obj;
                app.functions.a_2 initializer = builtInsHolder.f;
                // The initializer runs only once; after that the field is null, so a second call
                // throws this AssertionError.
                if (initializer == null) {
                    throw new AssertionError("JvmBuiltins instance has not been initialized properly");
                }
                t8.h_2 builtInsSettings = (t8.h_2) initializer.b();
                // This is cleared only after b() returns, so if b() throws, the initializer stays
                // set.
                builtInsHolder.f = null;
                return builtInsSettings;
            case 26:
                return resolve();
            case 27:
                v8.j_2 scopeOwner = (v8.j_2) obj;
                return scopeOwner.a.j(scopeOwner.b).f();
            case 28:
                c9.b0_2 levels = (c9.b0_2) obj;
                y7.b_2 descriptions = new y7.b_2();
                descriptions.add(levels.a.getDescription());
                c9.j0_2 migrationLevel = levels.b;
                // The migration level is optional and is left out of the result when it is null.
                if (migrationLevel != null) {
                    descriptions.add("under-migration:" + migrationLevel.getDescription());
                }
                for (Map.Entry entry2 : (Set<Map.Entry>) levels.c.entrySet()) {
                    // Each map entry adds one string of the form "@key:description", after the
                    // level descriptions.
                    descriptions.add("@" + entry2.getKey() + ':' + ((c9.j0_2) entry2.getValue()).getDescription());
                }
                if (descriptions.l != null) {
                    throw new IllegalStateException();
                }
                descriptions.l();
                descriptions.k = true;
                return (String[]) descriptions.toArray(new String[0]);
            default:
                // Ids 29 and above come here and need a d9.j_2 target.
                Map targetMappings = d9.e_2.a;
                j9.b_2 argument = ((d9.j_2) obj).d;
                j9.k_2 enumArgument;
                if (argument instanceof j9.k_2) {
                    enumArgument = (j9.k_2) argument;
                } else {
                    enumArgument = null;
                }
                v8.m_2 targetKind;
                x9.i_2 enumValue;
                // A result comes only from a j9.k_2 argument whose name has an entry in d9.e_2.b.
                if (enumArgument != null && (targetKind = (v8.m_2) d9.e_2.b.get(s9.g_2.e(((w_2) enumArgument).b.name()).b())) != null) {
                    enumValue = new x9.i_2(s9.b_2.l(p_2.v), s9.g_2.e(targetKind.name()));
                } else {
                    enumValue = null;
                }
                if (enumValue != null) {
                    s9.g_2 valueName = d9.c_2.c;
                    // When there is a match, the result is a single-entry map keyed by d9.c_2.c.
                    map = w7.n_2.J1(new kotlin.Pair(valueName, enumValue));
                }
                // map stays null unless an enum value was built, so a missing match returns an empty map.
                return map == null ? MapsKt.emptyMap() : map;
        }
    }

    /**
     * This is reached only for ids 21 and 22; id 22 falls to the default and needs an m1_2 target.
     */
    public final List computeTypes() {
        switch (this.lambdaId) {
            case 21:
                q0_2 property = (q0_2) this.target;
                m8.l_2[] properties = q0_2.e;
                property.getClass();
                m8.l_2 descriptorProperty = q0_2.e[0];
                Object descriptor = property.d.b();
                w7.n_2.z(descriptor, "<get-descriptor>(...)");
                return x1_2.b((o0_2) descriptor);
            default:
                List upperBounds = ((m1_2) this.target).h.getUpperBounds();
                w7.n_2.z(upperBounds, "descriptor.upperBounds");
                Iterable iterable = (Iterable) upperBounds;
                // One k1_2 is made per upper bound, in the order getUpperBounds returns them.
                ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (ja.d0_2 bound : (Iterable<ja.d0_2>) iterable) {
                    arrayList.add(new k1_2(bound, null));
                }
                return arrayList;
        }
    }

    /**
     * This covers ids 1–14; id 14 is the default, so any other id is cast to
     * CustomDateRangePicker.
     */
    public final void dispatch() {
        switch (this.lambdaId) {
            case 1:
                // The event is logged before logout, while the session is still active.
                Analytics.logEvent(Analytics.params("action_name", "logOutAccountAction"));
                UserAuthContainer.INSTANCE.logoutAccount();
                // If the overlay field is null, only the logout runs.
                View view = ((AccountDialogFragment) this.target).progressOverlay;
                if (view != null) {
                    ViewUtils.setVisibility(view, 0);
                }
                return;
            case 2:
                TrackingReminderDialogFragment reminderDialog = (TrackingReminderDialogFragment) this.target;
                reminderDialog.getViewModel().userDetails.setMobileNumber(reminderDialog.pendingValue);
                reminderDialog.applyAndDismiss(false);
                return;
            case 3:
                ((PastAppointmentFragment) this.target).loadAppointments();
                return;
            case 4:
                ((UpcomingAppointmentFragment) this.target).loadAppointments();
                return;
            case 5:
                AllIxsaVikHistoryActivity historyActivity = (AllIxsaVikHistoryActivity) this.target;
                if (ViewUtils.isNetworkAvailable()) {
                    View loader = historyActivity.progressOverlay;
                    if (loader != null) {
                        ViewUtils.setVisibility(loader, 0);
                    }
                    // This reads the same field as above; the overlay is shown and then raised
                    // before the fetch starts.
                    View overlay = historyActivity.progressOverlay;
                    if (overlay != null) {
                        overlay.bringToFront();
                    }
                    IxsaVikContainer.INSTANCE.getTargetIxsaVikFromServer();
                } else {
                    // Retries this same action once the user dismisses the offline prompt.
                    ViewUtils.showNoInternetDialog(historyActivity, new DispatchFunction(historyActivity, 5));
                }
                return;
            case 6:
                ((SignupActivity) this.target).createAccount();
                return;
            case 7:
                ViewUtils.onIntroFinished((GettingStartedActivity) this.target);
                return;
            case 8:
                ((InAppMessageActivity) this.target).performAction();
                return;
            case 9:
                ((ArticleFeedFragment) this.target).fetchContentAndUpdateSections();
                return;
            case 10:
                // Unlike id 1, this logout logs no analytics event.
                UserAuthContainer.INSTANCE.logoutAccount();
                View pinOverlay = ((PinEntryActivity) this.target).progressOverlay;
                if (pinOverlay != null) {
                    ViewUtils.setVisibility(pinOverlay, 0);
                }
                return;
            case 11:
                MeditationActivity.loadMeditation((MeditationActivity) this.target);
                return;
            case 12:
                ((MeditationPlayerDialog) this.target).markAsComplete();
                return;
            case 13:
                ((CreateSymptomsActivity) this.target).finish();
                return;
            default:
                ((CustomDateRangePicker) this.target).showDatePicker();
                return;
        }
    }
}
