// Stand-in for Realm's class RealmObject (in-memory, for running the app on the JVM).
package io.realm;

public abstract class RealmObject {
}
