/*
 * loadAuth runs the shop authorization request through executeRequest. Each result from onNext is
 * cast to YouzanAuth and handed to the attached view's onAuthLoaded.
 */
package com.lorvario.dcloudnx.mall.presenter;

import com.common.base.model.mall.YouzanAuth;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.mall.contract.MallContract;
import com.lorvario.router.base.BasePresenter;

public class MallPresenter extends BasePresenter<MallContract.View2> implements MallContract.Presenter {
    @Override
    public void loadAuth() {
        executeRequest(getRequestHelper().getYouzanAuth(), new BaseSubscriber(this) {

            @Override
            public void onNext(Object o) {
                // The cast means any result that is not a YouzanAuth throws here.
                handleAuth((YouzanAuth) o);
            }

            public void handleAuth(YouzanAuth auth) {
                MallPresenter.this.view.onAuthLoaded(auth);
            }
        });
    }
}
