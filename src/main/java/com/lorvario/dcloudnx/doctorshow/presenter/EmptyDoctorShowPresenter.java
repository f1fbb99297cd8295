/*
 * Placeholder presenter for the expert list: refresh does nothing, so the view receives no data
 * from it.
 */
package com.lorvario.dcloudnx.doctorshow.presenter;

import com.lorvario.dcloudnx.doctorshow.contract.ExpertListContract;
import com.lorvario.router.base.BasePresenter;

public class EmptyDoctorShowPresenter extends BasePresenter<ExpertListContract.ExpertListView> implements ExpertListContract.ExpertListPresenter {

    @Override
    public void refresh() {

    }
}
