/*
 * Pairs a product suggestion presenter with a view. The presenter has three parameterless calls
 * for loading, loading more and refreshing suggestions, and the view receives a home doctor, a
 * count and the suggestion list.
 */
package com.lorvario.dcloudnx.doctorshow.contract;

import com.common.base.model.ProductSuggestionUserBean;
import com.common.base.model.user.HomeDoctor;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface ProductSuggestionContract {

    interface ProductSuggestionPresenter extends Presenter<ProductSuggestionView> {
        void loadSuggestions();
        void loadMoreSuggestions();
        void refreshSuggestions();
    }

    interface ProductSuggestionView extends BaseView {
        void showHomeDoctor(HomeDoctor homeDoctor);
        void showCount(int count);
        void showSuggestions(List<ProductSuggestionUserBean> suggestions);
    }
}
