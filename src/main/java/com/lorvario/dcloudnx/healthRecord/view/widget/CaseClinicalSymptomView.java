/*
 * Edits the clinical symptoms chosen for a case as tags, built on AnimationTagView, which supplies
 * editContent (chosen tags), showContent (suggested tags), the holder rows and refreshEditGroup.
 * Symptoms are added by typing in an input row under the tags, tapping a server search hit, or
 * calling setSymptomExtract. Each change to the chosen set reloads server recommendations through
 * loadSymptomSuggestions, which drops names already chosen. onTagClicked marks a tag selected, so
 * createTagView draws it in an edit layout for a free-text detail. Two counters stamp every
 * network request, so only the newest search or recommendation reply updates the view.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.app.SessionStore;
import com.common.base.model.cases.CaseTag;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.common.base.util.SpannableUtil;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.view.base.adapter.OnItemClickListener;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.adapter.SymptomSearchAdapter;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CaseClinicalSymptomView extends AnimationTagView<CaseTag> {
    private EditText addTagEditText;
    private RecyclerView searchRecyclerView;
    private SymptomSearchAdapter searchAdapter;
    /**
     * Search hits handed to SymptomSearchAdapter in initSearchList and read by its item-click
     * handler, which checks the tapped index against the size first.
     */
    private List<String> searchResults = new ArrayList<>();
    /**
     * Keyword of the last search sent; a repeat of the same non-empty keyword is skipped, and the
     * value goes back to null when the input becomes empty.
     */
    private String lastSearchKeyword;
    /**
     * Extra keyword sent with every recommendation request; only setTags sets it, so it stays null
     * until then.
     */
    private String symptomKeyword;
    /**
     * Each request bumps its counter and keeps the new value. A reply is applied only while the
     * counter still equals that value: if search 1 is sent and then search 2, a late reply to 1 is
     * dropped.
     */
    private int searchRequestId = 0;
    private int submitRequestId = 0;

    /**
     * 症状变化监听
     */
    private OnSymptomChangeListener symptomChangeListener;

    public CaseClinicalSymptomView(Context context) {
        this(context, null);
    }

    public CaseClinicalSymptomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalSymptomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Recommendations depend on the chosen set, so they are reloaded before the listener hears of
     * the move.
     */
    @Override
    protected void onTagMoved() {
        loadSymptomSuggestions();
        if (symptomChangeListener != null) {
            symptomChangeListener.onChange();
        }
    }

    /**
     * A selected tag gets the edit layout, with its detail in an EditText and cancel, confirm and
     * remove buttons. The remove handler captures position, so it indexes editContent as it was
     * when this view was built. Any other tag gets a chip showing its value, or "value：detail"
     * when both are non-empty.
     */
    @Override
    protected View createTagView(final int position, final CaseTag tag) {
        View selectedView;
        int paddingDp5 = DensityUtil.dip2px(getContext(), 5);
        if (tag.isSelected) {
            selectedView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_edit_tag_view, null);
            TopViewHolder holder = new TopViewHolder(selectedView);
            TextViewUtils.setTextOrEmpty(holder.tvTag, tag.value);
            TextViewUtils.setTextOrEmpty(holder.etDescribe, tag.detail);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(paddingDp5, paddingDp5, paddingDp5, paddingDp5);
            selectedView.setLayoutParams(layoutParams);
            holder.tvCancel.setOnClickListener(v -> cancelEditTag(tag, v));
            holder.tvSure.setOnClickListener(v -> saveEditTag(tag, holder, v));
            holder.ivRemove.setOnClickListener(v -> removeTag(position, v));
        } else {
            selectedView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView textView = selectedView.findViewById(R.id.tv_symptom_tag_content);
            textView.setBackground(getResources().getDrawable(R.drawable.case_bg_shape_radius_e1f5f5));
            StringBuilder builder = new StringBuilder();
            if (!StringFormatUtils.isEmptyOrNull(tag.value) && !StringFormatUtils.isEmptyOrNull(tag.detail)) {
                builder.append(tag.value);
                builder.append("：");
                builder.append(tag.detail);
                // Colours from the end of value to the end of the text, so the colon and detail
                // differ from the name. For example, "Cough" (5 chars) plus "2 days" gives
                // "Cough：2 days" (12 chars), coloured from 5 to 12.
                textView.setText(SpannableUtil.colorRange(getContext(), builder, tag.value.length(), builder.length(), R.color.common_text_black_666));
            } else {
                TextViewUtils.setTextOrEmpty(textView, tag.value);
            }
        }
        return selectedView;
    }

    /**
     * Leaves edit mode without reading the EditText, so any detail typed there is discarded.
     */
    private void cancelEditTag(CaseTag caseTag, View view) {
        caseTag.isSelected = false;
        refreshEditGroup();
    }

    /**
     * Stores the trimmed description as the detail before leaving edit mode; blank input is stored
     * as an empty string.
     */
    private void saveEditTag(CaseTag caseTag, TopViewHolder holder, View view) {
        caseTag.detail = holder.etDescribe.getText().toString().trim();
        caseTag.isSelected = false;
        refreshEditGroup();
    }

    /**
     * Removes by the captured index, then reloads recommendations, since the removed name may be
     * recommended again, and notifies the listener.
     */
    private void removeTag(int pos, View view) {
        editContent.remove(pos);
        refreshEditGroup();
        loadSymptomSuggestions();
        if (symptomChangeListener != null) {
            symptomChangeListener.onChange();
        }
    }

    @Override
    protected void bindTagView(TextView tagName, CaseTag value) {
        TextViewUtils.setTextOrEmpty(tagName, value.value);
    }

    /**
     * The search view is inflated and wired only while llBottom is empty, so its listeners are
     * attached once. Later calls reuse addTagEditText, refocus it and show the keyboard.
     */
    @Override
    protected void onHiddenTagRemoved() {
        if (holder.llBottom.getChildCount() == 0) {
            View searchView = LayoutInflater.from(getContext()).inflate(R.layout.case_edit_text_and_recycleview, null);
            addTagEditText = searchView.findViewById(R.id.et_add_tag);
            searchRecyclerView = searchView.findViewById(R.id.rv_symptom_search);
            setupInputListeners(addTagEditText);
            initSearchList();
            holder.llBottom.addView(searchView);
        }
        addTagEditText.requestFocus();
        KeyboardUtils.showSoftInput(addTagEditText, getContext());
        holder.llBottom.setVisibility(VISIBLE);
    }

    /**
     * A tapped hit is added as a chosen symptom. Only if that add succeeds is the hit list emptied
     * and hidden and the input row closed.
     */
    private void initSearchList() {
        searchAdapter = new SymptomSearchAdapter(getContext(), searchResults);
        RecyclerViewHelper.create().attachVertical(getContext(), searchRecyclerView, searchAdapter).setOnItemClickListener((OnItemClickListener) (position, view1) -> {
            if (searchResults.size() > position) {
                String keyword = searchResults.get(position);
                if (addCustomSymptom(keyword)) {
                    searchResults.clear();
                    searchAdapter.notifyDataSetChanged();
                    hideSearchList();
                    addOtherSymptom();
                }
            }
        });
    }

    /**
     * Appends the 'other symptom' tag to showContent, sets showAll to false and hides the input
     * row; it runs whenever input ends, whether or not a symptom was added.
     */
    private void addOtherSymptom() {
        showAll = false;
        showContent.add(new CaseTag(getResources().getString(R.string.case_other_symptom), false));
        showAdapter.notifyDataChanged();
        holder.llBottom.setVisibility(GONE);
    }

    private void hideSearchList() {
        searchRecyclerView.setVisibility(GONE);
    }

    /**
     * Done adds the typed text, the keyboard watcher closes the row when the keyboard hides,
     * losing focus hides the hit list, and every text change starts a search.
     */
    private void setupInputListeners(EditText input) {
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    String keyword = input.getText().toString().trim();
                    // The result is ignored: the row closes and keyBoardListener receives false
                    // even when the add is rejected as empty or duplicate.
                    addCustomSymptom(keyword);
                    addOtherSymptom();
                    if (keyBoardListener != null) {
                        keyBoardListener.onVisibility(false, input);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        new KeyboardUtils.KeyboardStateWatcher().bindView(this).setListener(new KeyboardUtils.OnKeyboardStateListener() {
            @Override
            public void onKeyboardStateChanged(boolean show) {
                // Reacts only while this field has focus, so keyboard changes caused by other
                // fields are ignored. On hide, clearing the text resets the search through the
                // text watcher before the row closes.
                if (input.isFocused()) {
                    if (show) {
                        input.requestFocus();
                    } else {
                        input.clearFocus();
                        input.setText("");
                        addOtherSymptom();
                    }
                    if (keyBoardListener != null) {
                        keyBoardListener.onVisibility(show, input);
                    }
                }
            }
        });
        input.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit runs searchSymptom, which handles empty text and repeated keywords.
                String keyword = s.toString().trim();
                searchSymptom(keyword);
            }
        });
    }

    private void onFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            hideSearchList();
        }
    }

    /**
     * Sends the chosen values joined by commas, together with symptomKeyword: Cough and Fever give
     * "Cough,Fever", and no tags give "". A reply is used only if no newer request was made; names
     * already chosen are removed and the rest become suggestions. An empty reply or a failure
     * leaves only the 'other symptom' tag.
     */
    private void loadSymptomSuggestions() {
        StringBuilder builder = new StringBuilder();
        int size = editContent.size();
        CaseTag action;
        for (int i = 0; i < size; i++) {
            action = editContent.get(i);
            if (i > 0) {
                builder.append(",");
            }
            builder.append(action.value);
        }
        // Pre-increment gives the first request id 1; the callback compares it with the field's
        // value when the reply arrives.
        final int requestId = submitRequestId += 1;
        DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().getRecommendSymptoms(builder.toString(), symptomKeyword), new ValueCallback2<List<String>>() {
            @Override
            public void call(List<String> strings) {
                if (requestId != submitRequestId) {
                    return;
                }
                removeExistingNames(strings);
                if (!ListUtils.isEmpty(strings)) {
                    List<CaseTag> data = new ArrayList<>();
                    for (String name : strings) {
                        CaseTag action = new CaseTag(null, name);
                        data.add(action);
                    }
                    setSuggestions(data);
                } else {
                    List<CaseTag> data = new ArrayList<>();
                    setSuggestions(data);
                }
            }
        }, new ValueCallback2<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                List<CaseTag> data = new ArrayList<>();
                setSuggestions(data);
            }
        });
    }

    /**
     * Removes from targets, in place, each element equal by CaseTag.equals to a chosen tag, so the
     * caller's list changes too. List.remove drops only the first match, so a suggestion listed
     * twice keeps one copy.
     */
    private void toInspectionItems(List<CaseTag> targets) {
        if (ListUtils.isEmpty(targets)) {
            return;
        }
        for (CaseTag tag : editContent) {
            if (tag != null && targets.contains(tag)) {
                targets.remove(tag);
            }
        }
    }


    /**
     * Works like toInspectionItems, but matches plain names against each chosen tag's value.
     */
    private void removeExistingNames(List<String> targets) {
        if (ListUtils.isEmpty(targets)) {
            return;
        }
        for (CaseTag tag : editContent) {
            if (tag != null && targets.contains(tag.value)) {
                targets.remove(tag.value);
            }
        }
    }

    /**
     * With no list it asks the server for suggestions; otherwise it shows the given list directly,
     * after removing chosen tags from it in place. symptomKeyword is kept for later requests in
     * both cases.
     */
    public void setTags(List<CaseTag> symptoms, String symptomKeyword) {
        this.symptomKeyword = symptomKeyword;
        if (ListUtils.isEmpty(symptoms)) {
            loadSymptomSuggestions();
        } else {
            toInspectionItems(symptoms);
            setSuggestions(symptoms);
        }
    }

    /**
     * Empty text clears the adapter and forgets the last keyword, so typing the same word again
     * searches again. A keyword equal to the last one sent is skipped; any other takes a new id
     * and is sent with 0 and 12.
     */
    private void searchSymptom(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            lastSearchKeyword = null;
            searchAdapter.updateData(0, 0, null);
            return;
        }
        if (!TextUtils.isEmpty(lastSearchKeyword) && TextUtils.equals(lastSearchKeyword, keyword)) {
            return;
        }
        final int requestId = searchRequestId += 1;
        lastSearchKeyword = keyword;
        DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().searchSymptoms(lastSearchKeyword, 0, 12), result -> onSearchResult(requestId, result));
    }

    /**
     * Only the reply to the newest search fills the adapter and shows the hit list.
     */
    private void onSearchResult(int requestId, List<String> data) {
        if (searchRequestId == requestId) {
            searchAdapter.updateData(0, 12, data);
            searchRecyclerView.setVisibility(VISIBLE);
        }
    }

    /**
     * Adds each extracted name not already chosen (by CaseTag.equals), then redraws and reloads
     * suggestions once for the whole batch; a null or empty list changes nothing.
     */
    public void setSymptomExtract(List<String> symptoms) {
        if (ListUtils.isEmpty(symptoms)) {
            return;
        }
        for (String name : symptoms) {
            CaseTag caseTag = new CaseTag(null, name);
            if (!editContent.contains(caseTag)) {
                editContent.add(caseTag);
            }
        }
        refreshEditGroup();
        loadSymptomSuggestions();
    }

    /**
     * The 'other symptom' tag is appended after the chosen tags are filtered out, so it always
     * ends the list.
     */
    private void setSuggestions(List<CaseTag> suggestions) {
        showContent.clear();
        showContent.addAll(suggestions);
        toInspectionItems(showContent);
        showContent.add(new CaseTag(getResources().getString(R.string.case_other_symptom), false));
        showAdapter.notifyDataChanged();
    }

    /**
     * 新增自定义症状
     */
    public boolean addCustomSymptom(String value) {
        if (TextUtils.isEmpty(value)) {
            ToastUtils.showToast(SessionStore.getInstance().getString(R.string.please_input_abnorma));
            return false;
        }
        // The duplicate check compares the text exactly, so "Cough" and "cough" are both accepted.
        for (CaseTag action : editContent) {
            if (null != action && TextUtils.equals(action.value, value)) {
                ToastUtils.showToast(SessionStore.getInstance().getString(R.string.add_symptom_repetition_hint));
                return false;
            }
        }
        CaseTag action = new CaseTag();
        action.value = value;
        action.isSelected = false;
        editContent.add(editContent.size(), action);
        refreshEditGroup();
        loadSymptomSuggestions();
        if (symptomChangeListener != null) {
            symptomChangeListener.onChange();
        }
        // Requires addTagEditText, which exists only after onHiddenTagRemoved has inflated the
        // input row. Clearing the text also resets the search through the text watcher.
        addTagEditText.setText("");
        addTagEditText.clearFocus();
        KeyboardUtils.hideSoftInput(addTagEditText, getContext());
        return true;
    }

    public void setOnSymptomChange(OnSymptomChangeListener symptomChangeListener) {
        this.symptomChangeListener = symptomChangeListener;
    }

    /**
     * The selected flag makes createTagView draw this tag with the edit layout on the refresh.
     */
    @Override
    protected void onTagClicked(final CaseTag caseTag, final int pos) {
        caseTag.isSelected = true;
        refreshEditGroup();
    }

    /**
     * 清空所有症状tag
     */
    public void clearTags() {
        // Recommendations are reloaded with an empty chosen list before the listener is notified.
        editContent.clear();
        refreshEditGroup();
        loadSymptomSuggestions();
        if (symptomChangeListener != null) {
            symptomChangeListener.onChange();
        }
    }

    /**
     * Views of the selected-tag edit layout; ButterKnife.bind fills them through the matching
     * _ViewBinding class, which looks each one up by id.
     */
    static class TopViewHolder {
        @BindView(com.lorvario.dcloudnx.R.layout.doctor_show_fragment_concerns)
        EditText etDescribe;
        @BindView(com.lorvario.dcloudnx.R.layout.item_case_tag_describe)
        ImageView ivRemove;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_sure)
        TextView tvSure;

        TopViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fired after the chosen set changes through a move, a removal, a custom add or clearTags.
     */
    public interface OnSymptomChangeListener {
        void onChange();
    }
}
