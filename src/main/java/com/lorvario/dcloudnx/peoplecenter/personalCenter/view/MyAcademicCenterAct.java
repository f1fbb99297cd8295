/*
 * Screen with three entries for the user's articles: released, bought and collected. Released
 * opens a router screen directly. Bought and collected both open the shared SingleListShow route,
 * which is told which list to show through the SingleListName extra. No presenter is used.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;

public class MyAcademicCenterAct extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.people_center_act_my_new_academic;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(SessionStore.getInstance().getString(R.string.common_my_article));
    }

    @OnClick({R2.id.ll_my_release, R2.id.ll_my_buy, R2.id.ll_my_collect})
    public void onClick(View view) {
        // The three checks are independent ifs rather than else-ifs. Each view has one id, so at
        // most one branch runs per click.
        if (view.getId() == R.id.ll_my_release) {
            RouterHelper.getRouter().openMyRelease(getContext());
        }
        if (view.getId() == R.id.ll_my_buy) {
            Intent intent = RouterHelper.resolveRouteIntent(getContext(), "SingleListShow");
            intent.putExtra("SingleListName", "AcademicMyBuyList");
            startActivity(intent);
        }
        if (view.getId() == R.id.ll_my_collect) {
            Intent intent = RouterHelper.resolveRouteIntent(getContext(), "SingleListShow");
            intent.putExtra("SingleListName", "AcademicMyCollectList");
            startActivity(intent);
        }
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }
}
