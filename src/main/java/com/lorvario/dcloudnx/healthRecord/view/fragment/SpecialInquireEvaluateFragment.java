/*
 * Lets the user pick one or more evaluation options for a case and submit them. initView reads the
 * case ID from the arguments, sets up a two-column grid and asks the presenter for options, which
 * arrive through showAssessOptions. Taps toggle an option's selection and enable submit only while
 * something is selected. onClick joins the selected texts and sends them with the case ID. On a
 * successful result, showAssessResult posts PostEvaluateEvent and closes the fragment shortly
 * after.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.event.healthRecord.PostEvaluateEvent;
import com.common.base.model.cases.AssessCaseServiceBody;
import com.common.base.model.healthRecord.SpecialInquireEvaluate;
import com.common.base.util.RxSchedulers;
import com.common.base.util.StringFormatUtils;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.AssessContract;
import com.lorvario.dcloudnx.healthRecord.presenter.AssessCasePresenter;
import com.lorvario.dcloudnx.healthRecord.view.adapter.EvaluateAdapter;
import com.lorvario.router.base.BaseMvpFragment;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpecialInquireEvaluateFragment extends BaseMvpFragment implements AssessContract.AssessView {

    @BindView(R2.id.rv_evaluate)
    RecyclerView rv;
    @BindView(R2.id.submit)
    TextView tvSubmit;
    private EvaluateAdapter adapter;
    /**
     * Handed to EvaluateAdapter and changed only in place, with the adapter notified after each
     * change.
     */
    List<SpecialInquireEvaluate> evaluates = new ArrayList<>();
    private static final String CASE_ID_KEY = "caseId";
    /**
     * Stays null when no arguments were set; otherwise read in initView.
     */
    String caseId;

    @Override
    protected Presenter createPresenter() {
        // The presenter is cast to AssessContract.AssessPresenter elsewhere, so showEmpty must
        // return that type.
        return showEmpty();
    }

    /**
     * Stores the case ID in the arguments, where initView reads it back.
     */
    public static SpecialInquireEvaluateFragment newInstance(String caseid) {
        SpecialInquireEvaluateFragment fragment = new SpecialInquireEvaluateFragment();
        Bundle args = new Bundle();
        args.putCharSequence(CASE_ID_KEY, caseid);
        fragment.setArguments(args);
        return fragment;
    }

    protected AssessContract.AssessPresenter showEmpty() {
        return new AssessCasePresenter();
    }

    @OnClick({R2.id.submit})
    void onClick(View view) {
        if (view.getId() == R.id.submit) {
            // Joins the selected contents in list order with "、". Example: options A, B, C with A
            // and C selected give "A、C".
            StringBuilder builder = new StringBuilder();
            for (int i = 0;i<evaluates.size();i++){
                SpecialInquireEvaluate specialInquireEvaluate =  evaluates.get(i);
                if (specialInquireEvaluate.isSelected){
                    if (StringFormatUtils.isEmptyOrNull(builder.toString())){
                        builder.append(specialInquireEvaluate.content);
                    }else {
                        builder.append("、");
                        builder.append(specialInquireEvaluate.content);
                    }
                }
            }
            String assessment = builder.toString();
            // When nothing is selected the string is empty, so a toast is shown and no request is
            // sent.
            if (!StringFormatUtils.isEmptyOrNull(assessment)) {
                AssessCaseServiceBody assessCaseServiceBody = new AssessCaseServiceBody();
                assessCaseServiceBody.assessment = assessment;
                assessCaseServiceBody.caseId = caseId;
                ((AssessContract.AssessPresenter) presenter).submitAssessCase(assessCaseServiceBody);
            } else {
                ToastUtils.showToast("请选择评价内容");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_fragment_special_inquire_evaluate;
    }

    @Override
    protected void initView() {
        setTitle(SessionStore.getInstance().getString(R.string.service_evaluate));
        Bundle args = getArguments();
        if (null != args) {
            // Defaults to an empty string if the bundle has no case ID.
            caseId = args.getString(CASE_ID_KEY, "");
        }
        adapter = new EvaluateAdapter(getContext(), evaluates);
        rv.setAdapter(adapter);

        // Lays the list out as a two-column grid and routes item taps to onEvaluateClick.
        RecyclerViewHelper.create().attachGrid(getContext(), rv, adapter,
                2).setOnItemClickListener((position, view) -> {
            onEvaluateClick(position, view);
        });
        loadOptions();
    }

    private void onEvaluateClick(int position, View view) {
        // Ignores taps whose position lies outside the current list.
        if (position < evaluates.size()) {
            SpecialInquireEvaluate specialInquireEvaluate = evaluates.get(position);
            specialInquireEvaluate.isSelected = !specialInquireEvaluate.isSelected;
            adapter.notifyDataSetChanged();
            // Submit is enabled only while at least one option is selected; hasSelection scans the
            // whole list.
            if (hasSelection()){
                tvSubmit.setEnabled(true);
            }else {
                tvSubmit.setEnabled(false);
            }
        }
    }

    private void loadOptions(){
        ((AssessContract.AssessPresenter) presenter).loadAssessOptions();
    }

    @Override
    public void showAssessResult(boolean success) {
        if (success) {
            ToastUtils.showToast("评价成功");
            PostEvaluateEvent postEvaluateEvent = new PostEvaluateEvent();
            EventBus.getDefault().post(postEvaluateEvent);
            // The event is posted before the 500 ms delay ends, so subscribers hear of the result
            // before the fragment closes. A failed result does nothing here.
            RxSchedulers.timer(500, this::finishAfterDelay);
        }
    }

    private void finishAfterDelay(Long mLong) {
        finishFragment();
    }

    @Override
    public void showAssessOptions(List<String> assessTypes) {
        evaluates.clear();
        for (String content:assessTypes){
            SpecialInquireEvaluate test = new SpecialInquireEvaluate();
            test.content = content;
            evaluates.add(test);
        }
        adapter.notifyDataSetChanged();
    }

    private boolean hasSelection(){
        // Scans the whole list and returns true if any option is selected.
        boolean isHasSelected = false;
        for (SpecialInquireEvaluate evaluate:evaluates){
            if (evaluate.isSelected){
                isHasSelected = true;
            }
        }
        return isHasSelected;
    }
}
