/*
 * Checks the hospital search picker. Typing a keyword fetches matches from a path that ends in
 * that keyword. The list shows each hospital's name and address with the empty view hidden.
 * Tapping a row finishes the screen with that hospital as its result.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Hospital search, a picker that hands the chosen item back to its caller. */
@RunWith(RobolectricTestRunner.class)
public class SearchPickerTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    @Test
    public void hospitalSearchFindsByKeywordAndReturnsTheTappedHospital() throws Exception {
        // The served path ends in the keyword, so the screen must put the typed text North into
        // the request path for this reply to match.
        backend.serve("bdc/hospital/search/North", "[{\"id\": \"h1\", \"name\": \"North Clinic\", \"address\": \"1 Pine Road\"},"
                + " {\"id\": \"h2\", \"name\": \"North Hospital\", \"address\": \"2 Oak Road\"}]");
        Activity screen = Screens.start(Screens.route("healthyRecord/searchHospital"));

        ((EditText) screen.findViewById(R.id.search_content)).setText("North");
        RecyclerView rows = screen.findViewById(R.id.rv);
        // Results arrive asynchronously; waiting for at least two items keeps the rows from being
        // read before the reply is bound.
        Await.until(() -> rows.getAdapter().getItemCount() >= 2);
        assertTrue(Views.rowTexts(rows).containsAll(Arrays.asList("North Clinic", "1 Pine Road", "North Hospital", "2 Oak Road")));
        assertFalse(screen.findViewById(R.id.empty).isShown());
        // Picking a row finishes the screen at once, so isFinishing is checked without waiting.
        // The result extra must be the tapped hospital h2, not the first row h1.
        Views.clickText(rows, "North Hospital");

        assertTrue(screen.isFinishing());
        SearchHospital chosen = shadowOf(screen).getResultIntent().getParcelableExtra(SearchHospitalActivity.EXTRA_RESULT_HOSPITAL);
        assertEquals("h2", chosen.getId());
    }
}
