/*
 * Runs each general-setting request through executeRequest and routes its result to one
 * GeneralSettingView callback. The update check and both do-not-disturb requests build their
 * subscriber with false as a second argument, while the work-state requests use the
 * single-argument form. No state is kept between calls; each subscriber reads only the arguments
 * captured when its request started.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.presenter;

import com.common.base.model.Update;
import com.common.base.model.peopleCenter.DisturbModel;
import com.common.base.model.user.SwitchWorkState;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.peoplecenter.setting.contract.GeneralSettingContract;
import com.lorvario.router.base.BasePresenter;

public class GeneralSettingPresenterImpl extends BasePresenter<GeneralSettingContract.GeneralSettingView> implements GeneralSettingContract.GeneralSettingPresenter {

    @Override
    public void checkUpdate(String versionHeader, String os) {
        // The platform argument is the literal ANDROID, placed between the caller's versionHeader
        // and os.
        executeRequest(getRequestHelper().checkUpdate(versionHeader, "ANDROID", os), new BaseSubscriber<Update>(this,false) {
            @Override
            public void onNext(Update body) {
                handleUpdate(body);
            }

            public void handleUpdate(Update body) {
                view.showUpdate(body);
            }
        });

    }


    @Override
    public void loadWorkState(){
        // The response body is not passed to the view; any successful response just shows the
        // empty state.
        executeRequest(getRequestHelper().getWorkState(), new BaseSubscriber<Object>(this){
            @Override
            public void onNext(Object body) {
                view.showEmpty();
            }
        });
    }

    @Override
    public void switchWorkState(SwitchWorkState body) {
        executeRequest(getRequestHelper().switchWorkState(body), new BaseSubscriber<Object>(this){
            @Override
            public void onNext(Object o) {
                // Shows the caller's own body rather than the response, so the view reflects the
                // requested state once the server accepts it.
                view.showWorkState(body);
            }
        });
    }

    @Override
    public void saveDisturb(DisturbModel body) {
        executeRequest(getRequestHelper().saveDisturb(body), new BaseSubscriber<Object>(this,false){
            @Override
            public void onNext(Object body) {
                view.onDisturbSaved();
            }
        });

    }

    @Override
    public void loadDisturb() {
        executeRequest(getRequestHelper().getDisturb(), new BaseSubscriber<DisturbModel>(this,false) {
            @Override
            public void onNext(DisturbModel body) {
                handleDisturb(body);
            }

            public void handleDisturb(DisturbModel body) {
                view.showDisturb(body);
            }
        });
    }
}
