package com.lorvario.dcloudnx.others.tools.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.model.cases.IListModel;
import com.lorvario.dcloudnx.others.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.router.navigation.RouterHelper;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/** The tool pages the OCR and form flows open for a result: edit recognised text, pick from a list. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    static class Hospital implements IListModel, Serializable {
        final String name;

        Hospital(String name) {
            this.name = name;
        }

        @Override
        public String getItemName() {
            return name;
        }
    }

    /** ButterKnife takes no click until a task it posts runs; a test that ended before that leaves it shut. */
    @Before
    public void letButterKnifeTakeClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private static Intent route(String key) {
        return RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), key);
    }

    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void editedOcrTextComesBackOnComplete() {
        OCRResultEditActivity edit = Robolectric.buildActivity(OCRResultEditActivity.class,
                route("OCRResultEdit").putExtra(OCRResultEditActivity.EXTRA_CONTENT, "Blood pressur 120/80")).setup().get();
        EditText content = edit.findViewById(R.id.et_content);
        assertEquals("Blood pressur 120/80", content.getText().toString());

        content.setText("Blood pressure 120/80");
        edit.findViewById(com.common.base.R.id.item_head_tv_right_text).performClick();

        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("Blood pressure 120/80",
                shadowOf(edit).getResultIntent().getStringExtra(OCRResultEditActivity.EXTRA_CONTENT));
    }

    @Test
    public void retakeAnswersTheRetakeMarkerInsteadOfTheText() {
        OCRResultEditActivity edit = Robolectric.buildActivity(OCRResultEditActivity.class,
                route("OCRResultEdit").putExtra(OCRResultEditActivity.EXTRA_CONTENT, "text")).setup().get();
        edit.findViewById(R.id.ll_retake_photo).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife take clicks again

        assertEquals(OCRResultEditActivity.EXTRA_RETAKE_PHOTO,
                shadowOf(edit).getResultIntent().getStringExtra(OCRResultEditActivity.EXTRA_CONTENT));
    }

    @Test
    public void customListShowsTheItemsAndReturnsTheTappedOne() {
        ArrayList<Hospital> hospitals = new ArrayList<>(Arrays.asList(new Hospital("City Hospital"), new Hospital("Riverside Clinic")));
        CustomListActivity list = Robolectric.buildActivity(CustomListActivity.class, route("SelectCustomList")
                .putExtra(CustomListActivity.EXTRA_TITLE, "Hospitals")
                .putExtra(CustomListActivity.EXTRA_DATA, hospitals)).setup().get();
        RecyclerView rows = list.findViewById(com.lorvario.dcloudnx.R.id.rv);
        layOut(rows);

        assertEquals(2, rows.getAdapter().getItemCount());
        rows.scrollToPosition(1);
        layOut(rows);
        View second = rows.getLayoutManager().findViewByPosition(1);
        assertEquals("Riverside Clinic", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Hospitals", ((TextView) list.findViewById(com.common.base.R.id.item_head_tv_title)).getText().toString());

        second.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("Riverside Clinic", ((Hospital) shadowOf(list).getResultIntent()
                .getSerializableExtra(CustomListActivity.EXTRA_RESULT_ITEM)).getItemName());
    }

    @Test
    public void cropRechooseReturnsNoImage() {
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, route("ImageCrop")
                .setData(Uri.parse("file:///sdcard/photo.jpg"))).setup().get();
        crop.findViewById(R.id.btn_rechrose).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertNull(shadowOf(crop).getResultIntent().getData());
    }

    @Test
    public void cropWithNoImageShownFailsAndKeepsThePageOpen() {
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, route("ImageCrop")
                .setData(Uri.parse("file:///sdcard/missing.jpg"))).setup().get();
        Await.until(() -> shadowOf(crop.getMainLooper()).isIdle());
        crop.findViewById(R.id.btn_ok).performClick();
        assertFalse(crop.findViewById(R.id.btn_ok).isEnabled());

        Await.until(() -> crop.findViewById(R.id.btn_ok).isEnabled());
        assertFalse(crop.isFinishing());
        Await.until(() -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.galbetra.android.lib.R.id.toast_text);
        assertEquals(crop.getString(R.string.interception_failure), toast.getText().toString());
    }
}
