/*
 * Opens a user's homepage through the router and then finishes, so the activity only relays the
 * intent and shows nothing of its own.
 */
package com.lorvario.dcloudnx.doctorshow.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;

/**
 * Relay for the user link "user/userInfo/transfer": opens the homepage of the "userId" intent
 * extra and closes itself.
 */
public class UserInfoTransferActivity extends BaseActivity {
    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        RouterHelper.getRouter().openUserHomepage(this, getIntent().getStringExtra("userId"));
        // Runs right after the homepage is started, so this blank relay is not left in the back
        // stack.
        finish();
    }
}
