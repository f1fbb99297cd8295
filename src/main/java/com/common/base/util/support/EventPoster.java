package com.common.base.util.support;

import com.common.base.event.RefreshBaseInfoEvent;
import com.common.base.event.cases.CaseListEvent;
import com.common.base.event.cases.ConsultationSubmitEvent;
import com.common.base.event.cases.ResolvePendingCaseEvent;
import com.common.base.event.cases.SmoInquireEvent;
import com.common.base.event.medicalInquire.MedicalInquireAnswerEvent;
import com.common.base.model.UnReadCount;
import com.common.base.model.cases.CaseSimpleDetail;
import com.common.base.model.medicalInquire.AnswerMedicalInquireBean;
import com.common.base.model.peopleCenter.CheckVersionEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 发送event事件辅助类
 */
public class EventPoster {

    public static void postResolvePending(String caseId) {
        EventBus.a().d(new ResolvePendingCaseEvent(caseId));
    }

    public static void postResolvePendingWithResult(String caseId, boolean isSuccess) {
        EventBus.a().d(new ResolvePendingCaseEvent(caseId, isSuccess));
    }

    public static void postRefreshBaseInfo() {
        EventBus.a().d(new RefreshBaseInfoEvent());
    }

    public static void postUnReadCount(UnReadCount unReadCount) {
        EventBus.a().d(unReadCount);
    }

    public static void postCheckVersion(CheckVersionEvent checkVersionEvent) {
        EventBus.a().d(checkVersionEvent);
    }

    public static void postCaseEdit(String caseId) {
        CaseListEvent caseListEvent = new CaseListEvent();
        caseListEvent.caseId = caseId;
        caseListEvent.type = CaseListEvent.listType.edit;
        EventBus.a().d(caseListEvent);
    }

    public static void postCaseWaitAnswer(String caseId, boolean isSuccess) {
        CaseListEvent caseListEvent = new CaseListEvent();
        caseListEvent.caseId = caseId;
        caseListEvent.isSuccess = isSuccess;
        caseListEvent.type = CaseListEvent.listType.wait_answer;
        EventBus.a().d(caseListEvent);
    }

    public static void postMedicalInquireAnswer(AnswerMedicalInquireBean answerMedicalInquireBean, boolean isSuccess) {
        MedicalInquireAnswerEvent medicalInquireAnswerEvent = new MedicalInquireAnswerEvent();
        medicalInquireAnswerEvent.isSuccess = isSuccess;
        medicalInquireAnswerEvent.answerMedicalInquireBean = answerMedicalInquireBean;
        EventBus.a().d(medicalInquireAnswerEvent);
    }

    public static void postSmoInquire(CaseSimpleDetail caseSimpleDetail) {
        SmoInquireEvent smoInquireEvent = new SmoInquireEvent();
        smoInquireEvent.caseSimpleDetail = caseSimpleDetail;
        EventBus.a().d(smoInquireEvent);
    }

    public static void postConsultationSubmit() {
        ConsultationSubmitEvent consultationSubmitEvent = new ConsultationSubmitEvent();
        EventBus.a().d(consultationSubmitEvent);
    }

}
