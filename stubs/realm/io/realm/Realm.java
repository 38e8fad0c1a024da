// Stand-in for Realm's class Realm (in-memory, for running the app on the JVM).
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<Class<?>, List<Object>> store = new HashMap<>();
    private static Object application;
    private static Realm instance;

    private Realm() {
    }

    /** Keeps the store for the same application; another application starts an empty one. */
    public static void init(Context context) {
        Object app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        synchronized (store) {
            if (app != application) {
                store.clear();
                application = app;
            }
            if (instance == null) {
                instance = new Realm();
            }
        }
    }

    public static Realm getDefaultInstance() {
        synchronized (store) {
            if (instance == null) {
                throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
            }
            return instance;
        }
    }

    /**
     * Does nothing in this stub, and commitTransaction likewise, so writes apply at once; in
     * Realm, beginTransaction opens a write transaction that commitTransaction must close.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        transaction.execute(this);
        commitTransaction();
    }

    /** Replaces a stored object of the same class and primary key, else adds; returns the object itself. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        synchronized (store) {
            List<Object> list = objectsOf(object.getClass());
            Field key = primaryKey(object.getClass());
            // A class with no @PrimaryKey field is simply appended here, where Realm throws
            // IllegalArgumentException.
            if (key != null) {
                Object id = RealmQuery.read(object, key);
                for (int i = 0; i < list.size(); i++) {
                    if (Objects.equals(RealmQuery.read(list.get(i), key), id)) {
                        list.set(i, object);
                        return object;
                    }
                }
            }
            list.add(object);
            return object;
        }
    }

    /**
     * Works outside a transaction, unlike Realm, which throws IllegalStateException there.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
        synchronized (store) {
            objectsOf(clazz).add(object);
        }
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        synchronized (store) {
            List<E> copy = new ArrayList<>();
            for (Object o : objectsOf(clazz)) {
                copy.add(clazz.cast(o));
            }
            return new RealmQuery<>(copy);
        }
    }

    private static List<Object> objectsOf(Class<?> clazz) {
        List<Object> list = store.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            store.put(clazz, list);
        }
        return list;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    return f;
                }
            }
        }
        return null;
    }
}
