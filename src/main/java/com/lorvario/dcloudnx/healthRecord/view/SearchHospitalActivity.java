/*
 * Lets the user pick a hospital by typing a keyword and choosing from search results, or by
 * confirming the typed text as-is. Each user edit goes through SearchTextWatcher to
 * searchHospital. That method builds a URL from the base URL and the keyword and asks the
 * presenter for a page. Results return through showHospitalResults, which fills the adapter and
 * toggles an empty indicator. A "searchHospital" extra pre-fills the box and runs a first search,
 * with isSettingText keeping that programmatic setText from clearing it. Every exit through a
 * choice writes the hospital into the launching intent under EXTRA_RESULT_HOSPITAL and finishes
 * with RESULT_OK.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.event.HospitalAddressEvent;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.net.RetrofitManager;
import com.common.base.util.StringFormatUtils;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.SearchHospitalContract;
import com.lorvario.dcloudnx.healthRecord.presenter.SearchHospitalPresenter;
import com.lorvario.dcloudnx.healthRecord.view.adapter.SearchDoctorAdapter;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc: 搜索医院
 */
public class SearchHospitalActivity extends BaseActivity implements SearchHospitalContract.SearchHospitalView {
    public final static String EXTRA_RESULT_HOSPITAL = "RESULT_HOSPITAL";
    /**
     * Hospital passed in through the "searchHospital" extra. Any user edit sets it to null, so
     * confirming returns this object only while the pre-filled text is untouched.
     */
    private SearchHospital selectedHospital;
    public final static String CERTIFY_TYPE = "certify";
    /**
     * When equal to CERTIFY_TYPE, result handling toggles mRlMedicalAdd instead of mEmpty.
     */
    private String entryType;
    @BindView(R2.id.iv_clear)
    ImageView mIvClear;
    @BindView(R2.id.search_content)
    EditText mSearchContent;
    @BindView(R2.id.rv)
    RecyclerView mRv;
    @BindView(R2.id.swipe_layout)
    VpSwipeRefreshLayout mSwipeLayout;
    @BindView(R2.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R2.id.empty)
    LinearLayout mEmpty;
    @BindView(R2.id.tv_complete_cancel)
    TextView mTvCompleteCancel;
    @BindView(R2.id.rl_medical_add)
    RelativeLayout mRlMedicalAdd;
    private SearchDoctorAdapter hospitalAdapter;
    /**
     * Given to hospitalAdapter at construction; onItemClick indexes it by the clicked position.
     */
    private List<SearchHospital> hospitals = new ArrayList<>();
    /**
     * Last keyword sent to the server. The watcher skips a request when the trimmed text equals
     * it, so adding a trailing space to "Union" sends nothing new.
     */
    private String lastKeyword = "";
    /**
     * pageNum is only ever set to 0 in this class, so each request asks for page 0 with 10 rows.
     */
    private int pageNum = 0, pageSize = 10;
    /*程序设定内容，非用户输入*/
    private boolean isSettingText = false;

    @Override
    protected Presenter createPresenter() {
        // Delegates to showGroupEmpty, which builds the presenter that searchHospital later casts
        // to the contract type.
        return showGroupEmpty();
    }

    protected SearchHospitalContract.SearchHospitalPresenter showGroupEmpty() {
        return new SearchHospitalPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_search_hospital;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration here pairs with the unregister in onDestroy; between them a
        // HospitalAddressEvent closes the screen.
        EventBus.getDefault().register(this);
        // Pull-to-refresh is off; the list changes only through the search box.
        mSwipeLayout.setEnabled(false);
        mTvEmpty.setText(R.string.health_record_no_relate_hospital);
        selectedHospital = getIntent().getParcelableExtra("searchHospital");
        entryType = getIntent().getStringExtra("type");
        hospitalAdapter = new SearchDoctorAdapter(this.getContext(), hospitals);
        mSearchContent.addTextChangedListener(new SearchTextWatcher());
        RecyclerViewHelper.create().attachVertical(getContext(), mRv, hospitalAdapter).setOnItemClickListener((position, view) -> onItemClick(position, view));
        //处理初始携带的文字
        if (selectedHospital != null && selectedHospital.getName() != null) {
            String content = selectedHospital.getName();
            // The flag makes afterTextChanged return at once, so this setText neither clears
            // selectedHospital nor searches. The search is then run directly. lastKeyword is set
            // first, so later identical user text does not repeat the request.
            isSettingText = true;
            mSearchContent.setText(content);
            mSearchContent.setSelection(content.length());
            isSettingText = false;
            lastKeyword = content;
            searchHospital(lastKeyword);
        }

    }

