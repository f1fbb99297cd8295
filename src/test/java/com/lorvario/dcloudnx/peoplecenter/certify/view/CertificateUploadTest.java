/*
 * Checks that a picked certificate picture is uploaded to server storage and that the doctor
 * application refers to it by the returned key. The picked helper writes a real JPEG so the stored
 * upload has bytes to compare. The sent helper reads the first JSON object of a stored request
 * body. The test picks a hospital and a picture, waits for the upload directory, settles the
 * backend, submits, and then checks that the sent key ends with the picture's name and points at a
 * non-empty stored file.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.net.TestBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.SignIn;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** K9 certificate pictures: the doctor's certificate and the DR mission's picture are kept by the server, and the applications name them by key. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertificateUploadTest {
    @Rule
    public TestBackend backend = new TestBackend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void signIn() {
        // This signs in before every test through the shared helper, passing null as is.
        SignIn.doctor(null);
    }

    /**
     * This encodes a 60 by 40 bitmap as a JPEG at quality 90 into a temporary file, so the file
     * has content where an empty newFile would not. The path is wrapped in the single-element
     * select_result list that the picture request reads back.
     */
    private Intent picked(String name) throws Exception {
        File picture = folder.newFile(name);
        try (OutputStream out = new FileOutputStream(picture)) {
            // Try-with-resources closes the stream before the path is handed out, so the upload
            // reads a complete file.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture.getPath())));
    }

    private JsonObject sent(String path) throws Exception {
        // The stored body must be a JSON array with at least one element. Otherwise parsing, the
        // array cast or get(0) throws and the test errors rather than fails.
        return new JsonParser().parse(backend.stored(path)).getAsJsonArray().get(0).getAsJsonObject();
    }

    @Test
    public void theCertificateIsKeptAndTheCertificationNamesItsKey() throws Exception {
        Activity screen = Robolectric.buildActivity(DoctorCertifyActivity.class,
                RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "certify/doctor")).setup().get();
        SearchHospital hospital = new SearchHospital();
        hospital.setId("h1");
        hospital.setName("North Hospital");
        Views.tap(screen.findViewById(R.id.rl_hospital));
        // Whatever activity the hospital tap started, its intent is answered with a SearchHospital
        // under RESULT_HOSPITAL. The id h1 is what the sent application must carry.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("RESULT_HOSPITAL", hospital));
        Views.tap(screen.findViewById(R.id.rl_id_card));
        // The picture is answered directly as the result of the intent the tap started, with no
        // separate crop step.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, picked("licence.jpg"));
        // The picture is kept, then its key reaches the form.
        Await.until(() -> backend.file("blobstore/bs/upload_private").isDirectory());
        // The settle call sits between the upload wait and the tap on next, so the backend is
        // settled before the form is sent.
        backend.settle();
        Views.tap(screen.findViewById(R.id.tv_next));

        Await.until(screen::isFinishing);
        JsonObject application = sent("bdc/users/applyUserCertInfo");
        assertEquals("h1", application.get("hospitalId").getAsString());
        String key = application.get("idCardKey").getAsString();
        // The key must end with the picked file's name and resolve to a stored file with length
        // above zero. An empty upload fails this check, which is why picked writes real JPEG
        // bytes.
        assertTrue(key, key.endsWith("/licence.jpg") && backend.file(key).length() > 0);
    }
}
