/*
 * Covers the doctor service card screens, using two helpers. openList signs in, serves two cards
 * and builds the list screen from its route. validCards waits until the pager's first page shows
 * both cards. One test clicks a card by its name, builds the detail screen from the intent the
 * list started, and waits for the served cost rows. The other test opens the add form for a
 * result, activates a new card, and hands the form's result back to the list, which must then grow
 * to three rows.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.common.base.view.widget.FloatingButton;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** Doctor service cards: my cards listed, a card opens its detail, and an activated card joins the list. */
@RunWith(RobolectricTestRunner.class)
public class DrServiceCardTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Returns the RecyclerView inside the pager's first page once at least two rows are bound, so
     * callers can read rows at once.
     */
    private RecyclerView validCards(Activity list) {
        RecyclerView rows = ((ViewPager) list.findViewById(R.id.vp)).getChildAt(0).findViewById(R.id.rv);
        Await.until(() -> rows.getAdapter().getItemCount() >= 2);
        return rows;
    }

    private Activity openList() throws Exception {
        SessionStore.getInstance().setToken("t");
        // Both cards carry a balance and an amount. A row shows the balance bare and the amount as
        // a slash plus a grouped number, so 500 and 1000 read 500 and /1,000.
        backend.serve("bdc/users/userCards", "[{\"cardNo\": \"C1\", \"name\": \"Gold card\", \"balance\": 500, \"amount\": 1000},"
                + " {\"cardNo\": \"C2\", \"name\": \"Silver card\", \"balance\": 20, \"amount\": 100}]");
        Intent intent = RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "peopleCenter/drServiceCard/list");
        return Robolectric.buildActivity(DrServiceCardListActivity.class, intent).setup().get();
    }

    @Test
    public void myCardsAreListedAndACardOpensItsDetail() throws Exception {
        // Served before the list opens. The path carries C2, the number of the card clicked below.
        backend.serve("bdc/users/C2/cardDetails", "[{\"content\": \"Video consultation\", \"amount\": \"30\"},"
                + " {\"content\": \"Report reading\", \"amount\": \"50\"}]");
        Activity list = openList();
        assertTrue(Views.rowTexts(validCards(list)).containsAll(Arrays.asList("Gold card", "C1", "500", "/1,000", "Silver card", "C2")));

        Views.clickText(list.getWindow().getDecorView(), "Silver card");
        // The list only starts the detail; Robolectric does not launch it, so the test builds the
        // detail itself from the captured intent.
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(DrServiceCardDetailActivity.class, detailIntent).setup().get();
        assertTrue(Views.texts(detail.getWindow().getDecorView()).contains("Silver card"));
        RecyclerView costs = detail.findViewById(R.id.rv);
        // The cost rows load asynchronously, and there must be exactly two, one per served entry.
        Await.until(() -> costs.getAdapter().getItemCount() == 2);
        assertTrue(Views.rowTexts(costs).containsAll(Arrays.asList("Video consultation", "Report reading")));
    }

    @Test
    public void anActivatedCardIsAddedToTheValidCards() throws Exception {
        // The activation answer is the new card C9, which must join the two served cards.
        backend.serve("bdc/users/activate/card", "{\"cardNo\": \"C9\", \"name\": \"New card\"}");
        Activity list = openList();
        RecyclerView rows = validCards(list);
        FloatingButton add = list.findViewById(R.id.fb_add);
        assertTrue(Views.texts(add).contains(list.getString(R.string.people_center_label_add_card)));
        // The tap goes to the inner button of the FloatingButton, not to the wrapper.
        Views.tap(add.getButton());
        // Captured as a for-result start, so the form's answer can later be delivered to the list
        // against this same intent.
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();

        // The controller is kept so the form's result code and intent can still be read after it
        // finishes.
        ActivityController<AddDrServiceCardActivity> form = Robolectric.buildActivity(AddDrServiceCardActivity.class, request.intent).setup();
        ((EditText) form.get().findViewById(R.id.et_card_no)).setText("C9");
        ((EditText) form.get().findViewById(R.id.et_password)).setText("secret");
        Views.clickText(form.get().getWindow().getDecorView(), form.get().getString(R.string.people_center_card_activate));
        // The form finishes once activation succeeds. The posted body must carry the typed
        // password.
        Await.until(() -> form.get().isFinishing());
        assertTrue(backend.stored("bdc/users/activate/card").contains("secret"));

        // Robolectric does not pass results between activities by itself. The form's result code
        // and intent are therefore handed to the list by hand, and without this step the list
        // never learns of C9.
        shadowOf(list).receiveResult(request.intent, shadowOf(form.get()).getResultCode(), shadowOf(form.get()).getResultIntent());
        // Two served cards plus the activated one make three rows.
        Await.until(() -> rows.getAdapter().getItemCount() == 3);
        assertTrue(Views.rowTexts(rows).contains("C9"));
    }
}
