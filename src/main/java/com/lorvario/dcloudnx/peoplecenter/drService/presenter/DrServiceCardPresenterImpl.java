/*
 * Fetches one page of service cards for a status through the shared request helper and hands the
 * result to the attached view, along with the requested page numbers.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.presenter;

import com.common.base.model.peopleCenter.DrServiceCard;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.peoplecenter.drService.contract.DrServiceCardContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

public class DrServiceCardPresenterImpl extends BasePresenter<DrServiceCardContract.DrServiceCardView>
        implements DrServiceCardContract.DrServiceCardPresenter {

    @Override
    public void loadCards(String status,int pageNum, int pageSize) {

        executeRequest(getRequestHelper().getDrServiceCards(status,pageNum, pageSize), new BaseSubscriber(this) {

            @Override
            public void onNext(Object o) {
                // The cast is unchecked, so the request must emit a List of DrServiceCard.
                showCards((List<DrServiceCard>) o);
            }

            public void showCards(List<DrServiceCard> healthRecords) {
                // pageNum and pageSize are the captured method arguments, so the view learns which
                // page arrived.
                view.showCards(healthRecords, pageNum, pageSize);
            }
        });
    }
}
