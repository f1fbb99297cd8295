/*
 * Supplies the shared screen setup for activities in the MVP layer: a final onCreate runs a fixed
 * sequence of orientation lock, density adaption, layout inflation, status bar colouring,
 * presenter attach, view binding, subclass initData and network receiver registration. The
 * connectivity receiver, the head layout and SessionStore share network state: each connectivity
 * change updates the store, toggles the head's no-network banner and reports the network type to
 * analytics. Loading, error and load-more feedback go through a ProgressDialog and the optional
 * LoadMoreAdapter from getLoader. Teardown in finish and onDestroy dismisses the dialog, detaches
 * the presenter, unbinds views and unregisters the receiver.
 */
package com.lorvario.router.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.event.ExitEvent;
import com.common.base.event.LoginEvent;
import com.common.base.im.ModuleManager;
import com.common.base.im.SessionService;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.widget.XItemHeadLayout;
import com.lorvario.router.fragment.FragmentUtils;
import com.galbetra.android.lib.util.ActivityUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.NetworkUtil;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.WifiUtils;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T extends Presenter> extends FragmentActivity implements BaseView {

    /**
     * Filled from createPresenter during onCreate and may stay null, so every use below checks for
     * null first.
     */
    public T presenter;
    private boolean immersive;
    /**
     * Created lazily by addDisposable; it stays null until the first disposable is added.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables;
    protected XItemHeadLayout headLayout;
    private ProgressDialog progressDialog;
    private Unbinder unbinder;


    /**
     * 标示当前页面名称
     */
    private String pageTitle = getClass().getSimpleName();

    /**
     * Starts true so that the first connectivity broadcast after registration is dropped; onCreate
     * has already applied the current state through updateNetworkState.
     */
    private boolean ignoreNetworkChange = true;

    /**
     * Final so subclasses cannot reorder setup; they customise it through getLayoutId,
     * createPresenter, initData and the boolean hooks instead.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        immersive = isStatusBarImmersive();
        SessionStore.getInstance().sendPushMessage(this);

        if (isFixedPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Runs before setContentView so the adapted density is in place when the layout is
        // inflated.
        adaptScreen(savedInstanceState);
        // A layout id of 0 skips inflation and head lookup, leaving headLayout null unless a
        // subclass sets it.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            initHead();
        }
        // Status bar colouring needs API 21 or later; older devices keep the theme colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (immersive) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.white));
                StatusBarUtil.setDarkStatusBar(this);
            } else {
                getWindow().setStatusBarColor(getStatusBarColor());
            }
        }
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Binding comes after setContentView because ButterKnife looks up views in the inflated
        // hierarchy.
        unbinder = ButterKnife.bind(this);

        // initData runs after the presenter is attached and views are bound, so subclasses can use
        // both.
        initData(savedInstanceState);

        registerNetworkReceiver();

        updateNetworkState();

    }

    protected int getStatusBarColor() {
        return getResources().getColor(R.color.common_theme_color);
    }

    /**
     * 注册网络变化监听
     */
    private void registerNetworkReceiver() {
        // Only CONNECTIVITY_ACTION is listened for; the receiver is unregistered in onDestroy.
        IntentFilter intent = new IntentFilter();
        intent.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intent);

    }

    protected void showFragment(BaseMvpFragment fragment) {
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, false);
    }

    /**
     * Default of null turns off every loader-dependent step in hideLoading, showLoading and
     * showError.
     */
    protected LoadMoreAdapter getLoader() {
        return null;
    }

    /**
     * 判断是否沉浸式状态栏
     */
    protected boolean isStatusBarImmersive() {
        return true;
    }

    /**
     * 是否以宽度适配,否则以高度适配
     *
     * @return
     */
    protected boolean isUseWidthAdapt() {
        return true;
    }

    /**
     * Reuses a head set earlier, otherwise looks up R.id.xi_head; a layout without that id leaves
     * headLayout null.
     */
    public void initHead() {
        if (headLayout == null)
            headLayout = findViewById(R.id.xi_head);
        if (headLayout != null) {
            headLayout.noOp();
        }
    }

    /**
     * With no head the banner step is skipped, but the availability is still reported to
     * analytics.
     */
    private void updateNetworkState() {
        if (headLayout != null) {
            headLayout.setNoNetworkVisible(!SessionStore.getInstance().isAvailable());
            headLayout.setNoNetworkClick(this::onNoNetworkClick);
        }

        reportNetworkState(SessionStore.getInstance().isAvailable());
    }

    private void onNoNetworkClick(View view) {
        openNetworkSettings();
    }

    private void onClickSetNetwork(View view) {
        openNetworkSettings();
    }

    protected final void bindSettingsClick(View view) {
        view.setOnClickListener(this::onClickSetNetwork);
    }


    private void openNetworkSettings() {
        Intent intent = null;
        // Devices above API 10 open the system settings action; older ones start an explicit
        // component instead.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            intent = new Intent(Settings.ACTION_SETTINGS);
        } else {
            intent = new Intent();
            ComponentName component = new ComponentName("com.android.settings", "com.android.settings");
            intent.setComponent(component);
        }
        startActivity(intent);
    }

    /**
     * Only reports when the network is available, so analytics keeps the last known type and BSSID
     * while offline.
     */
    protected void reportNetworkState(boolean available) {
        if (available) {
            AnalyseTracker.setNetwork(NetworkUtil.getNetworkType(this).toString());
            AnalyseTracker.setBssid(WifiUtils.getBssid(getApplication()));
        }
    }

    protected void adaptScreen(Bundle savedInstanceState) {
        // Density adaption only happens when ScreenUtils reports a large screen; otherwise system
        // density is left alone.
        boolean createLandscape = ScreenUtils.isLargeScreen(getContext());
        if (createLandscape) {
            if (isUseWidthAdapt()) {
                // 360 is passed for width-based adaption; the else branch passes 667 to the
                // height-based variant.
                ScreenUtils.adaptDensityByWidth(this, 360);
            } else {
                int height = 667;
                ScreenUtils.adaptDensityByHeight(this, height);
            }

        }
    }

    /**
     * 是否固定为竖屏
     *
     * @return
     */
    public boolean isFixedPortrait() {
        return true;
    }

    /**
     * 设置头部状态
     *
     * @param title
     */
    protected void setHeadTitle(String title, boolean isback) {
        // Unlike initHead, this dereferences headLayout without a null check, so callers need a
        // layout containing R.id.xi_head.
        if (headLayout == null)
            headLayout = findViewById(R.id.xi_head);
        headLayout.setTitle(title);
        if (immersive) {
            headLayout.noOp();
        }
        if (isback)
            headLayout.setLeftIconClick(0, this::onHeadBackClick);
        // The title replaces the class simple name as the page name sent in onResume and onPause.
        this.pageTitle = title;
    }

    private void onHeadBackClick(View view) {
        closeActivity();
    }


    protected void setHeadText(String left, String right, boolean isback, ValueCallback2 callback2) {
        if (headLayout == null)
            headLayout = findViewById(R.id.xi_head);
        headLayout.setSelectTitle(left, right, true, callback2);
        if (isback)
            headLayout.setLeftIconClick(0, this::onHeadLeftClick);
    }

    private void onHeadLeftClick(View view) {
        closeActivity();

    }

    protected void setHeadTextDefault(String left, String right, ValueCallback2 callback2) {
        setHeadText(left, right, true, callback2);
    }

    protected void setDefaultHeadTitle(String title) {
        setHeadTitle(title, true);
    }

    /**
     * 关闭当前activity
     */
    protected void closeActivity() {
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    public abstract void initData(Bundle savedInstanceState);

    protected abstract T createPresenter();

    protected abstract int getLayoutId();


    @Override
    public Context getContext() {
        return BaseActivity.this;
    }

    protected <V extends View> V findView(View rootView, int resId) {
        return (V) rootView.findViewById(resId);
    }

    /**
     * 展示loading对话框
     */
    @Override
    public void hideLoading() {
        // Despite its name this shows the dialog; it returns early while the loader is busy or a
        // dialog is already visible, so at most one dialog is shown.
        if (isLoadingShowing()) return;
        if (progressDialog != null)
            if (progressDialog.isShowing()) return;

        // A fresh dialog is built on each show; tapping outside cannot cancel it, only showLoading
        // or teardown dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(SessionStore.getInstance().getString(R.string.please_waiting));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * 关闭loading对话框
     */
    @Override
    public void showLoading() {
        // Dismisses the dialog from hideLoading, then stops any pull-to-refresh on the loader.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        cancelRefresh();
    }

    private void cancelRefresh() {
        if (getLoader() != null) getLoader().cancelRefresh();
    }


    /**
     * 错误提示
     *
     * @param message
     */
    @Override
    public void showError(int errorCode, String message) {
        // Runs before the foreground check, so the loader shows a load failure even when this
        // activity is not on top.
        resetLoadingState();
        Activity topActivity = ActivityUtils.getTopActivity();
        // Toasts and logout are skipped unless the top activity has the same simple class name,
        // which keeps background activities from reacting to the same error.
        if (topActivity == null || !topActivity.getClass().getSimpleName().equals(getClass().getSimpleName())) {
            return;
        }
        // Each code picks its own toast; for example 2111 and 2113 ignore the message and show
        // fixed strings, while 2115, 2116 and the default stay silent when the message is empty.
        switch (errorCode) {
            case 2115:
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showErrorToast(this, message);
                }
                break;
            case 2114:
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showErrorToast(this, message);
                } else {
                    ToastUtils.showErrorToast(this, SessionStore.getInstance().getString(R.string.session_overdue_tip));
                }
                LogUtil.e("token", "BaseActivity -> clear");
                // This branch also clears the session and posts ExitEvent then LoginEvent for
                // subscribers.
                SessionStore.getInstance().logout();
                EventBus.getDefault().post(new ExitEvent());
                EventBus.getDefault().post(new LoginEvent());
                break;
            case 2111:
                ToastUtils.showErrorToast(this, SessionStore.getInstance().getString(R.string.common_network_error_retry));
                break;
            case 2116:
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(this, message);
                }
                break;
            case 2112:
                ToastUtils.showMessage(this, message);
                break;
            case 2113:
                ToastUtils.showErrorToast(this, SessionStore.getInstance().getString(R.string.un_know_exception));
                break;
            default:
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showErrorToast(this, message);
                }
        }
    }

    /**
     * Busy state of the loader suppresses the dialog, since the list already shows its own
     * progress.
     */
    private boolean isLoadingShowing() {
        return getLoader() != null && getLoader().isBusy();
    }

    /**
     * A load failure is only shown when the loader already holds data; an empty loader is left
     * unchanged.
     */
    private void resetLoadingState() {
        if (getLoader() != null && getLoader().getDataCount() != 0) {
            getLoader().showLoadFailed();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Only ACTION_DOWN hides the keyboard, and only when a focused view with a window token
        // exists; the event still goes to the superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {

                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                onKeyboardHidden();

            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Hook called after a touch hides the soft keyboard; empty by default.
     */
    protected void onKeyboardHidden() {

    }

    /**
     * 监听网络连接变化
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {


                // Clears the flag on the first broadcast, so every later change is processed.
                if (ignoreNetworkChange) {
                    ignoreNetworkChange = false;
                    return;
                }


                boolean available = NetworkUtil.isNetworkAvailable(context);

                // The store is updated before updateNetworkState, which reads availability back
                // from it.
                SessionStore.getInstance().setEnabled(available);

                updateNetworkState();

            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Clears the session service cache on every resume, then reports the page start under
        // getPageName.
        ModuleManager.getInstance().get(SessionService.class).clearCache();
        SessionStore.getInstance().notifyStart(this, getPageName());
    }

    protected String getPageName() {
        return pageTitle;
    }

    @Override
    protected void onPause() {
        super.onPause();
        SessionStore.getInstance().notifyEnd(this, getPageName());
    }

    @Override
    public void finish() {
        // Dismisses the dialog and detaches the presenter before finishing; onDestroy repeats both
        // steps.
        showLoading();
        if (presenter != null)
            presenter.detachView();
        super.finish();

    }

    @Override
    protected void onDestroy() {
        showLoading();
        if (presenter != null)
            presenter.detachView();
        // The unbinder is null only if teardown happens before onCreate reached ButterKnife.bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        //注销网络接收监听
        unregisterReceiver(networkReceiver);
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through closeActivity, which hides the keyboard and finishes, and returns
        // false without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * After dispose, the same CompositeDisposable is kept, and RxJava disposes anything added to
     * it later straight away.
     */
    protected void clearDisposables() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    protected void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void onRetry() {
    }

}
