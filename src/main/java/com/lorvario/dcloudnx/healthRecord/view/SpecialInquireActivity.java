/*
 * Hosts SpecialInquireFragment. It reads caseId, salesOrderId and a serialized WriteCaseV1 from
 * the launching intent and passes them to the fragment's factory. It has no presenter of its own,
 * and the fragment does the screen's work.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.os.Bundle;

import com.common.base.model.cases.WriteCaseV1;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.view.fragment.SpecialInquireFragment;
import com.lorvario.router.base.BaseActivity;

public class SpecialInquireActivity extends BaseActivity {
    private SpecialInquireFragment fragment;
    private String caseId;
    private String salesOrderId;
    private WriteCaseV1 writeCase;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        caseId = getIntent().getStringExtra("caseId");
        // The extra under "bean" must be a WriteCaseV1 or be absent; any other Serializable makes
        // this cast throw.
        writeCase = (WriteCaseV1) getIntent().getSerializableExtra("bean");
        salesOrderId =  getIntent().getStringExtra("salesOrderId");
        // Values are read in full before the fragment is built, so it receives them all at once.
        fragment = SpecialInquireFragment.newInstance(caseId,salesOrderId,writeCase);
        showFragment(fragment);
    }
}
