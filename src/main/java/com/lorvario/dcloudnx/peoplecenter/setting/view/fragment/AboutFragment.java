/*
 * Shows the about page with the app's version name and version code read from PackageManager.
 * Repeated taps on the logo reveal the install channel and switch logging on. No presenter is
 * used; createPresenter returns null.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.router.base.BaseMvpFragment;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ToastUtils;

public class AboutFragment extends BaseMvpFragment {
    @BindView(R2.id.set_version)
    TextView setVersion;

    /**
     * Counts logo taps for the lifetime of this fragment instance; it is never reset.
     */
    private int clickCount;

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_about;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_about_djz));

        PackageInfo packageInfo;
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            // Builds text such as "2.1.0 ( 35 )" from versionName and versionCode. If the package
            // lookup fails, the version label is left unset.
            String versionCode = packageInfo.versionName
                    + " ( "
                    + packageInfo.versionCode
                    + " )";
            setVersion.setText(SessionStore.getInstance().getString(R.string.version_code) + " " + versionCode);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R2.id.about_log)
    public void onLogoClick() {
        clickCount++;
        // From the 5th tap on, every tap shows the channel. From the 11th tap on, each tap also
        // sets LogUtil.enabled and shows a second toast. On tap 11, both toasts are shown.
        if (clickCount >= 5) {
            //显示渠道号
            ToastUtils.showToast("channel : " + SessionStore.getInstance().getChannel());
        }
        if (clickCount > 10) {
            //启用logcat
            LogUtil.enabled = true;
            ToastUtils.showToast("Logcat Work");
        }

    }


    @Override
    protected Presenter createPresenter() {
        return null;
    }
}
