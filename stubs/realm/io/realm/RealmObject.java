// Stand-in for Realm's Java library (io.realm), whose native JNI part cannot load on this JVM;
// written for this app from its own callers, with only the members the app uses.
package io.realm;

/** Base of model classes. A managed object belongs to a store; an unmanaged one has none. */
public abstract class RealmObject {
    transient Realm.Store store;

    /** Removes this managed object from its Realm; a write transaction must be open. */
    public final void deleteFromRealm() {
        if (store == null) throw new IllegalStateException("Object is not managed by a Realm, or was deleted");
        if (store.writer == null) throw new IllegalStateException("deleteFromRealm needs a write transaction");
        for (int i = 0; i < store.objects.size(); i++) {
            if (store.objects.get(i) == this) { store.objects.remove(i); break; }
        }
        store = null;
    }
}
