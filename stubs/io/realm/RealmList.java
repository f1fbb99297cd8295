package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for Realm Java's RealmList: a list field of a stored model; the store copies its
 * RealmObject elements with their owner (see Realm).
 */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    /**
     * A null array throws NullPointerException here, where Realm throws IllegalArgumentException.
     */
    @SafeVarargs
    public RealmList(E... objects) {
        for (E object : objects) {
            add(object);
        }
    }

    RealmList(Collection<E> objects) {
        super(objects);
    }
}
