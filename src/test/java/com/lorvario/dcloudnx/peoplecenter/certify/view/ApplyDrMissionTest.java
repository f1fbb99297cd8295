/*
 * Walks the mission application form from an empty state to a sent request. The subject is picked
 * in a separately built picker activity whose result is fed back to the form. The advisor is
 * typed, a certificate path is handed back as if chosen from the gallery, and the agreement is
 * ticked. Submit is disabled at first and must enable once every field is filled. After the form
 * finishes, the stored request body must contain the picked subject, the typed advisor and the
 * certificate's file name.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.SubjectSelectActivity;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** DR-mission application: a subject picked from the departments, the advisor, a certificate and the agreement make it sendable. */
@RunWith(RobolectricTestRunner.class)
public class ApplyDrMissionTest {
    @Rule
    public TestBackend backend = new TestBackend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aFilledApplicationIsSentWithThePickedSubject() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore.getInstance().setToken("t");
        // These two departments are the picker's only rows, which is why the adapter count below
        // waits for exactly 2.
        backend.serve("bff/global/material/department", "[{\"department\": \"Cardiology\"}, {\"department\": \"Neurology\"}]");
        Intent intent = RouterHelper.resolveRouteIntent(app, "certify/drMission");
        Activity form = Robolectric.buildActivity(ApplyDrMissionActivity.class, intent).setup().get();
        View root = form.getWindow().getDecorView();
        View submit = form.findViewById(R.id.btn_submit);
        // The form starts with nothing filled, so submit must be disabled before any step.
        assertFalse(submit.isEnabled());

        Views.clickText(root, app.getString(R.string.people_center_please_select_a_subject));
        // The picker is never launched for real. Its request intent is captured here and reused to
        // build the picker by hand, and later to route the result back.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(SubjectSelectActivity.class, pick.intent).setup().get();
        RecyclerView subjects = picker.findViewById(R.id.rv);
        // The adapter fills asynchronously from the served departments, so the row texts are read
        // only after both rows exist.
        Await.until(() -> subjects.getAdapter().getItemCount() == 2);
        assertTrue(Views.rowTexts(subjects).containsAll(Arrays.asList("Cardiology", "Neurology")));
        Views.clickText(subjects, "Neurology");
        // The picker's own result code and result intent are returned under the original request
        // intent, so the form treats them as the answer to its subject request.
        shadowOf(form).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The picked subject is expected on the form as soon as the result is received, with no
        // wait.
        assertTrue(Views.texts(root).contains("Neurology"));

        ((EditText) form.findViewById(R.id.et_teacher)).setText("Prof Wu");
        Views.tap(form.findViewById(R.id.iv_certificate));
        // This consumes the chooser request the certificate tap started, so a later read would not
        // see it again.
        Intent chooseImage = shadowOf(form).getNextStartedActivityForResult().intent;
        File photo = folder.newFile("cert.jpg");
        // The result carries one path in the select_result string list. The file exists but is
        // empty, and only its name is checked later.
        shadowOf(form).receiveResult(chooseImage, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        Views.tap(form.findViewById(R.id.cb_agree));
        // Submit may enable asynchronously after the last field changes, so the test polls rather
        // than asserting at once.
        Await.until(submit::isEnabled);

        Views.clickText(root, app.getString(R.string.people_center_label_submit));
        // Finishing is the test's signal that the request went out. Only then is the stored body
        // read.
        Await.until(form::isFinishing);
        String sent = backend.stored("bdc/case_expert/apply_case_expert");
        // The check is by substring, so a field counts as sent if its text appears anywhere in the
        // body. The body is passed as the failure message so a failing run shows what was sent.
        assertTrue(sent, sent.contains("Neurology") && sent.contains("Prof Wu") && sent.contains("cert.jpg"));
    }
}
