/*
 * Lets the user pick diseases as tags in a tag field, search for more by typing, and return the
 * chosen list to the caller. Typed text, minus the names already selected, becomes a keyword; the
 * presenter returns a page of matches through showDiseases, which fills the list; tapping a row
 * adds that disease as a tag. readIntent must run before initList and initSearchTags, because it
 * sets maxTags, showType and the preselected list they read. selectedDiseases is shared by the tag
 * listener, the search filtering and the result Intent. A global layout listener detects the soft
 * keyboard and caps the tag scroll area at half the visible height.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.app.SessionStore;
import com.common.base.event.WebReloadEvent;
import com.common.base.model.cases.ShowType;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.util.SpannableUtil;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.base.adapter.decoration.SpacingItemDecoration;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.adapter.SearchListAdapter;
import com.lorvario.dcloudnx.healthRecord.contract.DiseaseContract;
import com.lorvario.dcloudnx.healthRecord.presenter.DiseaseSearchPresenter;
import com.lorvario.router.base.BaseActivity;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import mabbas007.tagsedittext.TagsEditText;

/**
 * 搜索疾病列表的界面
 */


public class DiseaseActivity extends BaseActivity implements DiseaseContract.DiseaseView, TagsEditText.TagsChangedListener {

    @BindView(R.id.search_content)
    TagsEditText searchContent;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.swipe_layout)
    VpSwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.sv_disease)
    ScrollView mDiseaseScrollView;
    @BindView(R.id.ll_disease_main)
    LinearLayout diseaseMain;
    @BindView(R.id.empty)
    LinearLayout llEmpty;

    /**
     * Used as the header title when the intent gives no title or an empty one.
     */
    private final String defaultTitle = SessionStore.getInstance().getString(R.string.select_disease);

    private SearchListAdapter<Disease> adapter;
    private Disease disease;
    private final boolean disabledFlag = false;
    /**
     * Text left in the tag field after removing selected names, trimmed; drives requestSearch and
     * the custom row in showDiseases.
     */
    private String searchKeyword = "";
    /**
     * Offset passed to searchDiseases: reset to 0 on each text change and advanced by
     * removeSelected; showDiseases treats a non-zero value as a top-up page.
     */
    private int pageIndex = 0;
    private int pageSize = 20;

    /**
     * Chosen diseases in tag order; this same list is returned in the result Intent and, in commit
     * mode, saved by name.
     */
    private ArrayList<Disease> selectedDiseases = new ArrayList<>();
    private String title;
    /**
     * Tag cap: Integer.MAX_VALUE in skilled-disease mode, otherwise the MAX_TAGS_SIZE extra
     * (default 8).
     */
    private int maxTags;
    private boolean allowRepeat = false;
    /**
     * When true, save sends the names to the presenter and finishing waits for onSaved.
     */
    private boolean needCommit = false;
    /**
     * Set when the user presses complete; onSaved does nothing until then.
     */
    private boolean saving = false;
    private boolean skilledDisease;
    /**
     * Rows shown by the adapter; the adapter is built on this same list, so every change must be
     * followed by notifyDataSetChanged.
     */
    private List<Disease> candidates = new ArrayList<Disease>();
    private String type;
    private ShowType showType;
    private boolean certify = false;
    private boolean changeTip = false;
    /**
     * Height of the visible window frame, recorded when the layout listener sees the keyboard open
     * or close.
     */
    private int visibleHeight;
    private boolean keyboardShown;
    /**
     * Scroll view height captured by expandScroll; stays 0 until the first expand, which keeps
     * onTagsSizeChanged inert until then.
     */
    private int scrollHeight;
    /**
     * Extra height of the scroll view over the tag field, measured once on the first expand and
     * reused afterwards.
     */
    private int searchOffset;

    /**
     * 保存用户修改
     */
    public static final String SAVE_EXTRA = "isSAVE";
    /**
     * Returned as SAVE_EXTRA; the change dialog sets it to false for re-edit and true for continue
     * to keep.
     */
    private boolean keepCase = false;


    public void onStateChanged(int state) {

    }

    /**
     * Delegates to showGroupEmpty, so a subclass can override that method to supply a different
     * presenter.
     */
    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }

    protected DiseaseContract.DiseasePresenter showGroupEmpty() {
        return new DiseaseSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_activity_disease_name;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        KeyboardUtils.showKeyboard(searchContent, getContext());
        // Starts from an empty selection so that only the intent's preselected list is shown.
        if (null != selectedDiseases) {
            selectedDiseases.clear();
        }

        readIntent(getIntent());
        setHeadTitle(title, true);
        // The "complete" button on the right of the header runs the save/finish flow in
        // save.
        headLayout.setRightTextClick(getString(R.string.complete), view -> onCompleteClick(view));

        // Registered here and removed in onDestroy, so it does not outlive the views.
        diseaseMain.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        initList();
        initSearchTags();

        // Skilled-disease mode shows a maintenance tip; the other modes show the limit text with a
        // highlighted range.
        if (TextUtils.equals(type,"skilledDisease")) {
            String tip = getString(R.string.maintenance_tip);
            tvTip.setText(tip);
        } else {
            SpannableString spannableString = SpannableUtil.colorRangeTeal(this, getString(R.string.select_disease_limit), 7, 8);
            tvTip.setText(spannableString);
        }

    }


    private void onCompleteClick(View v) {
        save();
    }

    /**
     * Picks one of two modes from the "type" extra; the skilled-disease mode ignores the other
     * extras and fixes maxTags, needCommit and showType itself.
     */
    private void readIntent(Intent intent) {
        type = intent.getStringExtra("type");
        skilledDisease = intent.getBooleanExtra("isSkilledDisease", false);
        List<Disease> list = null;
        if (TextUtils.equals(type, "skilledDisease")) {
            maxTags = Integer.MAX_VALUE;
            needCommit = true;
            showType = ShowType.ALL;
            title = getString(R.string.good_at_disease);
            ArrayList<String> skilledDiseaseName = new ArrayList<>();
            // The skilledDiseases extra is tried first as a single string; only if that is empty
            // is it read as a string list.
            String diseaseName = intent.getStringExtra("skilledDiseases");
            if (!TextUtils.isEmpty(diseaseName)) {
                skilledDiseaseName.add(diseaseName);
            } else {
                skilledDiseaseName = intent.getStringArrayListExtra("skilledDiseases");
            }
            list = Disease.stringList2DiseaseList(skilledDiseaseName);
            skilledDisease = true;
        } else {
            allowRepeat = intent.getBooleanExtra("ALLOW_REPEAT", false);
            maxTags = intent.getIntExtra("MAX_TAGS_SIZE", 8);
            needCommit = intent.getBooleanExtra("NEED_COMMIT", false);
            showType = (ShowType) intent.getSerializableExtra("isDisease");
            certify = intent.getBooleanExtra("isCertify", false);
            changeTip = intent.getBooleanExtra("isChangeTip", false);
            title = intent.getStringExtra("title");
            list = intent.getParcelableArrayListExtra("diseases");
        }

        // Fallbacks so requestSearch and the header always get a showType and a title.
        if (null == showType) {
            showType = ShowType.ALL;
        }
        if (title == null || title.equals("")) {
            title = defaultTitle;
        }


        searchContent.requestFocus();
        // The first preselected entry is kept in disease so save can tell whether
        // the main disease changed.
        if (null != list && list.size() > 0) {
            disease = list.get(0);
            // Preselected entries are trimmed to maxTags, e.g. 10 entries with maxTags 8 keep the
            // first 8; a list of exactly maxTags goes through subList and keeps them all.
            if (list.size() < maxTags) {
                selectedDiseases.addAll(list);
            } else {
                List<Disease> list2 = list.subList(0, maxTags);
                selectedDiseases.addAll(list2);
            }
        }
    }

    /**
     * Commit mode saves and finishes from onSaved; otherwise finishes at once, or asks first
     * when changeTip is set and the first selected name no longer matches the original.
     */
    private void save() {
        // Must be set before the presenter call, because onSaved ignores the callback while this
        // flag is false.
        saving = true;


        if (needCommit) {
            PersonalBaseInfo param = new PersonalBaseInfo();
            param.skilledDiseases = toNameList(selectedDiseases);
            ((DiseaseContract.DiseasePresenter) presenter).savePersonalBaseInfo(param);
        } else if (disease == null) {
            finishWithResult();
        } else {
            // An empty selection gives an empty firstName, so removing every tag also counts as a
            // changed main disease.
            String firstName = selectedDiseases != null && selectedDiseases.size() > 0
                    ? selectedDiseases.get(0).diseaseName : "";
            // 主要疾病发生变化时提示
            if (!disease.diseaseName.equals(firstName) && changeTip) {
                confirmChangeCase();
            } else {
                finishWithResult();
            }
        }
    }

    /**
     * Both buttons finish with the current selection; they differ only in the keepCase flag sent
     * back.
     */
    private void confirmChangeCase() {
        KeyboardUtils.hideKeyboard(searchContent, getContext());
        DialogHelper.showDualButtonDialog(DiseaseActivity.this, getString(R.string.case_change_case_main_symptom_hint), getString(R.string.case_reedit), new ActionCallback() {
            @Override
            protected void execute(Object... args) {
                keepCase = false;
                finishWithResult();
            }
        }, getString(R.string.case_continue_to_keep), new ActionCallback() {
            @Override
            protected void execute(Object... args) {
                keepCase = true;
                finishWithResult();
            }
        });
    }

    private void initList() {
        // Pull-to-refresh is turned off; the list only shows search results.
        swipeLayout.setEnabled(false);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A downward scroll of more than 20 pixels in one event hides the keyboard so more
                // rows are visible.
                if (dy > 20) {
                    KeyboardUtils.hideKeyboard(searchContent, getContext());
                }
            }
        });

        adapter = new SearchListAdapter<>(this, candidates);
        RecyclerViewHelper.create().attachVertical(this, rv, adapter)
                .addItemDecoration(new SpacingItemDecoration(1, DensityUtil.dpToPx(this, 1.0F)))
                .setOnItemClickListener((position, view) -> onItemClick(position, view));

    }

    /**
     * Ignores stale positions and taps past the cap; a new disease moves from the list into the
     * tags, and a trailing custom-keyword row is dropped as well.
     */
    private void onItemClick(int position, View view) {
        if (candidates.isEmpty() || candidates.size() <= position) {
            return;
        }

        if (reachedMaxTags())
            return;

        if (!isDuplicate(candidates.get(position).diseaseName)) {
            selectedDiseases.add(candidates.get(position));
            searchContent.setTags(toNameList(selectedDiseases));
            candidates.remove(position);
            if (candidates.size() > 0 && candidates.get(candidates.size() - 1).isCustomerDisease) {
                candidates.remove(candidates.size() - 1);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a toast as a side effect when a match is found; always false when repeats are allowed.
     */
    private boolean isDuplicate(String keyword) {
        int size = selectedDiseases.size();
        if (!allowRepeat) {
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(keyword, selectedDiseases.get(i).diseaseName)) {
                    ToastUtils.showToast(this, getString(R.string.please_not_repeat_add));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * When full, shows an error built from the limit text, the maxTags number and a unit string,
     * and returns true.
     */
    private boolean reachedMaxTags() {
        if (selectedDiseases.size() < maxTags) {
            return false;
        }
        showError(0, getString(R.string.select_disease_max_limit) + maxTags + SessionStore.getInstance().getString(R.string.ge));
        return true;
    }


    private void initSearchTags() {
        searchContent.setTags(toNameList(selectedDiseases));
        searchContent.setTagsWithSpacesEnabled(true);
        // The listener returns true, consuming the action, only for a real Enter key event; an IME
        // action without a KeyEvent is left to the default handling.
        searchContent.setOnEditorActionListener((view, actionId, event) -> isEnterKey(view, actionId, event));

        searchContent.setTagsListener(this);

        searchContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips changes while the widget's own after-text flag is off.
                if (!searchContent.mIsAfterTextWatcherEnabled)
                    return;
                String string = searchContent.getText().toString();

                // Removes the first literal occurrence of each selected name, e.g. "Asthma Flu"
                // with Asthma selected leaves " Flu", then trimmed to "Flu"; Pattern.quote keeps
                // regex characters in names from being interpreted.
                for (int i = 0; i < selectedDiseases.size(); i++) {
                    string = string.replaceFirst(Pattern.quote(selectedDiseases.get(i).diseaseName), "");
                }
                string = string.trim();
                searchKeyword = string;
                // An empty keyword clears the list without a request.
                if (TextUtils.isEmpty(searchKeyword)) {
                    candidates.clear();
                    adapter.notifyDataSetChanged();
                    return;
                }
                // Each new keyword restarts paging at offset 0.
                pageIndex = 0;
                requestSearch();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private static boolean isEnterKey(TextView view, int actionId, KeyEvent event) {
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    private List<String> toNameList(List<Disease> list) {
        List<String> nameList = new ArrayList<String>();
        if (null == list) {
            return nameList;
        }
        for (final Disease d : list) {
            nameList.add(d.diseaseName);
        }
        return nameList;
    }

    /**
     * Maps showType to its string form; any other value falls back to ALL, and readIntent
     * guarantees showType is not null.
     */
    private void requestSearch() {
        String type = "";
        switch (showType) {
            case KIND:
                type = ShowType.KIND.toString();
                break;
            case DISEASE:
                type = ShowType.DISEASE.toString();
                break;
            case ALL:
                type = ShowType.ALL.toString();
                break;
            default:
                type = ShowType.ALL.toString();
                break;
        }
        ((DiseaseContract.DiseasePresenter) presenter).searchDiseases(searchKeyword, type, pageIndex, pageSize);
    }

    /**
     * Passes the tags straight to syncSelected when repeats are allowed or the count did not grow;
     * otherwise compares the newest (last) tag with the earlier ones and, on a match, shows a
     * toast and rebuilds the tags from selectedDiseases.
     */
    @Override
    public void onTagsChanged(Collection<String> tags) {

        // 判断是否是添加疾病的流程
        if (allowRepeat || tags.size() <= selectedDiseases.size()) {

            syncSelected((ArrayList<String>) tags);
            return;
        }

        // 判断page输入框重复输入
        int size = tags.size();
        for (int i = 0; i < size - 1; i++) {
            if (((ArrayList<String>) tags).get(i).equals(((ArrayList<String>) tags).get(size - 1))) {
                ToastUtils.showToast(this, SessionStore.getInstance().getString(R.string.please_not_repeat_add));
                searchContent.setTags(toNameList(selectedDiseases));
                return;
            }
        }

        syncSelected((ArrayList<String>) tags);
    }


    /**
     * Only removes: each selected disease whose trimmed name matches no tag is dropped, while a
     * tag with no selected disease adds nothing here; an empty tag list clears the whole
     * selection.
     */
    private void syncSelected(ArrayList<String> tags) {
        if (null == tags) {
            return;
        }
        int tagsSize = tags.size();
        if (tagsSize == 0) {
            selectedDiseases.clear();
            return;
        }


        for (int i = 0; i < selectedDiseases.size(); i++) {
            String selectedDiseaseName = selectedDiseases.get(i).diseaseName;
            int j = 0;
            while (j < tagsSize) {
                if (StringFormatUtils.equalsTrimmed(selectedDiseaseName, tags.get(j))) {
                    break;
                }
                // Reaching the last tag without a match removes the entry and steps i back so the
                // item that shifted into slot i is checked, e.g. selected [A,B,C] with tags [A,C]
                // drops B and then checks C.
                if (j == tagsSize - 1) {

                    selectedDiseases.remove(i);
                    i--;
                }
                j++;
            }

        }
    }

    /**
     * Caps the scroll view through expandScroll, then restores wrap_content when the field has two
     * lines or fewer, or when it has more lines but the scroll view is still taller than field
     * plus offset; getHeight here still reports the size from the last layout pass.
     */
    @Override
    public void onTagsSizeChanged() {
        if (scrollHeight == 0) {
            return;
        }
        expandScroll();
        int scrollViewHeight = mDiseaseScrollView.getHeight();

        int tagHeight = searchContent.getHeight() + searchOffset;
        if (searchContent.getLineCount() > 2) {
            if (scrollViewHeight > tagHeight) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDiseaseScrollView.getLayoutParams();
                layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                mDiseaseScrollView.setLayoutParams(layoutParams);
            }
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDiseaseScrollView.getLayoutParams();
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            mDiseaseScrollView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Acts only after save set the flag: posts a WebReloadEvent, shows a success toast, writes the
     * selected names into the cached DoctorInfo and finishes with the result.
     */
    @Override
    public void onSaved() {
        if (saving) {
            EventBus.getDefault().post(new WebReloadEvent());
            ToastUtils.showSuccessToast(this, getString(R.string.modify_success));
            // 刷新本地信息
            DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
            List<String> skilledList = new ArrayList<>();
            for (Disease disease : selectedDiseases) {
                skilledList.add(disease.diseaseName);
            }
            doctorInfo.setSkilledDiseases(skilledList);
            UserInfoManager.getInstance().saveDoctorInfo(doctorInfo);
            finishWithResult();
        }
    }

    /**
     * Builds the visible rows from one page of results: filters out selected names, optionally
     * adds a custom-keyword row, then replaces or extends candidates.
     */
    @Override
    public void showDiseases(List<Disease> diseaseList) {
        if (null == diseaseList) {
            diseaseList = new ArrayList<Disease>();
        }

        // A non-zero offset means this page tops up the rows already listed.
        boolean topUp = pageIndex > 0;
        // On a top-up the old trailing custom row is removed so it can be re-added after the new
        // rows.
        if (topUp && candidates.size() > 0 && candidates.get(candidates.size() - 1).isCustomerDisease) {
            candidates.remove(candidates.size() - 1);
        }
        // May itself request another page through requestSearch when too few rows remain.
        removeSelected(diseaseList, selectedDiseases);

        // In skilled-disease mode a custom row with the typed keyword is added when that name is
        // not in this page, not already listed on a top-up, and not already selected.
        if (!TextUtils.isEmpty(searchKeyword) && skilledDisease) {
            boolean flag = containsName(diseaseList, searchKeyword) || (topUp && containsName(candidates, searchKeyword));
            if (flag) {
                flag = !flag;
            } else {
                flag = !containsName(selectedDiseases, searchKeyword);
            }
            if (flag) {
                Disease disease = new Disease();
                disease.diseaseName = searchKeyword;
                disease.isCustomerDisease = true;
                diseaseList.add(disease);
            }
        }

        // Unless topping up, the list is cleared and notified before new rows are added; the empty
        // view shows when nothing is listed after filtering.
        if (!topUp) {
            candidates.clear();
        }
        adapter.notifyDataSetChanged();
        if (ListUtils.isEmpty(diseaseList) && candidates.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
            candidates.addAll(diseaseList);
            adapter.notifyDataSetChanged();
        }


    }


    /**
     * Always returns RESULT_OK with the selected list under "diseases" and keepCase under
     * SAVE_EXTRA, after hiding the keyboard.
     */
    private void finishWithResult() {
        KeyboardUtils.hideKeyboard(searchContent, getContext());

        Intent data = new Intent();
        data.putParcelableArrayListExtra("diseases", selectedDiseases);
        data.putExtra(SAVE_EXTRA, keepCase);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Exact name match; returns false for an empty name or an empty list.
     */
    private boolean containsName(List<Disease> list, String name) {

        if (TextUtils.isEmpty(name) || ListUtils.isEmpty(list)) {
            return false;
        }
        for (Disease disease : list) {
            if (TextUtils.equals(disease.diseaseName, name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes from the page at most one entry per selected name; a null name stops the scan of the
     * page for that selected name.
     */
    private void removeSelected(List<Disease> diseaseList, ArrayList<Disease> selectedDiseases) {
        if (diseaseList == null || selectedDiseases == null
                || diseaseList.size() == 0 || selectedDiseases.size() == 0) {
            return;
        }
        boolean state = false;
        int curPageSize = diseaseList.size();
        // Only a full page (size equal to pageSize) can trigger a follow-up request, since a
        // shorter page is read as the last one.
        if (curPageSize == pageSize) {
            state = true;
        }
        final int max = diseaseList.size();
        for (int index = 0, size = selectedDiseases.size(); index < size; ++index) {
            for (int i = 0, size2 = diseaseList.size(); i < size2; ++i) {
                final String name = selectedDiseases.get(index).diseaseName;
                Disease d = diseaseList.get(i);
                if (d.diseaseName == null) {
                    break;
                }
                if (d.diseaseName.equals(name)) {
                    diseaseList.remove(i);
                    break;
                }
            }
        }
        if (!state) {
            return;
        }
        // If fewer than 9 rows remain, searches again with pageIndex advanced by the original page
        // length, e.g. 20 results with 12 already selected leaves 8, so pageIndex goes from 0 to 20.
        if (diseaseList.size() >= 9) {
            return;
        }
        pageIndex += max;
        requestSearch();
    }

    @Override
    protected void onDestroy() {
        diseaseMain.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDestroy();
    }

    /**
     * Treats a gap of more than 200 pixels between root height and visible frame, after
     * subtracting the status bar, as the keyboard being open, e.g. root 1920, frame 1100 and
     * status bar 60 give 760; keyboardShown makes each open or close act only once.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            Rect r = new Rect();
            diseaseMain.getWindowVisibleDisplayFrame(r);
            int statusBarHeight = ScreenUtils.getStatusBarHeight(DiseaseActivity.this);//状态栏高度
            int heightDiff = diseaseMain.getRootView().getHeight() - (r.bottom - r.top);
            if (keyboardShown) {
                if (heightDiff - statusBarHeight < 200) {
                    visibleHeight = r.height();
                    keyboardShown = false;
                    resetScroll();
                }
            } else {
                if (heightDiff - statusBarHeight > 200) {
                    visibleHeight = r.height();
                    keyboardShown = true;
                    expandScroll();
                }
            }

        }
    };

    /**
     * Caps the scroll view at half the visible height, e.g. visibleHeight 1000 turns a 700 pixel
     * view into 500 while a 300 pixel view stays; fullScroll is posted so it runs after the new
     * layout and keeps the last tag line in view.
     */
    private void expandScroll() {
        if (searchOffset == 0) {
            searchOffset = mDiseaseScrollView.getHeight() - searchContent.getHeight();
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDiseaseScrollView.getLayoutParams();
        scrollHeight = mDiseaseScrollView.getHeight();
        layoutParams.height = mDiseaseScrollView.getHeight() > visibleHeight / 2 ? visibleHeight / 2 : mDiseaseScrollView.getHeight();
        mDiseaseScrollView.setLayoutParams(layoutParams);

        handler.post(new Runnable() {
            @Override
            public void run() {
                mDiseaseScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Returns the scroll view to wrap_content only when no search rows are listed.
     */
    private void resetScroll() {

        if (candidates.size() > 0) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDiseaseScrollView.getLayoutParams();
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        mDiseaseScrollView.setLayoutParams(layoutParams);

    }

    /**
     * Created with the activity on the main thread, so posted runnables run on the UI thread.
     */
    Handler handler = new Handler();

    /**
     * Gives the base class the adapter as its load-more loader.
     */
    @Override
    protected LoadMoreAdapter getLoader() {
        return adapter;
    }
}
