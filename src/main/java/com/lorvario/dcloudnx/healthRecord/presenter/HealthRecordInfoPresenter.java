/*
 * Fetches data for a case screen and forwards each result to one matching view method. The data
 * covers a case's simple detail, text content for a case and inquiry, a chosen subset of the
 * user's personal info, whether personal info must be provided, and a doctor's profile. Each
 * method sends one independent request through executeRequest. Nothing is stored on the presenter,
 * so the calls can come in any order.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.cases.CaseSimpleDetail;
import com.common.base.model.cases.SmoCaseBean;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.model.healthRecord.PreCreateBean;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.InquiryContract;
import com.lorvario.router.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class HealthRecordInfoPresenter extends BasePresenter<InquiryContract.CaseView> implements InquiryContract.CasePresenter {
    @Override
    public void loadCaseDetail(SmoCaseBean smoCaseBean, String smoCaseId) {
        // Clears spm on the caller's own object before sending, so the request never carries it
        // and the caller sees the change afterwards. smoCaseBean must not be null.
        smoCaseBean.spm = null;
        executeRequest(getRequestHelper().getCaseDetail(smoCaseBean,smoCaseId), new BaseSubscriber<CaseSimpleDetail>(this) {
            @Override
            public void onNext(CaseSimpleDetail result) {
                view.showCaseDetail(result);
            }
        });
    }

    @Override
    public void recognizeImage(String smoCaseId, String inquiryId) {
        // Takes a case id and an inquiry id and gives the view the returned string as-is.
        executeRequest(getRequestHelper().getTextContent(smoCaseId,inquiryId), new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String result) {
                view.showCaseText(result);
            }
        });
    }

    @Override
    public void loadPersonalInfo() {
        // Only these five field names are requested, so to get another field back its name must be
        // added to this list.
        List<String> fieldList = new ArrayList<>();
        fieldList.add("name");
        fieldList.add("age");
        fieldList.add("ageUnit");
        fieldList.add("userId");
        fieldList.add("gender");
        // The only request in this class that passes false as the subscriber's second argument.
        executeRequest(getRequestHelper().getPersonalInfo(fieldList), new BaseSubscriber<PersonalInfo>(this,false) {
            @Override
            public void onNext(PersonalInfo result) {
                view.showPersonalInfo(result);
            }
        });
    }

    @Override
    public void loadAgentStatus() {
        executeRequest(getRequestHelper().getPreCreateInfo(), new BaseSubscriber<PreCreateBean>(this) {
            @Override
            public void onNext(PreCreateBean preCreateBean) {
                // A null body is skipped, which leaves the view's current setting as it was
                // instead of defaulting it.
                if (preCreateBean != null) {
                    view.setNeedPersonalInfo(preCreateBean.isNeedProvidePersonalInfo());
                }
            }
        });
    }

    @Override
    public void loadDoctorInfo(String doctorId) {
        executeRequest(getRequestHelper().getDoctorInfo(doctorId), new BaseSubscriber<DoctorInfo>(this) {
            @Override
            public void onNext(DoctorInfo doctorInfo) {
                view.showDoctorInfo(doctorInfo);
            }
        });
    }
}
