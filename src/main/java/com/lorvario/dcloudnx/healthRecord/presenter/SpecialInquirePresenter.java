/*
 * Runs every network load and action of the paid case screen and passes each successful result to
 * SpecialInquireContract.IView. Every method has the same shape: executeRequest starts a request
 * from the shared request helper, and a BaseSubscriber bound to this presenter receives it. Its
 * onNext hands the data to a small private helper that calls one view method. Only two helpers do
 * more than forward: the answers are turned into a map by user id, and the paid service good id is
 * picked from the goods list. The methods share no fields, so they can be called in any order or
 * more than once.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.PaidCaseBean;
import com.common.base.model.cases.PayCaseDetailBody;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.HealthInquireAppend;
import com.common.base.model.healthRecord.ImTargetDetail;
import com.common.base.model.healthRecord.PaidServiceCloseOrderDTO;
import com.common.base.model.healthRecord.PaidServiceGoodBean;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.SpecialInquireContract;
import com.lorvario.router.base.BasePresenter;

import java.util.HashMap;
import java.util.List;

/**
 * 加载付费病例详情 / 医生信息 / IM 目标会话
 */
public class SpecialInquirePresenter extends BasePresenter<SpecialInquireContract.IView>
        implements SpecialInquireContract.Presenter {

    @Override
    public void getCaseDetail(String caseId) {
        executeRequest(
                getRequestHelper().getCaseDetail(caseId),
                new BaseSubscriber<CaseDetail>(this) {
                    // Only onNext is overridden in every subscriber here, so each view method is
                    // reached only by a successful response.
                    @Override
                    public void onNext(CaseDetail data) {
                        deliverCaseDetail(data);
                    }

                    private void deliverCaseDetail(CaseDetail detail) {
                        view.showCaseDetail(detail);
                    }
                });
    }

    /**
     * The doctor list is turned into a map keyed by user id before it reaches the view.
     */
    @Override
    public void getCaseAnswers(String doctorId, int inviteType) {
        executeRequest(
                getRequestHelper().getDoctorInfos(doctorId, inviteType),
                new BaseSubscriber<List<DoctorInfo>>(this) {
                    @Override
                    public void onNext(List<DoctorInfo> data) {
                        deliverDoctorMap(data);
                    }

                    private void deliverDoctorMap(List<DoctorInfo> doctors) {
                        // A null or empty list gives the view null, not an empty map.
                        HashMap<String, Object> doctorMap = null;
                        if (doctors != null && doctors.size() > 0) {
                            doctorMap = new HashMap<>();
                            // Example: doctors A (id u1), B (u2) and C (u1) give the map {u1: C,
                            // u2: B}; HashMap also accepts a null user id as a key.
                            for (DoctorInfo doctor : doctors) {
                                // If two doctors share a user id, the later one replaces the
                                // earlier one.
                                doctorMap.put(doctor.getUserId(), doctor);
                            }
                        }
                        // Called once per response, after the whole list has been mapped.
                        view.showSolutions(doctorMap);
                    }
                });
    }

    @Override
    public void getPayCaseDetail(String caseId) {
        // This load and submitPaidCase both deliver a PayCaseDetailBody, but to different
        // callbacks: showPayCaseDetail here and onSubmitSuccess there.
        executeRequest(
                getRequestHelper().getPayCaseDetail(caseId),
                new BaseSubscriber<PayCaseDetailBody>(this) {
                    @Override
                    public void onNext(PayCaseDetailBody data) {
                        deliverPayCaseDetail(data);
                    }

                    private void deliverPayCaseDetail(PayCaseDetailBody detail) {
                        view.showPayCaseDetail(detail);
                    }

                });
    }

    /**
     * Each call sends the fixed arguments 0 and 10000 with the doctor id and makes no further
     * requests.
     */
    @Override
    public void getAppendInfo(String doctorId) {
        executeRequest(
                getRequestHelper().getHealthInquireAppends(doctorId, 0, 10000),
                new BaseSubscriber<List<HealthInquireAppend>>(this) {
                    @Override
                    public void onNext(List<HealthInquireAppend> data) {
                        deliverInquireAppends(data);
                    }

                    // The list goes to showAppendInfo unchanged; an empty list is passed on as it
                    // is.
                    private void deliverInquireAppends(List<HealthInquireAppend> appends) {
                        view.showAppendInfo(appends);
                    }

                });
    }

    @Override
    public void cancelOrder(String orderId) {
        // orderId is sent to closePaidServiceOrder as given; the view is called only once the
        // close returns successfully.
        executeRequest(
                getRequestHelper().closePaidServiceOrder(orderId),
                new BaseSubscriber<PaidServiceCloseOrderDTO>(this) {
                    @Override
                    public void onNext(PaidServiceCloseOrderDTO data) {
                        onPaidServiceClosed(data);
                    }

                    // The returned DTO is not used; the view is told only that the close
                    // succeeded.
                    private void onPaidServiceClosed(PaidServiceCloseOrderDTO orderDto) {
                        view.onCancelOrderSuccess();
                    }

                });
    }

    @Override
    public void submitPaidCase(PaidCaseBean caseBean) {
        // The PayCaseDetailBody from the response, not the submitted bean, is what reaches
        // onSubmitSuccess.
        executeRequest(
                getRequestHelper().createPaidCase(caseBean),
                new BaseSubscriber<PayCaseDetailBody>(this) {
                    @Override
                    public void onNext(PayCaseDetailBody data) {
                        deliverCreatedPaidCase(data);
                    }

                    private void deliverCreatedPaidCase(PayCaseDetailBody detail) {
                        view.onSubmitSuccess(detail);
                    }
                });
    }

    /**
     * The good id is picked client-side from the full goods list.
     */
    @Override
    public void loadPaidServiceGoodId() {
        // All goods are fetched in one request; nothing here filters or pages them on the server.
        executeRequest(
                getRequestHelper().getPaidServiceGoods(),
                new BaseSubscriber<List<PaidServiceGoodBean>>(this) {
                    @Override
                    public void onNext(List<PaidServiceGoodBean> data) {
                        deliverPaidServiceGoods(data);
                    }

                    private void deliverPaidServiceGoods(List<PaidServiceGoodBean> goods) {
                        // 4 is kept when no good has service level "C".
                        long goodId = 4L;
                        for (PaidServiceGoodBean goodBean : goods) {
                            // Every match overwrites goodId, so with several "C" goods the last
                            // one in the list wins. For example, with ids 7 and 9 both at "C", 9
                            // is sent.
                            if ("C".equals(goodBean.serviceLevel)) {
                                // Reached only on an exact, case-sensitive match, so a level of
                                // "c" is skipped and goodId stays unchanged.
                                goodId = goodBean.id;
                            }
                        }
                        // Called exactly once per response, with either the default or the last
                        // matched id. IView gives this method an empty default body, so views that
                        // do not override it ignore the result.
                        view.showPaidServiceGoodId(goodId);
                    }

                });
    }

    @Override
    public void getImTarget(String imAccid, String doctorId) {
        // The two ids go to getImTargetDetail in the order received, imAccid first, and the
        // ImTargetDetail is forwarded to showImTarget as received.
        executeRequest(
                getRequestHelper().getImTargetDetail(imAccid, doctorId),
                new BaseSubscriber<ImTargetDetail>(this) {
                    @Override
                    public void onNext(ImTargetDetail data) {
                        deliverImTargetDetail(data);
                    }

                    private void deliverImTargetDetail(ImTargetDetail detail) {
                        view.showImTarget(detail);
                    }

                });
    }

    @Override
    public void getDoctorInfo(String doctorId) {
        // Unlike getCaseAnswers, this loads a single DoctorInfo and gives it to showDoctor without
        // building a map.
        executeRequest(
                getRequestHelper().getDoctorInfo(doctorId),
                new BaseSubscriber<DoctorInfo>(this) {
                    @Override
                    public void onNext(DoctorInfo data) {
                        deliverDoctorInfo(data);
                    }

                    private void deliverDoctorInfo(DoctorInfo doctorInfo) {
                        view.showDoctor(doctorInfo);
                    }

                });
    }
}
