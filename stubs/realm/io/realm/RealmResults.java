// Stand-in for Realm's class RealmResults (in-memory, for running the app on the JVM).
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;

/** A snapshot of the objects a query matched. */
public class RealmResults<E> extends ArrayList<E> {

    private static final long serialVersionUID = 1L;

    RealmResults() {
    }

    /** Returns a new sorted copy; nulls come first when ascending, last when descending. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String field, Sort order) {
        Comparator<E> comparator = Comparator.comparing(
                o -> (Comparable) RealmQuery.read(o, field),
                Comparator.nullsFirst(Comparator.<Comparable>naturalOrder()));
        if (order == Sort.DESCENDING) {
            comparator = comparator.reversed();
        }
        RealmResults<E> sorted = new RealmResults<>();
        sorted.addAll(this);
        sorted.sort(comparator);
        return sorted;
    }
}
