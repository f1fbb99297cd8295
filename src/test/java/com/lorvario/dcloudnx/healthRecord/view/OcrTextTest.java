/*
 * Follows a photo from a case form's camera entry to the text editor. The test marks permissions
 * granted and storage mounted, then opens the form for case c1. It writes a small real JPEG into a
 * temporary folder and answers the two activities the camera tap starts in order, the second with
 * the photo's file Uri. The served recognition reply must then arrive as the editor's KEY_CONTENT
 * extra and be shown on the editor screen.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** K5 OCR a photo: a case form's photo goes to the text recognition, and its text opens for editing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrTextTest {
    @Rule
    public TestBackend backend = new TestBackend();
    /**
     * Holds the photo file; the rule deletes it after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void thePhotosRecognisedTextOpensForEditing() throws Exception {
        SessionStore.getInstance().setToken("t");
        // The recognition reply is a bare JSON string, and that exact text is expected in the
        // editor intent.
        backend.serve("ocr/common", "\"BP 120/80, pulse 70\"");
        // Granted before the form starts, together with the mounted storage state below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity form = Screens.start(Screens.route("addMore/fillFrom").putExtra("caseId", "c1").putExtra("type", "CASE"));
        File photo = folder.newFile("report.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            // Native graphics mode lets the bitmap really encode, so a valid 40x25 JPEG at quality
            // 90 is written for the picker result.
            Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        Views.tap(form.findViewById(R.id.ll_camera));
        // getNextStartedActivity removes each intent from the queue, so this answers the first
        // started activity with OK and no data. The next line answers the second with the photo's
        // Uri; swapping them would hand the photo to the wrong request.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, null);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // peekNextStartedActivity leaves the intent queued, so the following line can still take
        // it once recognition has finished.
        Await.until(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent edit = shadowOf(form).getNextStartedActivity();
        assertEquals("BP 120/80, pulse 70", edit.getStringExtra("KEY_CONTENT"));
        Activity editor = Screens.start(edit);
        assertTrue(Views.texts(editor.getWindow().getDecorView()).contains("BP 120/80, pulse 70"));
    }
}
