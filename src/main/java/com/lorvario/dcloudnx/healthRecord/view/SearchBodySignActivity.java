/*
 * Lets the user collect body-sign symptoms as tags in a TagsEditText and returns them to the
 * caller as a BodySign list. Text typed after the existing tags is the keyword. It drives a
 * symptom search whose hints can be tapped to add a tag, and Enter turns it straight into a tag.
 * selectedSigns mirrors the tags shown, kept in step by the additions here and by onTagRemoved.
 * The complete button turns any leftover text into one more sign, converts the list to BodySign
 * items marked selected and custom, and finishes with RESULT_OK.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.common.base.model.healthRecord.BodySign;
import com.common.base.model.healthRecord.SearchBodySign;
import com.common.base.net.RetrofitManager;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.business.search.CommonSearchHintListView;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.router.base.BaseActivity;
import com.galbetra.android.lib.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import mabbas007.tagsedittext.TagsEditText;

/**
 * 搜索身体体征
 */
public class SearchBodySignActivity extends BaseActivity implements TagsEditText.TagsEditListener {

    /**
     * Extra key under which the chosen BodySign list is returned.
     */
    public static final String RESULT_SELECTED_LIST = "RESULT_SELECTED_LIST";

    @BindView(R2.id.search_content)
    TagsEditText searchContent;

    @BindView(R2.id.search_hint_list)
    CommonSearchHintListView<SearchBodySign> searchHintList;
    /**
     * Last keyword computed in onTextChanged.
     */
    private String keyword;

    /**
     * Order matches the tags shown in searchContent, which onTagRemoved relies on when removing by
     * index.
     */
    private List<SearchBodySign> selectedSigns = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_activity_search_body_sign;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(getString(R.string.health_record_select_body_sing));
        // The right-hand "complete" text calls addKeywordSign.
        headLayout.setRightTextClick(getString(R.string.health_record_complete), this::addKeywordSign);
        headLayout.noOp();
        StatusBarUtil.setDarkStatusBar(this);
        KeyboardUtils.showKeyboard(searchContent, getContext());
        searchContent.requestFocus();
        searchHintList.setObservable(SearchBodySignActivity::searchBodySigns);
        searchHintList.setOnClickListener(this::onSignSelected);
        initSearchInput();
    }

    private void addKeywordSign(View view) {
        // Leftover text that was never confirmed as a tag is added as one more sign before the
        // result is built.
        String keyword = typedKeyword();
        if (!TextUtils.isEmpty(keyword)) {
            SearchBodySign sign = new SearchBodySign();
            sign.displayName = keyword;
            selectedSigns.add(sign);
        }
        List<BodySign> selecteds = new ArrayList<>();
        for (SearchBodySign sign : selectedSigns) {
            BodySign bodySign = new BodySign();
            bodySign.name = sign.displayName;
            bodySign.isTagSelected = true;
            bodySign.isTagCustomer = true;
            selecteds.add(bodySign);
        }
        // The launching intent is reused as the result, so its extras go back together with the
        // list.
        Intent data = getIntent();
        // The cast holds because selecteds is created as an ArrayList.
        data.putParcelableArrayListExtra(RESULT_SELECTED_LIST, (ArrayList<? extends Parcelable>) selecteds);
        setResult(RESULT_OK, data);
        finish();
    }

    private static Observable searchBodySigns(String keyword) {
        // Every search uses the SYMPTOM category together with the keyword.
        return RetrofitManager.getInstance().getApiService().searchBodySign(keyword, "SYMPTOM");
    }

    private void onSignSelected(int position, SearchBodySign sign) {
        // The tapped hint is removed from the list even when it turns out to be a duplicate.
        searchHintList.removeHint(position);
        int size = selectedSigns.size();
        for (int i = 0; i < size; i++) {
            // Duplicates are judged by displayName; TextUtils.equals treats two nulls as equal.
            if (TextUtils.equals(selectedSigns.get(i).displayName, sign.displayName)) {
                ToastUtils.showToast(getContext(), getString(R.string.health_record_repeat_hint));
                return;
            }
        }
        selectedSigns.add(sign);
        searchContent.setTags(toTagStrings(selectedSigns));
    }

    @Override
    protected Presenter createPresenter() {
        // No presenter: searching goes through the hint list's own observable.
        return null;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.common_white);
    }

    private void initSearchInput() {
        // Tags may contain spaces, so a multi-word symptom stays a single tag.
        searchContent.setTagsWithSpacesEnabled(true);
        searchContent.setTagsListener(this);
        searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing happens while searchContent.mIsAfterTextWatcherEnabled is false.
                if (!searchContent.mIsAfterTextWatcherEnabled) {
                    return;
                }
                SearchBodySignActivity.this.keyword = typedKeyword();
                // An empty keyword, such as when the box holds only tags, sends no request.
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }
                searchHintList.setKeywordAndRequest(keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 输入框中去掉已选标签后剩余的文字
     */
    private String typedKeyword() {
        // Example: text "cough fever head" with tags cough and fever becomes "  head" after the
        // two first-occurrence removals, then "head" after trim. Pattern.quote makes names
        // containing regex characters match literally.
        String content = searchContent.getText().toString();
        for (int i = 0; i < selectedSigns.size(); i++) {
            content = content.replaceFirst(Pattern.quote(selectedSigns.get(i).displayName), "");
        }
        content = content.trim();
        return content;
    }


    @Override
    public void onTagsChanged(Collection<String> tags) {

    }

    @Override
    public void onEditingFinished() {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter is consumed whether or not text was added, so it never reaches the default key
        // handling.
        if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
            String keyword = typedKeyword();
            if (!TextUtils.isEmpty(keyword)) {
                SearchBodySign sign = new SearchBodySign();
                sign.displayName = keyword;
                selectedSigns.add(sign);
                searchContent.setTags(toTagStrings(selectedSigns));
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private List<String> toTagStrings(List<SearchBodySign> userModels) {
        List<String> nameStringList = new ArrayList<>();
        for (SearchBodySign sign : userModels) {
            // Null or empty names become empty strings, so setTags gets no null entries.
            String name = StringFormatUtils.isEmptyOrNull(sign.displayName) ? "" : sign.displayName;
            nameStringList.add(name);
        }
        return nameStringList;
    }

    @Override
    public void onTagRemoved(int position) {
        // Removes by the index the widget reports, which is correct only while selectedSigns
        // matches tag order.
        selectedSigns.remove(position);
    }
}
