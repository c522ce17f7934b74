// Stand-in for Realm's Java library (io.realm), whose native JNI part cannot load on this JVM;
// written for this app from its own callers, with only the members the app uses.
package io.realm;

import java.util.ArrayList;

/** A plain list of model objects; stored inside its parent object. */
public class RealmList<E> extends ArrayList<E> {
    private static final long serialVersionUID = 1L;

    public RealmList() {}
}
