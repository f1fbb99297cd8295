/*
 * A token and a saved doctor are set up, then a plain activity opens the share board for a NEWS
 * item. The test checks that the board has three entries with copy link last, taps it, runs the
 * main looper and reads the clipboard.
 */
package com.common.base.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.model.Share;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.testing.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The share board: WeChat, Moments and copy link; a copied link carries the sharer's tracking. */
@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    @Test
    public void copyLinkPutsTheTrackedLinkOnTheClipboard() {
        // The doctor's userId "u5" is what later appears as shareUserId in the copied link.
        SessionStore.getInstance().setToken("t");
        DoctorInfo doctor = new DoctorInfo();
        doctor.userId = "u5";
        UserInfoManager.getInstance().saveDoctorInfo(doctor);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new ShareHelper(activity).share(new Share("r1", "Title", "Text", "https://h5.example/news/1?id=2", Share.ShareType.NEWS));
        // The board is an AlertDialog, so Robolectric's shadow hands back the most recent one
        // shown.
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, board.getListView().getCount());
        assertEquals(activity.getString(R.string.common_copy_link), board.getListView().getItemAtPosition(2).toString());
        Views.clickText(board.getWindow().getDecorView(), activity.getString(R.string.common_copy_link));
        // Runs whatever the click queued on the main looper before the clipboard is read.
        ShadowLooper.idleMainLooper();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The shared link already has "?id=2", so the tracking is appended with '&': spm is empty,
        // app is "ysy" and shareUserId is "u5".
        assertEquals("https://h5.example/news/1?id=2&spm=&app=ysy&shareUserId=u5",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
