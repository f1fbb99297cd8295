/*
 * Fills the doctor certification form and checks what is sent. An empty doctor record is saved
 * locally. The hospital is picked by answering the search request with a SearchHospital, and an
 * empty image file is handed back as the chosen certificate. The preview must become visible
 * before submitting, and after the form finishes the stored request must name the hospital and the
 * file.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.peoplecenter.R;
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

import java.util.ArrayList;
import java.util.Collections;

/** Doctor certification: a picked hospital and an uploaded practising certificate are sent for review. */
@RunWith(RobolectricTestRunner.class)
public class DoctorCertifyTest {
    @Rule
    public TestBackend backend = new TestBackend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void thePickedHospitalAndCertificateAreSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore.getInstance().setToken("t");
        // An empty doctor record is stored so the form starts with no prior certification data.
        UserInfoManager.getInstance().saveDoctorInfo(new DoctorInfo());
        Activity form = Robolectric.buildActivity(DoctorCertifyActivity.class, RouterHelper.resolveRouteIntent(app, "certify/doctor")).setup().get();
        View root = form.getWindow().getDecorView();

        Views.clickText(root, app.getString(R.string.people_center_select_hospital));
        ShadowActivity.IntentForResult search = shadowOf(form).getNextStartedActivityForResult();
        SearchHospital hospital = new SearchHospital();
        hospital.setId("h9");
        hospital.setName("City Hospital");
        // The hospital arrives under RESULT_HOSPITAL as the answer to the captured search request.
        // The request is not launched for real.
        shadowOf(form).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("RESULT_HOSPITAL", hospital));
        // The hospital name is expected on the form immediately after the result, with no wait.
        assertTrue(Views.texts(root).contains("City Hospital"));

        Views.tap(form.findViewById(R.id.rl_id_card));
        Intent chooseImage = shadowOf(form).getNextStartedActivityForResult().intent;
        // newFile makes an empty file. Only its name matters to the final check.
        shadowOf(form).receiveResult(chooseImage, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Collections.singletonList(folder.newFile("card.jpg").getPath()))));
        // The preview becomes visible asynchronously after the image result, so submitting waits
        // for it rather than racing it.
        Await.until(() -> form.findViewById(R.id.round_iv_id_card).getVisibility() == View.VISIBLE);

        Views.clickText(root, app.getString(R.string.people_center_label_submit));
        Await.until(form::isFinishing);
        String sent = backend.stored("bdc/users/applyUserCertInfo");
        // The body is matched by substring and also used as the failure message, so a failed run
        // shows the actual request.
        assertTrue(sent, sent.contains("City Hospital") && sent.contains("card.jpg"));
    }
}
