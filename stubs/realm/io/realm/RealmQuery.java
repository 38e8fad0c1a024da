// Stand-in for Realm's class RealmQuery (in-memory, for running the app on the JVM).
package io.realm;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {

    private final List<E> matches;

    /** objects is the query's own copy of the stored objects; it is narrowed in place. */
    RealmQuery(List<E> objects) {
        matches = objects;
    }

    /** field is a Java field name, or a dotted path through objects and lists such as "categs.id". */
    public RealmQuery<E> equalTo(String field, Object value) {
        String[] path = field.split("\\.");
        matches.removeIf(o -> !matches(o, path, 0, value));
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        results.addAll(matches);
        return results;
    }

    public E findFirst() {
        return matches.isEmpty() ? null : matches.get(0);
    }

    private static boolean matches(Object object, String[] path, int index, Object value) {
        if (index == path.length) {
            return Objects.equals(object, value);
        }
        if (object == null) {
            return false;
        }
        if (object instanceof Collection) {
            for (Object element : (Collection<?>) object) {
                if (matches(element, path, index, value)) {
                    return true;
                }
            }
            return false;
        }
        return matches(read(object, path[index]), path, index + 1, value);
    }

    static Object read(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                return read(object, c.getDeclaredField(name));
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("No field '" + name + "' in " + object.getClass().getName());
    }

    static Object read(Object object, Field field) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
