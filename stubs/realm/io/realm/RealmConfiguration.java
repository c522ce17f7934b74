// Stand-in for Realm's Java library (io.realm), whose native JNI part cannot load on this JVM;
// written for this app from its own callers, with only the members the app uses.
package io.realm;

public final class RealmConfiguration {
    final String name;
    final long schemaVersion;
    final Object[] modules;
    final RealmMigration migration;

    private RealmConfiguration(Builder b) {
        name = b.name;
        schemaVersion = b.schemaVersion;
        modules = b.modules;
        migration = b.migration;
    }

    public static final class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private Object[] modules = new Object[0];
        private RealmMigration migration;

        public Builder() {}

        public Builder name(String name) {
            if (name == null || name.isEmpty()) throw new IllegalArgumentException("A non-empty name is required");
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) throw new IllegalArgumentException("Schema version must be >= 0");
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder modules(Object... modules) {
            this.modules = modules.clone();
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() { return new RealmConfiguration(this); }
    }
}
