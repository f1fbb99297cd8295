package com.lorvario.dcloudnx.doctorshow.contract;

import com.common.base.model.ProductSuggestionUserBean;
import com.common.base.model.user.HomeDoctor;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface ProductSuggestionContract {

    interface ProductSuggestionPresenter extends Presenter<ProductSuggestionView> {

        void getSuggestedProducts();

        void getAllSuggestedProducts();

        void applyHomeDoctor();
    }

    /**
     * Results arrive either as a list in showSuggestions or as a bare int in showResultCode. The
     * view must handle both.
     */
    interface ProductSuggestionView extends BaseView {

        /**
         * 获取建议的产品信息
         */
        void showSuggestions(List<ProductSuggestionUserBean> suggestionList);

        /**
         * 获取所有建议的产品
         */
        void showResultCode(int code);

        /**
         * 申请成家庭家生
         */
        void showHomeDoctorApplied(HomeDoctor homeDoctor);
    }
}
