/*
 * Tests the health self-test screen, opened by route after SignIn.doctor has signed in a doctor.
 * With a point price of 0, submitting posts an assessment naming user u1 and opens the result web
 * page. Tapped symptom suggestions move from the suggested tags to the chosen ones. An
 * online-academic form sent after the fragment's view was dropped and rebuilt still carries
 * patientInfo. A target switch sent over EventBus is analysed with no indicators from the previous
 * target. Cancelling an indicator edit keeps the confirmed chip. sent() reads the posted
 * instances, and openWithIndicatorPicked prepares the indicator cases.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;

import com.common.base.event.SelectHealthTestTarget;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.SignIn;
import com.lorvario.dcloudnx.testing.Views;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The health self-test: suggested symptoms are chosen, and the user's own test is sent for assessment and its result page opens. */
@RunWith(RobolectricTestRunner.class)
public class HealthSelfTestTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SignIn.doctor("Ann");
    }

    @Test
    public void freeTestIsSentForTheUserAndOpensItsResult() throws Exception {
        // A price of 0 with 5 points means the test costs nothing, so submitting is not held back
        // by points.
        backend.serve("hrs/global_setting", "{\"diseaseSurveillanceActivePointPrice\":0}");
        backend.serve("bdc/users/point/v2", "{\"activePoint\":5}");
        Activity screen = Screens.start(Screens.route("healthyRecord/healthyTest"));
        // The selected-person row starts with the signed-in doctor's name.
        assertTrue(Views.texts(screen.findViewById(R.id.tv_select_name)).get(0).startsWith("Ann"));

        Views.tap(screen.findViewById(R.id.tv_submit));
        // sent() stays null until a post naming a user arrives, so this waits for the assessment
        // itself and not the empty id requests.
        Await.until(() -> sent() != null);
        assertEquals("u1", sent().get("userId").getAsString());
        // The result page is started from the application, so the application's shadow is checked.
        // peek waits without taking the intent, and the next line takes it.
        Await.until(() -> shadowOf(screen.getApplication()).peekNextStartedActivity() != null);
        Intent result = shadowOf(screen.getApplication()).getNextStartedActivity();
        // The url is used as the failure message.
        assertTrue(result.getStringExtra("url"), result.getStringExtra("url").contains("health/health-analyze-running/"));
    }

    @Test
    public void suggestedSymptomTappedJoinsTheChosenOnes() throws Exception {
        backend.serve("hrs/disease_surveillance_context/symptom_deducer/topNPossibleSymptoms", "[\"Cough\",\"Fever\"]");
        Activity screen = Screens.start(Screens.route("healthyRecord/healthyTest"));
        View symptoms = screen.findViewById(R.id.ccsv);
        // Waits for both served suggestions to show.
        Await.until(() -> Views.texts(symptoms.findViewById(R.id.tag_show)).containsAll(Arrays.asList("Cough", "Fever")));

        Views.clickText(symptoms, "Cough");
        Await.until(() -> Views.texts(symptoms.findViewById(R.id.tag_edit)).contains("Cough"));
        // A chosen symptom leaves the suggestions.
        assertFalse(Views.texts(symptoms.findViewById(R.id.tag_show)).contains("Cough"));
    }

    @Test
    public void onlineFormSentAfterTheViewCameBackStillNamesThePatient() throws Exception {
        backend.serve("hrs/global_setting", "{\"diseaseSurveillanceActivePointPrice\":0}");
        backend.serve("bdc/users/point/v2", "{\"activePoint\":5}");
        DoctorInfo me = UserInfoManager.getInstance().getDoctorInfo();
        me.districtCode = "111";
        // The district code is saved on the profile before the screen starts, so the screen reads
        // the changed profile.
        UserInfoManager.getInstance().saveDoctorInfo(me);
        FragmentActivity screen = Screens.start(Screens.route("healthyRecord/healthyTest").putExtra("onlineAcademicId", "a1"));
        FragmentManager fragments = screen.getSupportFragmentManager();
        // The self-test fragment is the first one in the manager.
        Fragment test = fragments.getFragments().get(0);
        fragments.beginTransaction().detach(test).commitNow(); // its view is dropped, as on the back stack
        // Attaching again rebuilds the view, so the submit below runs on a new view.
        fragments.beginTransaction().attach(test).commitNow();

        Views.tap(screen.findViewById(R.id.tv_submit));
        // Waits for pending requests so the stored post is complete.
        backend.settle();
        String sent = backend.stored("apc/online_academic/health_test");
        assertTrue(sent, sent.contains("patientInfo"));
    }

    @Test
    public void anotherTargetIsAnalysedWithoutThePreviousTargetsIndicators() throws Exception {
        openWithIndicatorPicked();
        SelectHealthTestTarget other = new SelectHealthTestTarget();
        other.userId = "p9";
        EventBus.getDefault().post(other); // as the target page does through the web view
        backend.settle();
        String analysed = backend.stored("hrs/graph/drawing/surveillancePath");
        // Only the posts for the new target p9 are checked, and each must carry no indicator
        // codes.
        for (JsonElement post : new JsonParser().parse(analysed).getAsJsonArray()) {
            if (post.getAsJsonObject().get("userId").getAsString().equals("p9")) {
                assertEquals(analysed, 0, post.getAsJsonObject().getAsJsonArray("inspectionElementFactorCodes").size());
            }
        }
        // Makes sure at least one p9 post exists; without it the loop above would pass having
        // checked nothing.
        assertTrue(analysed, analysed.contains("p9"));
    }

    @Test
    public void cancelledIndicatorEditKeepsTheConfirmedValue() throws Exception {
        View abnormal = openWithIndicatorPicked();
        ((EditText) abnormal.findViewById(R.id.et_standard_value)).setText("5");
        Views.tap(abnormal.findViewById(R.id.tv_sure));
        Views.clickText(abnormal.findViewById(R.id.tag_edit), "Hb: 5");
        ((EditText) abnormal.findViewById(R.id.et_standard_value)).setText("9");
        Views.tap(abnormal.findViewById(R.id.tv_cancel));
        assertTrue(Views.texts(abnormal.findViewById(R.id.tag_edit)).toString(), Views.texts(abnormal.findViewById(R.id.tag_edit)).contains("Hb: 5"));
    }

    /** Opens the self-test and picks the served indicator Hb, whose value input then shows. */
    private View openWithIndicatorPicked() throws Exception {
        // A single served indicator, Hb, with an integer type.
        backend.serve("hrs/inspection_element/recommend_list", "[{\"code\": \"HB\", \"name\": \"Hb\", \"type\": \"INTEGER\"}]");
        Activity screen = Screens.start(Screens.route("healthyRecord/healthyTest"));
        View abnormal = screen.findViewById(R.id.ccav);
        Await.until(() -> Views.texts(abnormal.findViewById(R.id.tag_show)).contains("Hb"));
        Views.clickText(abnormal.findViewById(R.id.tag_show), "Hb");
        // The value input exists only once an indicator is picked.
        Await.until(() -> abnormal.findViewById(R.id.et_standard_value) != null);
        return abnormal;
    }

    private JsonObject sent() {
        try {
            // The IOException is turned into an AssertionError so the method can be called from
            // the Await lambdas, which cannot throw checked exceptions.
            String json = backend.stored("hrs/disease_surveillance_exec_instance/new");
            // The screen opens by asking this path for new instance ids (empty posts); the assessment names its user.
            JsonArray posts = json == null ? new JsonArray() : new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement post : posts) {
                if (post.getAsJsonObject().has("userId")) {
                    return post.getAsJsonObject();
                }
            }
            // Null until the assessment is posted, which keeps the callers' Await polling.
            return null;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
