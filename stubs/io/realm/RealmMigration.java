package io.realm;

/**
 * Stand-in for Realm Java's RealmMigration. The in-memory store (see Realm) starts empty on each
 * run, so it has no older schema to migrate and never calls it.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
