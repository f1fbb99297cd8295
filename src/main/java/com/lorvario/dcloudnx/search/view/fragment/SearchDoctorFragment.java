/*
 * Lets the user search doctors by name and return one to the hosting activity. Text changes,
 * Enter, pull-to-refresh and load-more all go through searchDoctors, which builds a request from
 * the category, trimmed keyword and pageOffset, raises requestCode and sends it through the
 * presenter. showDoctors passes only the reply carrying the latest code on to the adapter. Tapping
 * a listed doctor, or in name-only mode confirming the typed name, sets RESULT_OK with a
 * DoctorDetail under DOCTOR_DETAIL and closes the fragment.
 */
package com.lorvario.dcloudnx.search.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.model.cases.DoctorDetail;
import com.common.base.model.search.SearchDoctor;
import com.common.base.net.RetrofitManager;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.adapter.DoctorAdapter;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.OnItemClickListener;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.base.adapter.decoration.SpacingItemDecoration;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.search.R;
import com.lorvario.dcloudnx.search.R2;
import com.lorvario.dcloudnx.search.contract.DoctorSearchContract;
import com.lorvario.dcloudnx.search.presenter.DoctorSearchPresenter;
import com.lorvario.router.base.BaseMvpFragment;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索医生
 */
public class SearchDoctorFragment extends BaseMvpFragment implements DoctorSearchContract.View2 {
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_complete_cancel)
    TextView tvCompleteCancel;
    @BindView(R2.id.temp_search_icon)
    ImageView tempSearchIcon;
    @BindView(R2.id.iv_clear)
    ImageView ivClear;
    @BindView(R2.id.search_content)
    EditText etSearchContent;
    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.swipe_layout)
    VpSwipeRefreshLayout swipeLayout;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    @BindView(R2.id.empty)
    LinearLayout empty;
    @BindView(R2.id.fl_frgment)
    FrameLayout flFrgment;

    /**
     * Stays empty in this class and goes into every request as its filter.
     */
    private String searchFilter = "";
    /**
     * Replaced in initView by the argument, which falls back to DZJ when absent.
     */
    private String category = "All";
    /**
     * When non-empty, tapping a doctor whose user id matches the current user shows this text
     * instead of returning the doctor.
     */
    private String containSelfTip = "";
    private String lastKeyword = "";
    /**
     * Entry offset of the page being requested; showResults passes it to the adapter together with
     * pageSize.
     */
    private int pageOffset = 0;
    private int pageSize = 10;
    /**
     * This value goes up by one on every request. showDoctors drops any response whose code is
     * not the current one, so only the latest search is shown.
     */
    private int requestCode = 16;
    /**
     * Set by pull-to-refresh; wherever it is cleared, the refresh spinner is stopped with it.
     */
    private boolean isRefreshing = false;
    private List<DoctorDetail> doctors = new ArrayList<>();
    private DoctorAdapter doctorAdapter;
    private String currentUserId;



    /**
     * true允许选择平台医生（默认）；
     * false只允许选择创建的名字；
     */
    private boolean needPlatformDoctor;

    @Override
    protected Presenter createPresenter() {
        return createDoctorPresenter();
    }

    protected DoctorSearchContract.Presenter createDoctorPresenter() {
        return new DoctorSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_activity_serach_doctor;
    }

    /**
     * These argument keys must match those read in initView, which supplies DZJ, an empty tip and
     * true when a key is missing.
     */
    public static SearchDoctorFragment newInstance(String category, String containSelfTip, boolean isNeedPlatformDoctor) {
        SearchDoctorFragment fragment = new SearchDoctorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CATEGORY", category);
        bundle.putString("CONTAIN_SELF_TIP", containSelfTip);
        bundle.putBoolean("IS_NEED_PLATFORM_DOCTOR", isNeedPlatformDoctor);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Without arguments none of the setup below runs.
        if (getArguments() == null){
            return;
        }
        category = getArguments().getString("CATEGORY", "DZJ");
        containSelfTip = getArguments().getString("CONTAIN_SELF_TIP", "");
        needPlatformDoctor = getArguments().getBoolean("IS_NEED_PLATFORM_DOCTOR", true);
        // In platform mode the button reads cancel and only closes; otherwise it reads OK and
        // returns the typed name, as handled in onClick.
        if (needPlatformDoctor){
            tvCompleteCancel.setText(R.string.search_cancel);
        } else {
            tvCompleteCancel.setText(R.string.search_ok);
        }
        etSearchContent.setFocusable(true);
        etSearchContent.requestFocus();
        // The keyboard is requested 300 ms after the focus request, not straight away. The request
        // is posted to the box, so it runs on the main thread and still holds the box once the
        // views are unbound.
        EditText searchContent = etSearchContent;
        searchContent.postDelayed(() -> {
            InputMethodManager inputMethodManager = (InputMethodManager) searchContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(searchContent, 0);
        }, 300);
        // Compared with a tapped doctor's user id when containSelfTip is set.
        currentUserId = UserInfoManager.getInstance().getDoctorInfo().getUserId();
        etSearchContent.addTextChangedListener(new SearchTextWatcher());
        // The key action is not checked, so one Enter press can search on both key down and key
        // up; requestCode keeps only the later reply. Returning false lets the box still handle
        // the key.
        etSearchContent.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtils.hideKeyboard(etSearchContent, getContext());
                searchDoctors();
            }
            return false;
        });
        doctorAdapter = new DoctorAdapter<DoctorDetail>(getContext(), doctors);
        // Load-more calls loadMoreDoctors, pull-to-refresh calls refreshDoctors, and the cast
        // picks which click listener type the method reference becomes.
        RecyclerViewHelper.create().attachVertical(getContext(), rv, doctorAdapter)
                .addItemDecoration(new SpacingItemDecoration(1, DensityUtil.dip2px(getContext(), 1.0f)))
                .setOnLoadMoreListener(this::loadMoreDoctors)
                .setRefreshListener(swipeLayout, this::refreshDoctors)
                .setOnItemClickListener((OnItemClickListener) this::onDoctorClick);
    }

    private void loadMoreDoctors() {
        // With 20 doctors listed, the next request starts at offset 20 and asks for 10.
        pageOffset = doctors.size();
        searchDoctors();
    }

    private void refreshDoctors() {
        // Marked so searchDoctors can stop the spinner if the box is blank.
        isRefreshing = true;
        pageOffset = 0;
        searchDoctors();
    }

    private void onDoctorClick(int position, View view) {
        // Any exception in the self check, such as a doctor with a null user id or a bad position,
        // makes the tap do nothing.
        try {
            if (!TextUtils.isEmpty(containSelfTip)) {
                if (doctors.get(position).getUserId().equalsIgnoreCase(currentUserId)) {
                    ToastUtils.showToast(getContext(), containSelfTip);
                    return;
                }
            }
        } catch (Exception e) {
            return;
        }
        Intent intent = new Intent();
        // The result is set on the hosting activity before the fragment closes, so the caller
        // reads it from DOCTOR_DETAIL.
        intent.putExtra("DOCTOR_DETAIL", doctors.get(position));
        getActivity().setResult(Activity.RESULT_OK, intent);
        KeyboardUtils.hideKeyboard(this);
        finishFragment();
    }

    @Override
    public void showDoctors(List<DoctorDetail> doctorList, int requestCode) {
        // Example: two quick keystrokes send codes 17 and 18; a late reply tagged 17 is dropped.
        if (requestCode != this.requestCode) {
            return;
        }
        showResults(doctorList);
    }

    public void showResults(List<DoctorDetail> doctorList) {
        // Uses the current pageOffset; when updateData reports false the empty panel shows the
        // no-match text.
        if (doctorAdapter.updateData(pageOffset, pageSize, doctorList)) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
            tvEmpty.setText(R.string.search_no_doctor_match);
        }
    }

    private class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null) {
                return;
            }
            String combined_keyword = s.toString();
            // Clearing the box records the empty text and sends nothing, so no prompt toast
            // appears.
            if (combined_keyword.equals("")) {
                lastKeyword = combined_keyword;
                return;
            }
            if (lastKeyword.equals(combined_keyword)) {
                return;
            }
            // Every other change restarts at the first page and searches at once; older replies
            // are then dropped by requestCode.
            pageOffset = 0;
            searchDoctors();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private void searchDoctors() {
        String keyword = etSearchContent.getText().toString().trim();
        // A blank keyword sends nothing and leaves requestCode unchanged; a pending
        // pull-to-refresh is ended so its spinner stops.
        if (keyword == null || keyword.trim().equals("")) {
            ToastUtils.showToast(getContext(), getString(R.string.search_please_input_keyword));
            if (isRefreshing) {
                isRefreshing = false;
                swipeLayout.setRefreshing(false);
            }
            return;
        }


        // The count is raised before sending so that responses to older requests fail the check in
        // showDoctors.
        requestCode++;
        String requestUrl = RetrofitManager.getBaseUrl() + "bdc/doctor/search/searchName";
        // Arguments go in as filter, category, keyword, offset and page size.
        SearchDoctor searchDoctor = new SearchDoctor(searchFilter, category, keyword, pageOffset, pageSize);
        ((DoctorSearchContract.Presenter) presenter).searchDoctor(requestUrl, searchDoctor, requestCode);
    }

    @OnClick({R2.id.iv_back, R2.id.tv_complete_cancel})
    public void onClick(View view) {
        int viewId = view.getId();
        KeyboardUtils.hideKeyboard(this);
        if (viewId == R.id.tv_complete_cancel) {
            if (isRefreshing) {
                isRefreshing = false;
                swipeLayout.setRefreshing(false);
            }
            // Platform mode closes without setting a result.
            if (needPlatformDoctor){ // 取消
                finishFragment();
            }else { // 确定
                String inputDoctor = etSearchContent.getText().toString().trim();
                // An empty name shows a prompt and keeps the screen open.
                if (StringFormatUtils.isEmptyOrNull(inputDoctor)) {
                    ToastUtils.showToast(getContext(), getString(R.string.search_please_input_doctor_name));
                    return;
                }
                Intent intent = new Intent();
                // A DoctorDetail built from the typed name goes under the same key as a picked
                // doctor, so the caller reads one extra either way.
                intent.putExtra("DOCTOR_DETAIL", new DoctorDetail(inputDoctor));
                getActivity().setResult(Activity.RESULT_OK, intent);
                finishFragment();
            }
        } else if (viewId == R.id.iv_back) {
            // Back stops any refresh spinner and closes without a result.
            if (isRefreshing) {
                isRefreshing = false;
                swipeLayout.setRefreshing(false);
            }
            finishFragment();
        }
    }

}
