/*
 * Shows a bottom popup of sport tags in a flow layout. The user picks tags, can type in custom
 * ones, and the selected names are reported on save. tagNames holds the preset names and always
 * ends with the add-custom label. selectedTags is the list the adapter draws; it is rebuilt from
 * tagNames on show, and its last entry is always the add entry, with custom tags placed just
 * before it. Call setTagNames and setSelectedNames before show. show rebuilds the tags and then
 * applySelection selects the preset names by index and inserts the custom ones. If setTagNames
 * gets null, the liked-sport tags load later from the server and are placed in front, and the
 * selection is then applied again.
 */
package com.lorvario.dcloudnx.healthRecord.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.model.healthRecord.SportTag;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.CaseSavePopup;
import com.lorvario.dcloudnx.healthRecord.view.widget.HealthRecordSportTagView;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 运动弹窗
 */
public class SportPopup implements TextView.OnEditorActionListener {

    /**
     * Type key sent to getTagsByType to fetch the liked-sport tag names.
     */
    private static final String LIKE_SPORT_REMIND = "LIKE_SPORT";
    /**
     * 70% of the screen height in pixels, passed to the save popup as its height instead of
     * wrap-content.
     */
    private final int maxHeight;
    private final Context context;
    private final View anchorView;
    private View contentView;
    private EditText tagInput;
    private CaseSavePopup popupWindow;
    private ResultListener resultListener;
    private TagAdapter<SportTag> tagAdapter;
    private TagFlowLayout tagLayout;

    /**
     * Preset names plus the add-custom label at the end. Positions here must match the non-custom
     * part of selectedTags for applySelection's indexes to be right.
     */
    private List<String> tagNames = new ArrayList<>();

    /**
     * Despite its name, this holds every displayed tag, selected or not. The adapter was built
     * over this same list object, so it is changed in place and then notifyDataChanged is called.
     */
    private List<SportTag> selectedTags = new ArrayList<>();
    /**
     * Names to preselect, kept as a copy by setSelectedNames and read by show and by the liked-tag
     * load.
     */
    private List<String> selectedNames = new ArrayList<>();

