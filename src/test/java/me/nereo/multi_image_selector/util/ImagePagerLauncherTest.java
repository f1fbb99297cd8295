/*
 * Runs the image pager and the image editor under Robolectric's native graphics, so bitmaps hold
 * real pixels and views really draw. picture writes single-colour PNGs to external storage, and
 * drawnColor and shownColor read back what a view draws or what an ImageView holds. The first test
 * opens the pager at the blue picture, edits it in ImageEditAct, passes the result back and
 * commits. The other tests use three paths that are never read from disk to check marking,
 * recreation and show mode.
 */
package me.nereo.multi_image_selector.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;

import me.nereo.multi_image_selector.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.nereo.multi_image_selector.ImageEditAct;
import me.nereo.multi_image_selector.photoview.ImagePagerActivity;

/** The image pager: it shows the pictures from the given one on, an image edited in the editor replaces its page, and marked images are removed from the result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePagerLauncherTest {

    /**
     * Writes a 120x80 PNG filled with one colour under the external storage root and returns its
     * path. PNG is lossless, so the quality of 100 is ignored.
     */
    private static String picture(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** The colour the view draws at its top left corner, where the editor draws the picture. */
    private static int drawnColor(View view) {
        // createBitmap throws on a zero width or height, which is why the caller checks that the
        // height is above 1 before calling this.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(1, 1);
    }

    private static int shownColor(ImageView image) {
        // Gives 0, which is transparent and never Color.BLUE, until the image holds a
        // BitmapDrawable.
        if (!(image.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The centre pixel, for example (60, 40) for the 120x80 picture if it is not scaled.
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    @Test
    public void thePicturesShowAndAnEditedPictureReplacesItsPage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(Environment.getExternalStorageDirectory(), "dzj").mkdir(); // as LaunchAct makes it at the app's start
        List<String> paths = new ArrayList<>(Arrays.asList(picture("red.png", Color.RED), picture("blue.png", Color.BLUE)));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the pager at index 1, which is blue.png, with a null type.
        ImagePagerLauncher.startImagePagerForResult(caller, paths, 1, null, 5);
        // The pager is built from the intent the launcher started from the caller, which carries
        // the paths and the index.
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        View root = pager.getWindow().getDecorView();
        ViewPager pages = pager.findViewById(R.id.pager);
        // Polls until a pager child is both visible on screen and shows a blue centre. ViewPager
        // also keeps the red neighbouring page as a child, so visibility has to be checked as
        // well.
        Await.until(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // the next frame, when Glide measures the view
            for (int i = 0; i < pages.getChildCount(); i++) {
                ImageView image = pages.getChildAt(i).findViewById(R.id.image);
                if (image.getGlobalVisibleRect(new Rect()) && shownColor(image) == Color.BLUE) {
                    return true;
                }
            }
            return false;
        });
        assertTrue(Views.texts(root).containsAll(Arrays.asList(pager.getString(R.string.image_keep),
                pager.getString(R.string.image_edit), pager.getString(R.string.image_commit))));
        // Saves a screenshot under target/webimage; nothing is asserted on the file.
        Views.picture(pager, new File("target/webimage/image-pager.png"));

        Views.clickText(root, pager.getString(R.string.image_edit));
        // The edit intent is kept so that the editor's result can be delivered under it later.
        Intent edit = shadowOf(pager).getNextStartedActivity();
        ImageEditAct editor = Robolectric.buildActivity(ImageEditAct.class, edit).setup().get();
        View drawing = editor.findViewById(R.id.drawView);
        // The user commits once the picture shows.
        Await.until(() -> drawing.getHeight() > 1 && drawnColor(drawing) == Color.BLUE);
        Views.picture(editor, new File("target/webimage/image-edit.png"));
        Views.clickText(editor.getWindow().getDecorView(), pager.getString(R.string.image_commit));
        // The result intent is read only once commit has set the editor finishing.
        Await.until(editor::isFinishing);
        String edited = shadowOf(editor).getResultIntent().getStringExtra("path");
        // The saved file keeps the picture's colour at pixel (1, 1).
        assertEquals(Color.BLUE, BitmapFactory.decodeFile(edited).getPixel(1, 1));

        // Delivering the editor's result to the pager replaces page 1. The commit then lists red's
        // path first, followed by the edited file's path in place of blue's.
        shadowOf(pager).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        Views.clickText(root, pager.getString(R.string.image_commit));
        assertEquals(Arrays.asList(paths.get(0), edited), shadowOf(pager).getResultIntent().getStringArrayListExtra("selectImage"));
    }

    /**
     * Opens at index 1 over three paths; type picks the pager's mode, and null is the editing mode
     * the other tests use.
     */
    private static ImagePagerActivity openPager(String type) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePagerLauncher.startImagePagerForResult(caller,
                new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg")), 1, type, 5);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
    }

    @Test
    public void theMarkedImageIsLeftOutOfTheCommittedList() {
        ImagePagerActivity pager = openPager(null);
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.pager)).getCurrentItem());

        // tv_select marks the current image, b.jpg, so the committed list below is a.jpg and
        // c.jpg.
        Views.tap(pager.findViewById(R.id.tv_select));
        Views.tap(pager.findViewById(R.id.tv_commit));

        ShadowActivity shadow = shadowOf(pager);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/c.jpg"), shadow.getResultIntent().getStringArrayListExtra("selectImage"));
    }

    @Test
    public void aMarkIsKeptWhenTheScreenIsRecreated() {
        // A second pager, built from the first pager's intent, so that the test owns the
        // controller it recreates.
        ActivityController<ImagePagerActivity> controller = Robolectric.buildActivity(ImagePagerActivity.class, openPager(null).getIntent()).setup();
        Views.tap(controller.get().findViewById(R.id.tv_select));
        controller.recreate(); // the screen turned

        Views.tap(controller.get().findViewById(R.id.tv_commit));
        // The mark made before recreate still leaves b.jpg out of the result.
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/c.jpg"), shadowOf(controller.get()).getResultIntent().getStringArrayListExtra("selectImage"));
    }

    @Test
    public void showModeHidesTheEditingControls() {
        // TYPE_SHOW hides all three controls: select, edit and commit.
        ImagePagerActivity pager = openPager(ImagePagerActivity.TYPE_SHOW);
        assertEquals(View.GONE, pager.findViewById(R.id.tv_select).getVisibility());
        assertEquals(View.GONE, pager.findViewById(R.id.tv_edit).getVisibility());
        assertEquals(View.GONE, pager.findViewById(R.id.tv_commit).getVisibility());
    }
}
