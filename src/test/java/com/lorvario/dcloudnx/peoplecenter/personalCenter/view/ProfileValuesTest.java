/*
 * Checks two profile rows on the settings screen. The blood type picker is built from the row's
 * intent, and its list order is checked. A picked value must be posted as the first object of the
 * settings body and shown once the result is returned. For the height, the editor is skipped and a
 * made-up result is fed straight to the settings, to check how the returned value is displayed.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.common.base.app.SessionStore;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.widget.MenuItemView;
import com.google.gson.JsonParser;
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

/** Profile: a picked blood type goes to the server as its value, and an edited height reads in centimetres. */
@RunWith(RobolectricTestRunner.class)
public class ProfileValuesTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void aPickedBloodTypeIsSentAsItsValueAndAnEditedHeightReadsInCentimetres() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore.getInstance().setToken("t");
        UserInfoManager.getInstance().saveDoctorInfo(new DoctorInfo());
        // The served blood type "A" is what the first wait looks for, so the row has loaded before
        // it is tapped.
        backend.serve("bdc/users/health_extension_info", "{\"height\": \"172\", \"bloodType\": \"A\"}");
        Activity screen = Robolectric.buildActivity(PersonalSettingsActivity.class,
                RouterHelper.resolveRouteIntent(app, "personalCenter/settings")).setup().get();
        MenuItemView bloodType = screen.findViewById(R.id.menu_item_blood_type);
        Await.until(() -> "A".equals(value(bloodType)));

        Views.tap(bloodType);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // The picker is started with a plain start, and its intent is built into
        // SimpleChangeListActivity by hand.
        Activity picker = Robolectric.buildActivity(SimpleChangeListActivity.class, pick).setup().get();
        // assertEquals on a list also checks order, so the picker must offer exactly A, B, O, AB
        // in that order.
        assertEquals(Arrays.asList("A", "B", "O", "AB"), Views.rowTexts(picker.findViewById(R.id.rv)));
        Views.clickText(picker.getWindow().getDecorView(), "AB");
        Await.until(picker::isFinishing);
        // The body stored at the settings path is a JSON array, and the picked "AB" is read from
        // its first object's bloodType.
        assertEquals("AB", new JsonParser().parse(backend.stored("bdc/users/base_info/settings"))
                .getAsJsonArray().get(0).getAsJsonObject().get("bloodType").getAsString());
        // RESULT_OK is passed rather than the picker's own result code, so the settings are tested
        // on an accepted pick.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("AB", value(bloodType));

        MenuItemView height = screen.findViewById(R.id.menu_item_height);
        Views.tap(height);
        // The height editor is never built; a result whose RESULT_VALUE is "182" goes straight to
        // the settings, which must show "182 cm".
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("RESULT_VALUE", "182"));
        assertEquals("182 cm", value(height));
    }

    /** The value that a menu row shows. */
    private static String value(MenuItemView row) {
        // The value view id comes from the common module's R, where MenuItemView's layout is
        // defined.
        return Views.text(row.findViewById(com.common.base.R.id.tv_menu_item_value_text));
    }
}
