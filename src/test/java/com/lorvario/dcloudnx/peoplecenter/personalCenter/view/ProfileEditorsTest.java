/*
 * Opens the profile settings before each test and goes through the editors its rows start. The
 * edit helper taps a row, builds the editor from the intent started for a result, and lets the
 * test work in it. It waits for the editor to finish and then returns its result to the settings.
 * Each test then checks the body stored at the settings path and the value shown back on the
 * settings. The avatar test instead checks only that the avatar page starts the image selector.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.peoplecenter.R;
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

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** Profile editors opened from the profile settings: a field changed there is saved and shown back on the settings. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditorsTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private final Application app = RuntimeEnvironment.getApplication();
    private Activity settings;

    @Before
    public void openSettings() {
        SessionStore.getInstance().setToken("t");
        DoctorInfo doctor = new DoctorInfo();
        // The cached gender is MALE, so picking female is a real change that must be saved.
        doctor.gender = "MALE";
        UserInfoManager.getInstance().saveDoctorInfo(doctor);
        // No profile path is served before this build, so the values checked come only from the
        // edits.
        settings = Robolectric.buildActivity(PersonalSettingsActivity.class, RouterHelper.resolveRouteIntent(app, "personalCenter/settings")).setup().get();
    }

    /** Opens the editor the row starts, lets the user work in it, and hands its result back to the settings. */
    private void edit(int row, Class<? extends Activity> editor, java.util.function.Consumer<Activity> work) {
        Views.tap(settings.findViewById(row));
        // The intent for the result is kept so that receiveResult below can match the editor's
        // result to this request.
        ShadowActivity.IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(editor, started.intent).setup().get();
        // The test's own steps run here, such as typing and tapping the editor's save or complete
        // control.
        work.accept(screen);
        // The editor finishes after its save, so when this returns, the backend already holds the
        // body the assertions read.
        Await.until(screen::isFinishing);
        // Results aren't delivered by Robolectric on their own, so the editor's result code and
        // intent are handed to the settings by hand.
        shadowOf(settings).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void aPickedGenderIsSavedAndShown() throws Exception {
        // The label comes from resources, so the click and the check follow the app's own string.
        String female = app.getString(R.string.female);
        edit(R.id.rl_personal_gender, PersonalChangeGenderActivity.class, screen -> Views.clickText(screen.getWindow().getDecorView(), female));
        // The server receives the value "FEMALE", while the screen shows the localized label.
        assertTrue(backend.stored("bdc/users/base_info/settings").contains("FEMALE"));
        assertTrue(Views.texts(settings.getWindow().getDecorView()).contains(female));
    }

    @Test
    public void aNewBriefIsSavedAndShown() throws Exception {
        edit(R.id.rl_personal_profile, PersonalChangeSomeInfoActivity.class, screen -> {
            ((EditText) screen.findViewById(R.id.change_brief)).setText("Heart surgeon since 2001");
            // The editor's complete control is the header's right-side text, not a button in the
            // form.
            View complete = screen.findViewById(R.id.item_head_tv_right_text);
            Views.tap(complete);
        });
        assertTrue(backend.stored("bdc/users/base_info/settings").contains("Heart surgeon since 2001"));
        assertTrue(Views.texts(settings.getWindow().getDecorView()).contains("Heart surgeon since 2001"));
    }

    @Test
    public void theAvatarPageOffersANewPicture() throws Exception {
        // The current user is served before the portrait is tapped, so it is in place when the
        // avatar page is built and loads.
        backend.serve("bdc/users/current", "{\"userId\": \"u1\", \"gender\": \"MALE\"}");
        Views.tap(settings.findViewById(R.id.rl_doctor_portrait));
        // The avatar page is started with a plain start, not for a result, so it is taken with
        // getNextStartedActivity.
        Activity avatar = Robolectric.buildActivity(AvatarActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        Views.clickText(avatar.getWindow().getDecorView(), app.getString(R.string.people_center_label_change_avatar));
        // Only the component started for a result is checked, so no picture is actually chosen.
        assertEquals(MultiImageSelectorActivity.class.getName(),
                shadowOf(avatar).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
