/*
 * Checks whether a case being entered matches an existing case and reports the outcome to a
 * RepeatListener. It keeps the creator, gender, district and disease names set from outside, and
 * reads age and age unit from two bound views at check time. Every setter and every relevant view
 * change re-runs checkRepeat, which either reports "not repeated" at once when an input is missing
 * or sends the collected data to the API's checkCaseRepeat call. setViews must be called first,
 * because no check runs while either view is null.
 */
package com.common.base.util.repeat;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.model.cases.CaseRepeatBody;
import com.common.base.model.cases.CaseRepeatResult;
import com.common.base.net.BaseSubscriber;
import com.common.base.net.RetrofitManager;
import com.common.base.util.RxSchedulers;
import com.common.base.util.StringFormatUtils;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

/**
 * 查重帮助类
 */
public class RepeatChecker {

    private RepeatListener listener;

    /**
     * Sent as the patient gender unless setGender replaces it.
     */
    private String gender = "MALE";

    private String createdUser = null;

    /**
     * Zero counts as "no district chosen" and blocks the request in checkRepeat.
     */
    private int district = 0;

    private List<String> diseaseNames;

    /**
     * One watcher and one focus listener are shared by both bound views, so either view triggers
     * the same check.
     */
    private TextChangeWatcher textChangeWatcher = new TextChangeWatcher();

    private FocusListener focusChangeListener = new FocusListener();

    private TextView ageView;

    private TextView unitView;

    public void setListener(RepeatListener listener) {
        this.listener = listener;
    }

    public void setViews(TextView ageView, TextView unitView) {
        this.ageView = ageView;
        this.unitView = unitView;
        // Binding happens here, so views passed to setViews start triggering checks straight away.
        bindViews(ageView, unitView);
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
        checkRepeat();
    }

    public void setGender(String gender) {
        this.gender = gender;
        checkRepeat();
    }

    public void setDistrict(int district) {
        this.district = district;
        checkRepeat();
    }

    public void setDiseaseNames(List<String> diseaseNames) {
        this.diseaseNames = diseaseNames;
        checkRepeat();
    }

    /**
     * An EditText re-checks only when it loses focus, not on each keystroke; any other TextView
     * re-checks after every text change.
     */
    private void bindViews(TextView... views) {
        for (TextView view : views) {
            if (view instanceof EditText) {
                view.setOnFocusChangeListener(focusChangeListener);
            } else {
                view.addTextChangedListener(textChangeWatcher);
            }
        }
    }

    private void checkRepeat() {
        // Copies the views into locals before reading them, and returns early while either one is
        // missing.
        TextView ageView = this.ageView;
        TextView unitView = this.unitView;
        if (ageView == null || unitView == null) {
            return;
        }
        String age = ageView.getText().toString();
        String unit = unitView.getText().toString();
        // Any missing input, a district of 0 or an empty disease list reports not repeated instead
        // of sending a request.
        if (StringFormatUtils.anyEmpty(createdUser, age, unit)
                || district == 0
                || ListUtils.isEmpty(diseaseNames)) {
            if (listener != null) {
                listener.onNotRepeated();
            }
            return;
        }
        // The age text must be a plain integer such as "45"; text like "4.5" makes parseInt throw
        // NumberFormatException.
        int patientAge = Integer.parseInt(age);
        CaseRepeatBody caseRepeatBody = new CaseRepeatBody();
        caseRepeatBody.setCreatedUser(createdUser);
        caseRepeatBody.setPatientAge(patientAge);
        caseRepeatBody.setAgeUnit(unit);
        caseRepeatBody.setPatientGender(gender);
        caseRepeatBody.setPatientDistrict(district);
        caseRepeatBody.setDiseaseNames(diseaseNames);
        // The request goes through the RetrofitManager API service, with both RxSchedulers
        // transformers applied, and each emitted item is cast to CaseRepeatResult.
        RetrofitManager.getInstance().getApiService()
                .checkCaseRepeat(caseRepeatBody)
                .compose(RxSchedulers.observableSchedulers())
                .compose(RxSchedulers.unwrapBaseResponse())
                .subscribe(new BaseSubscriber(null) {

                    @Override
                    public void onNext(Object o) {
                        handleResult((CaseRepeatResult)o);
                    }

                    public void handleResult(CaseRepeatResult result) {
                        if (listener == null) {
                            return;
                        }
                        // A null result or a repeat count of 0 means not repeated; for example, a
                        // count of 2 calls onRepeated with the whole result.
                        if (result == null || result.getRepeatCount() == 0) {
                            listener.onNotRepeated();
                        } else {
                            listener.onRepeated(result);
                        }
                    }
                });
    }

    private class TextChangeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkRepeat();
        }
    }

    private class FocusListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus does nothing; only losing focus starts a check.
            if (!hasFocus) {
                checkRepeat();
            }
        }
    }

    /**
     * onRepeated receives the server result, and onNotRepeated covers both missing inputs and a
     * zero count.
     */
    public interface RepeatListener {

        /**
         * 已经重复
         */
        void onRepeated(CaseRepeatResult result);

        /**
         * 非重复
         */
        void onNotRepeated();
    }
}
