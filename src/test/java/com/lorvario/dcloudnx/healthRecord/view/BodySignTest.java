/*
 * Chooses one served body sign and submits it. It checks that the stored daily-record body names
 * the SIGN_EXPRESSION key and the chosen sign, but not the sign left unchosen.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recording today's body signs. */
@RunWith(RobolectricTestRunner.class)
public class BodySignTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    @Test
    public void chosenSignIsRecordedForToday() throws Exception {
        backend.serve("bdc/global_setting/show/sign_expression", "[\"Headache\", \"Fever\"]");
        Activity screen = Screens.start(Screens.route("healthRecord/bodySign"));
        Views.tap(screen.findViewById(R.id.rb_uncomfortable));
        ViewGroup signs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.select_tag_view)).getChildAt(0);

        // The tag row holds one more child than the two served signs, so three children means the
        // served list has loaded.
        Await.until(() -> signs.getChildCount() == 3);
        // The assertions below tie the child at index 1 to Fever, the second served name.
        Views.tap(signs.getChildAt(1));
        Views.tap(screen.findViewById(R.id.tv_submit));

        Await.until(() -> stored() != null);
        assertTrue(stored().contains("SIGN_EXPRESSION"));
        assertTrue(stored().contains("Fever"));
        // Headache was served but not tapped; its absence shows that only the tapped tag is
        // recorded, not every served one.
        assertTrue(!stored().contains("Headache"));
    }

    /**
     * Returns the body stored for the daily-record endpoint, or null until the submit reaches it,
     * so it doubles as the poll condition. An IOException fails the test.
     */
    private String stored() {
        try {
            return backend.stored("hrs/health_record/daily_record");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
