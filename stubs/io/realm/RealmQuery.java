// Stand-in for io.realm.RealmQuery (see io/realm/Realm.java): filters and sorts a table in memory,
// reading the named field of each object by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final List<E> matches = new ArrayList<>();

    @SuppressWarnings("unchecked")
    RealmQuery(Realm realm, List<RealmObject> table) {
        this.realm = realm;
        for (RealmObject object : table) {
            matches.add((E) object);
        }
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        matches.removeIf(object -> !Objects.equals(value(object, fieldName), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, (Object) value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equalTo(fieldName, (Object) value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equalTo(fieldName, (Object) value);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort order) {
        Comparator<E> comparator = Comparator.comparing(object -> (Comparable) value(object, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        matches.sort(order == Sort.ASCENDING ? comparator : comparator.reversed());
        return this;
    }

    public Number max(String fieldName) {
        Number max = null;
        for (E object : matches) {
            Number number = (Number) value(object, fieldName);
            if (number != null && (max == null || number.doubleValue() > max.doubleValue())) {
                max = number;
            }
        }
        return max;
    }

    public Number min(String fieldName) {
        Number min = null;
        for (E object : matches) {
            Number number = (Number) value(object, fieldName);
            if (number != null && (min == null || number.doubleValue() < min.doubleValue())) {
                min = number;
            }
        }
        return min;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, matches);
    }

    public E findFirst() {
        return matches.isEmpty() ? null : matches.get(0);
    }

    private static Object value(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "'");
    }
}
