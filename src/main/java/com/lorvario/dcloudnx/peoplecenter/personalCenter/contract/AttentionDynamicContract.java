/*
 * Pairs the feed view with its presenter. The presenter loads one page of the feed and asks the
 * server about a newer version; the view receives the feed list and the update result.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.contract;

import com.common.base.model.Update;
import com.common.base.model.user.AttentionDynamicModel;
import com.common.base.view.base.BaseView;

import java.util.List;

/**
 * Contract for the attention feed screen, which also checks whether an app update is available.
 */
public interface AttentionDynamicContract {
    interface View extends BaseView {
        void showUpdate(Update update);
        void showDynamicList(List<AttentionDynamicModel> attentionDynamicModels);
    }

    interface Presenter extends com.common.base.view.base.Presenter<View> {
        /**
         * page and pageSize go straight to the request.
         */
        void loadDynamicList(int page,int pageSize);
        /**
         * The answer reaches the view through showUpdate.
         */
        void checkVersion(String appCustomCode, String version);
    }
}
