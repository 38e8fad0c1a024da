// Stand-in for Realm's class RealmList (in-memory, for running the app on the JVM).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    private static final long serialVersionUID = 1L;

    public RealmList() {
    }
}
