// Stand-in for Realm's interface RealmObjectProxy (in-memory, for running the app on the JVM).
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
