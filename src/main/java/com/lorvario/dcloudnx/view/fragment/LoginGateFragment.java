/*
 * Shows one of two child fragments in R.id.frame_layout, chosen by login state. With no login it
 * shows a CheckLoginFragment prompt, and with a login it shows a ProductBackFragment feedback
 * page. initView registers on EventBus and picks the first child; each LoginEvent checks the state
 * again and switches. Children are looked up by tag before one is created, and the unused child is
 * hidden rather than removed, so switching back reuses it.
 */
package com.lorvario.dcloudnx.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.common.base.app.SessionStore;
import com.common.base.constant.H5Urls;
import com.common.base.event.LoginEvent;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.R;
import com.lorvario.router.base.BaseMvpFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginGateFragment extends BaseMvpFragment {
    private CheckLoginFragment loginFragment;
    private ProductBackFragment productBackFragment;

    private FragmentManager fragmentManager;

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_check_fragment;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; until then every LoginEvent posted on EventBus
        // reaches loginEventBus.
        EventBus.getDefault().register(this);
        fragmentManager = getChildFragmentManager();
        if (!showEmpty()) {
            switchTab(0);
        } else {
            switchTab(1);
        }
    }

    /**
     * tabIndex 0 shows the login prompt and 1 the feedback page; any other value commits an empty
     * transaction. Looking up by tag first reuses a child the child FragmentManager already holds,
     * so the add branch runs only for a child not yet added.
     */
    public void switchTab(int tabIndex) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (tabIndex) {
            case 0:
                loginFragment = (CheckLoginFragment) fragmentManager.findFragmentByTag("login");
                if (loginFragment == null) {
                    loginFragment = CheckLoginFragment.newInstance(getString(R.string.product_back_unlogin));
                }
                if (loginFragment.isAdded())
                    transaction.show(loginFragment);
                else
                    transaction.add(R.id.frame_layout, loginFragment, "login");

                // The other child is hidden only if it exists and is added, so the first switch
                // works before the other fragment has ever been created.
                if (productBackFragment != null && productBackFragment.isAdded())
                    transaction.hide(productBackFragment);

                break;
            case 1:
                productBackFragment = (ProductBackFragment) fragmentManager.findFragmentByTag("productBack");
                if (productBackFragment == null) {
                    productBackFragment = new ProductBackFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", H5Urls.MiscH5Urls.FEEDBACK_SUBMIT_PLAIN);
                    productBackFragment.setArguments(bundle);
                }
                if (productBackFragment.isAdded())
                    transaction.show(productBackFragment);
                else
                    transaction.add(R.id.frame_layout, productBackFragment, "productBack");

                if (loginFragment != null && loginFragment.isAdded()) {
                    transaction.hide(loginFragment);
                }

                break;
        }

        // commitAllowingStateLoss does not throw when called after the host saved its state; the
        // cost is that this change is not saved with it.
        transaction.commitAllowingStateLoss();
    }


    /**
     * True when SessionStore reports a login; initView and loginEventBus both map true to tab 1
     * and false to tab 0.
     */
    public boolean showEmpty() {
        return SessionStore.getInstance().isLoggedIn();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEventBus(LoginEvent event) {
        if (showEmpty()) {
            switchTab(1);
        }else{
            switchTab(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
