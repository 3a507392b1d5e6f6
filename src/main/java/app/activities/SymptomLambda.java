package app.activities;

import a9.r_2;
import a9.x_2;

import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.incyte.voicesofmpn.R;
import com.zalrarix.incyte.containers.symptom.SymptomContainer;
import com.zalrarix.incyte.models.UserSymptom;
import com.zalrarix.incyte.ui.symptoms.AllSymptomActivity;

import g9.m_2;
import g9.s_2;
import g9.u_2;

import ia.p_2;
import ia.t_2;

import types.substitution.a1_2;
import types.substitution.m1_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import l9.a0_2;
import l9.e0_2;
import l9.z_2;

import o8.r1_2;

import u8.v0_2;

import w7.n_2;
import kotlin.Unit;

import x8.i0_2;
import x8.q_2;
import x8.s0_2;
import x8.v_2;

import app.binding.AccountDialogBinding;

import app.ui.PendingLiveData;

/**
 * One function object whose body is picked by label. The receiver and receiverInternal fields hold
 * whatever that body captured, and each case casts them to its own types, so a label paired with
 * the wrong captures fails with ClassCastException.
 */
public final class SymptomLambda extends g8.i_2 implements f8.b_2 {
    public final int label;
    public final Object receiver;
    public final Object receiverInternal;

    /**
     * The captures are assigned before the superclass constructor call, so they are already set
     * while that constructor runs.
     */
    public SymptomLambda(int label, Object receiver, Object receiverInternal) {
        this.label = label;
        this.receiver = receiver;
        this.receiverInternal = receiverInternal;
        super(1);
    }

