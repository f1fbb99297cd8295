/*
 * Presenter for health-data screens that combines plain list loads with a timed assessment poll
 * and a small cache of points and price. The poll starts in loadHealthDailyRecords, which gets an
 * execution instance id; pollInstance then fetches that instance again and again until it reports
 * finished or timeout, or until assessmentIntervalMillis has passed since the first round, and
 * scheduleInstanceCheck then shows the report id. loadMedicalProducts can replace the interval and
 * price from the global setting. activePoint and activePointPrice are shared by loadPoints,
 * scheduleInstanceCheck and loadCaseIntroductions, which reuses them when both are set.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.event.GlobalSetting;
import com.common.base.model.BaseResponse;
import com.common.base.model.healthRecord.CheckReport;
import com.common.base.model.healthRecord.DiseaseSurveillanceExecInstance;
import com.common.base.model.healthRecord.HealthDailyRecordDTO;
import com.common.base.model.healthRecord.MedicalProduct;
import com.common.base.model.healthRecord.Medicines;
import com.common.base.model.inquiry.CaseIntroduction;
import com.common.base.model.integralCenter.PointModel;
import com.common.base.net.BaseSubscriber;
import com.common.base.net.ExceptionHandler.ServerException;
import com.common.base.util.RxSchedulers;
import com.lorvario.dcloudnx.healthRecord.contract.CheckReportContract2;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class HealthDataPresenter extends BasePresenter<CheckReportContract2.CheckReportView2> implements CheckReportContract2.CheckReportPresenter {

    /**
     * Id of the current assessment execution. It is set on each successful id fetch and read by
     * every later poll round.
     */
    private Long instanceId;
    /**
     * Price from the global setting, null until loadMedicalProducts or loadCaseIntroductions
     * assigns it.
     */
    private Float activePointPrice;
    /**
     * Cached points, where null means not cached and makes loadCaseIntroductions fetch again. A
     * null PointModel is stored as 0.
     */
    private Float activePoint;
    /**
     * Wall-clock time of the first poll round of the current run. Both the stop check in
     * pollInstance and the display delay in scheduleInstanceCheck measure from it.
     */
    private long lastFetchMillis;
    /**
     * Upper bound on polling time, 10000 ms by default, replaced only by a positive value from the
     * global setting.
     */
    private long assessmentIntervalMillis = 10000L;

    @Override
    public void loadCheckReportPage(int page, int pageSize) {
        executeRequest(getRequestHelper().getCheckReports(page, pageSize), new BaseSubscriber<List<CheckReport>>(this) {
            @Override
            public void onNext(List<CheckReport> checkReportList) {
                view.showCheckReportPage(checkReportList ,page, pageSize);
            }
        });
    }

    @Override
    public void loadDailyRecordPage(int page, int pageSize) {
        // The page and pageSize arguments are not used; the whole medicines response is flattened
        // into one MedicalProduct list.
        executeRequest(getRequestHelper().getMedicines(), new BaseSubscriber<Medicines>(this) {
            @Override
            public void onNext(Medicines templateHuntConsults) {
                List<MedicalProduct> medicalProducts = new ArrayList<>();
                // The order is fixed: academic entries come first, marked isActivity and carrying
                // url and nativeUrl, then operation entries with their id, then user entries with
                // userId in place of id. A null response or empty sub-lists still end in
                // showMedicalProductList, with an empty list if nothing was added.
                if (templateHuntConsults != null) {
                    if (!ListUtils.isEmpty(templateHuntConsults.academicMedicines)) {
                        for (Medicines.AcademicMedicinesBean bean: templateHuntConsults.academicMedicines){
                            MedicalProduct medicalProduct = new MedicalProduct();
                            medicalProduct.isActivity = true;
                            medicalProduct.id = bean.id;
                            medicalProduct.medicineSource= bean.medicineSource;
                            medicalProduct.name= bean.name;
                            medicalProduct.nativeUrl= bean.nativeUrl;
                            medicalProduct.url = bean.url;
                            medicalProducts.add(medicalProduct);
                        }
                    }
                    if (!ListUtils.isEmpty(templateHuntConsults.operationMedicines)){
                        for (Medicines.OperationMedicinesBean bean:templateHuntConsults.operationMedicines){
                            MedicalProduct medicalProduct = new MedicalProduct();
                            medicalProduct.isActivity = false;
                            medicalProduct.id = bean.id;
                            medicalProduct.medicineSource= bean.medicineSource;
                            medicalProduct.name= bean.name;
                            medicalProducts.add(medicalProduct);
                        }
                    }
                    if (!ListUtils.isEmpty(templateHuntConsults.userMedicines)){
                        for (Medicines.UserMedicinesBean bean:templateHuntConsults.userMedicines){
                            MedicalProduct medicalProduct = new MedicalProduct();
                            medicalProduct.isActivity = false;
                            medicalProduct.userId= bean.userId;
                            medicalProduct.medicineSource= bean.medicineSource;
                            medicalProduct.name= bean.name;
                            medicalProducts.add(medicalProduct);
                        }
                    }
                }

                view.showMedicalProductList(medicalProducts);
            }
        });
    }

    @Override
    public void loadCheckReports() {
        String type[] = new String[]{"RCNUYSLV","MINIMUMPRESSURE", "MAXIMUMPRESSURE", "TEMPERATURE","SIGN_EXPRESSION"};
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < type.length; i++) {
            // The comma goes before every code except the first, so the result has no leading or
            // trailing comma:
            // "RCNUYSLV,MINIMUMPRESSURE,MAXIMUMPRESSURE,TEMPERATURE,SIGN_EXPRESSION".
            if (i != 0) {
                types.append(",");
            }
            types.append(type[i]);
        }
        executeRequest(getRequestHelper().getHealthDailyRecords(types.toString()), new BaseSubscriber<List<HealthDailyRecordDTO>>(this,false) {
            @Override
            public void onNext(List<HealthDailyRecordDTO> healthDailyRecordDTOS) {
                view.showDailyRecords(healthDailyRecordDTOS);
            }
        });
    }

    @Override
    public void loadMedicalProductPage(int page, int size) {
        // Loads case introductions for the given page and size, and only the list is passed to
        // showCaseIntroductions.
        executeRequest(getRequestHelper().getCaseIntroductions(page, size), new BaseSubscriber<List<CaseIntroduction>>(this,false) {
            @Override
            public void onNext(List<CaseIntroduction> caseIntroductions) {
                view.showCaseIntroductions(caseIntroductions);
            }
        });
    }

    /**
     * 轮询获取评估健康数据
     * 1、获取评估测评执行ID
     * 2、每隔一段时间查询测评执行結果
     */
    @Override
    public void loadHealthDailyRecords() {
        executeRequest(getRequestHelper().getDiseaseSurveillanceInstanceId(), new BaseSubscriber<Long>(this,false) {
            @Override
            public void onNext(Long id) {
                // The id is stored in the field before polling starts, because later poll rounds
                // read instanceId instead of this parameter.
                if (id != null) {
                    instanceId = id;
                    pollInstance(instanceId, true);
                } else {
                    //异常场景
                    onRequestError(2112, "instance id is null");
                }

            }

            @Override
            public void onError(Throwable t) {
                // When the id can't be fetched, the base error handling runs first and the view
                // then falls back to its empty state.
                super.onError(t);
                view.showEmpty();
            }
        });
    }

    /**
     * 轮询查询测评执行数据结果
     */
    private void pollInstance(Long id, boolean start) {
        // The first round fetches at once, and each later round waits 50 ms before its request.
        int delayTime = start ? 0 : 50;
        // Only the first round resets the start time, so the elapsed check covers the whole run.
        if (start) {
            lastFetchMillis = Calendar.getInstance().getTimeInMillis();
        }
        Calendar calendar = Calendar.getInstance();
        long currentMillis = calendar.getTimeInMillis();
        long deltaMillis = currentMillis - lastFetchMillis;
        // Elapsed time is checked before each request. With the default 10000 ms, a round that
        // begins 10001 ms after the start stops polling and shows the report, whether or not the
        // instance has finished.
        if (deltaMillis > assessmentIntervalMillis) {
            //透出数据
            scheduleInstanceCheck(id);
            return;//结束轮询，展示数据
        }

        // The timer delays the request, flatMap swaps the tick for the instance fetch, and the two
        // RxSchedulers transformers are applied before the subscriber receives the unwrapped
        // instance.
        Observable.timer(delayTime, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Long, ObservableSource<BaseResponse<DiseaseSurveillanceExecInstance>>>() {

                    @Override
                    public ObservableSource<BaseResponse<DiseaseSurveillanceExecInstance>> apply(Long aLong) throws Exception {
                        return getRequestHelper().getDiseaseSurveillanceExecInstance(id);
                    }
                })
                .compose(RxSchedulers.<BaseResponse<DiseaseSurveillanceExecInstance>>observableSchedulers())
                .compose(RxSchedulers.<DiseaseSurveillanceExecInstance>unwrapBaseResponse())
                .subscribeWith(new BaseSubscriber<DiseaseSurveillanceExecInstance>(this, false) {
                    @Override
                    public void onNext(DiseaseSurveillanceExecInstance diseaseSurveillanceExecInstance) {
                        if(null!=diseaseSurveillanceExecInstance){
                            // Either finished or timeout ends the loop. A null instance or an
                            // unfinished one starts the next round through pollInstance with start
                            // false.
                            if (diseaseSurveillanceExecInstance.finished|| diseaseSurveillanceExecInstance.timeout) {
                                scheduleInstanceCheck(id);
                            } else {
                                pollInstance(instanceId, false);
                            }
                        }else {
                            pollInstance(instanceId, false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed fetch does not stop polling. The next round still runs, and the
                        // elapsed check at its start ends the loop once the interval has passed.
                        pollInstance(instanceId, false);
                    }

                });
    }

    /**
     * 延迟后通知界面展示报告
     */
    private void scheduleInstanceCheck(Long id) {
        // Clearing the cached point makes loadCaseIntroductions fetch fresh values.
        // loadPoints then refills it in the background.
        activePoint = null;
        loadPoints();
        Calendar calendar = Calendar.getInstance();
        long currentMillis = calendar.getTimeInMillis();
        long deltaMillis = currentMillis - lastFetchMillis;
        long delayMillis = 0;
        // Elapsed time again counts from the first round. Under 1500 ms, the display waits that
        // same amount, so a result at 400 ms is shown after 400 ms more, while a result at 2000 ms
        // gets no delay.
        if (deltaMillis < 1500){
            delayMillis = deltaMillis;
        }
        RxSchedulers.timer(delayMillis, aLong -> notifyInstanceReady(id, aLong));
    }

    private void notifyInstanceReady(Long id, Long aLong) {
        // Only the id reaches the view; the tick value from the timer is not used.
        view.showReportId(id);
    }


    @Override
    public void loadMedicalProducts() {
        executeRequest(getRequestHelper().getGlobalSetting(), new BaseSubscriber<GlobalSetting>(this) {
            @Override
            public void onNext(GlobalSetting globalSetting) {
                // The interval and price change only when the setting is present and its
                // millisecond value is positive. Otherwise the 10000 ms default and any earlier
                // price stay in place.
                if(null!=globalSetting&&globalSetting.diseaseAssemssentMillisecond>0){
                    assessmentIntervalMillis = globalSetting.diseaseAssemssentMillisecond;
                    activePointPrice = globalSetting.diseaseSurveillanceActivePointPrice;
                }
            }
        });
        // Points are requested right away rather than from the setting callback, so the two
        // requests do not depend on each other.
        loadPoints();
    }

    @Override
    public void loadCaseIntroductions() {

        // With both values set, the view is filled from the cache and no request runs.
        if (activePointPrice != null && activePoint != null) {
            view.showMetricRange(activePoint, activePointPrice);
            return;
        }

        getRequestHelper().getGlobalSetting()
                .flatMap(new Function<BaseResponse<GlobalSetting>, ObservableSource<BaseResponse<PointModel>>>() {

                    @Override
                    public ObservableSource<BaseResponse<PointModel>> apply(BaseResponse<GlobalSetting> baseResponse) throws Exception {
                        // The price is stored before the point request, so it is kept even if
                        // getPointModel fails.
                        if (baseResponse != null && baseResponse.data != null) {
                            activePointPrice = baseResponse.data.diseaseSurveillanceActivePointPrice;
                            return getRequestHelper().getPointModel();
                        }

                        // A null response or null data becomes a ServerException with placeholder
                        // code and message, and getPointModel is never called.
                        String code = baseResponse != null ? baseResponse.code : "unknown code";
                        String message = baseResponse != null ? baseResponse.message : "unknown message";
                        ServerException e = new ServerException(code, message);
                        return Observable.error(e);
                    }
                })
                .compose(RxSchedulers.<BaseResponse<PointModel>>observableSchedulers())
                .compose(RxSchedulers.<PointModel>unwrapBaseResponse())
                .subscribeWith(new BaseSubscriber<PointModel>(this, false) {

                    @Override
                    public void onNext(PointModel pointModel) {
                        // A null PointModel counts as 0 points. The value is cached and shown with
                        // the price stored earlier in this chain.
                        activePoint = pointModel != null ? pointModel.getActivePoint() : 0F;
                        view.showMetricRange(activePoint, activePointPrice);

                    }
                });

    }

    /**
     * Refreshes the cached points without touching the view. Only onNext writes activePoint, so a
     * failed request leaves whatever value the field held.
     */
    private void loadPoints() {
        executeRequest(getRequestHelper().getPointModel(), new BaseSubscriber<PointModel>(this,false) {

            @Override
            public void onNext(PointModel pointModel) {
                activePoint = pointModel != null ? pointModel.getActivePoint() : 0F;
            }
        });
    }
}
