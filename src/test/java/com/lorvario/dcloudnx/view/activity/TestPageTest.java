/*
 * Opens the developer test screen through the router's "test" route and collects every text shown
 * while the form is scrolled down one screen height at a time. It then checks that the form's
 * field labels and option labels all appeared somewhere along the way.
 */
package com.lorvario.dcloudnx.view.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;

import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Developer test page: the built-in body-info form is shown with its fields and options. */
@RunWith(RobolectricTestRunner.class)
public class TestPageTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void showsTheBodyInfoForm() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = RouterHelper.resolveRouteIntent(app, "test");
        Activity screen = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        View decor = screen.getWindow().getDecorView();
        // The form's scroll container is taken to be the parent of health_table_view, and the cast
        // fails the test if that parent is not a ScrollView.
        ScrollView form = (ScrollView) screen.findViewById(R.id.health_table_view).getParent();
        // The user reads the form a screen at a time, scrolling down to its end.
        List<String> texts = new ArrayList<>(Views.texts(decor));
        // Starting at -1, a value no downward scroll offset takes, makes the loop run at least
        // once.
        int shown = -1;
        // The loop ends when scrolling by one form height leaves the offset unchanged, that is, at
        // the bottom. For example, offsets 0, 640, 900 and 900 stop it after the third scroll.
        // Texts repeat across screens, which containsAll ignores.
        while (form.getScrollY() != shown) {
            shown = form.getScrollY();
            form.scrollBy(0, form.getHeight());
            texts.addAll(Views.texts(decor));
        }
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("性别", "男", "女", "身高", "血压", "应用效果", "明显改善")));
    }
}
