/*
 * Drives an inquiry form through five independent requests: create an inquiry, load a case's text,
 * list doctors, fetch selected personal fields, and ask whether personal info must be provided.
 * Each method makes one request via executeRequest and reports the result to the view through a
 * single callback. No state is kept between calls, so they can run in any order.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.healthRecord.InquiresPatient;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.model.healthRecord.PreCreateBean;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.user.HomeDoctor;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.InquiryRecordContract;
import com.lorvario.router.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建问诊 / 加载文本 / 医生列表 / 个人信息 / 是否需要提供个人信息
 */
public class InquiryPresenter extends BasePresenter<InquiryRecordContract.HealthRecordView>
        implements InquiryRecordContract.HealthRecordPresenter {

    @Override
    public void createInquiry(InquiresPatient patient, String triggerDoctor) {
        // On success the created inquiry goes to onSubmitSuccess; triggerDoctor is sent along with
        // the patient and is not checked here.
        executeRequest(
                getRequestHelper().createInquiry(patient, triggerDoctor),
                new BaseSubscriber<InquiriesShow>(this) {
                    @Override
                    public void onNext(InquiriesShow data) {
                        deliverInquiry(data);
                    }

                    private void deliverInquiry(InquiriesShow shows) {
                        view.onSubmitSuccess(shows);
                    }

                });
    }

    @Override
    public void loadInquiryText(String caseId, String caseUserId) {
        // Both ids are sent unchanged, and the returned string goes to showText.
        executeRequest(
                getRequestHelper().getTextContent(caseId, caseUserId),
                new BaseSubscriber<String>(this) {
                    @Override
                    public void onNext(String data) {
                        deliverInquiryText(data);
                    }

                    private void deliverInquiryText(String desc) {
                        view.showText(desc);
                    }
                });
    }

    @Override
    public void loadHomeDoctors() {
        // The arguments 0 and 10 are fixed, and no caller input changes them.
        executeRequest(
                getRequestHelper().getHomeDoctors(0, 10),
                new BaseSubscriber<List<HomeDoctor>>(this) {
                    @Override
                    public void onNext(List<HomeDoctor> data) {
                        deliverHomeDoctors(data);
                    }

                    private void deliverHomeDoctors(List<HomeDoctor> doctors) {
                        view.showHomeDoctors(doctors);
                    }

                });
    }

    @Override
    public void loadPersonalInfoFields() {
        // The server is asked only for these five keys, so any further field the view needs must
        // be added to this list.
        List<String> keys = new ArrayList<>();
        keys.add("name");
        keys.add("age");
        keys.add("ageUnit");
        keys.add("userId");
        keys.add("gender");

        // Built with a second argument of false, unlike the other requests in this class.
        executeRequest(
                getRequestHelper().getPersonalInfo(keys),
                new BaseSubscriber<PersonalInfo>(this, false) {
                    @Override
                    public void onNext(PersonalInfo data) {
                        deliverPersonalInfo(data);
                    }

                    private void deliverPersonalInfo(PersonalInfo info) {
                        view.showPersonalInfo(info);
                    }
                });
    }

    @Override
    public void loadNeedPersonalInfo() {
        executeRequest(
                getRequestHelper().getPreCreateInfo(),
                new BaseSubscriber<PreCreateBean>(this) {
                    @Override
                    public void onNext(PreCreateBean bean) {
                        deliverNeedPersonalInfo(bean);
                    }

                    private void deliverNeedPersonalInfo(PreCreateBean bean) {
                        // A null bean produces no view call at all. Otherwise only the
                        // isNeedProvidePersonalInfo flag is passed on.
                        if (bean != null) {
                            view.showNeedPersonalInfo(bean.isNeedProvidePersonalInfo());
                        }
                    }

                });
    }
}
