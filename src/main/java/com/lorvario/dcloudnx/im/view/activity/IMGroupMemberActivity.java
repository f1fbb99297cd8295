/*
 * Shows a group member selection fragment for the intent's imTargetId. It runs in
 * mention-selection mode only when the selectMentionMember extra is true; a missing extra counts
 * as false.
 */
package com.lorvario.dcloudnx.im.view.activity;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.im.view.fragment.GroupMemberSelectFragment;
import com.lorvario.router.base.BaseActivity;

public class IMGroupMemberActivity extends BaseActivity {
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
        boolean selectMentionMember = getIntent().getBooleanExtra("selectMentionMember",false);
        showFragment(
                GroupMemberSelectFragment.newInstance(getIntent().getStringExtra("imTargetId"),  selectMentionMember )
        );
    }
}
