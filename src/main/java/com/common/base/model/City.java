/*
 * Realm-stored division row, linked to its parent through parent_code, with a getter or setter for
 * each column. Realm persists the public fields as columns, so renaming a field changes the stored
 * schema.
 */
package com.common.base.model;

import io.realm.RealmObject;

public class City extends RealmObject {
    public int place_code;
    public String place_name;
    public int parent_code;
    /** PROVINCE, CITY or DISTRICT, as the division list gives it; CityRealmQuery filters on it. */
    public String cityLevel;

    public int getPlace_code() {
        return place_code;
    }

    public String getPlace_name() {
        return place_name;
    }

    public int getParent_code() {
        return parent_code;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    public void setPlace_code(int place_code) {
        this.place_code = place_code;
    }

    /**
     * Named differently from the field it writes; it is the only setter for cityLevel.
     */
    public void setLevel(String level) {
        this.cityLevel = level;
    }

    public void setParent_code(int parent_code) {
        this.parent_code = parent_code;
    }
}
