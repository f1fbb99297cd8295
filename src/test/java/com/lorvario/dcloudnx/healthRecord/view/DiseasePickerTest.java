/*
 * Opens the disease search by route and types a keyword. It checks that the matches are listed,
 * that a tapped disease is picked, and that Complete finishes with the picks as the diseases
 * parcelable list in the result intent. The second test passes in 12 of 30 served names as already
 * picked, with a 20-tag limit. It then checks which name heads the list after searching.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.model.medicalScience.Disease;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Views;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Picking diseases: search by keyword, pick one, hand the picks back. */
@RunWith(RobolectricTestRunner.class)
public class DiseasePickerTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    @Test
    public void searchedDiseaseIsPickedAndReturned() throws Exception {
        // The search goes to a URL the app builds (@Url), which the stand-in answers from its path's list.
        backend.serve("bdc/disease/search/list", "[{\"diseaseName\": \"Influenza\"}, {\"diseaseName\": \"Flu-like illness\"}]");
        Activity screen = Screens.start(Screens.route("search/diseases"));

        ((EditText) screen.findViewById(R.id.search_content)).setText("Flu");
        // Setting the text alone starts the search, with no button tapped, and both served names
        // must be among the two rows read back.
        assertTrue(RecordListTest.shownRows(screen, 2).containsAll(Arrays.asList("Influenza", "Flu-like illness")));
        Views.clickText(screen.findViewById(R.id.rv), "Influenza");
        // Complete is found by its localized label anywhere in the window, not only inside the
        // list.
        Views.clickText(screen.getWindow().getDecorView(), screen.getString(R.string.complete));

        assertTrue(screen.isFinishing());
        // The result uses the diseases extra, the same key the second test uses to pass existing
        // picks in.
        ArrayList<Disease> picked = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("diseases");
        // Only Influenza was tapped, so the returned list holds exactly one pick.
        assertEquals(1, picked.size());
        assertEquals("Influenza", picked.get(0).diseaseName);
    }

    @Test
    public void aPageMostlyPickedAlreadyIsToppedUpWithTheNextPage() throws Exception {
        StringBuilder found = new StringBuilder();
        ArrayList<Disease> picked = new ArrayList<>();
        // Builds a served array of 30 names, A01 to A30, plus a picked list of the first 12, A01
        // to A12. The %02d format zero-pads every name to two digits.
        for (int i = 1; i <= 30; i++) {
            String name = String.format("A%02d", i);
            // The first element opens the array with [ and later ones are joined by a comma and a
            // space. The closing ] is appended when the list is served.
            found.append(i > 1 ? ", " : "[").append("{\"diseaseName\": \"").append(name).append("\"}");
            if (i <= 12) {
                Disease disease = new Disease();
                disease.diseaseName = name;
                picked.add(disease);
            }
        }
        backend.serve("bdc/disease/search/list", found.append("]").toString());
        // The existing picks and the limit of 20 go in as extras on the routed intent, before the
        // activity starts.
        Activity screen = Screens.start(Screens.route("search/diseases")
                .putParcelableArrayListExtra("diseases", picked).putExtra("MAX_TAGS_SIZE", 20));

        ((EditText) screen.findViewById(R.id.search_content)).append("A");
        // 8 rows are left of the first page, and the next page adds its 10 below them.
        assertTrue(RecordListTest.shownRows(screen, 18).get(0).contains("A13"));
    }
}
