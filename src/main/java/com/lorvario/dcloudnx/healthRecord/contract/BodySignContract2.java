/*
 * Pairs a body-sign view with a presenter typed to it. Every presenter method returns void, so
 * loaded signs, check-report pages and medical products can only reach the caller through the
 * view's callbacks, including its error callback.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.healthRecord.BodySign;
import com.common.base.model.healthRecord.CheckReport;
import com.common.base.model.healthRecord.MedicalProduct;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface BodySignContract2 {

    interface BodySignView2 extends BaseView {
        void showBodySigns(List<BodySign> signs);
        /**
         * The page number and size travel with the list, so the view can place a page without
         * tracking which request it answers.
         */
        void showCheckReports(List<CheckReport> reports, int pageNum, int pageSize);
        void showMedicalProducts(List<MedicalProduct> list);
        void showBodySignError(String message);
    }

    interface BodySignPresenter extends Presenter<BodySignView2> {
        void loadBodySigns();
        void loadBodySignPage(int pageNum, int pageSize);
        void loadBodySignRecords(int pageNum, int pageSize);
    }
}
