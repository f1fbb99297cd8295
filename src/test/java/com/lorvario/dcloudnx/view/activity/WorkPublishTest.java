package com.lorvario.dcloudnx.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.medicalscience.view.VodUploadActivity;
import com.lorvario.dcloudnx.others.webview.WebActivity;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/** The publish entry (route work/publish): write an article or publish a video. */
@RunWith(RobolectricTestRunner.class)
public class WorkPublishTest {

    @Test
    public void articleOpensTheEditorPageAndVideoTheUpload() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true); // a click of an earlier test may have left ButterKnife shut
        WorkPublishActivity publish = Robolectric.buildActivity(WorkPublishActivity.class,
                RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "work/publish")).setup().get();

        publish.findViewById(R.id.item_publish_article).performClick();
        ShadowLooper.idleMainLooper();
        Intent article = shadowOf(publish).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra("url").endsWith("academic/article/add/DOCTOR"));

        publish.findViewById(R.id.item_publish_video).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(VodUploadActivity.class.getName(), shadowOf(publish).getNextStartedActivity().getComponent().getClassName());
    }
}
