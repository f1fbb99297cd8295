/*
 * The server's version is served as the JSON string "12" and the local version is set to 11, so
 * checkUpdate sees a newer one and downloads the provinces tree. The test waits until the stored
 * version reads 12. It then reads every City from the default Realm and checks names, order and
 * one parent code.
 */
package com.common.base.util.support;

import static org.junit.Assert.assertEquals;

import com.common.base.model.City;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.testing.Await;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.realm.Realm;

/** The city table: a newer server version downloads the division tree into the local table. */
@RunWith(RobolectricTestRunner.class)
public class CityManagerTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void aNewerVersionReplacesTheLocalCitiesProvinceFirst() throws Exception {
        backend.serve("bdc/division/version", "\"12\"");
        backend.serve("bdc/division/provinces", "[{\"name\": \"North\", \"code\": 1, \"level\": \"PROVINCE\", \"subDivisions\": ["
                + "{\"name\": \"Harbour\", \"code\": 11, \"level\": \"CITY\", \"parentCode\": 1, \"subDivisions\": ["
                + "{\"name\": \"Old Town\", \"code\": 111, \"level\": \"DISTRICT\", \"parentCode\": 11}]}]},"
                + "{\"name\": \"South\", \"code\": 2, \"level\": \"PROVINCE\"}]");
        CityManager cities = CityManager.create();
        cities.saveVersion(11);

        cities.checkUpdate();
        // The wait is on the version, so the cities are expected to be in place by the time it
        // reads 12.
        Await.until(() -> cities.getVersion() == 12);

        Realm realm = Realm.getDefaultInstance();
        List<City> stored = realm.where(City.class).findAll();
        // Four rows from the nesting: North, its city Harbour, Harbour's district Old Town, then
        // South, which has no subDivisions.
        assertEquals(4, stored.size());
        String[] names = {"North", "Harbour", "Old Town", "South"};
        for (int i = 0; i < names.length; i++) {
            // The order is depth-first: each province comes before its cities and their districts,
            // and all of them come before the next province.
            assertEquals(names[i], stored.get(i).getPlace_name());
        }
        // Old Town, at index 2, keeps Harbour's code 11 as its parent code.
        assertEquals(11, stored.get(2).getParent_code());
        // Closes the Realm instance opened on this thread above.
        realm.close();
    }
}
