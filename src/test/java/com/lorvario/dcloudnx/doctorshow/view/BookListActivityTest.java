package com.lorvario.dcloudnx.doctorshow.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A doctor's books, each opening its detail page. */
@RunWith(RobolectricTestRunner.class)
public class BookListActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void aBookShowsItsTitleAndPriceAndOpensItsDetail() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/bookstore/book/list", "[{\"id\": \"b1\", \"bookName\": \"Heart Sounds\", \"bookPrice\": \"58\", \"bookAuthor\": \"Wang\"},"
                + " {\"id\": \"b2\", \"bookName\": \"Lung Sounds\", \"bookPrice\": \"42\"}]");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openUserBookList(caller, "u9"));
        Activity activity = Robolectric.buildActivity(BookListActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        Await.until(() -> Views.texts(screen).containsAll(Arrays.asList("Heart Sounds", "Lung Sounds")));
        assertTrue(Views.texts(screen).contains("58" + activity.getString(R.string.doctor_show_yuan)));

        Views.clickText(screen, "Heart Sounds");
        String url = shadowOf(activity).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.endsWith("doctor/book/detail/b1"));
    }
}
