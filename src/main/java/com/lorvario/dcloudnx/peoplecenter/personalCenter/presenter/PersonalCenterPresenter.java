/*
 * Backs the Msl hospital and memo screen. Hospitals come from a report looked up by name, queried
 * with a body built from the operator code, and each report row becomes an MslHospital. Memos are
 * fetched a page at a time by hospital code and passed on with their page numbers. A saved memo is
 * given a creation time on the device and shown once the server accepts it.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter;

import com.common.base.model.boss.ReportResult;
import com.common.base.model.peopleCenter.MslHospital;
import com.common.base.model.peopleCenter.MslMemo;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.support.ReportBodyFactory;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.PersonalCenterContract;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterPresenter extends BasePresenter<PersonalCenterContract.View2> implements PersonalCenterContract.Presenter {

    @Override
    public void loadHospitals(String operatorCode, int page, int pageSize) {
        // The report is looked up by its name string, with the operator code wrapped by
        // ReportBodyFactory.
        executeRequest(getRequestHelper().getReport("com.galbetra:msl_managed_hospital_list_by_operator", ReportBodyFactory.buildMslBody(operatorCode)), new BaseSubscriber<ReportResult>(this) {
            @Override
            public void onNext(ReportResult reportResult) {
                onHospitalsLoaded(reportResult);
            }

            private void onHospitalsLoaded(ReportResult reportResult) {
                List<ReportResult.DataSets.RowsBean> rowsBeans = reportResult.getRows();
                List<MslHospital> hospitals = new ArrayList<>();
                // A null or empty row list still reaches the view, as an empty hospital list.
                if(!ListUtils.isEmpty(rowsBeans)){
                    for(ReportResult.DataSets.RowsBean bean:rowsBeans){
                        List<String> data = bean.getData();
                        // Rows with fewer than five cells are skipped. Cells 0, 1, 3 and 4 fill
                        // the hospital and cell 2 is not read, so a six-cell row uses the same
                        // four cells.
                        if(!ListUtils.isEmpty(data) && data.size()>=5){
                            hospitals.add(new MslHospital(data.get(0), data.get(1), data.get(3), data.get(4)));
                        }
                    }
                }
                view.showHospitals(hospitals);
            }
        });
    }

    @Override
    public void loadMemos(String hospitalCode, int page, int pageSize) {
        executeRequest(getRequestHelper().getMslMemos(hospitalCode, page, pageSize), new BaseSubscriber<List<MslMemo>>(this) {
            @Override
            public void onNext(List<MslMemo> mslMemos) {
                onMemosLoaded(mslMemos);
            }

            private void onMemosLoaded(List<MslMemo> mslMemos) {
                // The page and pageSize are the values loadMemos was called with, captured by the
                // subscriber, so each list is reported with the page it was asked for.
                view.showMemos(mslMemos, page, pageSize);
            }
        });
    }

    @Override
    public void saveMemo(MslMemo memo) {
        executeRequest(getRequestHelper().addMslMemo(memo), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                // The time is set on the device after the add succeeds, not read from the
                // response.
                memo.createdTime = DateUtil.getCurrentTime();

                view.showMemo(memo);
            }
        });
    }
}
