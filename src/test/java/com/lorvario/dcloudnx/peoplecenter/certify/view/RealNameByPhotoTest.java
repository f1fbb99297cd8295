/*
 * Runs real-name certification by photo end to end. The ID card picture is picked and then
 * cropped, with the card's text answered by the served recognition response. A selfie is picked,
 * and submitting sends both stored keys. The served application answer CERTIFIED must end up in
 * the local doctor record together with the recognized name. The photo helper writes real JPEGs so
 * each stored key resolves to an existing file.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.SignIn;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** Real-name certification by photo: the card is read and kept, the selfie kept, and the application's status certifies the doctor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RealNameByPhotoTest {
    @Rule
    public TestBackend backend = new TestBackend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * This encodes a 40 by 25 bitmap as a JPEG at quality 90, so the file holds actual image bytes
     * rather than nothing.
     */
    private File photo(String name) throws Exception {
        File photo = folder.newFile(name);
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /**
     * The path is wrapped in the one-element select_result list that the picture requests read
     * back.
     */
    private static Intent picked(File photo) {
        return new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath())));
    }

    @Test
    public void theReadCardAndTheSelfieAreSentAndTheCertifiedStatusCertifiesTheDoctor() throws Exception {
        SignIn.doctor(null);
        backend.serve("ocr/idcard", "{\"name\": \"Mia Sun\", \"idNo\": \"110101199001011234\"}");
        // The application's answer is served as a bare JSON string. This value is what the final
        // assertion expects in realNameIdentifyStatus.
        backend.serve("bdc/user/real_name/apply_v2.answer", "\"CERTIFIED\"");
        Activity screen = Robolectric.buildActivity(RealNameCertifyByPhotoActivity.class,
                RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "certify/applyCertifyPhoto")).setup().get();

        View submit = screen.findViewById(R.id.tv_submit);
        Views.tap(screen.findViewById(R.id.rl_id_card));
        // The first started activity, the picker, is answered with card.jpg.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, picked(photo("card.jpg")));
        // The next started activity, a second step, is answered with the cropped file under the
        // path extra. The stored card key is checked later to end with cropped.jpg, not card.jpg.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("path", photo("cropped.jpg").getPath()));
        // Once the card is read and kept, submitting waits for the selfie.
        Await.until(() -> !submit.isEnabled());
        Views.tap(screen.findViewById(R.id.rl_self_photo));
        // The selfie is answered directly, with no crop step, unlike the card.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, picked(photo("me.jpg")));
        Await.until(submit::isEnabled);
        Views.tap(submit);

        Await.until(screen::isFinishing);
        // Both the status and the name come from served responses: the status from the application
        // answer and the name from the card recognition, since no name is typed.
        assertEquals("CERTIFIED", UserInfoManager.getInstance().getDoctorInfo().realNameIdentifyStatus);
        assertEquals("Mia Sun", UserInfoManager.getInstance().getDoctorInfo().getName());
        JsonObject application = new JsonParser().parse(backend.stored("bdc/user/real_name/info")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("110101199001011234", application.get("idNo").getAsString());
        // Order matters: index 0 must be the cropped card and index 1 the selfie, and each key
        // must resolve to an existing stored file.
        JsonArray keys = application.getAsJsonArray("certifyKeys");
        assertTrue(keys.get(0).getAsString().endsWith("/cropped.jpg") && backend.file(keys.get(0).getAsString()).isFile());
        assertTrue(keys.get(1).getAsString().endsWith("/me.jpg") && backend.file(keys.get(1).getAsString()).isFile());
    }
}
