/*
 * Declares the general settings contract: the presenter loads and switches work state, loads and
 * saves do-not-disturb settings, and checks for updates, and each request answers through its
 * matching view callback.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.contract;

import com.common.base.model.Update;
import com.common.base.model.peopleCenter.DisturbModel;
import com.common.base.model.user.SwitchWorkState;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

public interface GeneralSettingContract {

    interface  GeneralSettingView extends BaseView {

        /**
         * 切换工作状态
         * @param body SwitchWorkState
         */
        void showWorkState(SwitchWorkState body);

        /**
         * 查询工作状态
         */
        void showEmpty();

        /**
         * 设置勿扰
         */
        void showDisturb(DisturbModel body);

        /**
         * 勿扰保存成功
         */
        void onDisturbSaved();

        /**
         * 更新
         * @param body
         */
        void showUpdate(Update body);
    }

     interface  GeneralSettingPresenter extends Presenter<GeneralSettingView> {

        /**
         * loadData
         */
        void loadWorkState();

        /**
         * 切换工作状态
         * @param body SwitchWorkState
         */
        void switchWorkState(SwitchWorkState body);

        /**
         * 勿扰保存
         */
        void saveDisturb(DisturbModel body);


        /**
         * loadData
         */
        void loadDisturb();

        /**
         * 检测更新，平台固定为 ANDROID
         * @param versionHeader versionHeader
         */
        void checkUpdate(String versionHeader, String os);
    }
}
