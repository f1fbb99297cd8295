/*
 * Exercises the seek-help form for an inquiry. Picture paths come back through a result handed
 * straight to the screen, which then uploads each file. The test waits until both files land under
 * blobstore/oss before submitting, then reads the request back and requires each attachment key to
 * name a non-empty stored file. A second test deletes the first picture and checks that tapping
 * the new first one previews only the remaining picture, at index 0. Native graphics mode lets the
 * helper encode real JPEG files.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.model.medicalScience.Disease;
import com.common.base.net.TestBackend;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** A patient asks for help on an inquiry: the report pictures are kept, and the request names them by key. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SeekHelpTest {
    @Rule
    public TestBackend backend = new TestBackend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a 60 by 40 bitmap as a JPEG at quality 90 into the temporary folder, which the rule
     * clears after each test, and returns its path for the picker result.
     */
    private String picture(String name) throws Exception {
        File picture = folder.newFile(name);
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return picture.getPath();
    }

    /**
     * Repeats the word, each copy followed by a space, until the text reaches count characters,
     * then trims the last space. For "asthma" and 25 the length goes 7, 14, 21, 28, giving four
     * words and 27 characters. The result is never shorter than count minus one.
     */
    private static String words(String word, int count) {
        StringBuilder words = new StringBuilder();
        while (words.length() < count) words.append(word).append(' ');
        return words.toString().trim();
    }

    @Test
    public void theReportPicturesAreKeptAndTheRequestForHelpNamesThem() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("csc/inquiries/inq1/transform.answer", "{\"healthInquiryId\": \"inq1\", \"status\": \"SEEKING_HELP\"}");
        Activity screen = Screens.start(Views.routed(caller -> RouterHelper.getRouter().openSeekHelp(caller, "inq1")));

        Views.tap(screen.findViewById(R.id.iv_add_image));
        // The activity started by the add-image tap is answered directly with RESULT_OK and the
        // two picture paths under select_result, instead of running a picker.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture("xray.jpg"), picture("blood.jpg")))));
        Views.tap(screen.findViewById(R.id.ll_chose_name));
        Disease asthma = new Disease();
        asthma.diseaseName = "Asthma";
        // The disease chooser is answered the same way, with one Disease named Asthma under
        // diseases.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra("diseases", new ArrayList<>(Arrays.asList(asthma))));
        ((EditText) screen.findViewById(R.id.et_diagnose_symptoms)).setText(words("wheezing", 110));
        ((EditText) screen.findViewById(R.id.et_diagnose_think)).setText(words("asthma", 25));
        ((EditText) screen.findViewById(R.id.et_doubt_question)).setText(words("inhaler?", 25));
        // Uploads run asynchronously; waiting for exactly two files under blobstore/oss means both
        // pictures are stored before the form is submitted.
        Await.until(() -> backend.file("blobstore/oss").isDirectory() && backend.file("blobstore/oss").list().length == 2);
        backend.settle();
        Views.tap(screen.findViewById(R.id.btn_patient_seek_submit));

        String told = screen.getString(R.string.common_inquire_help_success);
        // Success is reported as a toast, so the test waits for that string rather than for the
        // screen to finish.
        Await.until(() -> Views.toasts().contains(told));
        JsonObject asked = new JsonParser().parse(backend.stored("csc/inquiries/inq1/transform")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("inq1", asked.get("healthInquiryId").getAsString());
        JsonArray keys = asked.getAsJsonArray("attachments");
        assertEquals(2, keys.size());
        // Each attachment is a key the backend resolves to a stored file of non-zero length, which
        // ties the request to the uploaded pictures.
        for (int i = 0; i < 2; i++) assertTrue(backend.file(keys.get(i).getAsString()).length() > 0);
    }

    @Test
    public void aPictureTappedAfterAnEarlierOneWasDeletedOpensItself() throws Exception {
        SessionStore.getInstance().setToken("t");
        Activity screen = Screens.start(Views.routed(caller -> RouterHelper.getRouter().openSeekHelp(caller, "inq1")));
        Views.tap(screen.findViewById(R.id.iv_add_image));
        // The blood path is kept so the preview can be compared against it.
        String blood = picture("blood.jpg");
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture("xray.jpg"), blood))));
        Await.until(() -> backend.file("blobstore/oss").isDirectory() && backend.file("blobstore/oss").list().length == 2);
        backend.settle();

        ViewGroup pictures = screen.findViewById(R.id.ll_image_group);
        // Deleting child 0 removes the xray picture, so the view now at index 0 holds the blood
        // picture.
        Views.tap(pictures.getChildAt(0).findViewById(R.id.iv_delete));
        Views.tap(pictures.getChildAt(0).findViewById(R.id.iv_img));
        Intent preview = shadowOf(screen).getNextStartedActivity();
        // The preview must list only the remaining picture and open at index 0; the default of -1
        // makes a missing extra fail the check.
        assertEquals(Arrays.asList(blood), preview.getStringArrayListExtra("image_urls"));
        assertEquals(0, preview.getIntExtra("image_index", -1));
    }
}
