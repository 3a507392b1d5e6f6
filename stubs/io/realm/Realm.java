// Stand-in for io.realm.Realm: Realm's native library can't load on the JVM, so this in-memory
// replacement stores objects per configuration for the life of the process. Objects are kept by
// reference, so a stored object is the managed one; a class's @PrimaryKey field keeps one object a
// value. Only the members the app calls.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm implements java.io.Closeable {
    private static final Map<String, Realm> OPEN = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        // Unlike the real Realm, which throws here unless Realm.init or setDefaultConfiguration
        // has given a default, this stub builds one with the default name.
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
        return getInstance(defaultConfiguration);
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        // Every thread gets the same instance for a name here, while the real Realm hands each
        // thread its own counted instance.
        return OPEN.computeIfAbsent(configuration.name, name -> new Realm());
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, table(clazz));
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            // A transaction that throws keeps whatever it changed here; the real
            // executeTransaction cancels it before rethrowing.
            inTransaction = false;
        }
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void insertOrUpdate(RealmObject object) {
        copyToRealmOrUpdate(object);
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        return store(object, false);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return store(object, true);
    }

    /** Adds object; an object with the same primary key is replaced on update, else refused. */
    private <E extends RealmObject> E store(E object, boolean update) {
        checkInTransaction();
        if (object.realm != this) {
            List<RealmObject> table = table(object.getClass());
            Object key = primaryKey(object);
            object.realm = this;
            for (int i = 0; key != null && i < table.size(); i++) {
                if (key.equals(primaryKey(table.get(i)))) {
                    if (!update) {
                        object.realm = null;
                        throw new IllegalArgumentException("Primary key value already exists: " + key);
                    }
                    table.set(i, object).realm = null;
                    return object;
                }
            }
            table.add(object);
        }
        return object;
    }

    /** The value of the object's @PrimaryKey field, or null when its class has none. */
    private static Object primaryKey(RealmObject object) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    try {
                        return field.get(object);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return null;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        for (RealmObject object : table(clazz)) {
            object.realm = null;
        }
        table(clazz).clear();
    }

    public void deleteAll() {
        checkInTransaction();
        for (Class<?> clazz : new ArrayList<>(tables.keySet())) {
            delete(clazz.asSubclass(RealmObject.class));
        }
    }

    public void refresh() {
    }

    /**
     * Does nothing here, so the instance stays open; the real close releases it.
     */
    public void close() {
    }

    void remove(RealmObject object) {
        checkInTransaction();
        List<RealmObject> table = table(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                break;
            }
        }
        object.realm = null;
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private List<RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }
}
