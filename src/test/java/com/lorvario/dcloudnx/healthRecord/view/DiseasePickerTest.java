package com.lorvario.dcloudnx.healthRecord.view;

import static com.lorvario.dcloudnx.healthRecord.view.RecordListTest.row;
import static com.lorvario.dcloudnx.healthRecord.view.RecordListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.model.medicalScience.Disease;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** B37 picking diseases: search by keyword, pick one, hand the picks back. */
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
        assertEquals("Influenza", text(row(screen, 0, 2), R.id.tv_content));
        // Its rows take their position from the holder, so the one the list shows is tapped.
        RecyclerView list = screen.findViewById(R.id.rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.findViewById(R.id.item_head_tv_right_text).performClick();

        assertTrue(screen.isFinishing());
        ArrayList<Disease> picked = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("diseases");
        assertEquals(1, picked.size());
        assertEquals("Influenza", picked.get(0).diseaseName);
    }
}