    private void onItemClick(int position, View view) {
        // Ignores a position beyond the current list, which can happen when the list shrank after
        // the click was dispatched.
        if (hospitals.size() > position) {
            SearchHospital searchHospital = hospitals.get(position);
            finishWithHospital(searchHospital);
        }
    }

    private void searchHospital(String lastKeyword) {
        // A null or empty keyword sends no request and leaves the current results on screen.
        if (StringFormatUtils.isEmptyOrNull(lastKeyword)) return;
        String baseUrl = RetrofitManager.getBaseUrl();
        // The keyword becomes the last path segment, e.g. "Union" gives baseUrl +
        // "bdc/hospital/search/Union".
        String serverUrl = baseUrl + "bdc/hospital/search/" + lastKeyword;
        ((SearchHospitalContract.SearchHospitalPresenter) presenter).searchHospitals(serverUrl, pageNum, pageSize);
    }

    @OnClick({R2.id.iv_back, R2.id.tv_complete_cancel, R2.id.iv_clear, R2.id.rl_medical_add})
    void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_complete_cancel) {
            String content = mSearchContent.getText().toString();
            // Empty text shows a prompt and keeps the screen open.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast(this, getString(R.string.health_record_input_hospital_name));
                return;
            }
            // Still non-null only if the pre-filled name was never edited, so the full incoming
            // hospital is returned. Otherwise a new SearchHospital carrying just the typed name is
            // returned.
            if (selectedHospital != null) {
                finishWithHospital(selectedHospital);
            } else {// 输入框手工录入
                SearchHospital searchHospital = new SearchHospital();
                searchHospital.setName(content);
                finishWithHospital(searchHospital);
            }
        } else if (v.getId() == R.id.iv_clear) {
            // Triggers the watcher, which clears selectedHospital, resets lastKeyword to "" and
            // hides this clear icon.
            mSearchContent.setText("");
        } else if (v.getId() == R.id.rl_medical_add) {
            RouterHelper.getRouter().openMedicalAdd(this);
        }
    }

    private void finishWithHospital(SearchHospital searchHospital) {
        // The launching intent carries the result back, so its original extras are returned with
        // it.
        Intent intent = getIntent();
        intent.putExtra(EXTRA_RESULT_HOSPITAL, searchHospital);
        setResult(RESULT_OK, intent);
        KeyboardUtils.hideKeyboard(SearchHospitalActivity.this);
        finish();
    }

    @Override
    public void showHospitalResults(List<SearchHospital> searchHospitalResult, int page, int total) {
        // updateData's result picks the indicator: true hides it and false shows it. A certify
        // entry toggles only mRlMedicalAdd; any other entry toggles only mEmpty.
        if (hospitalAdapter.updateData(page, total, searchHospitalResult)) {
            if (entryType != null && entryType.equals(CERTIFY_TYPE)) {
                mRlMedicalAdd.setVisibility(View.GONE);
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (entryType != null && entryType.equals(CERTIFY_TYPE)) {
                mRlMedicalAdd.setVisibility(View.VISIBLE);
            } else {
                mEmpty.setVisibility(View.VISIBLE);
            }

        }
    }

    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Programmatic text from initData is not treated as user input.
            if (isSettingText) {
                return;
            }
            // Any user edit drops the pre-filled hospital, even when the resulting text matches
            // its name.
            selectedHospital = null;
            if (s == null) return;
            String keyword = s.toString().trim();
            // Blank text records "" and hides the clear icon without searching. Typing the
            // previous keyword again therefore sends a fresh request.
            if ("".equals(keyword)) {
                lastKeyword = keyword;
                mIvClear.setVisibility(View.GONE);
                return;
            } else {
                mIvClear.setVisibility(View.VISIBLE);
            }
            if (lastKeyword.equals(keyword)) return;
            // A new keyword restarts at the first page.
            pageNum = 0;

            lastKeyword = keyword;
            searchHospital(lastKeyword);
        }
    }

    /**
     * Any HospitalAddressEvent finishes this screen on the main thread without setting a result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getResultForFinish(HospitalAddressEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
