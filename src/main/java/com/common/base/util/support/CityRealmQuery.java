/*
 * Reads City rows from Realm to find a place by code, build a place name from up to three levels,
 * and list the provinces.
 */
package com.common.base.util.support;

import com.common.base.model.City;

import io.realm.Realm;
import io.realm.RealmResults;

public class CityRealmQuery {

    /**
     * Looks up the place, its parent and its grandparent, then joins their names from the top
     * down. A district under a city under a province gives "ProvinceCityDistrict". A missing level
     * adds "", and the next lookup up uses code 0.
     */
    public static String getFullPlaceName(Realm realm, int placeCode) {
        City city = findByPlaceCode(realm, placeCode);

        String cityName = city != null ? city.getPlace_name() : "";

        City city2 = findByPlaceCode(realm, city != null ? city.getParent_code() : 0);

        String cityName2 = city2 != null ? city2.getPlace_name() : "";

        City city3 = findByPlaceCode(realm, city2 != null ? city2.getParent_code() : 0);

        String cityName3 = city3 != null ? city3.getPlace_name() : "";

        return cityName3 + cityName2 + cityName;
    }

    /**
     * The caller owns the Realm. Returns the first row with that code, or null when none matches.
     */
    public static City findByPlaceCode(Realm realm, int placeCode) {
        RealmResults<City> cities = realm
                .where(City.class)
                .equalTo("place_code", Integer.valueOf(placeCode))
                .findAll();

        if (cities != null && cities.size() > 0) {
            return cities.get(0);
        }

        return null;
    }

    /**
     * 获取省份列表
     *
     * @return 省份list
     */
    public static RealmResults<City> findProvinces() {
        Realm realm = Realm.getDefaultInstance();

        RealmResults<City> provinces = realm
                .where(City.class)
                .equalTo("cityLevel", "PROVINCE")
                .findAll();

        realm.close();

        return provinces;
    }
}
