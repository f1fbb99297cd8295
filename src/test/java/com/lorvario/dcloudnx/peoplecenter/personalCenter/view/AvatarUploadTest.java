/*
 * Verifies that a new avatar is kept by the server and set in the profile. After signing in and
 * mounting storage, the test builds the avatar screen for a user. It then feeds the screen two
 * results: a picker result listing one JPEG path, then a crop result carrying the same path. It
 * waits until the saved doctor info has a profile image. Finally it checks that the key names a
 * non-empty file in the backend and was posted as profileImage in the settings body.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.constant.ApiConstants;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.google.gson.JsonParser;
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
import java.util.ArrayList;
import java.util.Collections;

/** K9 uploading the avatar: the cropped picture is kept by the server and its key becomes the profile image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarUploadTest {
    @Rule
    public TestBackend backend = new TestBackend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theNewPictureIsKeptAndItsKeyBecomesTheProfileImage() throws Exception {
        SessionStore.getInstance().setToken("t");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The app's folder on the device's storage, where the scaled picture is saved.
        new File(ApiConstants.IMAGE_SAVE_DIR).getParentFile().mkdirs();
        // Served so the screen's lookup of the current user gets an answer.
        backend.serve("bdc/users/current", "{\"userId\": \"u1\", \"name\": \"Ann\"}");
        File picture = folder.newFile("face.jpg");
        try (OutputStream out = new FileOutputStream(picture)) {
            // A 60 by 60 bitmap saved as JPEG gives a real image file that the screen can decode
            // and scale.
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity screen = Robolectric.buildActivity(AvatarActivity.class,
                RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "personalCenter/avatar").putExtra("userId", "u1")).setup().get();
        // The head bar turns black: its title is drawn in white there.
        assertEquals(Color.WHITE, ((TextView) screen.findViewById(R.id.item_head_tv_title)).getCurrentTextColor());

        Views.tap(screen.findViewById(R.id.tv_change_avatar));
        // First result: the picker's select_result list, holding exactly one path.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        // Second result: the crop step's path extra. The same file stands for the cropped picture,
        // and the order must match the order in which the two activities were started.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("path", picture.getPath()));

        // The upload finishes asynchronously. The doctor info is checked for null first because it
        // may not be saved yet.
        Await.until(() -> UserInfoManager.getInstance().getDoctorInfo() != null
                && UserInfoManager.getInstance().getDoctorInfo().getProfileImage() != null);
        String key = UserInfoManager.getInstance().getDoctorInfo().getProfileImage();
        // The key must start with blobstore/oss/, and the backend must hold a non-empty file under
        // it. The key doubles as the failure message.
        assertTrue(key, key.startsWith("blobstore/oss/") && backend.file(key).length() > 0);
        // The posted settings body is a JSON array, and its first object's profileImage must equal
        // the saved key.
        assertEquals(key, new JsonParser().parse(backend.stored("bdc/users/base_info/settings")).getAsJsonArray()
                .get(0).getAsJsonObject().get("profileImage").getAsString());
    }
}
