/*
 * Shows the follower list of one user inside a fragment container. adaptScreen reads the target
 * userId and a doctor name from the intent and builds the page title and the empty-list text from
 * string resources. initData applies that title and, only when userId is present, adds a fans-type
 * ConcernsFragment built from userId and emptyText. The presenter is a placeholder
 * EmptyDoctorShowPresenter.
 */
package com.lorvario.dcloudnx.doctorshow.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.common.base.util.StringFormatUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.R2;
import com.lorvario.dcloudnx.doctorshow.contract.ExpertListContract;
import com.lorvario.dcloudnx.doctorshow.presenter.EmptyDoctorShowPresenter;
import com.lorvario.dcloudnx.doctorshow.view.fragment.ConcernsFragment;
import com.lorvario.router.base.BaseActivity;
import com.galbetra.android.lib.util.ToastUtils;

public class FansListActivity extends BaseActivity {
    @BindView(R2.id.fl_frgment)
    FrameLayout flFrgment;

    /* 列表当前对象userid */
    private String userId;

    private String title;

    private String emptyText;

    /**
     * Id of the signed-in user, compared with userId to decide whether the viewer is looking at
     * their own list.
     */
    private String currentUserId;

    /**
     * Created once and kept, so a later call to showFansFragment reuses the same instance.
     */
    private Fragment fragment;

    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_activity_fans_list;
    }

    protected ExpertListContract.ExpertListPresenter showGroupEmpty() {

        return new EmptyDoctorShowPresenter();
    }

    @Override
    protected void adaptScreen(Bundle savedInstanceState) {
        super.adaptScreen(savedInstanceState);
        userId = getIntent().getStringExtra("userId");
        currentUserId = UserInfoManager.getInstance().getUserId();
        String doctorName = getIntent().getStringExtra("doctorName");
        // The comparison ignores case, so ids that differ only in letter case still count as the
        // viewer's own list, and the name is replaced by the "me" string.
        if (userId != null && userId.equalsIgnoreCase(currentUserId)) {
            doctorName = getString(R.string.doctor_show_me);
        }
        // The title is the resolved name followed by the "followed" string, for example the "me"
        // string plus that suffix on the viewer's own list.
        title = doctorName + getString(R.string.doctor_show_the_followed);
        emptyText = getString(R.string.doctor_show_followed_list_null);

    }

    @Override
    public void initData(Bundle bundle) {
        setDefaultHeadTitle(title);

        // With an empty or null userId only the error toast is shown; the title is already set,
        // but no fragment is added.
        if (StringFormatUtils.isEmptyOrNull(userId)) {
            ToastUtils.showToast(getContext(), getString(R.string.doctor_show_doctor_info_error));
            return;
        }
        showFansFragment();

    }

    private void showFansFragment() {
        int type = ConcernsFragment.TYPE_FANS;
        // The fragment is added only when the container exists in the inflated layout and holds
        // no fragment yet.
        if (findViewById(R.id.fl_frgment) != null
                && getSupportFragmentManager().findFragmentById(R.id.fl_frgment) == null) {
            if (fragment == null) {
                fragment =
                    ConcernsFragment.newInstance(type, userId, emptyText);
            }
            // commitAllowingStateLoss lets the add go through even after the activity state has
            // been saved, where a plain commit would throw.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_frgment, fragment)
                .commitAllowingStateLoss();
        }
    }

}
