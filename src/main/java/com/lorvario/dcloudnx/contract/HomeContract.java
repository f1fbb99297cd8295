/*
 * Defines the home screen's view and presenter pair: the presenter offers load, refresh, paging,
 * save, submit and close calls, and the view receives results as content, announcement, config,
 * settings, agreement, time and update callbacks, plus error, empty and loading states.
 */
package com.lorvario.dcloudnx.contract;

import com.common.base.model.AppSettingsV2;
import com.common.base.model.HomeAnnouncementBean;
import com.common.base.model.HomeConfig;
import com.common.base.model.HomeContentBean;
import com.common.base.model.Update;
import com.common.base.model.user.AgreementsModel;
import com.common.base.view.base.BaseView;

import java.util.List;

public interface HomeContract {
    interface View2 extends BaseView {
        void showError(String message);

        void showEmpty();

        void showLoading(boolean isRefresh);

        /**
         * The boxed Boolean lets callers pass null as well as true or false.
         */
        void showFlag(Boolean hasParentEnterprise);

        void showTab(int index);

        /**
         * Unlike showMoreContents, this also carries a hasMore flag alongside the list.
         */
        void showContents(List<HomeContentBean> data, boolean hasMore);

        void showMoreContents(List<HomeContentBean> data);

        void showAnnouncements(List<HomeAnnouncementBean> data);

        void showConfigs(List<HomeConfig> data);

        void showSettings(List<AppSettingsV2> data);

        void showAgreement(AgreementsModel model);

        void showTime(long time);

        void showUpdate(Update update);

        void showMessage(String message);
    }

    interface Presenter extends com.common.base.view.base.Presenter<View2> {
        void loadAnnouncements();

        void loadConfig();

        void loadContent();

        void refresh();

        void loadMore();

        /**
         * Identifies the item by list position plus a like flag, whereas loadDetail takes a long
         * id.
         */
        void updateItem(int position, boolean isLike);

        void loadDetail(long id);

        void loadSettings();

        void saveValue(String key, String value);

        void closeAnnouncement(String id);

        void requestData();

        void loadAgreement();

        void loadBanner();

        void setRefreshing(boolean isRefreshing);

        void submitForm(String key, String value);
    }
}
