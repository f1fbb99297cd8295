/*
 * Produces an inquiry plus a numeric display code for an inquiry screen. With an id, it fetches
 * the existing inquiry. Without one, it builds a preview from a patient form cached as JSON under
 * the case id. The preview path keeps the parsed form in inquiresPatient, and submitInquiryForm
 * later sends exactly that object, so a submit only goes out after loadInquiryDetail has taken the
 * form path and found a form. Codes sent to showInquiry are -2, -1, 0, 1, 2, 3 and 5.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import android.text.TextUtils;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.InquireAppendBean;
import com.common.base.model.healthRecord.InquiresPatient;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.session.UserInfoManager;
import com.common.base.util.support.CaseTagStore;
import com.common.base.app.SessionStore;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.contract.InquiryRecordContract;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.ToastUtils;
import com.google.gson.Gson;

import java.util.List;

public class InquiryDetailPresenter extends BasePresenter<InquiryRecordContract.InquiryView> implements InquiryRecordContract.InquiryPresenter {
    /**
     * The last computed code, overwritten by every load and passed with the inquiry to
     * showInquiry. It starts at 0, and 4 is never assigned.
     */
    private int inquiryStatus = 0;
    /**
     * Set by buildInquiryFromForm whenever it has a case id, and replaced by whatever the parse
     * returns, null included. submitInquiryForm sends it.
     */
    private InquiresPatient inquiresPatient;
    @Override
    public void loadInquiryDetail(String _inquiryId, String smoCaseId) {
        // A non-empty id wins. Null or an empty id falls to the form path, which uses smoCaseId
        // instead.
        if(!TextUtils.isEmpty(_inquiryId)){
            loadInquiryById(_inquiryId);
        }else {
            buildInquiryFromForm(smoCaseId);
        }
    }

    private void loadInquiryById(String _inquiryId){
        // 获取问诊单
        executeRequest(getRequestHelper().getInquiryById(_inquiryId), new BaseSubscriber<InquiriesShow>(this) {
            @Override
            public void onNext(InquiriesShow result) {
                // A missing inquiry only shows an error toast and returns, so showInquiry is not
                // called and the view keeps its earlier state.
                if (result == null) {
                    ToastUtils.showErrorToast(SessionStore.getInstance().getContext(),
                            SessionStore.getInstance().getContext().getString(R.string.health_record_inqurie_detail_un_exist));
                    return;
                } else if (result.getCaseId() == null) {
                    if (result.getStatus() == null) {
                        result.setStatus("PROCESSING");
                    }
                    // PROCESSING or OPEN, in any letter case, gives 0. Any other status gives 3,
                    // which is raised to 5 when the solution carries feedback.
                    if (result.getStatus().equalsIgnoreCase("PROCESSING") || result.getStatus().equalsIgnoreCase("OPEN")) {
                        inquiryStatus = 0;
                    } else {
                        inquiryStatus = 3;
                        // 已经返回了解决方案
                        if (result.getSolution() != null && result.getSolution().getFeedback() != null) {
                            inquiryStatus = 5;
                        }
                    }

                    // Checked last, so a missing doctor overrides every code above. For example,
                    // an OPEN inquiry with no doctor ends at -1, not 0.
                    if (result.getDoctor() == null) {
                        inquiryStatus = -1;
                    }
                } else {
                    // With a case id, PROCESSING gives 2 when the case status is ANSWER_ACCEPTED
                    // or REJECTED. It gives 1 otherwise, including when the case status is null.
                    // Any other status gives 3 or 5 as in the branch above, and the doctor check
                    // does not apply here.
                    if (result.getStatus().equalsIgnoreCase("PROCESSING")) {
                        if (result.getCaseStatus() != null && (result.getCaseStatus().equalsIgnoreCase(
                                "ANSWER_ACCEPTED") || result.getCaseStatus().equalsIgnoreCase("REJECTED"))) {
                            inquiryStatus = 2;
                        } else {
                            inquiryStatus = 1;
                        }
                    } else {
                        inquiryStatus = 3;
                        // 已经返回了解决方案
                        if (result.getSolution() != null && result.getSolution().getFeedback() != null) {
                            inquiryStatus = 5;
                        }
                    }
                }

                // Every branch that reaches this line has assigned inquiryStatus, so a code from
                // an earlier call never carries over.
                view.showInquiry(inquiryStatus,result);
            }
        });
    }

    private void buildInquiryFromForm(String smoCaseId) {
        // -2 marks a locally built preview and is sent even when no form is found.
        inquiryStatus = -2;
        if (smoCaseId != null) {
            // 患者信息
            Gson gson = new Gson();
            // The cached JSON is parsed as InquiresPatient. The result replaces the stored form
            // even when it is null, and a null form makes a later submitInquiryForm report false.
            inquiresPatient = gson.fromJson(CaseTagStore.getValue(smoCaseId), InquiresPatient.class);
            if (inquiresPatient != null) {
                // 患者信息
                InquiriesShow.PatientBean patient = new InquiriesShow.PatientBean();
                patient.setPatientName(inquiresPatient.patientName);
                patient.setPatientAge(inquiresPatient.patientAge);
                patient.setPatientGender(inquiresPatient.patientGender);
                patient.setPatientDistrict(String.valueOf(inquiresPatient.patientDistrict));
                patient.setStreet(inquiresPatient.street);
                patient.setMedicareCardNumber(inquiresPatient.medicareCardNumber);
                patient.setPatientId(inquiresPatient.patientUserId);
                // 问诊核心信息
                InquiriesShow.Creator creator = new InquiriesShow.Creator();
                // The creator is the logged-in doctor's name and id. With no doctor, the creator
                // is still attached, just left empty.
                DoctorInfo doctor = UserInfoManager.getInstance().getDoctorInfo();
                if (doctor != null) {
                    creator.setName(doctor.name);
                    creator.setUserId(doctor.userId);
                }
                InquiriesShow inquiry = new InquiriesShow();
                inquiry.setHospitalName(inquiresPatient.hospitalName);
                inquiry.setInquiryDiseases(inquiresPatient.inquiryDiseases);
                // A direct field assignment, so the preview holds the same list object as the
                // stored form.
                inquiry.diseasePartInfos = inquiresPatient.diseasePartInfos;
                inquiry.setContent(inquiresPatient.content);
                inquiry.setPictures(inquiresPatient.pictures);
                inquiry.setPicturesDescription(inquiresPatient.picturesDescription);
                inquiry.setTreatmentImg(inquiresPatient.treatmentImg);
                inquiry.setTreatmentDescription(inquiresPatient.treatmentDescription);
                inquiry.setDoubt(inquiresPatient.doubt);
                inquiry.setPatient(patient);
                inquiry.setCreator(creator);

                view.showInquiry(inquiryStatus,inquiry);
            }else {
                // The view gets -2 with a null inquiry both here and when smoCaseId is null.
                view.showInquiry(inquiryStatus,(InquiriesShow)null);
            }
        }else {
            view.showInquiry(inquiryStatus,(InquiriesShow)null);
        }
    }

    @Override
    public void submitInquiryForm(String autoCreateGroup) {
        // Without a stored form, the view is told false at once and no request is made.
        if (inquiresPatient != null) {
            executeRequest(getRequestHelper().createInquiry(inquiresPatient,autoCreateGroup), new BaseSubscriber<InquiriesShow>(this) {
                @Override
                public void onNext(InquiriesShow inquiriesShow) {
                    // Success reports true with the server's inquiry. A failed request leaves
                    // showSubmitted uncalled.
                    view.showSubmitted(true,inquiriesShow);
                }
            });
        }else {
            view.showSubmitted(false,null);
        }
    }

    @Override
    public void loadInquiryAppends(String inquiryDetailId) {
        // Independent of the inquiry load, and the id is passed through unchecked.
        executeRequest(getRequestHelper().getInquiryAppends(inquiryDetailId), new BaseSubscriber<List<InquireAppendBean>>(this) {
            @Override
            public void onNext(List<InquireAppendBean> inquireAppendBeans) {
                view.showAppends(inquireAppendBeans);
            }
        });
    }
}
