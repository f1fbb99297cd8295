package com.lorvario.dcloudnx.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.login.view.LoginWebActivity;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.view.activity.MainActivity;
import com.lorvario.dcloudnx.view.activity.MessageCenterActivityV2;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/** The work tab of the main screen: product feedback and paid research for a signed-in user, and the message icon that asks a signed-out user to sign in. */
@RunWith(RobolectricTestRunner.class)
public class WorkTabTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void letButterKnifeTakeClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private static ResearchFragment openWorkTab(MainActivity main) {
        main.findViewById(R.id.ll_work).performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ResearchFragment) return (ResearchFragment) fragment;
        }
        throw new AssertionError("no work tab");
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class,
                RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "main")).setup().get();
    }

    @Test
    public void signedInTheWorkTabListsPaidResearchAndItsIconOpensMessages() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("apc/online_academic/available", "[{\"id\": 5, \"name\": \"Asthma control study\"}]");
        MainActivity main = main();
        ResearchFragment work = openWorkTab(main);
        Fragment gate = work.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoginGateFragment).findFirst().get();
        assertTrue(gate.getChildFragmentManager().findFragmentByTag("productBack") instanceof ProductBackFragment);

        work.getView().findViewById(R.id.tv_paid_research).performClick();
        ShadowLooper.idleMainLooper();
        Fragment paid = work.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PaidResearchFragment).findFirst().get();
        RecyclerView rows = paid.getView().findViewById(com.lorvario.router.R.id.rv);
        Await.until(() -> rows.getAdapter().getItemCount() >= 1);

        work.getView().findViewById(R.id.rl_message).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageCenterActivityV2.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedOutTheMessageIconOpensTheSignInPage() {
        SessionStore.getInstance().setToken("");
        MainActivity main = main();
        View message = openWorkTab(main).getView().findViewById(R.id.rl_message);

        message.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginWebActivity.class.getName(), next.getComponent().getClassName());
    }
}
