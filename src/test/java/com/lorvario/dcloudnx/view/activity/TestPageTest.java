package com.lorvario.dcloudnx.view.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** A14 developer test page: the built-in body-info form is shown with its fields and options. */
@RunWith(RobolectricTestRunner.class)
public class TestPageTest {
    @Test
    public void showsTheBodyInfoForm() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = RouterHelper.resolveRouteIntent(app, "test");
        Activity screen = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        List<String> texts = Views.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("性别", "男", "女", "身高", "血压", "应用效果", "明显改善")));
    }
}
