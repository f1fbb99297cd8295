/*
 * Drives the operator center from its route through to a liaison's workbench. The backend rule
 * serves the liaison list and the memo list. The test waits for the asynchronously loaded rows,
 * taps one liaison and builds the workbench from the intent that tap started. A memo typed in the
 * workbench's popup must then appear on the board, and the posted body must name the tapped
 * liaison.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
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

import java.util.Arrays;

/** The operator center: my liaisons listed, and a liaison's workbench with its memos, where a new memo is added. */
@RunWith(RobolectricTestRunner.class)
public class OperatorCenterTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void aLiaisonsWorkbenchShowsItsMemosAndTakesANewOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore.getInstance().setToken("t");
        // The second liaison has no imTargetId, so the list is also checked with a record that
        // lacks that field.
        backend.serve("bdc/msl/operator/list", "[{\"userId\": \"m1\", \"userName\": \"Zhou\", \"imTargetId\": \"im1\", \"provinceName\": \"Hubei\"},"
                + " {\"userId\": \"m2\", \"userName\": \"Qian\", \"provinceName\": \"Hunan\"}]");
        // The same path feeds the workbench's memo list and later receives the new memo, and
        // stored() reads back what was sent there.
        backend.serve("bdc/msl/operator/communication/memo", "[{\"content\": \"Visited the cardiology ward\", \"createdTime\": \"2026-11-02\"},"
                + " {\"content\": \"Sent the trial papers\", \"createdTime\": \"2026-11-05\"}]");
        Activity center = Robolectric.buildActivity(OperatorCenterActivity.class, RouterHelper.resolveRouteIntent(app, "operatorCenter")).setup().get();
        // The list sits in the activity's first fragment, not in the activity's own layout, so it
        // is reached through the fragment manager, and get(0) needs that fragment to be first.
        RecyclerView liaisons = ((FragmentActivity) center).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        // Rows arrive asynchronously, and waiting for at least two means both served liaisons are
        // bound before their texts are read.
        Await.until(() -> liaisons.getAdapter().getItemCount() >= 2);
        assertTrue(Views.rowTexts(liaisons).containsAll(Arrays.asList("Zhou", "Hubei", "Qian", "Hunan")));

        // Scrolling to position 0 keeps the first liaison's row laid out, so clickText can find
        // its name.
        liaisons.scrollToPosition(0);
        Views.clickText(liaisons, "Zhou");
        // Robolectric doesn't launch started activities by itself, so the intent from the tap is
        // taken from the application's started-activity queue and built into a live workbench.
        Activity work = Robolectric.buildActivity(OperatorCenterMSLWorkActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView board = work.findViewById(R.id.rv);
        // The board shows the liaison's name together with both served memos, and the test waits
        // because they load asynchronously.
        Await.until(() -> Views.texts(board).containsAll(Arrays.asList("Zhou", "Visited the cardiology ward", "Sent the trial papers")));

        Views.clickText(board, app.getString(R.string.people_center_communication_memo));
        // The memo editor is a PopupWindow, reached through the shadow application's latest popup
        // rather than through the activity's views.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_content)).setText("Asked for the ward list");
        Views.clickText(popup.getContentView(), app.getString(R.string.people_center_label_submit));
        Await.until(() -> Views.texts(board).contains("Asked for the ward list"));
        // The posted body must contain the tapped liaison's userId, so the memo is tied to the
        // liaison opened and not only shown locally.
        assertTrue(backend.stored("bdc/msl/operator/communication/memo").contains("m1"));
    }
}
