/*
 * Form for submitting a custom home doctor with a name, a gender and a hospital. Typing in the
 * hospital field runs a paged hospital search by the trimmed keyword and shows the results in a
 * shadowed list. Picking a result fills the field and hides the list. The submit controls are
 * enabled only while all three fields are non-empty. Success posts a RefreshHomeDoctorEvent, shows
 * a toast and closes the activity.
 */
package com.lorvario.dcloudnx.doctorshow.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.event.homeDoctor.RefreshHomeDoctorEvent;
import com.common.base.model.doctorShow.CustomHomeDoctorBody;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.model.user.HomeDoctor;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.R2;
import com.lorvario.dcloudnx.doctorshow.contract.CustomHomeDoctorContract;
import com.lorvario.dcloudnx.doctorshow.presenter.CustomHomeDoctorPresenterImpl;
import com.lorvario.dcloudnx.doctorshow.view.adapter.SearchHospitalAdapter;
import com.lorvario.router.base.BaseActivity;
import com.dd.ShadowLayout;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.example.utils.GenderPickerHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreateCustomHomeDoctorActivity extends BaseActivity implements CustomHomeDoctorContract.CustomHomeDoctorView {
    @BindView(R2.id.et_real_name)
    EditText etRealName;
    @BindView(R2.id.tv_gender)
    TextView tvGender;
    @BindView(R2.id.ll_gender)
    LinearLayout llGender;
    @BindView(R2.id.et_hospital)
    EditText etHospital;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.sl_rv)
    ShadowLayout slRv;


    private SearchHospitalAdapter hospitalAdapter;
    private GenderPickerHelper genderPicker;

    /**
     * Start index of the next hospital page: 0 for a new keyword, or the number of loaded results
     * for load-more.
     */
    private int pageOffset;
    /**
     * This list is shared with hospitalAdapter, so its size is the count of results already shown.
     */
    private List<SearchHospital> hospitals = new ArrayList<>();
    private int pageSize = 20;
    /**
     * Last trimmed hospital keyword. It filters out repeat text events and stale search results.
     */
    private String hospitalKeyword = "";


    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    protected CustomHomeDoctorContract.CustomHomeDoctorPresenter newPresenter() {
        return new CustomHomeDoctorPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_activity_create_custom_home_doctor;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(SessionStore.getInstance().getString(R.string.commit_doctor_info));

        if (getIntent()!=null){
            String doctorName = getIntent().getStringExtra("doctorName");
            // A missing extra becomes an empty field. This runs before the watchers are attached,
            // so the button check is run once after them.
            etRealName.setText(doctorName==null?"":doctorName);
        }
        watchInputs();
        updateSubmitState();
        initHospitalList();
    }

    private void initHospitalList() {
        hospitalAdapter = new SearchHospitalAdapter(getContext(), hospitals);
        RecyclerViewHelper.create().attachVertical(getContext(), rv, hospitalAdapter)
                .setOnLoadMoreListener(this::loadMoreHospitals)
                .setOnItemClickListener(this::onHospitalItemClick);
    }


    private void loadMoreHospitals() {
        // With 20 results already shown, the offset becomes 20 and the next request asks for items
        // 20 to 39.
        pageOffset = hospitals.size();
        loadHospitals();
    }

    private void onHospitalItemClick(int position, View view) {
        // Positions at or past the end of the result list are ignored.
        if (hospitals.size() > position) {
            SearchHospital searchHospital = hospitals.get(position);
            // Setting the text fires the hospital watcher, which makes the list visible again for
            // the new keyword and searches again. The list is therefore hidden after this call.
            etHospital.setText(searchHospital.getName());
            slRv.setVisibility(View.GONE);
        }
    }

    private void watchInputs() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断button是否可以点击
                updateSubmitState();
            }
        };
        etRealName.addTextChangedListener(textWatcher);

        etHospital.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //显示推荐
                if (s == null) {
                    return;
                }
                String keyword = s.toString().trim();
                // Edits that leave the trimmed text the same, such as adding a trailing space to
                // "abc", start no new search. The submit state cannot change either, because it
                // also uses trimmed text.
                if (hospitalKeyword.equals(keyword)) {
                    return;
                }
                hospitalKeyword = keyword;
                onKeywordChanged(hospitalKeyword);
                //判断button是否可以点击
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * The gender label shown on screen is turned into a value by labelToGender before it goes into
     * the body. The cast below assumes newPresenter returned a CustomHomeDoctorPresenter.
     */
    private void submitDoctor() {
        String realName = etRealName.getText().toString().trim();
        String gender = tvGender.getText().toString().trim();
        String hospital = etHospital.getText().toString().trim();
        CustomHomeDoctorBody customHomeDoctorBody = new CustomHomeDoctorBody();
        customHomeDoctorBody.type = "HOME_DOCTOR";
        HomeDoctor.Information information = new HomeDoctor.Information();
        information.name = realName;
        information.gender = StringFormatUtils.labelToGender(gender);
        information.hospitalName = hospital;
        customHomeDoctorBody.information = information;

        ((CustomHomeDoctorContract.CustomHomeDoctorPresenter) presenter).submitCustomHomeDoctor(customHomeDoctorBody);
    }

    /**
     * Handles clicks on both the gender row and the submit button by checking the view id. The
     * gender picker is created on the first click and reused after that.
     */
    @OnClick({R2.id.ll_gender, R2.id.tv_submit})
    public void onGenderClick(View view) {
        if (view.getId() == R.id.ll_gender) {
            KeyboardUtils.hideKeyboard(this);
            if (genderPicker == null) {
                genderPicker = new GenderPickerHelper(getContext(), new GenderPickerHelper.GenderPickerListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onGenderSelected(String gender) {
                        TextViewUtils.setTextOrEmpty(tvGender, gender);
                        //判断button是否可以点击
                        updateSubmitState();
                    }
                });
            }
            genderPicker.showPicker();
        } else if (view.getId() == R.id.tv_submit) {
            submitDoctor();
        }
    }

    /**
     * Fields are trimmed first, so a name of only spaces counts as empty and keeps both the header
     * button and tvSubmit disabled.
     */
    private void updateSubmitState() {
        String realName = etRealName.getText().toString().trim();
        String gender = tvGender.getText().toString().trim();
        String hospital = etHospital.getText().toString().trim();
        boolean clickBtnBoolean;
        if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(gender) && !TextUtils.isEmpty(hospital)) {
            clickBtnBoolean = true;
        } else {
            clickBtnBoolean = false;
        }
        headLayout.setRightBlueButtonClickable(clickBtnBoolean);
        tvSubmit.setEnabled(clickBtnBoolean);
        tvSubmit.setSelected(clickBtnBoolean);
    }


    private void loadHospitals() {
        // An empty keyword sends no request, so clearing the field only hides the list.
        if (StringFormatUtils.isEmptyOrNull(hospitalKeyword)) {
            return;
        }
        ((CustomHomeDoctorContract.CustomHomeDoctorPresenter) presenter).loadHospitals(hospitalKeyword, pageOffset, pageSize);
    }

    private void onKeywordChanged(String keyword) {
        hospitalKeyword = keyword;
        // A new keyword always starts again from the first page.
        pageOffset = 0;
        if (StringFormatUtils.isEmptyOrNull(hospitalKeyword)) {
            slRv.setVisibility(View.GONE);
        } else {
            slRv.setVisibility(View.VISIBLE);
        }
        loadHospitals();
    }

    @Override
    protected void onKeyboardHidden() {
        slRv.setVisibility(View.GONE);
    }


    @Override
    public void showHospitals(String keyword, List<SearchHospital> searchHospitals, int pageOffset, int pageSize) {
        // A late reply for an older keyword is dropped. For example, after typing "ab" then "abc",
        // the results for "ab" are ignored.
        if (TextUtils.equals(keyword, hospitalKeyword)) {
            hospitalAdapter.updateData(pageOffset, pageSize, searchHospitals);
        }
    }

    @Override
    public void showSubmitSuccess() {
        EventBus.getDefault().post(new RefreshHomeDoctorEvent());
        ToastUtils.showToast(SessionStore.getInstance().getString(R.string.submit_success));
        finish();
    }
}
