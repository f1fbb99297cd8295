/*
 * Shows a declaration page picked by the "type" extra. initData fills a DeclareDetail with a
 * title, button text, a loader that asks the presenter for the text, and an action for the next
 * button. The presenter sends the text back through showFieldText or showFieldTitle, which render
 * it as HTML. Pressing next can store the "never show" choice in DeclareStore under the type, then
 * runs the action, which opens the target page and usually finishes this one.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.constant.H5Urls;
import com.common.base.model.healthRecord.DeclareDetail;
import com.common.base.util.HtmlUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.support.DeclareStore;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.RecordContract;
import com.lorvario.dcloudnx.healthRecord.presenter.HealthRecordStringPresenter;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.HomeDoctorManager;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.ToastUtils;

/**
 * 健康管家首次启用、再研究同意
 */
public class DeclareActivity extends BaseActivity implements RecordContract.RecordView {
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.cb_never_show)
    CheckBox cbNeverShow;
    @BindView(R2.id.tv_next)
    TextView tvNext;
    /**
     * Built in initData for a non-empty type; stays null if the type extra is missing.
     */
    private DeclareDetail declareDetail;

    @Override
    protected Presenter createPresenter() {
        return createDeclarePresenter();
    }

    protected RecordContract.RecordPresenter createDeclarePresenter() {
        return new HealthRecordStringPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_activity_declare;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String type = getIntent().getStringExtra("type");
        // A missing type shows a message and leaves the page empty, with no click handler on the
        // next button.
        if (TextUtils.isEmpty(type)) {
            ToastUtils.showMessage(getContext(), "type is not allow null");
            return;
        }

        declareDetail = new DeclareDetail();
        // Each known type supplies both a loader and a next action, and the two always belong to
        // the same feature.
        switch (type){
            case "INQUIRE_SELECT_COUNSELOR":
                // 在线问诊选择健康管家前置声明
                declareDetail.title = getString(R.string.health_record_health_counselor_declare);
                declareDetail.nextText = getString(R.string.health_record_to_health_counselor);
                declareDetail.getDataFunction = this::loadCounselorPublicity;
                declareDetail.nextFunction = this::openCounselorSelector;
                break;
            case "INSPECTION_FACTOR":
                // 检测指标点击需求前置声明
                declareDetail.title = getString(R.string.health_record_inspection_factor_declare);
                declareDetail.nextText = getString(R.string.health_record_to_inspection_factor);
                declareDetail.getDataFunction = this::loadInspectionFactorData;
                declareDetail.nextFunction = this::openInspectionFactorPage;
                break;
            case "RE_RESEARCH_MEANING":
                declareDetail.title = getString(R.string.health_record_re_research);
                declareDetail.nextText = getString(R.string.health_record_enter_re);
                declareDetail.getDataFunction = this::loadReResearchData;
                declareDetail.nextFunction = this::openReResearchPage;
                break;
            case "HOME_DOCTOR_DECLARE":
                declareDetail.title = getString(R.string.home_doctor_declare);
                declareDetail.nextText = getString(R.string.into_home_doctor);
                declareDetail.getDataFunction = this::loadHomeDoctorData;
                declareDetail.nextFunction = this::certifyHomeDoctor;
                break;
            // An unknown type leaves both functions null, so no text is loaded and the next button
            // does nothing; the title and button text are also null.
            default:
                ToastUtils.showMessage(getContext(), "unknown type");
                break;
        }

        setDefaultHeadTitle(declareDetail.title);
        TextViewUtils.setTextOrEmpty(tvNext, declareDetail.nextText);
        // The type is captured so the "never show" flag is stored under the same key that picked
        // this page.
        tvNext.setOnClickListener(view -> onNextClick(type, view));
        if(null != declareDetail.getDataFunction) {
            declareDetail.getDataFunction.call();
        }
    }

    /**
     * The result comes back through showFieldText or showFieldTitle.
     */
    private void loadCounselorPublicity() {
        ((RecordContract.RecordPresenter) presenter).loadContent("publicity_page");
    }

    /**
     * Opens the counselor list with request code 0 and finishes right away.
     */
    private void openCounselorSelector() {
        RouterHelper.getRouter().openHealthConsultantList(this, 0);
        finish();
    }

    private void loadInspectionFactorData() {
        ((RecordContract.RecordPresenter) presenter).loadInspectionFactors();
    }

    private void openInspectionFactorPage() {
        RouterHelper.getRouter().openInspectionFactor(getContext());
        finish();
    }

    private void loadReResearchData() {
        ((RecordContract.RecordPresenter) presenter).loadReResearchMeaning();
    }

    private void openReResearchPage() {
        WebNavigator.openWeb(getContext(), H5Urls.MiscH5Urls.RE_RESEARCH_MEANING);
        finish();
    }

    private void loadHomeDoctorData() {
        ((RecordContract.RecordPresenter) presenter).loadHomeDoctorDeclare();
    }

    /**
     * The page stays open until the certify callback calls finish.
     */
    private void certifyHomeDoctor() {
        HomeDoctorManager.getInstance().certifyWithCallback(getContext(), this::finish);
    }

    /**
     * Returns early when there is no next action, so an unknown type never stores the "never show"
     * flag.
     */
    private void onNextClick(String type, View view) {
        if (null == declareDetail || null == declareDetail.nextFunction) {
            return;
        }

        // The flag is stored before the action runs, so it is saved even if the action leaves this
        // page.
        if (cbNeverShow.isChecked()) {
            DeclareStore.getInstance().setDeclared(getContext(), type, true);
        }
        declareDetail.nextFunction.call();
    }

    @Override
    public void showFieldText(String contentString) {
        displayHtml(contentString);
    }

    @Override
    public void showFieldTitle(String contentString) {
        displayHtml(contentString);
    }

    /**
     * showFieldText and showFieldTitle both render the string as HTML into the same view.
     */
    private void displayHtml(String contentString) {
        tvContent.setText(HtmlUtils.fromHtml(contentString));
    }

    /**
     * -1 equals Activity.RESULT_OK, so only successful results are passed back to the caller; the
     * page closes after any result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (-1 == resultCode) {
            setResult(resultCode, data);
        }
        finish();
    }
}
