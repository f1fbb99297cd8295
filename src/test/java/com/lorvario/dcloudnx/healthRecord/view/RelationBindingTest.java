/*
 * Drives two relation flows against a stubbed backend and checks what reaches the screens and the
 * server. The first test starts the patient-info screen for a result and fills the other-person
 * fields. It then picks a relation type from a served list, confirms, and reads back both the
 * result intent and the recorded request body. The second test searches a member by name and
 * phone, taps the bind state, and checks the label, its clickability and the recorded request.
 * Every test sets a token first, and relation types cached in Realm are deleted afterwards.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static com.lorvario.dcloudnx.healthRecord.view.RecordListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.model.I18nData;
import com.common.base.model.healthRecord.RealNameInfo;
import com.common.base.model.healthRecord.RelationTypeBean;
import com.common.base.net.TestBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.healthRecord.view.fragment.PatientInfoFragment;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

/** Saving a relation as the patient, and asking a found member to bind: the server's answers reach the screens. */
@RunWith(RobolectricTestRunner.class)
public class RelationBindingTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    /** The relation types the patient page fetched stay in the process's store: they are dropped, as a fresh install has none. */
    @After
    public void forgetRelationTypes() {
        // The default Realm instance opened here is closed once the transaction ends, so each
        // test's cleanup leaves no instance open.
        Realm realm = Realm.getDefaultInstance();
        // The query deletes only I18nData rows whose type is RELATION_TYPE, so other cached groups
        // stay in place; the change must run inside a transaction.
        realm.executeTransaction(it -> it.where(I18nData.class).equalTo("type", "RELATION_TYPE").findAll().deleteAllFromRealm());
        realm.close();
    }

    /**
     * Parses the body the backend recorded for the path as a JSON array and returns its first
     * element as an object; the test fails if nothing was recorded there or that element is not an
     * object.
     */
    private JsonObject lastStored(String path) throws Exception {
        return new JsonParser().parse(backend.stored(path)).getAsJsonArray().get(0).getAsJsonObject();
    }

    @Test
    public void aSavedRelationIsHandedBackAsThePatientTheServerMade() throws Exception {
        // Relation types are served under the group name RELATION_TYPE, the same type the cleanup
        // deletes from Realm.
        backend.serve("bdc/front/i18n/listItemGroup", "{\"RELATION_TYPE\": [{\"value\": \"MOTHER\", \"label\": \"Mother\"}]}");
        // The reply gives age as the string "61" while the assertion reads 61 as an int, so the
        // conversion of that field is covered too. The reply is served under the .answer name, and
        // the request is read back from bdc/users/relation.
        backend.serve("bdc/users/relation.answer", "{\"relateUserId\": \"r9\", \"userName\": \"Mei Sun\", \"gender\": \"FEMALE\","
                + " \"age\": \"61\", \"type\": \"MOTHER\", \"typeDisplayName\": \"Mother\"}");
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        // The patient screen is opened for a result from a bare host activity, so its start is
        // taken from getNextStartedActivityForResult and then launched through Screens.start.
        RouterHelper.getRouter().goPatientInfo(form, null, null, false, false, 4);
        Activity screen = Screens.start(shadowOf(form).getNextStartedActivityForResult().intent);

        Views.tap(screen.findViewById(R.id.ll_other_info));
        ((EditText) screen.findViewById(R.id.et_other_name)).setText("Mei Sun");
        ((EditText) screen.findViewById(R.id.et_other_cd_number)).setText("110101196001011234");
        Views.tap(screen.findViewById(R.id.tv_relation));
        // Only MOTHER is served, so confirming the dialog with OK leaves MOTHER as the choice;
        // both the result extra and the request body check it.
        Views.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(android.R.string.ok));
        Views.tap(screen.findViewById(R.id.tv_patient_confirm));

        // Saving is asynchronous, so the test waits for the screen to finish before reading its
        // result intent.
        Await.until(screen::isFinishing);
        // The result carries the patient built from the reply: name from userName, userId from
        // relateUserId r9. The chosen relation type comes back as a second extra.
        RealNameInfo patient = shadowOf(screen).getResultIntent().getParcelableExtra(PatientInfoFragment.KEY_REAL_NAME_INFO_VALUE);
        assertEquals("Mei Sun", patient.getName());
        assertEquals("r9", patient.getUserId());
        assertEquals(61, patient.getAge());
        RelationTypeBean relation = shadowOf(screen).getResultIntent().getParcelableExtra(PatientInfoFragment.KEY_RELATION_TYPE_VALUE);
        assertEquals("MOTHER", relation.getValue());
        // The request body must echo the typed ID number and the chosen type.
        JsonObject sent = lastStored("bdc/users/relation");
        assertEquals("110101196001011234", sent.get("memberIdCardNo").getAsString());
        assertEquals("MOTHER", sent.get("type").getAsString());
    }

    @Test
    public void aFoundMemberAskedToBindShowsTheRequestAsPending() throws Exception {
        // The search reply carries user u7 with relatedStatus NO_RELATED. No reply is served for
        // the bind request; its body is only read back.
        backend.serve("bdc/users/relation/info", "{\"userDTO\": {\"name\": \"Mia Sun\", \"phoneNumber\": \"13800138000\", \"userId\": \"u7\"},"
                + " \"relatedStatus\": \"NO_RELATED\"}");
        Activity screen = Screens.start(Screens.route("healthyRecord/relationMember"));
        ((EditText) screen.findViewById(R.id.et_user_name)).setText("Mia Sun");
        ((EditText) screen.findViewById(R.id.et_user_phone)).setText("13800138000");
        Views.tap(screen.findViewById(R.id.btn_search_member));
        // The search reply arrives asynchronously, so the test waits until tv_member_name shows
        // the served name before tapping.
        Await.until(() -> text(screen.getWindow().getDecorView(), R.id.tv_member_name).equals("Mia Sun"));

        Views.tap(screen.findViewById(R.id.tv_relation_member_state_else));
        // After the tap, the state label must change to the binding string, and it must no longer
        // be clickable.
        Await.until(() -> screen.getString(R.string.binding).equals(text(screen.getWindow().getDecorView(), R.id.tv_relation_member_state_else)));
        assertTrue(!screen.findViewById(R.id.tv_relation_member_state_else).isClickable());
        // The bind request names the found user by relatedUserId u7, taken from the search reply's
        // userDTO.
        assertEquals("u7", lastStored("bdc/users/relation").get("relatedUserId").getAsString());
    }
}