    public SportPopup(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        // The height is fixed at construction, so initViews can pass it to the popup.
        maxHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.7);
        initViews();
        initAdapter();
    }

    private void initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.health_record_item_sports, null, false);
        tagInput = contentView.findViewById(R.id.et_add_sport_tag);
        tagInput.setOnEditorActionListener(this);
        tagLayout = contentView.findViewById(R.id.tag_fl_sport);
        popupWindow = new CaseSavePopup(context, context.getResources().getString(R.string.health_record_today_sports), contentView, maxHeight, () -> notifyResult());
    }

    private void notifyResult() {
        final Set<Integer> selectedList = tagLayout.getSelectedList();
        // With no listener the save is ignored.
        if (resultListener == null || selectedList == null) return;
        final List<String> selectedNames = collectTagNames(selectedList);
        resultListener.onResult(selectedNames);
    }

    private void initAdapter() {
        tagAdapter = new TagAdapter<SportTag>(selectedTags) {

            @Override
            public View getView(FlowLayout parent, int position, SportTag s) {
                // Each call inflates a new tag view. notifyDataChanged rebuilds all of them, which
                // is why callers save the selection set first and restore it afterwards.
                HealthRecordSportTagView tv = (HealthRecordSportTagView) LayoutInflater.from(context).inflate(R.layout.health_record_item_sport_text, tagLayout, false);
                tv.setText(s.getText());

                // 最后一个固定为添加
                if (position == selectedTags.size() - 1) {
                    tv.setTextBackground(context.getResources().getDrawable(R.drawable.common_icon_tag_add_other));
                } else {
                    // Binding any non-add tag hides and clears the custom input, so a full
                    // refresh, such as after addTag, collapses the input box again.
                    tagInput.setVisibility(View.GONE);
                    tagInput.setText("");
                    tv.setVisibility(View.VISIBLE);
                    tv.setTextColor(Color.parseColor("#666666"));
                    tv.setTextBackground(context.getResources().getDrawable(R.drawable.common_shape_radius_frame_gay_999));
                }

                // 自定义项支持：删除
                if (s.isCustom()) {
                    tv.showRemoveBtn();
                }
                // The remove listener is set on every tag, but only custom tags show the remove
                // button.
                tv.setRemoveTagClickListener((view) -> removeTag(s, view));
                return tv;
            }

            private void removeTag(SportTag s, View view) {
                SportPopup.this.removeTag(s);
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // The add entry is never styled as selected, and collectTagNames leaves it out
                // too.
                if (position == selectedTags.size() - 1) {
                    return;
                }
                HealthRecordSportTagView tv = (HealthRecordSportTagView) view;
                tv.setTextBackground(context.getResources().getDrawable(R.drawable.common_bg_5dp_raduis_e9f6f4));
                tv.setTextColor(Color.parseColor("#33ac9f"));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                if (position == selectedTags.size() - 1) {
                    return;
                }
                HealthRecordSportTagView tv = (HealthRecordSportTagView) view;
                tv.setTextBackground(context.getResources().getDrawable(R.drawable.common_shape_radius_frame_gay_999));
                tv.setTextColor(Color.parseColor("#666666"));
            }
        };
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setOnTagClickListener((view, position, parent) -> onTagClick(view, position, parent));
    }

    /**
     * Tapping the add entry swaps it for the text input. INVISIBLE keeps its space in the flow, so
     * the other tags don't move.
     */
    private boolean onTagClick(View view, int position, FlowLayout parent) {
        // 最后一个固定为添加，点击弹出添加EditText
        if (position == selectedTags.size() - 1) {
            tagInput.setVisibility(View.VISIBLE);
            view.setVisibility(View.INVISIBLE);
        }
        return false;
    }

    /**
     * 收集标签
     */
    private List<String> collectTagNames(Set<Integer> selectedPositions) {
        if (selectedPositions == null || selectedTags == null) return null;
        List<String> collector = new ArrayList<>();
        Iterator<Integer> iterator = selectedPositions.iterator();
        while (iterator != null && iterator.hasNext()) {
            final Integer position = iterator.next();
            // Only positions from 0 up to just before the add entry count. For 4 tags, positions 0
            // to 2 give names and 3 is skipped.
            if (position != null && position > -1 && position < selectedTags.size() - 1) {
                collector.add(selectedTags.get(position).getText());
            }
        }
        return collector;
    }

    /**
     * 删除标签
     */
    private void removeTag(SportTag tag) {
        // Selection is captured before removal and restored with the positions after the removed
        // tag moved up by one, since notifyDataChanged clears it.
        final Set<Integer> selectedList = tagLayout.getSelectedList();
        final int removed = selectedTags.indexOf(tag);
        selectedTags.remove(tag);
        tagAdapter.notifyDataChanged();
        Set<Integer> shifted = new HashSet<>();
        for (Integer p : selectedList) {
            // For example, selected {0,2,3} with position 2 removed becomes {0,2}: the removed one
            // is dropped and 3 moves down to 2.
            if (p != removed) shifted.add(p > removed ? p - 1 : p);
        }
        tagAdapter.setSelectedList(shifted);
    }

    /**
     * 添加自定义标签，添加前记录之前选中的索引，避免选中状态丢失
     */
    private void addTag(SportTag tag) {
        // 记录当前选中项
        final Set<Integer> selectedList = tagLayout.getSelectedList();

        // 添加
        selectedTags.add(selectedTags.size() - 1, tag);

        // 选中新添加的标签
        selectedList.add(selectedTags.size() - 2);

        // 刷新
        tagAdapter.notifyDataChanged();
        tagAdapter.setSelectedList(selectedList);
    }

    /**
     * 显示弹窗
     */
    public void show() {
        // Order matters: tags are rebuilt from tagNames, dropping earlier custom tags, then the
        // window shows, then applySelection re-adds selected custom names before the add entry.
        onShown();
        // All entries start as non-custom, so custom tags show again only if selectedNames still
        // lists them.
        loadTagsFromNames();
        tagAdapter.notifyDataChanged();
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        // Runs after the window is shown, so the selection is set on tags already in the layout.
        applySelection(this.selectedNames);
    }

    /**
     * 取消弹窗
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * 设置标签已选择的标签内容
     *
     * @param selectedNames 标签内容
     */
    public void setSelectedNames(List<String> selectedNames) {
        // The list is copied, so later changes to the caller's list don't affect this popup.
        this.selectedNames.clear();
        if (selectedNames != null && !selectedNames.isEmpty()) {
            this.selectedNames.addAll(selectedNames);
        }
    }

    /**
     * 设置标签内容，旧数据会被清空
     *
     * @param names 标签内容
     */
    public void setTagNames(List<String> names) {
        // The add-custom label is appended in both branches, so tagNames always ends with it.
        tagNames.clear();
        if (names != null) {
            tagNames.addAll(names);
            tagNames.add(context.getString(R.string.health_record_add_custom_tag));
        } else {
            tagNames.add(context.getString(R.string.health_record_add_custom_tag));
            // The list then holds just the add entry until the server replies, and
            // onLikeTagsLoaded fills in the front.
            requestLikeTags();
        }
    }

    /**
     * 应用选中的标签
     *
     * @param selectedNames 已选中的标签内容
     */
    private void applySelection(List<String> selectedNames) {
        // If only the add entry exists there is nothing to match yet. The selection is reapplied
        // after liked tags load.
        if (tagNames == null || tagNames.size() <= 1) return;
        int size = tagNames.size();
        if (selectedNames == null || selectedNames.size() <= 0) return;
        // 待选中索引
        Set<Integer> indexes = new HashSet<>();

        // null:表示没有自定义,list表示收集的自定义项
        List<SportTag> customList = null;
        int selectedSize = selectedNames.size();
        for (int i = 0; i < selectedSize; i++) {
            String categoryName = selectedNames.get(i);
            int index = tagNames.indexOf(categoryName);
            // 自定义项：待选中收集，后续重新添加后选中
            if (index <= -1 || index >= size - 1) {
                if (customList == null) customList = new ArrayList<>();
                customList.add(new SportTag(categoryName, true));
                continue;

            }

            // 常规联想项
            indexes.add(index);
        }

        // 有自定义项添加
        if (customList != null) {
            // 自定义项添加至“添加”项之前
            selectedTags.addAll(selectedTags.size() - 1, customList);
            tagAdapter.notifyDataChanged();

            // 收集自定义选中
            int customSize = customList.size();
            for (int i = 0; i < customSize; i++) {
                // Custom tags start where the add entry was. For example tagNames [Run, Swim, Add]
                // (size 3) with selected [Swim, Yoga] gives [Run, Swim, Yoga, Add] and selection
                // {1, 2}.
                indexes.add(size - 1 + i);
            }
        }

        // 选中
        tagAdapter.setSelectedList(indexes);
    }

    /**
     * Makes selectedTags mirror tagNames one to one, each entry non-custom.
     */
    private void loadTagsFromNames() {
        selectedTags.clear();
        int tagSize = this.tagNames.size();
        for (int i = 0; i < tagSize; i++) {
            SportTag item = new SportTag(tagNames.get(i), false);
            selectedTags.add(item);
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
        // Only the Done key is handled, but true is returned for every action, so the event is
        // always consumed.
        if (EditorInfo.IME_ACTION_DONE == action) {
            String tag = tagInput.getText().toString();
            // 内容不为空时移除无用空格
            if (tag == null || TextUtils.isEmpty(tag.trim())) {
                tagInput.setText("");
                // 如果是空字符，那么收起键盘
                KeyboardUtils.hideSoftInput(tagInput, context);
            } else {
                // 添加标签
                addTag(new SportTag(tag.trim(), true));
            }
        }
        return true;
    }

    private void requestLikeTags() {
        DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().getTagsByType(LIKE_SPORT_REMIND), this::onLikeTagsLoaded);
    }

    private void onLikeTagsLoaded(List<String> response) {
        // A null response changes nothing. Empty names are skipped, and if none are left the lists
        // stay as they are.
        if (response == null) return;
        int dataSize = response.size();
        List<SportTag> likeTagList = new ArrayList<>();
        List<String> likeNames = new ArrayList<>();
        for (int i = 0; i < dataSize; i++) {
            if (TextUtils.isEmpty(response.get(i))) continue;
            likeTagList.add(new SportTag(response.get(i), false));
            likeNames.add(response.get(i));
        }
        if (likeTagList.size() <= 0) return;
        // Liked tags go in front of both lists, shifting all existing positions, and then the
        // selection is reapplied.
        tagNames.addAll(0, likeNames);
        selectedTags.addAll(0, likeTagList);
        tagAdapter.notifyDataChanged();
        applySelection(this.selectedNames);
    }

    public interface ResultListener {
        /**
         * 返回结果
         *
         * @param selectedNames 被选中的标签
         */
        void onResult(List<String> selectedNames);
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    private void onShown() {
    }
}
