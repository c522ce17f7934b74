// Stand-in for Realm's Java library (io.realm), whose native JNI part cannot load on this JVM;
// written for this app from its own callers, with only the members the app uses.
package io.realm;

/** Positions changed by one commit: deletions index the old list, insertions the new one. */
public final class OrderedCollectionChangeSet {
    private final int[] insertions, deletions;

    OrderedCollectionChangeSet(int[] insertions, int[] deletions) {
        this.insertions = insertions;
        this.deletions = deletions;
    }

    public int[] getInsertions() { return insertions.clone(); }

    public int[] getDeletions() { return deletions.clone(); }
}
