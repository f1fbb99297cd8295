package com.lorvario.dcloudnx.healthRecord.view;

import static com.lorvario.dcloudnx.healthRecord.view.RecordListTest.row;
import static com.lorvario.dcloudnx.healthRecord.view.RecordListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B36 hospital search, a picker that hands the chosen item back to its caller. */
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
        backend.serve("bdc/hospital/search/North", "[{\"id\": \"h1\", \"name\": \"North Clinic\", \"address\": \"1 Pine Road\"}]");
        Activity screen = Screens.start(Screens.route("healthyRecord/searchHospital"));

        ((EditText) screen.findViewById(R.id.search_content)).setText("North");
        View first = row(screen, 0, 1);
        assertEquals("North Clinic", text(first, R.id.tv_name));
        assertEquals("1 Pine Road", text(first, R.id.tv_location));
        first.performClick();

        assertTrue(screen.isFinishing());
        SearchHospital chosen = shadowOf(screen).getResultIntent().getParcelableExtra(SearchHospitalActivity.EXTRA_RESULT_HOSPITAL);
        assertEquals("h1", chosen.getId());
    }
}
