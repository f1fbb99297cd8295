/*
 * Realm-persisted record with an id and a name; only name has a getter.
 */
package com.common.base.model;

import io.realm.RealmObject;

public class Subjects extends RealmObject {
    public String id;
    public String name;

    public String getName() {
        return name;
    }
}
