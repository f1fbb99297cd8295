/*
 * Shows a NotificationListFragment built from the id, title, catalog id and unread count passed in
 * the intent.
 */
package com.lorvario.dcloudnx.view.activity;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.view.fragment.NotificationListFragment;
import com.lorvario.router.base.BaseActivity;

public class NotificationListActivityV2 extends BaseActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extras become 0 for the numbers and null for the title.
        NotificationListFragment fragment = NotificationListFragment.newInstance(getIntent().getLongExtra("id", 0),
                getIntent().getStringExtra("title"), getIntent().getLongExtra("catalogId", 0),
                getIntent().getIntExtra("unReadCount", 0));
        showFragment(fragment);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }
}
