package io.realm.internal;

/**
 * Stand-in for the interface of Realm Java's generated proxy classes. The in-memory store (see
 * io.realm.Realm) keeps the models themselves, so no class implements it here.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
