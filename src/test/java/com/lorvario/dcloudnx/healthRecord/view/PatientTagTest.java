package com.lorvario.dcloudnx.healthRecord.view;

import static com.lorvario.dcloudnx.healthRecord.view.RecordListTest.row;
import static com.lorvario.dcloudnx.healthRecord.view.RecordListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B26 patient groups list, B27 a group's editor, B28 tags on one patient. */
@RunWith(RobolectricTestRunner.class)
public class PatientTagTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    @Test
    public void tagListShowsGroupsOpensOneAndDeletesOneOnLongPress() throws Exception {
        backend.serve("bdc/health_member_label", "[{\"id\": \"Diabetes\", \"name\": \"Diabetes\", \"memberCount\": 3}, {\"id\": \"Asthma\", \"name\": \"Asthma\", \"memberCount\": 1}]");
        Activity screen = Screens.start(Screens.route("user/patient/tagList"));

        View diabetes = row(screen, 0, 2);
        assertTrue(text(diabetes, R.id.tv_tag_name).contains("Diabetes"));
        assertTrue(text(diabetes, R.id.tv_tag_name).contains("3"));
        diabetes.performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(PatientTagCreateActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Diabetes", edit.getStringExtra("tagName"));

        row(screen, 1, 2).performLongClick();
        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        popup.getContentView().performClick();
        RecyclerView list = screen.findViewById(R.id.rv);
        Await.until(() -> ((LoadMoreAdapter<?>) list.getAdapter()).getDataCount() == 1);
        assertFalse(backend.stored("bdc/health_member_label").contains("Asthma"));
    }
}
