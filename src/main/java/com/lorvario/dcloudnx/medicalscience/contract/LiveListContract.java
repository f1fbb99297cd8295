/*
 * Pairs a live-list view with a presenter that loads one page of lives for a patient and hands the
 * resulting list back to the view.
 */
package com.lorvario.dcloudnx.medicalscience.contract;

import com.common.base.model.medicalScience.Live;
import com.common.base.view.base.BaseView;

import java.util.List;

/**
 * {@link Live} list contract
 */
public interface LiveListContract {

    interface View extends BaseView {
        void showLiveList(List<Live> lives);
    }

    interface Presenter extends com.common.base.view.base.Presenter<View> {
        void loadLiveList(String patientId, int pageNo, int pageSize);
    }
}
