// Stand-in for Realm's Java library (io.realm), whose native JNI part cannot load on this JVM;
// written for this app from its own callers, with only the members the app uses.
package io.realm;

/** Only named by RealmMigration.migrate; offers no schema operations. */
public final class DynamicRealm {
    DynamicRealm() {}
}
