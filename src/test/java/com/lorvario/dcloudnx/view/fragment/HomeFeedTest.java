package com.lorvario.dcloudnx.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.view.activity.MainActivity;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab of the main screen: the recommended feed from the backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void theHomeTabShowsTheRecommendedFeed() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("bff/recommendation/homepage/dcloud", "[{\"itemType\": 17, \"resourceTypeTag\": \"NEWS\", \"tag\": \"Hot news\","
                + " \"resourceId\": \"n7\", \"title\": \"New asthma guideline\"}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "main")).setup().get();
        Fragment home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HealthFragment).findFirst().get();
        RecyclerView feed = home.getView().findViewById(R.id.rv);

        Await.until(() -> {
            for (int row = 0; row < feed.getAdapter().getItemCount(); row++) {
                feed.scrollToPosition(row);
                feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                feed.layout(0, 0, 1080, 1920);
                if (shows(feed, "Hot news")) return true;
            }
            return false;
        });
    }
}