    // Each label selects one of the lambda bodies held by this class.
    @Override
    public final Object m(Object input) {
        // Bodies with no value return unit; lookup bodies return result, which stays null when
        // nothing is found.
        Unit unit = Unit.INSTANCE;
        Object result = null;
        switch (label) {
            // The receiver is the AllSymptomActivity and receiverInternal is the
            // SymptomFilterSheet. The graph data is re-sorted for the chosen symptom before the
            // selection is stored.
            case 0:
                {
                    UserSymptom userSymptom = (UserSymptom) input;
                    n_2.A(userSymptom, "userSymptom");
                    SymptomContainer.INSTANCE.sortSymptomGraphData(((AllSymptomActivity) receiver).graphData, userSymptom.getSymptomId(), "mpn.allActivities");
                    ((AllSymptomActivity) receiver).selectedSymptom = userSymptom;
                    // A symptom id of 0 means no specific symptom, so the button shows the generic
                    // prompt instead of a name.
                    if (userSymptom.getSymptomId() != 0) {
                        AccountDialogBinding accountDialogBinding = ((AllSymptomActivity) receiver).binding;
                        // A missing binding is an error. If K2 ever returns, the throw null still
                        // raises NullPointerException.
                        if (accountDialogBinding == null) {
                            n_2.K2("binding");
                            throw null;
                        }
                        ((MaterialButton) accountDialogBinding.button).setText(userSymptom.getSymptomName());
                    } else {
                        AccountDialogBinding accountDialogBinding2 = ((AllSymptomActivity) receiver).binding;
                        if (accountDialogBinding2 == null) {
                            n_2.K2("binding");
                            throw null;
                        }
                        ((MaterialButton) accountDialogBinding2.button).setText(((SymptomFilterSheet) receiverInternal).getString(R.string.select_symptom));
                    }
                    return unit;
                }
            case 1:
                // compareAndSet delivers a value at most once per pending flag. Only the first
                // call after pending was set to true forwards the input, and later calls drop it
                // until pending is set again.
                if (((PendingLiveData) receiver).pending.compareAndSet(true, false)) {
                    ((Observer) receiverInternal).onChanged(input);
                }
                return unit;
            // Looks up members by accessor name.
            case 2:
                {
                    s9.g_2 accessorName = (s9.g_2) input;
                    n_2.A(accessorName, "accessorName");
                    q_2 property = (s0_2) receiver;
                    Collection collection;
                    // When the accessor name equals the property's own name, the result holds that
                    // property alone. Any other name merges the scope's v and w results for that
                    // name.
                    if (n_2.k(property.getName(), accessorName)) {
                        collection = (Collection) n_2.D1(property);
                    } else {
                        g9.n_2 scope = (g9.n_2) receiverInternal;
                        ArrayList list = g9.n_2.v(scope, accessorName);
                        collection = x7.o_2.O3(g9.n_2.w(scope, accessorName), list);
                    }
                    return collection;
                }
            // Resolves a name in the scope to a descriptor, or null.
            case 3:
                {
                    s9.g_2 name = (s9.g_2) input;
                    n_2.A(name, "name");
                    g9.n_2 scope = (g9.n_2) receiver;
                    // Names in the scope's r set take the nested-class path. Any other name needs
                    // an entry in the scope's s map, and without one the result is null.
                    if (!((Set) scope.r.b()).contains(name)) {
                        x_2 field = (x_2) ((Map) scope.s.b()).get(name);
                        if (field != null) {
                            androidx.fragment.app.h_2 context = (androidx.fragment.app.h_2) receiverInternal;
                            t_2 storage = context.e();
                            m_2 memberNames = new m_2(scope, 2);
                            p_2 lockedStorage = (p_2) storage;
                            lockedStorage.getClass();
                            ia.k_2 lazyMemberNames = new ia.k_2(lockedStorage, memberNames);
                            result = v_2.z0(context.e(), scope.n, name, lazyMemberNames, n_2.q2(context, field), ((z7.f_2) ((f9.a_2) context.i).j).a(field));
                        }
                    } else {
                        androidx.fragment.app.h_2 context = (androidx.fragment.app.h_2) receiverInternal;
                        z8.b_2 finder = ((f9.a_2) context.i).b;
                        u8.g_2 owner = scope.n;
                        s9.b_2 ownerId = z9.d_2.f(owner);
                        // The owner must have a class id before a nested id can be derived from
                        // it.
                        n_2.x(ownerId);
                        // The nested id is the owner's id extended by the name.
                        s9.b_2 nestedId = ownerId.d(name);
                        j9.g_2 outerClass = scope.o;
                        r_2 javaClass = finder.a(new c9.r_2(nestedId, outerClass, 2));
                        // If the finder knows no such class, the result stays null.
                        if (javaClass != null) {
                            g9.i_2 descriptor = new g9.i_2(context, owner, javaClass, null);
                            ((y5.l_2) ((f9.a_2) context.i).s).getClass();
                            result = descriptor;
                        }
                    }
                    return result;
                }
            // Resolves a class request in this package. The class id is the package name plus the
            // requested name.
            case 4:
                {
                    g9.r_2 request = (g9.r_2) input;
                    n_2.A(request, "request");
                    g9.v_2 packageScope = (g9.v_2) receiver;
                    s9.c_2 packageName = packageScope.o.l;
                    s9.g_2 requestName = request.a;
                    s9.b_2 classId = new s9.b_2(packageName, requestName);
                    j9.g_2 javaClass = request.b;
                    z_2 lookup;
                    // A request that carries a Java class is loaded by its binary name. Otherwise
                    // the lookup goes by class id.
                    if (javaClass != null) {
                        z8.d_2 classFinder = (z8.d_2) ((f9.a_2) ((androidx.fragment.app.h_2) receiverInternal).i).c;
                        classFinder.getClass();
                        String binaryName = ((r_2) javaClass).d().b();
                        Class loaded = r1_2.e0(classFinder.a, binaryName);
                        if (loaded != null) {
                            z8.c_2 kotlinClass = y5.l_2.t(loaded);
                            if (kotlinClass != null) {
                                lookup = new z_2(kotlinClass);
                            } else {
                                lookup = null;
                            }
                        } else {
                            lookup = null;
                        }
                    } else {
                        lookup = ((z8.d_2) ((f9.a_2) ((androidx.fragment.app.h_2) receiverInternal).i).c).a(classId);
                    }
                    e0_2 binaryClass;
                    if (lookup != null) {
                        binaryClass = lookup.B;
                    } else {
                        binaryClass = null;
                    }
                    s9.b_2 binaryClassId;
                    if (binaryClass != null) {
                        binaryClassId = ((z8.c_2) binaryClass).a();
                    } else {
                        binaryClassId = null;
                    }
                    // A found binary class whose id reports k() or c makes the result null without
                    // any further lookup. A missing id falls through to the outcome logic.
                    if (binaryClassId == null || !binaryClassId.k() && !binaryClassId.c) {
                        // With no binary class at all, the outcome stays t_2.s, which leads to the
                        // Java-class path below.
                        n_2 outcome = g9.t_2.s;
                        if (binaryClass != null) {
                            z8.c_2 kotlinClass = (z8.c_2) binaryClass;
                            // Only a binary class of kind CLASS is deserialized. Any other kind
                            // yields u_2.s, and the result is null.
                            if ((m9.b_2) kotlinClass.b.b == m9.b_2.CLASS) {
                                l9.q_2 deserializer = ((f9.a_2) packageScope.b.i).d;
                                deserializer.getClass();
                                fa.g_2 classData = deserializer.f(binaryClass);
                                u8.g_2 descriptor;
                                // Missing class data or a null descriptor leaves the outcome
                                // unchanged, so the Java-class path is tried.
                                if (classData == null) {
                                    descriptor = null;
                                } else {
                                    descriptor = ((fa.j_2) deserializer.c().s).a(kotlinClass.a(), classData);
                                }
                                if (descriptor != null) {
                                    outcome = new s_2(descriptor);
                                }
                            } else {
                                outcome = u_2.s;
                            }
                        }
                        if (outcome instanceof s_2) {
                            result = ((s_2) outcome).s;
                        } else if (!(outcome instanceof u_2)) {
                            if (!(outcome instanceof g9.t_2)) {
                                // Any other outcome type is rejected outright.
                                throw new NoWhenBranchMatchedException();
                            }
                            // When the request had no Java class, one is looked up by class id so
                            // the fallback has something to build from.
                            if (javaClass == null) {
                                javaClass = ((f9.a_2) ((androidx.fragment.app.h_2) receiverInternal).i).b.a(new c9.r_2(classId, null, 4));
                            }
                            // When j9.r_2.BINARY is null, this throws, and the message holds both
                            // lookup results for diagnosis.
                            if (j9.r_2.BINARY == null) {
                                StringBuilder builder = new StringBuilder("Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: ")
                                        .append(javaClass).append("\nClassId: ").append(classId)
                                        .append("\nfindKotlinClass(JavaClass) = ");
                                androidx.fragment.app.h_2 context = (androidx.fragment.app.h_2) receiverInternal;
                                a0_2 finder = ((f9.a_2) context.i).c;
                                n_2.A(finder, "<this>");
                                n_2.A(javaClass, "javaClass");
                                z8.d_2 classFinder = (z8.d_2) finder;
                                String binaryName = ((r_2) javaClass).d().b();
                                Class found = r1_2.e0(classFinder.a, binaryName);
                                z8.c_2 foundKotlinClass;
                                z_2 foundLookup;
                                if (found != null && (foundKotlinClass = y5.l_2.t(found)) != null) {
                                    foundLookup = new z_2(foundKotlinClass);
                                } else {
                                    foundLookup = null;
                                }
                                // If the second lookup also fails, result is appended, and it is
                                // still null at this point.
                                String message = builder.append(foundLookup != null ? foundLookup.B : result)
                                        .append("\nfindKotlinClass(ClassId) = ").append(n_2.L0(((f9.a_2) context.i).c, classId))
                                        .append('\n').toString();
                                throw new IllegalStateException(message);
                            }
                            s9.c_2 fqName;
                            if (javaClass != null) {
                                fqName = ((r_2) javaClass).d();
                            } else {
                                fqName = null;
                            }
                            // A descriptor is built only when the class's parent name equals this
                            // package's name, so classes from other packages resolve to null.
                            if (fqName != null && !fqName.d()) {
                                s9.c_2 parentName = fqName.e();
                                i0_2 packageFragment = packageScope.o;
                                if (n_2.k(parentName, packageFragment.l)) {
                                    androidx.fragment.app.h_2 context;
                                    g9.i_2 classDescriptor = new g9.i_2(context = (androidx.fragment.app.h_2) receiverInternal, packageFragment, javaClass, null);
                                    ((y5.l_2) ((f9.a_2) context.i).s).getClass();
                                    result = classDescriptor;
                                }
                            }
                        }
                    }
                    return result;
                }
            // Maps an index to qualifiers.
            case 5:
                {
                    int intValue = ((Number) input).intValue();
                    k9.t_2 predefined = (k9.t_2) receiver;
                    k9.c_2 qualifiers;
                    // An entry in the predefined map for the index takes precedence over the
                    // array.
                    if (predefined != null) {
                        Map map = predefined.a;
                        if (map != null) {
                            qualifiers = (k9.c_2) map.get(intValue);
                            if (qualifiers != null) {
                                return qualifiers;
                            }
                        }
                    }
                    k9.c_2[] qualifiersArray = (k9.c_2[]) receiverInternal;
                    // Only indices 0 through length - 1 read the array. For example, with 3
                    // elements, -1 and 3 both fall back to k9.c_2.e.
                    if (intValue >= 0) {
                        n_2.A(qualifiersArray, "<this>");
                        if (intValue <= qualifiersArray.length - 1) {
                            return qualifiersArray[intValue];
                        }
                    }
                    qualifiers = k9.c_2.e;
                    return qualifiers;
                }
            // Expands one type entry into one entry per type argument.
            case 6:
                {
                    k9.a_2 typeEntry = (k9.a_2) input;
                    n_2.A(typeEntry, "it");
                    j4.a_2 settings = (j4.a_2) receiver;
                    boolean enabled = settings.b;
                    ma.f_2 type = typeEntry.a;
                    // When settings.b is on and the type's classifier maps to a non-null value,
                    // this returns null and produces no entries.
                    if (enabled) {
                        ja.i0_2 resolved;
                        if (type != null) {
                            ma.k_2 typeSystem = (ma.k_2) receiverInternal;
                            ja.x_2 classifier = typeSystem.B(type);
                            if (classifier != null) {
                                resolved = typeSystem.w(classifier);
                            } else {
                                resolved = null;
                            }
                        } else {
                            resolved = null;
                        }
                        if (resolved != null) {
                            return result;
                        }
                    }
                    // A null type, constructor or parameter list gives a null result.
                    if (type != null) {
                        ma.k_2 typeSystem = (ma.k_2) receiverInternal;
                        ma.i_2 constructor = typeSystem.b0(type);
                        if (constructor != null) {
                            List parameters = typeSystem.l(constructor);
                            if (parameters != null) {
                                Iterable parameterIterable = (Iterable) parameters;
                                Iterable argumentIterable = (Iterable) typeSystem.q0(type);
                                Iterator parameterIterator = parameterIterable.iterator();
                                Iterator argumentIterator = argumentIterable.iterator();
                                int min = Math.min(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parameterIterable, 10), kotlin.collections.CollectionsKt.collectionSizeOrDefault(argumentIterable, 10));
                                ArrayList entries = new ArrayList<>(min);
                                // Parameters and arguments are paired by position, and pairing
                                // stops at the shorter list. For example, 3 parameters and 2
                                // arguments give 2 entries.
                                while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                                    Object next = parameterIterator.next();
                                    a1_2 argument = (a1_2) argumentIterator.next();
                                    ma.j_2 parameter = (ma.j_2) next;
                                    boolean matches = typeSystem.o(argument);
                                    c9.a0_2 defaults = typeEntry.b;
                                    k9.a_2 entry;
                                    // When o(argument) holds, the entry has no type and keeps the
                                    // parent's defaults. Otherwise the defaults are recomputed
                                    // from the argument type's g().
                                    if (matches) {
                                        entry = new k9.a_2(null, defaults, parameter);
                                    } else {
                                        m1_2 argumentType = typeSystem.n(argument);
                                        c9.b_2 resolver = ((f9.a_2) ((androidx.fragment.app.h_2) settings.d).i).q;
                                        n_2.A(argumentType, "<this>");
                                        c9.a0_2 argumentDefaults = resolver.b(defaults, argumentType.g());
                                        entry = new k9.a_2(argumentType, argumentDefaults, parameter);
                                    }
                                    entries.add(entry);
                                }
                                result = entries;
                            }
                        }
                    }
                    return result;
                }
            // Builds a descriptor for a name found in the entry table. Unknown names give null.
            case 7:
                {
                    s9.g_2 name = (s9.g_2) input;
                    n_2.A(name, "name");
                    i.g_2 entryTable = (i.g_2) receiver;
                    n9.t_2 entry = (n9.t_2) ((Map) entryTable.i).get(name);
                    if (entry != null) {
                        ha.i_2 owner = (ha.i_2) receiverInternal;
                        result = v_2.z0(owner.s.d(), owner, name, (ia.r_2) entryTable.k, new ha.a_2(owner.s.d(), new j6.n_2(23, owner, entry)),
                                v0_2.a);
                    }
                    return result;
                }
            // The Throwable is not used and may be anything. This only cancels the queued runnable
            // on receiver.i.
            default:
                {
                    Throwable cause = (Throwable) input;
                    ((wa.a_2) receiver).i.removeCallbacks((Runnable) receiverInternal);
                    return unit;
                }
        }
    }
}
