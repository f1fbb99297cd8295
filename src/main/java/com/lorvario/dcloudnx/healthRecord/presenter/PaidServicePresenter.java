/*
 * Loads the list of paid service goods with one request that takes no paging or filter arguments,
 * and passes the server's list unchanged to showGoods. A failed request never reaches showGoods
 * and is left to BaseSubscriber's own handling.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.healthRecord.PaidServiceGoodBean;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.InquiryRecordContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

public class PaidServicePresenter extends BasePresenter<InquiryRecordContract.PaidServiceView> implements InquiryRecordContract.PaidServicePresenter {
    @Override
    public void loadPaidServiceGoods() {
        executeRequest(getRequestHelper().getPaidServiceGoods(), new BaseSubscriber<List<PaidServiceGoodBean>>(this) {
            @Override
            public void onNext(List<PaidServiceGoodBean> goods) {
                view.showGoods(goods);
            }
        });
    }
}
