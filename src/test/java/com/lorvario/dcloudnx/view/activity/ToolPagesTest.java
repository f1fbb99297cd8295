/*
 * Drives the image crop screen, which the imageCropUtil route opens with the picture's Uri as the
 * intent data. One test writes a real PNG, waits for it to show, confirms, and reads back the
 * saved crop from the path in the result intent. The other opens a missing file and checks that
 * confirming only shows a failure toast. Native graphics mode makes bitmap encoding and decoding
 * work on real pixels.
 */
package com.lorvario.dcloudnx.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import com.lorvario.dcloudnx.R;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The image crop the avatar and certification pages open (route imageCropUtil). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolPagesTest {
    /**
     * Each test gets a fresh directory for the source picture, deleted after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds and sets up the crop screen from the route's intent, with the Uri set as its data.
     */
    private static ImageCropUtilActivity open(Uri image) {
        Intent intent = RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "imageCropUtil").setData(image);
        return Robolectric.buildActivity(ImageCropUtilActivity.class, intent).setup().get();
    }

    @Test
    public void theConfirmedCropIsSavedAsASquareAndItsPathReturned() throws Exception {
        File photo = folder.newFile("photo.png");
        // The 400 by 200 picture is not square, so a square result comes from the crop box's shape
        // and not from the source.
        Bitmap source = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        // Try-with-resources closes the stream, so the file is complete before the screen reads
        // it.
        try (OutputStream out = new FileOutputStream(photo)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageCropUtilActivity crop = open(Uri.fromFile(photo));
        ImageView image = crop.findViewById(R.id.civ_crop_image);
        // The picture loads asynchronously, so confirming before the drawable is set would leave
        // nothing to crop.
        Await.until(() -> image.getDrawable() != null);

        Views.clickText(crop.getWindow().getDecorView(), crop.getString(R.string.confirm));
        // The result code and result intent are read only after the screen has started finishing.
        Await.until(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap cropped = BitmapFactory.decodeFile(shadowOf(crop).getResultIntent().getStringExtra("path"));
        assertEquals(cropped.getWidth(), cropped.getHeight());
        // The box starts inside the picture, square, as the crop has no free mode here.
        assertTrue(cropped.getWidth() > 0 && cropped.getWidth() < 200);
    }

    @Test
    public void confirmingACropWithNoImageShownReportsTheFailure() {
        // No file exists at this Uri, so no picture is ever shown.
        ImageCropUtilActivity crop = open(Uri.parse("file:///sdcard/missing.jpg"));
        // The photo_cut title shows that the screen was set up despite the missing picture.
        assertTrue(Views.texts(crop.getWindow().getDecorView()).contains(crop.getString(R.string.photo_cut)));

        Views.clickText(crop.getWindow().getDecorView(), crop.getString(R.string.confirm));
        Await.until(() -> Views.toast() != null);
        assertEquals(crop.getString(R.string.interception_failure), Views.toast());
        // The failure leaves the screen running rather than finishing it.
        assertFalse(crop.isFinishing());
    }
}
