/*
 * Presenter that asks the server for health counselors and passes the results to the counselor
 * view: one call loads one page of counselors, the other loads only the total count. Each request
 * goes through executeRequest with a BaseSubscriber whose onNext casts the raw result and forwards
 * it to the view.
 */
package com.lorvario.dcloudnx.doctorshow.presenter;

import com.common.base.model.healthRecord.Counselor;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.doctorshow.contract.CounselorContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

public class CounselorListPresenter extends BasePresenter<CounselorContract.CounselorView> implements CounselorContract.CounselorPresenter {

    /**
     * 分页加载健康顾问
     */
    @Override
    public void loadCounselorPage(int pageNum, int pageSize) {
        executeRequest(getRequestHelper().getCounselors(pageNum, pageSize), new BaseSubscriber(this,true) {
            @Override
            public void onNext(Object o) {
                onData((List) o);
            }

            public void onData(List<Counselor> counselors) {
                view.showCounselors(counselors);
            }
        });
    }

    @Override
    public void loadCounselors() {
       executeRequest(getRequestHelper().getCounselorCount(), new BaseSubscriber(this,false) {
           @Override
           public void onNext(Object o) {
               onData((Integer) o);
           }

           public void onData(Integer integer) {
               // A null count is shown as 0 instead of being unboxed, which would throw a
               // NullPointerException.
               int total= integer!=null?integer:0;
               view.showCounselorCount(total);
           }
       });
    }
}
