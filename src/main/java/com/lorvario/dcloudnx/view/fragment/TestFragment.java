/*
 * Loads one health table with a fixed code through HealthFormPresenter and shows the returned form
 * in healthTableView. Activity results are passed on to the static
 * HealthTableUploadFileView.instance when one exists.
 */
package com.lorvario.dcloudnx.view.fragment;

import android.content.Intent;

import butterknife.BindView;

import com.common.base.model.HealthTableFormData;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.contract.HealthTableContract;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtable.HealthTableUploadFileView;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtable.HealthTableView;
import com.lorvario.dcloudnx.presenter.HealthFormPresenter;
import com.lorvario.router.base.BaseMvpFragment;

public class TestFragment extends BaseMvpFragment implements HealthTableContract.View2 {



    public static TestFragment newInstance() {
        return new TestFragment();
    }

    @BindView(R.id.health_table_view)
    HealthTableView healthTableView;


    @Override
    protected Presenter createPresenter() {
        return showNextStep();
    }

    /**
     * Presenter factory; initView casts presenter back to HealthTableContract.Presenter, so an
     * override must return that type.
     */
    protected HealthTableContract.Presenter showNextStep() {
        return new HealthFormPresenter();
    }



    @Override
    protected void initView() {
        setTitle("测试界面");
        ((HealthTableContract.Presenter) presenter).loadTable("CPJFTQXE");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    public void showTable(HealthTableFormData formData) {
        // Called by the presenter once the table requested in initView arrives.
        healthTableView.setFormData(formData);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The upload view is reached through a static field; when it is null, the result goes only
        // to super.
        if (HealthTableUploadFileView.instance != null){
            HealthTableUploadFileView.instance.onActivityResult(requestCode,resultCode,data);
        }
    }
}
