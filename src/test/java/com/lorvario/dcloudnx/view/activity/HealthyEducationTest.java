package com.lorvario.dcloudnx.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.common.base.constant.H5Urls;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.DeepLinkHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Health education: the popular-science page opens by its deep link and lists high-incidence diseases, one-minute videos and materials. */
@RunWith(RobolectricTestRunner.class)
public class HealthyEducationTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theDeepLinkOpensThePopularSciencePage() throws Exception {
        // Each endpoint feeds one section of the page; the names served here are the texts the
        // rows must show.
        backend.serve("bff/global/material/diseases", "[{\"id\": \"d1\", \"name\": \"Asthma\"}, {\"id\": \"d2\", \"name\": \"Gout\"}]");
        backend.serve("bdc/health_medical_popular/patient/list", "[{\"newsId\": \"n1\", \"pusherName\": \"Dr. Lin\"}, {\"newsId\": \"n2\", \"pusherName\": \"Dr. Wu\"}]");
        backend.serve("bff/page_resource_list/patient_workbench.one_minute_video", "{\"videos\": [{\"id\": 7, \"name\": \"Hand washing\"}, {\"id\": 8, \"name\": \"Heart sounds\"}]}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // DeepLinkHelper starts the page from the caller; the intent is read from the caller's
        // shadow and then used to build the page itself.
        DeepLinkHelper.openLink(caller, Uri.parse("lorvario://com.galbetra/medicalScience/healthyEducation"));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(HealthyEducationActivity.class.getName(), intent.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(HealthyEducationActivity.class, intent).setup().get();
        RecyclerView rows = page.findViewById(R.id.rv);
        // "Search a disease" is not in the served data, so it comes from the page itself; the
        // other texts come from the three endpoints.
        List<String> shown = Arrays.asList("Search a disease", "Asthma", "Gout", "Hand washing", "Heart sounds", "Dr. Lin", "Dr. Wu");
        // rowTexts scrolls every row into view in turn, so this waits until all sections have
        // loaded and bound, however many fit on screen.
        Await.until(() -> Views.rowTexts(rows).containsAll(shown));
        // Scrolling back to the top brings Asthma inside the window again, where clickText looks
        // first.
        rows.scrollToPosition(0);
        assertTrue(Views.texts(rows).contains("Asthma"));
        Views.clickText(rows, "Asthma");
        // Tapping the disease opens the disease-detail url formatted with d1, the id served for
        // Asthma.
        assertEquals(String.format(H5Urls.PediaUrls.DISEASE_DETAIL, "d1"), shadowOf(page).getNextStartedActivity().getStringExtra("url"));
        Views.clickText(rows, "Heart sounds");
        // Heart sounds was served with the number 8 as its id, and it arrives as the string extra
        // "8".
        assertEquals("8", shadowOf(page).getNextStartedActivity().getStringExtra("videoId"));
    }
}
