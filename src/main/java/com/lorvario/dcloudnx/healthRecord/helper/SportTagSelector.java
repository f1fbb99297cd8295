/*
 * Shows a bottom popup of selectable sport tags laid out in a flow layout and, on confirm, passes
 * the texts of the selected tags to a listener. The constructor inflates the popup and binds an
 * adapter to the allSports list. setSports refills that same list in place, setSelected turns
 * texts into adapter positions, and show refreshes the adapter before displaying the popup.
 * Selected positions index into allSports, so setSports must come before setSelected for a
 * selection to match.
 */
package com.lorvario.dcloudnx.healthRecord.helper;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.CaseSavePopup;
import com.lorvario.dcloudnx.healthRecord.view.widget.HealthRecordSportTagView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SportTagSelector {

    private Context context;
    private View anchorView;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled rather than
     * replaced, which keeps the adapter pointing at current data.
     */
    private List<String> allSports = new ArrayList<>();
    private List<String> selectedSports = new ArrayList<>();
    private CaseSavePopup selector;
    private EditText editText;
    private TagAdapter<String> tagAdapter;
    private TagFlowLayout tagLayout;
    private View popup;
    /**
     * Height limit handed to the popup, 70% of the screen height. A 2000 px tall screen gives
     * (int)(2000 * 0.7) = 1400 px.
     */
    private final int maxPopupHeight;
    private SportTagSelector.OnSportsSelectedListener listener;

    public SportTagSelector(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        maxPopupHeight = (int) (metrics.heightPixels * 0.7d);

        initPopup();
        setupTagAdapter();
    }

    private void initPopup() {
        popup = LayoutInflater.from(context).inflate(R.layout.health_record_item_sports, null, false);
        editText = popup.findViewById(R.id.et_add_sport_tag);
        // The field for typing a new tag is hidden, so only the supplied sports can be chosen.
        editText.setVisibility(View.GONE);
        tagLayout = popup.findViewById(R.id.tag_fl_sport);
        // The popup calls onConfirm when the user confirms, which is how the selection reaches the
        // listener.
        selector = new CaseSavePopup(context, context.getResources().getString(R.string.health_record_today_sports), popup, maxPopupHeight, this::onConfirm);
    }

    private void onConfirm() {
        // The layout reports selection as adapter positions, not texts, so they are mapped back
        // through allSports.
        Set<Integer> selectedIndex = tagLayout.getSelectedList();

        // With no listener set, confirming does nothing and the selection is not reported.
        if (listener != null && selectedIndex != null) listener.onSelected(collectSelected(selectedIndex));
    }

    private void setupTagAdapter() {
        // The adapter draws tags as gray text on a gray-framed background and switches a tag to a
        // teal frame and text when it is selected, back again when it is unselected.
        tagAdapter =
                new TagAdapter<String>(allSports) {
                    @Override
                    public View getView(FlowLayout parent, int position, String text) {
                        HealthRecordSportTagView tag =
                                (HealthRecordSportTagView)
                                        LayoutInflater.from(context).inflate(R.layout.health_record_item_sport_text, tagLayout, false);
                        tag.setText(text);
                        tag.setTextColor(Color.parseColor("#666666"));
                        tag.setBackground(context.getResources().getDrawable(R.drawable.common_shape_bg_white_radius_frame_gray));
                        return tag;
                    }

                    @Override
                    public void onSelected(int position, View view) {
                        // The super calls come first so the library's own selection handling runs
                        // before the colors are changed.
                        super.onSelected(position, view);
                        view.setBackground(context.getResources().getDrawable(R.drawable.common_shape_radius_frame_10_27ad9a));
                        ((HealthRecordSportTagView) view).setTextColor(Color.parseColor("#33ac9f"));
                    }

                    @Override
                    public void unSelected(int position, View view) {
                        super.unSelected(position, view);
                        view.setBackground(context.getResources().getDrawable(R.drawable.common_shape_bg_white_radius_frame_gray));
                        ((HealthRecordSportTagView) view).setTextColor(Color.parseColor("#666666"));
                    }
                };

        tagLayout.setAdapter(tagAdapter);
    }

    private List<String> collectSelected(Set<Integer> selectedIndex) {
        List<String> selected = null;
        if (selectedIndex != null && allSports != null) {
            selected = new ArrayList<>();
            Iterator<Integer> iterator = selectedIndex.iterator();
            while (iterator != null && iterator.hasNext()) {
                Integer index = iterator.next();
                // Positions outside the current list are skipped. For example, position 4 is
                // dropped after setSports has shrunk the list to 3 entries.
                if (index != null && index > -1 && index < allSports.size()) selected.add(allSports.get(index));
            }
        }
        return selected;
    }

    public void show() {
        onDismiss();
        // setSports changes the list without notifying the adapter, so the refresh here is what
        // makes new sports appear.
        tagAdapter.notifyDataChanged();
        selector.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    private void onDismiss() {
    }

    public void setSports(List<String> summary) {
        // A null summary leaves the list empty.
        allSports.clear();
        if (summary != null) allSports.addAll(summary);
    }

    public void setSelected(List<String> selected) {
        // A null or empty list returns early and leaves any earlier selection in place rather than
        // clearing it.
        if (selected != null && selected.size() > 0) {
            Set<Integer> selectedSet = new HashSet<>();
            int size = selected.size();

            for (int i = 0; i < size; i++) {
                // If a sport text appears twice in allSports, indexOf gives the first position, so
                // only the first tag of that text gets selected.
                String sport = selected.get(i);
                // positions refer to the adapter data, not to the given list
                if (allSports.contains(sport)) selectedSet.add(allSports.indexOf(sport));
            }

            // Texts not found in allSports are dropped, so the set may be smaller than the given
            // list.
            tagAdapter.setSelectedList(selectedSet);
        }
    }

    public void setListener(SportTagSelector.OnSportsSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the texts of the selected tags, in the iteration order of the layout's
     * selected-position set.
     */
    public interface OnSportsSelectedListener {

        void onSelected(List<String> selected);
    }
}
