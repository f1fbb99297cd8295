/*
 * Drives the real-name certification screen from start to finish, with native graphics so real
 * bitmaps can be drawn. The test signs in, stores empty doctor info, has the backend serve an OCR
 * answer and a certification list, and builds the screen from its route. A small JPEG is then fed
 * back through the two results the screen waits for, the camera's and then the crop step's. The
 * name and ID number fields must then fill from the OCR answer. Tapping submit must start an
 * activity whose data wraps the served invokeUrl, and the served list must stay unchanged.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URLEncoder;

/** Real-name certification: the ID card's photo fills name and number, and the start opens the certifier's page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RealNameStartTest {
    /**
     * Each test gets a fresh backend: paths passed to serve() answer the screen's requests, and
     * stored() reads back what a path holds.
     */
    @Rule
    public TestBackend backend = new TestBackend();
    /**
     * JUnit deletes this folder after the test, so the photo file never outlives it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theCardsPhotoFillsTheFormAndTheStartOpensTheCertifier() throws Exception {
        // A token marks the session as signed in. The saved doctor info is an empty object, not
        // null.
        SessionStore.getInstance().setToken("t");
        UserInfoManager.getInstance().saveDoctorInfo(new DoctorInfo());
        backend.serve("ocr/idcard", "{\"name\": \"Mia Sun\", \"idNo\": \"110101199001011234\"}");
        String certifications = "[{\"id\": \"b7\", \"bizNo\": \"b7\", \"invokeUrl\": \"https://certify.example/b7?x=1\"}]";
        backend.serve("bdc/user/real_name/zhima_certification", certifications);
        // The permissions are granted up front, so no permission request comes between the tap and
        // the started activities the test pops below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Marks external storage as mounted, so any storage check on the screen passes.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity screen = Robolectric.buildActivity(RealNameCertifyActivity.class,
                RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "user/certify/realName")).setup().get();
        File photo = folder.newFile("card.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            // A blank 40 by 25 bitmap saved as JPEG at quality 90 is a real, decodable image. Its
            // pixels don't matter because the served OCR answer decides the fields.
            Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // The camera takes the photo, the crop page hands back the cropped one.
        View ocr = screen.findViewById(R.id.iv_card_ocr);
        // The icon must be visible on screen, not merely present in the layout, before it is
        // tapped.
        assertTrue(ocr.isShown() && ocr.getGlobalVisibleRect(new Rect()));
        Views.tap(ocr);
        // Results must come in the order the activities were started. The first result is
        // RESULT_OK with no data, and the photo arrives only with the second, as a file Uri in the
        // intent's data.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, null);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        EditText name = screen.findViewById(R.id.et_name);
        // The fields fill asynchronously, so the name is polled until it equals the served name.
        // The ID number is then checked once against the served idNo.
        Await.until(() -> "Mia Sun".equals(Views.text(name)));
        assertEquals("110101199001011234", Views.text(screen.findViewById(R.id.et_card_no)));

        // Submit is found by its label text from resources, not by view id.
        Views.clickText(screen.getWindow().getDecorView(), screen.getString(R.string.people_center_label_submit));
        // The certifier is started asynchronously after submit, so the test peeks without popping
        // until an intent appears.
        Await.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent certifier = shadowOf(screen).getNextStartedActivity();
        assertEquals("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode("https://certify.example/b7?x=1", "UTF-8"),
                certifier.getDataString());
        // Asking keeps nothing: the served list is as it was.
        assertEquals(certifications, backend.stored("bdc/user/real_name/zhima_certification"));
    }
}
