// Stand-in for Realm's enum Sort (in-memory, for running the app on the JVM).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
