// Stand-in for Realm's Java library (io.realm), whose native JNI part cannot load on this JVM;
// written for this app from its own callers, with only the members the app uses.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Live, read-only query results: after each commit on their Realm file they re-run the query
 * (and sort), and if the rows changed they call the change listeners.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    final Realm realm;
    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;
    private final List<OrderedRealmCollectionChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private List<E> rows;

    RealmResults(Realm realm, RealmQuery<E> query, String sortField, Sort sortOrder) {
        if (sortField != null) Realm.field(query.clazz, sortField);
        this.realm = realm;
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        rows = run();
        realm.store.live.add(this);
    }

    private List<E> run() {
        List<E> found = query.run();
        if (sortField != null) {
            Comparator<E> byField = (a, b) -> compare(Realm.get(a, sortField), Realm.get(b, sortField));
            found.sort(sortOrder == Sort.DESCENDING ? byField.reversed() : byField);
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == b ? 0 : a == null ? -1 : 1;
        return ((Comparable<Object>) a).compareTo(b);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        realm.checkOpen();
        return new RealmResults<>(realm, query, fieldName, sortOrder == null ? Sort.ASCENDING : sortOrder);
    }

    @Override public E get(int location) { return rows.get(location); }

    @Override public int size() { return rows.size(); }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        realm.checkOpen();
        listeners.add(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    /** Called after a commit: re-runs the query and reports the changed positions. */
    void refresh() {
        List<E> old = rows;
        rows = run();
        boolean same = old.size() == rows.size();
        for (int i = 0; same && i < old.size(); i++) same = old.get(i) == rows.get(i);
        if (same) return;
        OrderedCollectionChangeSet changes = new OrderedCollectionChangeSet(missing(rows, old), missing(old, rows));
        for (OrderedRealmCollectionChangeListener<RealmResults<E>> l : new ArrayList<>(listeners)) {
            l.onChange(this, changes);
        }
    }

    /** Positions in {@code from} of the objects that are not in {@code other}. */
    private static int[] missing(List<?> from, List<?> other) {
        Set<Object> kept = Collections.newSetFromMap(new IdentityHashMap<>());
        kept.addAll(other);
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < from.size(); i++) if (!kept.contains(from.get(i))) positions.add(i);
        int[] out = new int[positions.size()];
        for (int i = 0; i < out.length; i++) out[i] = positions.get(i);
        return out;
    }
}
