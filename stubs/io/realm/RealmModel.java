package io.realm;

/**
 * Stand-in for Realm Java's RealmModel: the marker of a class the store keeps (see Realm).
 */
public interface RealmModel {
}
