/*
 * Shows the details of one drug, either passed in directly or loaded by the presenter from a
 * scanned barcode. newInstance packs the barcode and the drug into the fragment arguments,
 * onCreate unpacks them, and initView picks the path: with a drug it renders at once, without one
 * it asks the presenter to load by barcode. The presenter replies through showDrugInfo or
 * showDrugInfoError, which switch between a success panel and a failure panel. showError is routed
 * to the failure panel too.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.app.SessionStore;
import com.common.base.model.healthRecord.DrugInfo;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.HealthRecordContract;
import com.lorvario.dcloudnx.healthRecord.presenter.DrugInfoPresenter;
import com.lorvario.router.base.BaseMvpFragment;

/**
 * 类的介绍：扫码结果
 */
public class DrugInfoFragment extends BaseMvpFragment implements HealthRecordContract.DrugInfoView {
    @BindView(R2.id.tv_drug_name)
    TextView tvDrugName;
    @BindView(R2.id.tv_enterprise_name)
    TextView tvEnterpriseName;
    @BindView(R2.id.tv_barcode)
    TextView tvBarCode;
    @BindView(R2.id.tv_batch_no)
    TextView tvBatchNo;
    @BindView(R2.id.tv_preparation_spec)
    TextView tvPreparationSpec;
    @BindView(R2.id.tv_dosage_code)
    TextView tvDosageCode;
    @BindView(R2.id.tv_dosage_unit)
    TextView tvDosageUnit;
    @BindView(R2.id.tv_packaging_unit)
    TextView tvPackagingUnit;
    @BindView(R2.id.tv_packaging_spec)
    TextView tvPackagingSpec;
    @BindView(R2.id.tv_drug_category)
    TextView tvDrugCategory;
    @BindView(R2.id.tv_approval_number)
    TextView tvApprovalNumber;
    @BindView(R2.id.tv_approval_number_expiry)
    TextView tvApprovalNumberExpiry;
    @BindView(R2.id.ll_dis_failed)
    LinearLayout llDisFailed;
    @BindView(R2.id.im_error)
    ImageView imError;
    @BindView(R2.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R2.id.ll_dis_success)
    LinearLayout llDisSuccess;


    /**
     * Code to look up when no drug was passed; it stays null if the arguments lack it.
     */
    private String barcode;
    private DrugInfo drugInfo;


    /**
     * Either argument may be null; a null drugInfo makes initView load the drug by barcode
     * instead.
     */
    public static DrugInfoFragment newInstance(String barcode, DrugInfo drugInfo) {
        DrugInfoFragment fragment = new DrugInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("barcode", barcode);
        bundle.putParcelable("drugInfo", drugInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before initView, so the choice in initView sees them; without
        // arguments both fields stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            barcode = bundle.getString("barcode");
            drugInfo = bundle.getParcelable("drugInfo");
        }
    }

    @Override
    protected Presenter createPresenter() {
        // The presenter comes from showEmpty, which a subclass can override.
        return showEmpty();
    }

    protected HealthRecordContract.DrugInfoPresenter showEmpty() {
        return new DrugInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_fragment_drug_info;
    }

    @Override
    protected void initView() {
        // With no drug given, the title reads as a scan result and the data comes from the
        // presenter; otherwise the title reads as drug detail and the given object is shown at
        // once.
        if (drugInfo == null) {
            setTitle(SessionStore.getInstance().getString(R.string.common_scan_result));
            loadDrugInfo();
        } else {
            setTitle(SessionStore.getInstance().getString(R.string.common_drug_detail));
            showDrugInfo(drugInfo);
        }
    }

    private void loadDrugInfo() {
        ((HealthRecordContract.DrugInfoPresenter) presenter).loadDrugInfo(barcode);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showError(int code, String errorMessage) {
        // Errors bypass the base class handling, and the message is shown in the failure panel
        // instead.
        showDrugInfoError(errorMessage);
    }

    @Override
    public void showDrugInfo(DrugInfo info) {
        // info must be non-null, since its fields are read directly; the failure panel is hidden
        // before the success panel is shown and filled.
        llDisFailed.setVisibility(View.GONE);
        llDisSuccess.setVisibility(View.VISIBLE);
        TextViewUtils.setTextOrEmpty(tvDrugName, info.name);
        TextViewUtils.setTextOrEmpty(tvEnterpriseName, info.manufacturer);
        TextViewUtils.setTextOrEmpty(tvBarCode, info.edsc);
        TextViewUtils.setTextOrEmpty(tvBatchNo, info.batchNumber);
        TextViewUtils.setTextOrEmpty(tvPreparationSpec, info.preparationSpecification);
        TextViewUtils.setTextOrEmpty(tvDosageCode, info.dosageCode);
        TextViewUtils.setTextOrEmpty(tvDosageUnit, info.dosageUnit);
        TextViewUtils.setTextOrEmpty(tvPackagingUnit, info.packageUnit);
        TextViewUtils.setTextOrEmpty(tvPackagingSpec, info.packingSpecification);
        TextViewUtils.setTextOrEmpty(tvDrugCategory, info.drugCategory);
        TextViewUtils.setTextOrEmpty(tvApprovalNumber, info.licenseNumber);
        TextViewUtils.setTextOrEmpty(tvApprovalNumberExpiry, info.licenseNumberValidity);
    }

    @Override
    public void showDrugInfoError(String message) {
        llDisFailed.setVisibility(View.VISIBLE);
        // With an empty or null message, the text and icon stay as the layout had them and only
        // the panels switch.
        if (!TextUtils.isEmpty(message)) {
            tvErrorMessage.setText(message);
            imError.setImageResource(R.drawable.common_warn_image);
        }
        llDisSuccess.setVisibility(View.GONE);
    }
}
