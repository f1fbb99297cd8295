package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm Java (its native engine cannot load on the JVM): a small in-memory object
 * store with Realm's calls. Every instance reads and writes the same tables (RealmStore); models
 * are copied in and out field by field, linked RealmObjects with them, and @PrimaryKey decides
 * what copyToRealmOrUpdate replaces. Like Realm, it expects models to extend RealmObject; it
 * takes any class with a no-argument constructor. Writes need a write transaction; the data lasts as long as the
 * process.
 */
public class Realm implements Closeable {
    static final RealmStore STORE = new RealmStore();
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * The context is ignored here. Realm.init rejects a null context and loads Realm's native
     * library.
     */
    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Each call builds a new Realm over the shared STORE, so closing one never affects
        // another. Realm keeps one reference-counted instance per thread, and it stays open until
        // every getDefaultInstance call has a matching close.
        return new Realm(defaultConfiguration);
    }

    // ----- transactions -----

    public void beginTransaction() {
        checkOpen();
        STORE.begin();
    }

    public void commitTransaction() {
        checkOpen();
        STORE.commit();
    }

    public void cancelTransaction() {
        checkOpen();
        STORE.cancel();
    }

    public boolean isInTransaction() {
        return !closed && STORE.inTransaction();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    // ----- queries -----

    public <E> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    // ----- writes -----

    public <E> E copyToRealm(E object) {
        checkOpen();
        checkObject(object);
        return STORE.copyToStore(object, false);
    }

    public <E> List<E> copyToRealm(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(copyToRealm(object));
        }
        return managed;
    }

    public <E> E copyToRealmOrUpdate(E object) {
        checkOpen();
        checkObject(object);
        return STORE.copyToStore(object, true);
    }

    public <E> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(copyToRealmOrUpdate(object));
        }
        return managed;
    }

    public <E> E copyFromRealm(E realmObject) {
        checkOpen();
        checkObject(realmObject);
        if (!STORE.isManaged(realmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return STORE.detach(realmObject);
    }

    public <E> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    public void delete(Class<?> clazz) {
        checkOpen();
        STORE.removeAll(clazz);
    }

    public void deleteAll() {
        checkOpen();
        STORE.removeAll();
    }

    // ----- life cycle -----

    @Override
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * There is no thread check here, so any thread may use any instance. Realm throws when an
     * instance is used on a thread other than the one that opened it.
     */
    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private static void checkObject(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into or out of Realm.");
        }
    }
}
