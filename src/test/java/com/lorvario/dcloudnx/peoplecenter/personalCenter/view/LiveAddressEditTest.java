/*
 * Tests the live address editor. With location permissions granted and one address served, the
 * screen built from its route must show the served street name, committee name and detail address.
 * After the detail field is changed and save is clicked by its label, the test polls the backend
 * until the posted settings body contains the new text.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Edit the live address: the stored street, committee and house number shown, and a changed house number saved. */
@RunWith(RobolectricTestRunner.class)
public class LiveAddressEditTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theStoredAddressIsShownAndAChangedHouseNumberSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore.getInstance().setToken("t");
        // Granted before setup so no permission request interrupts the screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Province, city and district come only as codes, while street and committee come with
        // names. Only the named parts and the detail address can therefore be checked as text.
        backend.serve("bdc/users/address", "[{\"id\": \"a1\", \"provinceCode\": 11, \"cityCode\": 1101, \"districtCode\": 110101,"
                + " \"streetCode\": 7, \"streetName\": \"Elm Street\", \"committeeCode\": 70, \"committeeName\": \"Elm Committee\", \"detailAddress\": \"No. 5\"}]");
        Activity screen = Robolectric.buildActivity(LiveAddressEditActivity.class,
                RouterHelper.resolveRouteIntent(app, "user/liveAddress/edit")).setup().get();
        View root = screen.getWindow().getDecorView();
        // The address loads asynchronously, so the shown texts are polled.
        Await.until(() -> Views.texts(root).containsAll(Arrays.asList("Elm Street", "Elm Committee", "No. 5")));

        ((EditText) screen.findViewById(R.id.detail_content)).setText("No. 9");
        Views.clickText(root, app.getString(R.string.common_save));
        // The save is posted asynchronously, so the stored body is polled until it holds the new
        // house number.
        Await.until(() -> {
            try {
                String saved = backend.stored("bdc/users/base_info/settings");
                // stored() gives null until something has been posted, so null is checked before
                // contains.
                return saved != null && saved.contains("No. 9");
            } catch (java.io.IOException e) {
                // stored() can throw IOException; it is wrapped in an AssertionError so a read
                // failure fails the test.
                throw new AssertionError(e);
            }
        });
    }
}
