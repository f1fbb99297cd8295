package com.lorvario.dcloudnx.doctorshow.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.testing.Await;

import android.app.Activity;
import com.lorvario.router.navigation.RouterHelper;
import static org.robolectric.Shadows.shadowOf;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** C7: a patient's surveillance report for one disease. */
@RunWith(RobolectricTestRunner.class)
public class PatientHelpFactorDetailActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void showsTheWarningsAndReportsThatHaveDataUnderTheirHeadings() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("hrs/disease_tip_hints", "[{\"patientId\": \"p2\", \"healthDailyHints\": [{\"dataValue\": [\"Other\"]}]},"
                + "{\"patientId\": \"p1\", \"healthDailyHints\": [{\"dataValue\": [\"Cough\", \"Fever\"]}, {\"dataValue\": []}],"
                + " \"relatedReportHints\": [{\"name\": \"Chest X-ray\", \"attachments\": [\"x.png\"]}, {\"name\": \"Empty scan\"}]}]");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.getRouter().openSurveillanceReportDetail(caller, "p1", "Diabetes", "s1", 3L);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        PatientHelpFactorDetailActivity activity = Robolectric.buildActivity(PatientHelpFactorDetailActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv);
        Await.until(() -> rows.getAdapter().getItemCount() > 0);

        assertEquals(Arrays.asList(activity.getString(R.string.doctor_show_symptoms_warn), "Cough，Fever",
                activity.getString(R.string.doctor_show_related_report), "Chest X-ray"), rowTexts(rows));
    }

    /** The texts of every row, scrolled into view one by one (a row fills the list's height). */
    private static List<String> rowTexts(RecyclerView rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            collect(rows.findViewHolderForAdapterPosition(i).itemView, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
