/*
 * Covers the basic info screen and its name editor. @Before signs in, serves the current user as
 * uncertified and serves a live address. It opens the screen and waits until the name, the
 * uncertified label and the address are all shown, so both tests start from a loaded screen. One
 * test follows the certification row. The other saves a new name in the editor and hands the
 * editor's result back by hand.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.certify.view.RealNameCertifyEnterActivity;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** Personal basic info and the name editor: the state and address shown, a rename shown, and an uncertified state leads to certification. */
@RunWith(RobolectricTestRunner.class)
public class PersonalBasicInfoTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openBasicInfo before each test, and shared by the steps that tap, read and receive
     * results.
     */
    private Activity screen;
    private View root;

    @Before
    public void openBasicInfo() throws Exception {
        SessionStore.getInstance().setToken("t");
        DoctorInfo signedIn = new DoctorInfo();
        signedIn.setName("Dr Lin");
        // The cached doctor carries only a name, so the state and address can only come from the
        // served paths.
        UserInfoManager.getInstance().saveDoctorInfo(signedIn);
        // The "notcertify" status is what makes the uncertified label appear, and the setup waits
        // for that label.
        backend.serve("bdc/users/current", "{\"userId\": \"u1\", \"name\": \"Dr Lin\", \"realNameIdentifyStatus\": \"notcertify\"}");
        // Only the nested detailAddress is served, so the address line shown must be built from
        // that field.
        backend.serve("bdc/users/personal_info", "{\"liveAddress\": {\"detailAddress\": \"1 River Road\"}}");
        screen = Robolectric.buildActivity(PersonalBasicInfoActivity.class, RouterHelper.resolveRouteIntent(app, "basicInfo")).setup().get();
        root = screen.getWindow().getDecorView();
        Await.until(() -> Views.texts(root).containsAll(Arrays.asList("Dr Lin", app.getString(R.string.people_center_state_notcertify), "1 River Road")));
    }

    @Test
    public void anUncertifiedStateLeadsToCertification() {
        Views.clickText(root, app.getString(R.string.people_center_real_name_certify));
        // The intent is taken from the application's queue, so the certification screen is
        // expected to be started with the app context.
        assertEquals(RealNameCertifyEnterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSavedRenameShowsOnTheBasicInfo() throws Exception {
        Views.tap(screen.findViewById(R.id.rl_personal_name));
        // The IntentForResult keeps the request's intent, which is reused below so the result is
        // matched to this request.
        ShadowActivity.IntentForResult edit = shadowOf(screen).getNextStartedActivityForResult();
        Activity editor = Robolectric.buildActivity(PersonalNameEditActivity.class, edit.intent).setup().get();
        ((EditText) editor.findViewById(R.id.et_name)).setText("Dr Lin Wei");
        Views.clickText(editor.getWindow().getDecorView(), app.getString(R.string.common_save));
        // The editor finishes only after saving, so waiting for isFinishing makes the stored body
        // readable.
        Await.until(editor::isFinishing);
        assertTrue(backend.stored("bdc/users/base_info/settings").contains("Dr Lin Wei"));

        // Robolectric doesn't deliver results automatically; receiveResult passes the editor's
        // result code and intent to the basic info screen, and the new name then shows there.
        shadowOf(screen).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(Views.texts(root).contains("Dr Lin Wei"));
    }
}
