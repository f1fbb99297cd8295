/*
 * Loads legacy daily-record data for the body-sign view: the latest sign expressions, paged check
 * reports and the user's medicines. Each load goes through executeRequest with a BaseSubscriber
 * that reshapes the server models into view models before calling the view. The three loaders are
 * independent and share no state.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.healthRecord.BodySign;
import com.common.base.model.healthRecord.CheckReport;
import com.common.base.model.healthRecord.HealthDailyRecordDTO;
import com.common.base.model.healthRecord.MedicalProduct;
import com.common.base.model.healthRecord.Medicines;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.BodySignContract2;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史日常记录接口。
 */
@Deprecated
public class LegacyDailyRecordPresenterImpl extends
        BasePresenter<BodySignContract2.BodySignView2> implements BodySignContract2.BodySignPresenter {

    @Override
    public void loadBodySigns() {
        // 加载日常体征记录
        executeRequest(getRequestHelper().getHealthDailyRecords(null, null, null, "SIGN_EXPRESSION"), new BaseSubscriber<List<HealthDailyRecordDTO>>(this) {

            @Override
            public void onNext(List<HealthDailyRecordDTO> bindModel) {
                // Only the first record is used, and its createTime becomes the date that is
                // shown.
                String date;
                List<BodySign> mBodySigns = new ArrayList<>();
                // When ListUtils.isEmpty reports no records, an empty sign list is shown and the
                // current time is used as the date.
                if (!ListUtils.isEmpty(bindModel)) {
                    HealthDailyRecordDTO resource = bindModel.get(0);
                    date = resource.createTime;

                    // dataValue is cast unchecked to List<String>. Each string becomes a BodySign
                    // with only name set, e.g. ["a","b"] gives two signs.
                    for (String s : (List<String>) resource.dataValue) {
                        BodySign bodySign = new BodySign();
                        bodySign.name = s;
                        mBodySigns.add(bodySign);
                    }
                } else {
                    date = DateUtil.getCurrentTime();
                }
                view.showBodySigns(mBodySigns);
                // The date goes to showBodySignError after the signs have been shown.
                view.showBodySignError(date);
            }
        });
    }

    @Override
    public void loadBodySignPage(int pageIndex, int pageSize) {
        executeRequest(getRequestHelper().getCheckReports(pageIndex, pageSize), new BaseSubscriber<List<CheckReport>>(this) {
            @Override
            public void onNext(List<CheckReport> checkReports) {
                // The page index and size from the request are passed back to the view alongside
                // the reports.
                view.showCheckReports(checkReports, pageIndex, pageSize);
            }
        });
    }

    @Override
    public void loadBodySignRecords(int pageIndex, int pageSize) {
        executeRequest(getRequestHelper().getMedicines(), new BaseSubscriber<Medicines>(this) {
            @Override
            public void onNext(Medicines bindModels) {
                // A null response still produces a showMedicalProducts call, with an empty list.
                List<MedicalProduct> mMedicalProducts = new ArrayList<>();
                if (null == bindModels) {
                    view.showMedicalProducts(mMedicalProducts);
                } else {
                    // 药品
                    if (!ListUtils.isEmpty(bindModels.academicMedicines)) {
                        // Products are merged in the order academic, then operation, then user
                        // medicines. For example, two academic entries and one user entry yield
                        // three products, and only the first two have isActivity set to true.
                        for (Medicines.AcademicMedicinesBean model : bindModels.academicMedicines) {
                            MedicalProduct bodySign = new MedicalProduct();
                            // Only academic entries are flagged isActivity, and only they copy
                            // both URL fields.
                            bodySign.isActivity = true;
                            bodySign.id = model.id;
                            bodySign.medicineSource = model.medicineSource;
                            bodySign.name = model.name;
                            bodySign.nativeUrl = model.nativeUrl;
                            bodySign.url = model.url;
                            mMedicalProducts.add(bodySign);
                        }
                    }

                    if (!ListUtils.isEmpty(bindModels.operationMedicines)) {
                        for (Medicines.OperationMedicinesBean model : bindModels.operationMedicines) {
                            MedicalProduct bodySign = new MedicalProduct();
                            bodySign.isActivity = false;
                            bodySign.id = model.id;
                            bodySign.medicineSource = model.medicineSource;
                            bodySign.name = model.name;
                            mMedicalProducts.add(bodySign);
                        }
                    }

                    if (!ListUtils.isEmpty(bindModels.userMedicines)) {
                        for (Medicines.UserMedicinesBean model : bindModels.userMedicines) {
                            MedicalProduct bodySign = new MedicalProduct();
                            bodySign.isActivity = false;
                            // User entries carry userId instead of id.
                            bodySign.userId = model.userId;
                            bodySign.medicineSource = model.medicineSource;
                            bodySign.name = model.name;
                            mMedicalProducts.add(bodySign);
                        }
                    }
                    view.showMedicalProducts(mMedicalProducts);
                }

            }
        });
    }
}
