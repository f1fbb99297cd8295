/*
 * Presenter that requests the detail of one disease factor and prunes it before display. The
 * response carries two hint lists, daily health hints and related report hints. Any entry whose
 * own data list (dataValue or attachments) is empty is removed in place, so the view gets only
 * entries that have something to show.
 */
package com.lorvario.dcloudnx.doctorshow.presenter;

import com.common.base.model.doctorShow.PatientHelpDiseaseFactorDetailModel;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.doctorshow.contract.DiseaseFactorContract;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.ListUtils;

import java.util.Iterator;

public class DiseaseFactorPresenter extends BasePresenter<DiseaseFactorContract.DiseaseFactorView> implements DiseaseFactorContract.DiseaseFactorPresenter {

    /**
     * 加载指定数据的详细数据，去掉没有数据的条目
     */
    @Override
    public void getDiseaseFactorDetail(String type, String id, String diseaseFactoryId, Long date) {
        executeRequest(getRequestHelper().getDiseaseFactorDetail(type, id, diseaseFactoryId, date), new BaseSubscriber(this, true) {
            @Override
            public void onNext(Object o) {
                onData((PatientHelpDiseaseFactorDetailModel) o);
            }

            public void onData(PatientHelpDiseaseFactorDetailModel patientHelpDiseaseFactorDetailModel) {
                if (patientHelpDiseaseFactorDetailModel != null) {
                    if (!ListUtils.isEmpty(patientHelpDiseaseFactorDetailModel.healthDailyHints)) {
                        // Entries are removed through the Iterator rather than the list, because
                        // removing from the list while walking it would throw
                        // ConcurrentModificationException; e.g. hints [A(values), B(empty),
                        // C(values)] become [A, C].
                        Iterator<PatientHelpDiseaseFactorDetailModel.HealthDaily> iterator = patientHelpDiseaseFactorDetailModel.healthDailyHints.iterator();
                        while (iterator.hasNext()) {
                            PatientHelpDiseaseFactorDetailModel.HealthDaily next = iterator.next();
                            if (ListUtils.isEmpty(next.dataValue)) {
                                iterator.remove();
                            }
                        }
                    }
                    // Report hints get the same pruning: a report with no attachments is dropped.
                    if (!ListUtils.isEmpty(patientHelpDiseaseFactorDetailModel.relatedReportHints)) {
                        Iterator<PatientHelpDiseaseFactorDetailModel.RelatedReport> iterator = patientHelpDiseaseFactorDetailModel.relatedReportHints.iterator();
                        while (iterator.hasNext()) {
                            PatientHelpDiseaseFactorDetailModel.RelatedReport next = iterator.next();
                            if (ListUtils.isEmpty(next.attachments)) {
                                iterator.remove();
                            }
                        }
                    }
                }
                // This call sits outside the null check, so a null response still reaches the
                // view, which must handle it.
                view.showDiseaseFactorDetail(patientHelpDiseaseFactorDetailModel);
            }
        });
    }
}
