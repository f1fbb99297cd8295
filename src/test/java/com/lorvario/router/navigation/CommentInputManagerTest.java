/*
 * Drives the comment manager in a Robolectric activity, with a comment list and a bottom bar on
 * one page and a TestBackend rule that serves documents and records writes. Every test seeds what
 * it needs (the user, the served comments or vote counts) and then calls openResource, which
 * builds the page, binds the manager to both views and sets its source to v1/VIDEO. The tests then
 * tap views and wait with Await, and check the latest popup window, the list's row count, the
 * bar's like count and what the backend stored.
 */
package com.lorvario.router.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.model.ChildComment;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.TestBackend;
import com.common.base.view.widget.business.comment.CommentBottomRequestView;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.widget.business.comment.CommentRequestRecyclerView;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Commenting on and liking a resource through the comment list and the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class CommentInputManagerTest {
    /**
     * A JUnit rule, so each test gets its own backend: serve sets what a path answers, and stored
     * gives what was written under a path, which the tests check with contains.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    private Activity activity;
    private CommentRequestRecyclerView list;
    private CommentBottomRequestView bottom;
    private CommentInputManager manager;

    /**
     * The token goes into the shared SessionStore before the activity and views are made. The
     * manager is created on the same layout that holds both views, and is bound to each view
     * before showInputPopup ends the chain and returns the manager the tests keep.
     */
    private void openResource() {
        SessionStore.getInstance().setToken("t");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout page = new LinearLayout(activity);
        list = new CommentRequestRecyclerView(activity);
        bottom = new CommentBottomRequestView(activity);
        page.addView(list);
        page.addView(bottom);
        activity.setContentView(page);
        manager = CommentInputManager.create(activity, page)
                .bindCommentRequestListView(list)
                .bindBottomRequestView(bottom)
                .showInputPopup();
        manager.setSource("v1", "VIDEO"); // as the video page does once its video is loaded
    }

    @Test
    public void aCommentFromTheBottomBarIsPostedAndAddedToTheList() throws Exception {
        openResource();
        // A one-element array lets the anonymous listener write the result. A failed post writes
        // null, so the wait below ends only when a post succeeds.
        ChildComment[] posted = {null};
        manager.setResultListener(new CommentInputManager.CommentResultListener() {
            @Override
            public void onCommentResult(boolean result, ChildComment comment) {
                posted[0] = result ? comment : null;
            }

            @Override
            public void onReplyResult(boolean result, ChildComment comment, int position) {
            }

            @Override
            public void onBottomEvent(boolean isCollect, long collectCount) {
            }
        });
        Await.ioWorkEnded(); // the list's first page has come, so it can't land after the comment and clear the list
        // Counted after the first page has arrived, so exactly one new row is expected from the
        // posted comment.
        int rowsBefore = list.getAdapter().getItemCount();

        Views.tap(bottom.findViewById(com.common.base.R.id.tv_comment));
        // getLatestPopupWindow gives the last popup the application showed, which here is the
        // input opened by the tap on tv_comment.
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(input.isShowing());
        ((EditText) input.getContentView().findViewById(R.id.et_content)).setText("Clear and useful");
        Views.tap(input.getContentView().findViewById(R.id.tv_send));
        Await.until(() -> posted[0] != null);

        assertEquals("Clear and useful", posted[0].content);
        assertTrue(backend.stored("bff/comment").contains("Clear and useful"));
        // The list grows by exactly one row, and sending has closed the input popup.
        assertEquals(rowsBefore + 1, list.getAdapter().getItemCount());
        assertFalse(input.isShowing());
    }

    @Test
    public void tappingOwnCommentOffersReplyAndDeleteByName() throws Exception {
        // The saved user's userId, u1, matches owner.userId of the served comment below.
        DoctorInfo me = new DoctorInfo();
        me.userId = "u1";
        UserInfoManager.getInstance().saveDoctorInfo(me);
        // Served before openResource, so the list's first page holds this single comment with id 3
        // by Ann.
        backend.serve("bff/comment", "[{\"rootComment\": {\"id\": 3, \"content\": \"Very clear\", \"owner\": {\"userId\": \"u1\", \"name\": \"Ann\"}}}]");
        openResource();
        Await.until(() -> Views.rowTexts(list).contains("Very clear"));
        Views.clickText(list, "Very clear");

        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        String reply = activity.getString(R.string.common_reply_button);
        // The menu holds exactly these two texts, reply first and then delete.
        assertEquals(Arrays.asList(reply, activity.getString(R.string.common_delete)), Views.texts(menu.getContentView()));
        Views.clickText(menu.getContentView(), reply);
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(input.isShowing());
        // The reply hint is comment_reply_hint formatted with the owner's name, Ann.
        assertEquals(String.format(activity.getString(R.string.comment_reply_hint), "Ann"),
                ((EditText) input.getContentView().findViewById(R.id.et_content)).getHint().toString());
    }

    @Test
    public void aCommentWhoseAuthorIsGoneCanBeAnswered() throws Exception {
        // This comment has no owner object at all, so no name is known for it.
        backend.serve("bff/comment", "[{\"rootComment\": {\"id\": 4, \"content\": \"Helpful\"}}]");
        openResource();
        Await.until(() -> Views.rowTexts(list).contains("Helpful"));
        Views.clickText(list, "Helpful");

        // The latest popup shows the input with et_content, and its hint is the same format filled
        // with an empty name.
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(input.isShowing());
        assertEquals(String.format(activity.getString(R.string.comment_reply_hint), ""),
                ((EditText) input.getContentView().findViewById(R.id.et_content)).getHint().toString());
    }

    @Test
    public void aLikeIsSentAndTheCountGoesUpByOne() throws Exception {
        // Both vote paths are built from the source that openResource sets, v1 and VIDEO; the
        // served count is 12 and is_vote is false.
        backend.serve("bff/vote/v1/VIDEO/count", "12");
        backend.serve("bff/vote/v1/VIDEO/is_vote", "false");
        openResource();
        TextView likeCount = bottom.findViewById(com.common.base.R.id.tv_like_count);
        // Waits until the bar shows the served count before tapping, so the rise to 13 comes from
        // the tap.
        Await.until(() -> "12".equals(Views.text(likeCount)));

        Views.tap(bottom.findViewById(com.common.base.R.id.iv_like));
        Await.until(() -> "13".equals(Views.text(likeCount)));
        // The vote write must exist and name the resource v1.
        assertNotNull(backend.stored("bff/vote"));
        assertTrue(backend.stored("bff/vote").contains("v1"));
    }
}
