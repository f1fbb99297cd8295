package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Realm Java's RealmResults: the objects a RealmQuery found in the in-memory store
 * (see Realm), in store order until sorted. It is a snapshot: later writes do not change it.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> items;

    RealmResults(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(items);
        // Empty results skip the field check, so any name sorts without error here; Realm checks
        // the name even with no results.
        if (!sorted.isEmpty()) {
            Realm.STORE.checkPath(sorted.get(0).getClass(), fieldName);
        }
        Collections.sort(sorted, (a, b) -> {
            Comparable x = (Comparable) Realm.STORE.read(a, fieldName);
            Comparable y = (Comparable) Realm.STORE.read(b, fieldName);
            int order = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
            return sortOrder == Sort.DESCENDING ? -order : order;
        });
        return new RealmResults<>(realm, sorted);
    }

    public Number sum(String fieldName) {
        // Empty results give 0 for any field name, and a non-numeric field throws
        // ClassCastException; Realm throws IllegalArgumentException for both.
        long whole = 0;
        double fraction = 0;
        boolean decimal = false;
        for (E item : items) {
            Object value = Realm.STORE.read(item, fieldName);
            if (value instanceof Float || value instanceof Double) {
                decimal = true;
                fraction += ((Number) value).doubleValue();
            } else if (value != null) {
                whole += ((Number) value).longValue();
            }
        }
        return decimal ? (Number) (fraction + whole) : (Number) whole;
    }

    public boolean deleteAllFromRealm() {
        realm.checkOpen();
        Realm.STORE.checkInTransaction();
        boolean deleted = !items.isEmpty();
        for (E item : items) {
            Realm.STORE.remove(item);
        }
        items.clear();
        return deleted;
    }
}
