package io.realm;

/**
 * Stand-in for Realm Java's RealmObject, the base of the stored models. An object is managed
 * while the in-memory store (see Realm) holds it; deleteFromRealm takes it out.
 */
public abstract class RealmObject implements RealmModel {

    public final boolean isManaged() {
        return Realm.STORE.isManaged(this);
    }

    public final void deleteFromRealm() {
        if (!isManaged()) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        Realm.STORE.remove(this);
    }
}
