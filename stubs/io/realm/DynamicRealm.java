package io.realm;

/**
 * Stand-in for Realm Java's DynamicRealm, the schema-level view a RealmMigration receives.
 */
public class DynamicRealm {
}
