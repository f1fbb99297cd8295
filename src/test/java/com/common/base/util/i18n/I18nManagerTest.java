/*
 * The test serves a map from type to options under the i18n path and asks I18nManager for
 * RELATION_TYPE with a success and an error callback. It waits until either callback has run. It
 * then checks the delivered list in served order and the static label and value lookups, which
 * read the stored options.
 */
package com.common.base.util.i18n;

import static org.junit.Assert.assertEquals;

import com.common.base.model.I18nData;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.testing.Await;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Option lists: a type not held locally is fetched, stored, and its labels found by value. */
@RunWith(RobolectricTestRunner.class)
public class I18nManagerTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void aMissingTypeIsFetchedStoredAndDelivered() throws Exception {
        backend.serve("bdc/front/i18n/listItemGroup", "{\"RELATION_TYPE\": ["
                + "{\"value\": \"SPOUSE\", \"label\": \"Spouse\"}, {\"value\": \"CHILD\", \"label\": \"Child\"}]}");
        // A one-slot array, because a lambda can capture only an effectively final local but may
        // change an array's element.
        Object[] delivered = {null};

        // The error callback also fills the slot, so the wait ends on failure too, and the cast
        // below then fails.
        I18nManager.getInstance().loadByType("RELATION_TYPE", list -> delivered[0] = list, () -> delivered[0] = "error");
        Await.until(() -> delivered[0] != null);

        List<?> list = (List<?>) delivered[0];
        assertEquals(2, list.size());
        assertEquals("Child", ((I18nData) list.get(1)).getLabel());
        // Lookups go both ways: value "SPOUSE" gives label "Spouse", and label "Child" gives value
        // "CHILD".
        assertEquals("Spouse", I18nManager.getLabelByValue("RELATION_TYPE", "SPOUSE"));
        assertEquals("CHILD", I18nManager.getValueByLabel("RELATION_TYPE", "Child"));
    }
}
