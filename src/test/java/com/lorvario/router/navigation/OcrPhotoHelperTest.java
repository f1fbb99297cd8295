/*
 * Exercises the OCR helper on the case form reached by the addMore/fillFrom route. appendForm
 * grants the camera and storage permissions, mounts external storage and builds the form from the
 * resolved route intent with a case id and type. The first test follows the form's camera button
 * to the camera page, then the camera's OK result to the crop page. The second test feeds OCR
 * results straight into handleActivityResult and checks the field and the append/replace popup.
 */
package com.lorvario.router.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.lorvario.dcloudnx.healthRecord.view.AppendContentActivity;
import com.lorvario.dcloudnx.others.tools.view.CameraActivity;
import com.lorvario.dcloudnx.others.tools.view.ImageCropActivity;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.R;
import com.lorvario.router.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;

/** OCR a photo from a case form (route "addMore/fillFrom"): camera, then crop; the edited result goes into the form's field or is appended to it. */
@RunWith(RobolectricTestRunner.class)
public class OcrPhotoHelperTest {

    private static BaseActivity appendForm() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "addMore/fillFrom")
                .putExtra("caseId", "c1").putExtra("type", "CASE");
        return Robolectric.buildActivity(AppendContentActivity.class, intent).setup().get();
    }

    @Test
    public void theFormsCameraButtonTakesThePhotoToTheCropPage() {
        Activity form = appendForm();
        Views.tap(form.findViewById(com.lorvario.dcloudnx.healthRecord.R.id.ll_camera));
        // Runs the pending main-looper tasks before the started activity is read.
        ShadowLooper.idleMainLooper();
        Intent camera = shadowOf(form).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The camera receives a File, not a path string, under KEY_PHOTO_PATH, and its path ends
        // in dzj/temp.jpg.
        File photo = (File) camera.getSerializableExtra("KEY_PHOTO_PATH");
        assertTrue(photo.getPath().endsWith("dzj/temp.jpg"));

        // An OK result with no data is enough for the form to start the crop page, and the crop
        // intent's data URI has the same path as the photo.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(form).getNextStartedActivity();
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(photo.getPath(), crop.getData().getPath());
    }

    @Test
    public void theResultFillsAnEmptyFieldAndIsAppendedToAFilledOneWhenTheUserChoosesAppend() {
        BaseActivity host = appendForm();
        OcrPhotoHelper helper = new OcrPhotoHelper(host);
        EditText field = new EditText(host);
        host.setContentView(field);
        // Request code 20 with the text under KEY_CONTENT. The same field is passed for both
        // views, and since it is empty the text goes in as it is.
        helper.handleActivityResult(20, Activity.RESULT_OK, new Intent().putExtra("KEY_CONTENT", "Pulse 70. "), null, field, field);
        assertEquals("Pulse 70. ", Views.text(field));
        // Starts as true, so the check below proves the callback ran and passed false.
        boolean[] replaced = {true};
        helper.setEditCallback(replace -> replaced[0] = replace);

        // The field now holds text, so the second result opens a popup that offers append and then
        // replace.
        helper.handleActivityResult(20, Activity.RESULT_OK, new Intent().putExtra("KEY_CONTENT", "BP 120/80"), null, field, field);
        PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(Arrays.asList(host.getString(R.string.common_ocr_append), host.getString(R.string.common_ocr_replace)),
                Views.texts(choice.getContentView()));
        Views.clickText(choice.getContentView(), host.getString(R.string.common_ocr_append));

        // Append joins the two texts with nothing between them, so the first text's trailing space
        // is what separates "Pulse 70." from "BP 120/80". The popup has closed.
        assertEquals("Pulse 70. BP 120/80", Views.text(field));
        assertTrue(!replaced[0]);
        assertTrue(!choice.isShowing());
    }
}
