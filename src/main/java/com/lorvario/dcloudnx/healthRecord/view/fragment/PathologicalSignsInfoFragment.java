/*
 * Shows one vital-signs record (time, temperature, pulse, breathing and blood pressure) in
 * read-only text views. The record arrives as a Parcelable argument set by newInstance; if it is
 * absent, initView asks the presenter to load it by id. The presenter answers through
 * showPathologicalSigns or showError. The pathologicalSigns field is the state shared between
 * initView and those callbacks, and bindSigns always renders whatever it holds.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.model.healthRecord.PathologicalSigns;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.HealthRecordContract;
import com.lorvario.dcloudnx.healthRecord.presenter.PathologicalSignsSearchPresenter;
import com.lorvario.router.base.BaseMvpFragment;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.ToastUtils;

public class PathologicalSignsInfoFragment extends BaseMvpFragment implements HealthRecordContract.PathologicalSignsView {

    /**
     * Argument keys; newInstance writes them and initView reads them, so both sides must use the
     * same constants.
     */
    private static final String PATHOLOGICAL_SIGNS_ID = "pathologicalSignsId";
    private static final String PATHOLOGICAL_SIGNS = "pathologicalSigns";
    @BindView(R2.id.tv_add_time)
    TextView tvAddTime;
    @BindView(R2.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R2.id.tv_pulse)
    TextView tvPulse;
    @BindView(R2.id.tv_breathing)
    TextView tvBreathing;
    @BindView(R2.id.tv_blood_pressure)
    TextView tvBloodPressure;


    /**
     * Null until initView takes it from the arguments or showPathologicalSigns delivers a loaded
     * record.
     */
    private PathologicalSigns pathologicalSigns;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Either value may be null; when the record is null, initView falls back to loading by the id.
     */
    public static PathologicalSignsInfoFragment newInstance(String pathologicalSignsId, PathologicalSigns pathologicalSigns) {
        PathologicalSignsInfoFragment pathologicalSignsInfoFragment = new PathologicalSignsInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PATHOLOGICAL_SIGNS_ID, pathologicalSignsId);
        bundle.putParcelable(PATHOLOGICAL_SIGNS, pathologicalSigns);
        pathologicalSignsInfoFragment.setArguments(bundle);
        return pathologicalSignsInfoFragment;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    protected HealthRecordContract.PathologicalSignsPresenter newPresenter() {
        return new PathologicalSignsSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_fragment_pathological_signs_info;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.health_record_pathological_signs_info));
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        String pathologicalSignsId = getArguments().getString(PATHOLOGICAL_SIGNS_ID);
        pathologicalSigns = getArguments().getParcelable(PATHOLOGICAL_SIGNS);
        // Show the passed record directly, otherwise load it by id
        if (pathologicalSigns != null) {
            bindSigns();
        } else {
            loadSignsById(pathologicalSignsId);
        }
    }

    private void loadSignsById(String pathologicalSignsId) {
        // A null or empty id sends no request and only shows a toast; otherwise the result comes
        // back later through showPathologicalSigns or showError.
        if (!TextUtils.isEmpty(pathologicalSignsId)) {
            ((HealthRecordContract.PathologicalSignsPresenter) presenter).loadPathologicalSigns(pathologicalSignsId);
        } else {
            ToastUtils.showToast(this.getContext(), getString(com.lorvario.dcloudnx.healthRecord.R.string.health_record_pathological_signs_null));
        }
    }


    private void bindSigns() {
        // Guards the case where the load callback has not yet supplied a record.
        if (pathologicalSigns != null) {
            // Creation time is shown to the minute on a 24-hour clock.
            tvAddTime.setText(DateUtil.formatTime(pathologicalSigns.createTime, "yyyy-MM-dd HH:mm"));
            TextViewUtils.setTextOrEmpty(tvTemperature, pathologicalSigns.bodyTemperature);
            TextViewUtils.setTextOrEmpty(tvPulse, pathologicalSigns.pulseRate);
            TextViewUtils.setTextOrEmpty(tvBreathing, pathologicalSigns.breathRate);
            // The two pressures are joined with a full-width slash, e.g. max 120 and min 80 show
            // as "120／80".
            TextViewUtils.setTextOrEmpty(tvBloodPressure, pathologicalSigns.maxBloodPressure + "／" + pathologicalSigns.minBloodPressure);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();

    }

    @Override
    public void showError(int errorCode, String errorMessage) {
        // Every request failure goes through showSignsError, so the user sees the same fixed toast
        // whatever the error code.
        showSignsError(errorMessage);
    }

    @Override
    public void showPathologicalSigns(PathologicalSigns pathologicalSigns) {
        // Stores the record first so the null guard in bindSigns lets it through.
        this.pathologicalSigns = pathologicalSigns;
        bindSigns();
    }

    @Override
    public void showSignsError(String errorMessage) {
        ToastUtils.showToast(this.getContext(), getString(R.string.health_record_request_pathological_signs_failed));
        showLoading();
    }

}
