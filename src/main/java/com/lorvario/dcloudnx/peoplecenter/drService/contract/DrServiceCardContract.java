/*
 * Pairs a view that shows one page of service cards with a presenter that loads a page filtered by
 * a status string; the presenter answers through showCards with the same paging numbers.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.contract;

import com.common.base.model.peopleCenter.DrServiceCard;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface DrServiceCardContract {

    interface DrServiceCardView extends BaseView {

        void showCards(List<DrServiceCard> drServiceCards, int pageNum, int pageSize);
    }

    interface DrServiceCardPresenter extends Presenter<DrServiceCardView> {

        void loadCards(String status, int pageNum, int pageSize);
    }
}
