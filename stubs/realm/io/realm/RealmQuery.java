// Stand-in for Realm's Java library (io.realm), whose native JNI part cannot load on this JVM;
// written for this app from its own callers, with only the members the app uses.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Equality conditions on one model class, matched against the fields of the stored objects. */
public final class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) { return equal(fieldName, value, String.class); }

    public RealmQuery<E> equalTo(String fieldName, Long value) { return equal(fieldName, value, Long.class); }

    private RealmQuery<E> equal(String fieldName, Object value, Class<?> type) {
        Class<?> t = Realm.field(clazz, fieldName).getType();
        if (t != type && !(t == long.class && type == Long.class)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not of type " + type.getSimpleName());
        }
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    /** The matching managed objects, in the order they were stored. */
    List<E> run() {
        realm.checkOpen();
        List<E> out = new ArrayList<>();
        for (RealmObject o : realm.store.objects) {
            if (o.getClass() != clazz) continue;
            boolean match = true;
            for (int i = 0; i < fields.size() && match; i++) {
                match = Objects.equals(Realm.get(o, fields.get(i)), values.get(i));
            }
            if (match) out.add(clazz.cast(o));
        }
        return out;
    }

    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() { return new RealmResults<>(realm, this, null, null); }
}
