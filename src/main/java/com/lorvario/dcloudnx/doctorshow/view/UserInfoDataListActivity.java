/*
 * Picks one of three list fragments from the intent's "type" extra and shows it. Each fragment
 * gets the same userId and userName, and only the video list also gets a localized empty-state
 * hint.
 */
package com.lorvario.dcloudnx.doctorshow.view;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.view.fragment.DoctorShowAcademicListFragment;
import com.lorvario.dcloudnx.doctorshow.view.fragment.DoctorShowCaseListFragment;
import com.lorvario.dcloudnx.doctorshow.view.fragment.DoctorShowVideoListFragment;
import com.lorvario.router.base.BaseActivity;

/**
 * A user's cases (type 1), videos (type 2) or articles (type 4, and any other), from the "userId",
 * "userName" and int "type" intent extras, as the doctor header's counts send them.
 */
public class UserInfoDataListActivity extends BaseActivity {
    /**
     * The type codes are 1, 2 and 4; 3 has no case of its own and reaches the default branch like
     * any other value.
     */
    private static final int TYPE_ACADEMIC = 4;
    private static final int TYPE_CASE = 1;
    private static final int TYPE_VIDEO = 2;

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
        Intent intent = getIntent();
        String userId = intent.getStringExtra("userId");
        String userName = intent.getStringExtra("userName");
        // A missing "type" extra reads as TYPE_ACADEMIC, so it opens the article list, the same
        // way an unknown value such as 5 reaches default.
        switch (intent.getIntExtra("type", TYPE_ACADEMIC)) {
            case TYPE_CASE:
                showFragment(DoctorShowCaseListFragment.newInstance(userId, userName));
                break;
            case TYPE_VIDEO:
                showFragment(DoctorShowVideoListFragment.newInstance(userId,
                        getString(R.string.people_center_video_empty_hint), userName));
                break;
            default:
                showFragment(DoctorShowAcademicListFragment.newInstance(userId, userName));
        }
    }
}
