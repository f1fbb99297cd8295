/*
 * Shows the patient information form. initData reads the real-name info, the relation type and two
 * flags from the intent and passes all four to PatientInfoFragment.newInstance, then shows the
 * fragment.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.os.Bundle;

import com.common.base.model.healthRecord.RealNameInfo;
import com.common.base.model.healthRecord.RelationTypeBean;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.view.fragment.PatientInfoFragment;
import com.lorvario.router.base.BaseActivity;

public class PatientInfoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        RealNameInfo realNameInfo = getIntent().getParcelableExtra("realNameInfo");
        RelationTypeBean relationTypeBean = getIntent().getParcelableExtra("relationTypeBean");
        // Both flags default to false when the caller leaves them out, so a plain launch treats
        // the patient as someone other than the user, with no personal info required.
        boolean isSelf = getIntent().getBooleanExtra("isSelf", false);
        boolean needProvidePersonalInfo = getIntent().getBooleanExtra("needProvidePersonalInfo", false);
        showFragment(PatientInfoFragment.newInstance(realNameInfo, relationTypeBean, isSelf, needProvidePersonalInfo));
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

}
