/*
 * Shows a guide page for the family health doctor and records in MmkvStore that it has been shown,
 * so HomeDoctorManager.GUIDE_SHOWN_KEY is set as soon as the view initialises. Either button opens
 * the next page and closes this one.
 */
package com.lorvario.dcloudnx.doctorshow.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.R2;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.HomeDoctorManager;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.MmkvStore;

/**
 * 首页-》家庭健康医生 引导页
 */
public class HomeDoctorPageFragment extends BaseMvpFragment {

    @BindView(R2.id.tv_enjoy)
    TextView tvEnjoy;
    @BindView(R2.id.tv_skip)
    TextView tvSkip;

    @Override
    protected Presenter createPresenter() {
        // The page has no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_home_doctor_boot_page;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.healthy_consultant));
        // Written when the view is set up, before the user taps either button.
        MmkvStore.putBoolean(HomeDoctorManager.GUIDE_SHOWN_KEY, true);
    }

    @OnClick({R2.id.tv_enjoy, R2.id.tv_skip})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Enjoy opens the relate page and skip opens the home doctor page with true; the ids
        // differ, so at most one branch runs per click.
        if (i == R.id.tv_enjoy) {
            RouterHelper.getRouter().openRelateHomeDoctor(getContext());
            finishFragment();
        }

        if (i == R.id.tv_skip) {
            RouterHelper.getRouter().openHomeDoctor(getContext(), true);
            finishFragment();
        }
    }
}
