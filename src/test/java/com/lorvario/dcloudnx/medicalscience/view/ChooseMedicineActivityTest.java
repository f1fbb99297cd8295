/*
 * Checks the medicine picker. A caller starts it for a result with an empty list and request code
 * 7. The test searches twice from a tag input, taps the first result each time and saves from the
 * header. The stub always returns the same two names whatever the query. So the second search
 * showing "Ibuprofen" first shows that the already picked "Aspirin" is no longer offered. The
 * returned list must hold exactly the two picks, in the order they were picked.
 */
package com.lorvario.dcloudnx.medicalscience.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;

import com.common.base.app.SessionStore;
import com.common.base.model.search.Medicinal;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.medicalscience.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;

import java.util.ArrayList;
import com.lorvario.router.navigation.RouterHelper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import mabbas007.tagsedittext.TagsEditText;

/** Picking medicines by name for the screen that asked. */
@RunWith(RobolectricTestRunner.class)
public class ChooseMedicineActivityTest {
    /**
     * Serves canned JSON per backend path and records what the app sends.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void pickedSearchResultsAreReturnedInOrderAndNotOfferedAgain() throws Exception {
        SessionStore.getInstance().setToken("t");
        // The same response answers both searches: the stub does not filter by the typed text.
        backend.serve("bdc/medicinal/search/name/list", "[{\"name\": \"Aspirin\"}, {\"name\": \"Ibuprofen\"}]");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the picker with no preselected medicines and request code 7.
        RouterHelper.getRouter().startMedicinalSearch(caller, new ArrayList<>(), 7);
        // The picker is started for a result, so its intent is taken from the caller's
        // started-for-result record.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        ChooseMedicineActivity activity = Robolectric.buildActivity(ChooseMedicineActivity.class, intent).setup().get();
        TagsEditText input = activity.findViewById(R.id.et_input);
        RecyclerView rows = activity.findViewById(R.id.rv);

        input.setText("a");
        // The search runs on the IME search action, not on each keystroke.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Results arrive asynchronously, so the test waits until at least one row is laid out.
        Await.until(() -> rows.getChildCount() > 0);
        Views.tap(rows.getChildAt(0));
        // Tapping a result replaces the typed "a" with the name plus a trailing space, giving
        // "Aspirin ".
        assertEquals("Aspirin ", Views.text(input));

        // Appends to the existing tag text, so the input becomes "Aspirin Ibu" before the second
        // search.
        input.append("Ibu");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "Ibuprofen" in the first row, although the stub returns Aspirin first, shows that the
        // picked name was removed from the results.
        Await.until(() -> "Ibuprofen".equals(firstRow(rows)));
        Views.tap(rows.getChildAt(0));

        // Save is the header item whose text is the `common_save` string.
        Views.clickText(activity.findViewById(R.id.xi_head), activity.getString(R.string.common_save));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The picks are returned as a parcelable list under "medicineList".
        List<Medicinal> chosen = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("medicineList");
        assertEquals(Arrays.asList("Aspirin", "Ibuprofen"), Arrays.asList(chosen.get(0).getName(), chosen.get(1).getName()));
        // Two entries means neither pick was added twice.
        assertEquals(2, chosen.size());
    }

    /**
     * Returns null while the list has no rows, so the await condition stays false instead of
     * failing on a missing child.
     */
    private static String firstRow(RecyclerView rows) {
        return rows.getChildCount() == 0 ? null : Views.text(rows.getChildAt(0).findViewById(R.id.tv_content));
    }
}
