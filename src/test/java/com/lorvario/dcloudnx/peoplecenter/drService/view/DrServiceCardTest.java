package com.lorvario.dcloudnx.peoplecenter.drService.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** D27 doctor service cards: my cards listed, and a card's detail opened from the list. */
@RunWith(RobolectricTestRunner.class)
public class DrServiceCardTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void myCardsAreListedAndACardOpensItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore.getInstance().setToken("t");
        backend.serve("bdc/users/userCards", "[{\"cardNo\": \"C1\", \"name\": \"Gold card\", \"balance\": 500, \"amount\": 1000}]");
        Intent intent = RouterHelper.resolveRouteIntent(app, "peopleCenter/drServiceCard/list");
        Activity list = Robolectric.buildActivity(DrServiceCardListActivity.class, intent).setup().get();
        Await.until(() -> list.findViewById(R.id.tv_card_name) != null);
        TextView name = list.findViewById(R.id.tv_card_name);
        assertEquals("Gold card", name.getText().toString());
        assertEquals("C1", ((TextView) list.findViewById(R.id.tv_card_id)).getText().toString());

        View row = name;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(DrServiceCardDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(DrServiceCardDetailActivity.class, detailIntent).setup().get();
        assertEquals("Gold card", ((TextView) detail.findViewById(R.id.item_head_tv_title)).getText().toString());
    }
}
