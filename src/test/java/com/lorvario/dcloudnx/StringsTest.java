/*
 * Reads every string resource of the app to catch texts that look like their resource names, such
 * as a value starting with a module prefix or one equal to the capitalised field name. It also
 * checks the exact form of strings that are compared, dialled or coloured by character position.
 * The last test loads a served payment order and checks that the pay screen's price text includes
 * the amount.
 */
package com.lorvario.dcloudnx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telephony.PhoneNumberUtils;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.pay.view.PayActivity;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** The app's strings read as text: no resource names, and the values the code reads in the form it needs. */
@RunWith(RobolectricTestRunner.class)
public class StringsTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Case-insensitive. It matches a whole text beginning with one of these words followed by a
     * space, such as "Common ok", or any text containing placeholder.
     */
    private static final Pattern NAME_LIKE = Pattern.compile(
            "(?i)^(common|people center|health record|doctor show|medical science|follow up|self evaluation) .*|.*placeholder.*");

    @Test
    public void noTextCarriesAResourceNameOrAPlaceholder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> bad = new ArrayList<>();
        // Each public static field of R.string is an id; getInt(null) reads it, and getString
        // resolves the text for the current configuration.
        for (Field field : R.string.class.getFields()) {
            String text = app.getString(field.getInt(null));
            // A field commonOk gives CommonOk. The comparison applies only to names with capitals,
            // so a snake_case name never matches this way.
            String camel = Character.toUpperCase(field.getName().charAt(0)) + field.getName().substring(1);
            if (NAME_LIKE.matcher(text).matches() || (!field.getName().equals(field.getName().toLowerCase()) && text.equals(camel))
                    || (text.trim().isEmpty() && !field.getName().equals("wx_app_id"))) {
                bad.add(field.getName() + "=" + text);
            }
        }
        // Comparing with an empty list makes a failure print every offending name and text at
        // once.
        assertEquals(new ArrayList<String>(), bad);
    }

    @Test
    public void textsTheCodeComparesOrDialsHaveTheirForm() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("0KB", app.getString(R.string.people_center_zero_kb));
        assertTrue(PhoneNumberUtils.isGlobalPhoneNumber(app.getString(R.string.people_center_service_phone)));
        // The consultation pages colour and link characters 61 to 67, the last six.
        assertEquals(67, app.getString(R.string.case_photo_explain).length());
        // The home-doctor search marks the typed name from character 10.
        assertEquals("Li", app.getString(R.string.search_home_doctor_empty_footer_hint_2, "Li").substring(10, 12));
        // The real-name prompts colour characters 6 to 10, and 15 to 23 and 24 to 27 of the recheck hint.
        assertEquals("ID", app.getString(R.string.current_operation_need_real_name_certified_please_to_certify).substring(6, 10).trim());
        String recheck = app.getString(R.string.people_center_confirm_real_name_certify_hint);
        // Characters 15 to 22, character 23 and characters 24 to 26 together, 8 + 1 + 3 = 12
        // characters, must read name, ID No.
        assertEquals("name, ID No.", recheck.substring(15, 23) + recheck.charAt(23) + recheck.substring(24, 27));
        // The health-record header draws its arrow over the link's last character.
        assertTrue(app.getString(R.string.common_look_more_health_info).endsWith(" >"));
    }

    @Test
    public void thePayPageShowsThePriceInItsText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/payment", "[{\"paymentOrderId\": \"o1\", \"billSubject\": \"Case consultation\", \"totalAmount\": 38.5, \"status\": \"OPEN\"}]");
        RouterHelper.getRouter().openPayOrder(app, "o1", null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        PayActivity screen = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        TextView price = screen.findViewById(com.lorvario.dcloudnx.pay.R.id.tv_pay_price);
        // Waiting for equality with the formatted resource shows the screen used that format. The
        // contains check adds that the format really shows its argument.
        Await.until(() -> Views.text(price).equals(app.getString(R.string.common_pay_placeholder_yuan_placeholder_integral, "38.5")));
        assertTrue(Views.text(price).contains("38.5"));
    }
}
