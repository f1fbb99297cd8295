/*
 * Shows a MyQrCodeFragment built from the "title" intent extra, which is null if the caller omits
 * it. It has no presenter and returns 0 as its layout id.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment.MyQrCodeFragment;
import com.lorvario.router.base.BaseActivity;
import com.umeng.socialize.UMShareAPI;

public class MyQrCodeActivity extends BaseActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        showFragment(MyQrCodeFragment.newInstance(title));
    }

    @Override
    protected void onDestroy() {
        // Releases the UMShareAPI instance obtained for this activity before the base teardown
        // runs.
        UMShareAPI.get(MyQrCodeActivity.this).release();
        super.onDestroy();
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
