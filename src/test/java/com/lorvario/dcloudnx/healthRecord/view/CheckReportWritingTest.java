package com.lorvario.dcloudnx.healthRecord.view;

import static com.lorvario.dcloudnx.healthRecord.view.RecordListTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.common.base.app.SessionStore;
import com.common.base.model.healthRecord.CheckReport;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B4 choosing a report type, then writing the report on its template. */
@RunWith(RobolectricTestRunner.class)
public class CheckReportWritingTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    @Test
    public void chosenReportTypeOpensTheWritingOfThatTemplate() throws Exception {
        backend.serve("hrs/inspection_container_template/enable/list", "[{\"code\": \"BC\", \"name\": \"Blood count\"}, {\"code\": \"LF\", \"name\": \"Liver function\"}]");
        Activity screen = Screens.start(Screens.route("healthRecord/inspection/selectReport"));
        ViewGroup types = screen.findViewById(R.id.flow_tag_layout);

        Await.until(() -> types.getChildCount() == 2);
        assertEquals("Liver function\n", texts(types.getChildAt(1)));
        types.getChildAt(1).performClick();

        Intent write = shadowOf(screen).getNextStartedActivity();
        assertEquals(WriteCheckReportTableActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("LF", ((CheckReport) write.getParcelableExtra("checkReport")).containerCode);
    }
}
