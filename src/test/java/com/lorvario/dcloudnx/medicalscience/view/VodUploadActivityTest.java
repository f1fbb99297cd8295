package com.lorvario.dcloudnx.medicalscience.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvario.dcloudnx.medicalscience.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;

import com.lorvario.router.navigation.RouterHelper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** E8: publishing a video picked from the device. */
@RunWith(RobolectricTestRunner.class)
public class VodUploadActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static VodUploadActivity open() {
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openVodUpload(caller, "Knee exam", "c1", "d1", "Dr Li"));
        return Robolectric.buildActivity(VodUploadActivity.class, intent).setup().get();
    }

    @Test
    public void aPickedVideoIsNamedAndGetsAnUploadAuthForItsCompany() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("blobstore/vod/upload_auth/refresh", "{\"uploadAuth\": \"renewed\"}");
        File video = folder.newFile("clip.mp4");
        VodUploadActivity activity = open();

        activity.findViewById(R.id.iv_vod_corp).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertTrue(((TextView) activity.findViewById(R.id.tv_vod_hint)).getText().toString().startsWith("Knee exam\n"));

        activity.findViewById(R.id.tv_submit).performClick();
        TextView progress = activity.findViewById(R.id.tv_upload_progress);
        Await.until(() -> progress.getVisibility() == View.VISIBLE);
        JsonObject saved = new JsonParser().parse(backend.stored("blobstore/vod/upload_auth")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Knee exam", saved.get("title").getAsString());
        assertEquals("clip.mp4", saved.get("fileName").getAsString());
        assertEquals("c1", saved.get("companyId").getAsString());
    }

    @Test
    public void submittingBeforeAVideoIsPickedAsksForOneAndSendsNothing() throws Exception {
        VodUploadActivity activity = open();
        activity.findViewById(R.id.tv_submit).performClick();
        Await.until(() -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals(activity.getString(R.string.medical_science_vod_choose_video), toast.getText().toString());
        assertNull(backend.stored("blobstore/vod/upload_auth"));
    }
}
