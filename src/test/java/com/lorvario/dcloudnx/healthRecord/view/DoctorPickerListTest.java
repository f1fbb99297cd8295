package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.model.healthRecord.Counselor;
import com.common.base.model.user.HomeDoctor;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.healthRecord.view.fragment.CounselorFragment;
import com.lorvario.dcloudnx.healthRecord.view.fragment.HomeDoctorFragment;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** B32 counselor list and B35 home-doctor list: paged doctor pickers that hand the tapped one back. */
@RunWith(RobolectricTestRunner.class)
public class DoctorPickerListTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private static View row(Activity screen, int position, int count) {
        RecyclerView list = screen.findViewById(R.id.rv);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(position);
    }

    @Test
    public void counselorListShowsTheCounselorsAndReturnsTheTappedOne() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/healthconsultant/available", "[{\"consultantId\": \"c1\", \"name\": \"Ann Lee\", \"hospitalName\": \"North Clinic\"},"
                + " {\"consultantId\": \"c2\", \"name\": \"Bo Chen\", \"hospitalName\": \"South Clinic\"}]");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.getRouter().openHealthConsultantList(caller, 5);
        Activity screen = Screens.start(shadowOf(caller).getNextStartedActivityForResult().intent);

        View second = row(screen, 1, 2);
        assertEquals("Bo Chen", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("South Clinic", ((TextView) second.findViewById(R.id.tv_hospital)).getText().toString());
        second.performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Counselor chosen = (Counselor) shadowOf(screen).getResultIntent().getSerializableExtra(CounselorFragment.EXTRA_COUNSELOR);
        assertEquals("c2", chosen.getConsultantId());
    }

    @Test
    public void homeDoctorListShowsTheDoctorsAndReturnsTheTappedOne() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/home_doctor/my/doctors", "[{\"name\": \"Dr Wu\", \"hospitalName\": \"East Hospital\"}]");
        Activity screen = Screens.start(Screens.route("user/homeDoctor/list"));

        View first = row(screen, 0, 1);
        assertEquals("Dr Wu", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        first.performClick();

        HomeDoctor chosen = (HomeDoctor) shadowOf(screen).getResultIntent().getSerializableExtra(HomeDoctorFragment.EXTRA_HOME_DOCTOR);
        assertEquals("Dr Wu", chosen.getCommonName());
    }
}
