package com.lorvario.dcloudnx.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The image crop the avatar and certification pages open (route imageCropUtil). */
@RunWith(RobolectricTestRunner.class)
public class ToolPagesTest {

    @Test
    public void confirmingACropWithNoImageShownReportsTheFailure() {
        Intent intent = RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "imageCropUtil")
                .setData(Uri.parse("file:///sdcard/missing.jpg"));
        ImageCropUtilActivity crop = Robolectric.buildActivity(ImageCropUtilActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(crop.getString(R.string.photo_cut),
                ((TextView) crop.findViewById(com.common.base.R.id.item_head_tv_title)).getText().toString());

        crop.findViewById(com.common.base.R.id.item_head_tv_right_text).performClick();
        Await.until(() -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.galbetra.android.lib.R.id.toast_text);
        assertEquals(crop.getString(R.string.interception_failure), toast.getText().toString());
        assertFalse(crop.isFinishing());
    }
}
