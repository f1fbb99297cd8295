/*
 * Static helpers that build event objects and post them on the default EventBus. Subscribers
 * elsewhere react to case resolution, base-info refresh, unread counts, version checks, case-list
 * changes, medical inquiry answers, SMO inquiries and consultation submits. Each helper only
 * builds and posts; nothing is returned.
 */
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

    /**
     * Uses the ResolvePendingCaseEvent constructor that takes only the case id; the version below
     * also passes a success flag.
     */
    public static void postResolvePending(String caseId) {
        EventBus.getDefault().post(new ResolvePendingCaseEvent(caseId));
    }

    public static void postResolvePendingWithResult(String caseId, boolean isSuccess) {
        EventBus.getDefault().post(new ResolvePendingCaseEvent(caseId, isSuccess));
    }

    public static void postRefreshBaseInfo() {
        EventBus.getDefault().post(new RefreshBaseInfoEvent());
    }

    /**
     * Posts the UnReadCount model itself rather than a wrapper event, so subscribers must register
     * for the UnReadCount type.
     */
    public static void postUnReadCount(UnReadCount unReadCount) {
        EventBus.getDefault().post(unReadCount);
    }

    public static void postCheckVersion(CheckVersionEvent checkVersionEvent) {
        EventBus.getDefault().post(checkVersionEvent);
    }

    /**
     * A CaseListEvent typed edit, carrying only the case id; isSuccess is left unset.
     */
    public static void postCaseEdit(String caseId) {
        CaseListEvent caseListEvent = new CaseListEvent();
        caseListEvent.caseId = caseId;
        caseListEvent.type = CaseListEvent.listType.edit;
        EventBus.getDefault().post(caseListEvent);
    }

    /**
     * Same event class as postCaseEdit, but typed wait_answer and carrying the success flag.
     */
    public static void postCaseWaitAnswer(String caseId, boolean isSuccess) {
        CaseListEvent caseListEvent = new CaseListEvent();
        caseListEvent.caseId = caseId;
        caseListEvent.isSuccess = isSuccess;
        caseListEvent.type = CaseListEvent.listType.wait_answer;
        EventBus.getDefault().post(caseListEvent);
    }

    /**
     * Carries the answer bean together with whether the answer succeeded.
     */
    public static void postMedicalInquireAnswer(AnswerMedicalInquireBean answerMedicalInquireBean, boolean isSuccess) {
        MedicalInquireAnswerEvent medicalInquireAnswerEvent = new MedicalInquireAnswerEvent();
        medicalInquireAnswerEvent.isSuccess = isSuccess;
        medicalInquireAnswerEvent.answerMedicalInquireBean = answerMedicalInquireBean;
        EventBus.getDefault().post(medicalInquireAnswerEvent);
    }

    public static void postSmoInquire(CaseSimpleDetail caseSimpleDetail) {
        SmoInquireEvent smoInquireEvent = new SmoInquireEvent();
        smoInquireEvent.caseSimpleDetail = caseSimpleDetail;
        EventBus.getDefault().post(smoInquireEvent);
    }

    /**
     * Sends an empty ConsultationSubmitEvent; subscribers get no data, only the signal.
     */
    public static void postConsultationSubmit() {
        ConsultationSubmitEvent consultationSubmitEvent = new ConsultationSubmitEvent();
        EventBus.getDefault().post(consultationSubmitEvent);
    }

}
