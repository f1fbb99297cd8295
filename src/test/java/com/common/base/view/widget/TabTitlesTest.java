/*
 * Opens the search screen from the router and, for each result-type tab, selects the tab and
 * inspects its visible title. The title must show the tab's full text on one line without
 * ellipsis, and the drawn text must fit within the title's padded width. Native graphics make the
 * paint measure real text widths.
 */
package com.common.base.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.search.R;
import com.lorvario.dcloudnx.search.constant.SearchTypes;
import com.lorvario.dcloudnx.search.view.SearchActivityV2;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Tabs (the app theme's tab style), as the global search shows its result types: each title whole, on one line. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabTitlesTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void everySearchTabShowsItsWholeTitle() throws Exception {
        SessionStore.getInstance().setToken("t");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openSearch(caller, null));
        Activity search = Robolectric.buildActivity(SearchActivityV2.class, intent).setup().get();
        TabLayout tabs = search.findViewById(R.id.tab_layout);
        assertEquals(SearchTypes.getTypeNames().size(), tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            Views.tap(tabs.getTabAt(i).view);
            // Reading the texts runs the main looper, so the selection from the tap is applied
            // before the title is measured.
            Views.texts(tabs);
            // The tab layout's first child holds the tab views in order, so child i is tab i's
            // view.
            TextView title = title((ViewGroup) ((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
            Layout lines = title.getLayout();
            assertEquals(tabs.getTabAt(i).getText().toString(), Views.text(title));
            assertEquals(title.getText() + " on one line", 1, lines.getLineCount());
            assertEquals(title.getText() + " not cut", 0, lines.getEllipsisCount(0));
            // Room is the width left for glyphs. For example, a 120-pixel title with 12 pixels of
            // padding on each side leaves 96, and a text measuring 100 then fails.
            float room = title.getWidth() - title.getTotalPaddingLeft() - title.getTotalPaddingRight();
            assertTrue(title.getText() + " fits", title.getPaint().measureText(title.getText().toString()) <= room);
        }
    }

    /**
     * Returns the first visible TextView directly inside the tab view, and fails the test if the
     * tab has none.
     */
    private static TextView title(ViewGroup tab) {
        for (int i = 0; i < tab.getChildCount(); i++) {
            View child = tab.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) return (TextView) child;
        }
        throw new AssertionError("tab without a title");
    }
}
