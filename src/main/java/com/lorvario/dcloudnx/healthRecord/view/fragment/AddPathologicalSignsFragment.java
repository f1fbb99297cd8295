/*
 * Collects a patient's vital signs (temperature, pulse, breathing rate and optional high and low
 * blood pressure) and saves them through the presenter built in createPresenter. One shared
 * textWatcher enables the submit button once the three required fields hold text. submitSigns
 * repeats those checks with toasts, then builds a PathologicalSigns and calls
 * savePathologicalSigns. The presenter answers through showSavedSigns or showSaveError; on success
 * the fragment opens the signs screen, posts two refresh events and closes itself.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.event.healthRecord.HealthRecordEvent;
import com.common.base.event.healthRecord.PathologicalSignsEvent;
import com.common.base.model.healthRecord.PathologicalSigns;
import com.common.base.util.StringFormatUtils;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.HealthRecordContract;
import com.lorvario.dcloudnx.healthRecord.presenter.PathologicalSignsSavePresenter;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 填写病症
 */
public class AddPathologicalSignsFragment extends BaseMvpFragment<HealthRecordContract.PathologicalSignsEditPresenter> implements HealthRecordContract.PathologicalSignsEditView {

    @BindView(R2.id.et_temperature)
    EditText etTemperature;
    @BindView(R2.id.et_pulse)
    EditText etPulse;
    @BindView(R2.id.et_breathing)
    EditText etBreathing;
    @BindView(R2.id.et_blood_pressure_low)
    EditText etBloodPressureLow;
    @BindView(R2.id.et_blood_pressure_hight)
    EditText etBloodPressureHight;
    @BindView(R2.id.btn_submit)
    TextView btnSubmit;
    /**
     * Rebuilt on every submit that passes validation; holds the last record handed to the
     * presenter.
     */
    private PathologicalSigns pathologicalSigns;

    /**
     * Takes no arguments, so the fragment needs no Bundle; all input comes from the form.
     */
    public static AddPathologicalSignsFragment newInstance() {
        AddPathologicalSignsFragment fragment = new AddPathologicalSignsFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected HealthRecordContract.PathologicalSignsEditPresenter createPresenter() {
        return new PathologicalSignsSavePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_fragment_add_pathological_signs;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.health_record_add_pathological_signs_title));
        // All five fields share one watcher so any edit re-evaluates the submit button; the two
        // blood pressure fields are attached too even though they never change the outcome.
        etTemperature.addTextChangedListener(textWatcher);
        etPulse.addTextChangedListener(textWatcher);
        etBreathing.addTextChangedListener(textWatcher);
        etBloodPressureHight.addTextChangedListener(textWatcher);
        etBloodPressureLow.addTextChangedListener(textWatcher);
    }

    /**
     * Reached through the debouncing listener set up in the view binding, so rapid repeated taps
     * are filtered before submitSigns runs.
     */
    @OnClick(R2.id.btn_submit)
    public void onCLick(View view) {
        submitSigns();
    }

    private void submitSigns() {
        // Values are trimmed so whitespace-only input counts as empty in the checks below and is
        // never sent with padding.
        String temperature = etTemperature.getText().toString().trim();
        String pulse = etPulse.getText().toString().trim();
        String breathing = etBreathing.getText().toString().trim();
        String bloodPressureHight = etBloodPressureHight.getText().toString().trim();
        String bloodPressureLow = etBloodPressureLow.getText().toString().trim();
        // Checks run in order and stop at the first failure, so one tap shows at most one toast:
        // temperature, then pulse, then breathing, then blood pressure.
        if (StringFormatUtils.isEmptyOrNull(temperature)) {
            ToastUtils.showToast(getContext(), getString(R.string.health_record_limit_temperature));
            return;
        }
        if (StringFormatUtils.isEmptyOrNull(pulse)) {
            ToastUtils.showToast(getContext(), getString(R.string.health_record_limit_pulse));
            return;
        }
        if (StringFormatUtils.isEmptyOrNull(breathing)) {
            ToastUtils.showToast(getContext(), getString(R.string.health_record_limit_breating));
            return;
        }
        // Blood pressure is optional, but a high value needs a low one: high 120 with low empty is
        // rejected, while low 80 with high empty, or both empty, passes and is sent as is.
        if (!StringFormatUtils.isEmptyOrNull(bloodPressureHight) && StringFormatUtils.isEmptyOrNull(bloodPressureLow)) {
            ToastUtils.showToast(getContext(), getString(R.string.health_record_limit_pressure));
            return;
        }
        // Values are stored as the trimmed strings; no numeric parsing or range check happens
        // here, so whatever text the fields accept reaches the presenter.
        pathologicalSigns = new PathologicalSigns();
        pathologicalSigns.bodyTemperature = temperature;
        pathologicalSigns.pulseRate = pulse;
        pathologicalSigns.breathRate = breathing;
        pathologicalSigns.maxBloodPressure = bloodPressureHight;
        pathologicalSigns.minBloodPressure = bloodPressureLow;
        presenter.savePathologicalSigns(pathologicalSigns);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
    }

    @Override
    public void showSavedSigns(PathologicalSigns pathologicalSigns) {
        // The success toast appears even when the presenter returns null, but only a non-null
        // record opens the signs screen, posts the events and closes this fragment.
        ToastUtils.showToast(getContext(), getString(R.string.health_record_add_pathological_signs_success));
        if (pathologicalSigns != null) {
            RouterHelper.getRouter().openPathologicalSigns(getContext(),null,pathologicalSigns);
            // Both events are posted before finishFragment so listeners can reload the signs list
            // and the overall health record.
            EventBus.getDefault().post(new PathologicalSignsEvent());
            EventBus.getDefault().post(new HealthRecordEvent());
            finishFragment();
        }
    }

    @Override
    public void showSaveError(String msg) {
        ToastUtils.showToast(getContext(), getString(R.string.health_record_add_pathological_signs_failed));
    }

    /**
     * This reads all five fields on every change, not just the edited one, because the button
     * state depends on the fields as a whole.
     */
    private final TextWatcher textWatcher = new TextWatcher() {

        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String temperature = etTemperature.getText().toString().trim();
            String pulse = etPulse.getText().toString().trim();
            String breathing = etBreathing.getText().toString().trim();
            String bloodPressureHight = etBloodPressureHight.getText().toString().trim();
            String bloodPressureLow = etBloodPressureLow.getText().toString().trim();
            // Submit is enabled when the three required trimmed fields are non-empty; blood
            // pressure is optional. Otherwise it is disabled and given the inactive background.
            if (!TextUtils.isEmpty(temperature) && !TextUtils.isEmpty(pulse) && !TextUtils.isEmpty(breathing)) {
                btnSubmit.setEnabled(true);
                // Enabled state and background are always set as a pair so the button's look
                // matches whether it accepts taps.
                btnSubmit.setBackgroundResource(R.drawable.common_bg_5dp_raduis_27ad9a);
            } else {
                btnSubmit.setEnabled(false);
                btnSubmit.setBackgroundResource(R.drawable.common_bg_5dp_raduis_ccc);
            }
        }
    };
}
