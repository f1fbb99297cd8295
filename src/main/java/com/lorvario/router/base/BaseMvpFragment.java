/*
 * Base fragment for an MVP screen: it inflates and caches its layout, binds views with
 * ButterKnife, creates a presenter from the subclass and attaches itself as that presenter's view,
 * then releases all of it in onDestroy. initView runs once, when the view exists and the fragment
 * is visible, whichever of onCreateView or setUserVisibleHint sees that first. After that,
 * visibility changes, resume and pause drive onVisible and onInvisible. A connectivity receiver
 * registered in onCreate stores the network state in SessionStore and refreshes the header's
 * no-network banner, which opens system settings when clicked. It also manages a progress dialog,
 * an optional load-more adapter, tracked animators that are ended on pause, and RxJava
 * disposables.
 */
package com.lorvario.router.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.CallSuper;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.widget.XItemHeadLayout;
import com.lorvario.router.fragment.FragmentUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.NetworkUtil;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseMvpFragment<T extends Presenter> extends Fragment implements BaseView {
    protected T presenter;
    private boolean firstLoad = true;
    protected View rootView;
    protected XItemHeadLayout headLayout;
    protected io.reactivex.disposables.CompositeDisposable disposables;
    private ProgressDialog progressDialog;
    private Unbinder unbinder;
    /**
     * Animators registered through trackAnimator, keyed by a rolling id; each removes itself when
     * it ends, and onPause ends any that are still running.
     */
    private final ConcurrentHashMap<Integer, Animator> runningAnimators = new ConcurrentHashMap();
    private int animatorId;
    /**
     * Stays true until the first connectivity broadcast arrives. Registering for this sticky
     * broadcast delivers the current state at once, so skipping it means only later changes update
     * SessionStore.
     */
    private boolean skipNetworkEvent = true;
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                // The first broadcast is ignored.
                if (BaseMvpFragment.this.skipNetworkEvent) {
                    BaseMvpFragment.this.skipNetworkEvent = false;
                } else {
                    // Reads the live connection state and publishes it app-wide through
                    // SessionStore, then redraws the banner, which reads the value back from the
                    // store.
                    boolean enabled = NetworkUtil.isNetworkConnected(context);
                    SessionStore.getInstance().setEnabled(enabled);
                    BaseMvpFragment.this.updateNetworkState();
                }
            }
        }
    };
    /**
     * Title reported to SessionStore on resume and pause; it is the concrete class's simple name
     * until setTitleBar replaces it.
     */
    private String pageTitle;

    public BaseMvpFragment() {
        this.pageTitle = this.getClass().getSimpleName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Removing the support library's saved fragment state before super.onCreate stops it from
        // recreating previously saved child fragments when this fragment is restored.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        SessionStore.getInstance().sendPushMessage(this);
        // A subclass may return null here; every later presenter call checks for null first.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        registerNetworkReceiver();
    }

    protected abstract int getLayoutId();

    protected abstract T createPresenter();

    /**
     * Uses getContext, which here returns the host activity, so this must run while the fragment
     * is attached; onDestroy unregisters the same receiver.
     */
    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        getContext().registerReceiver(networkReceiver, filter);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept across view recreations, so the same view tree is reused;
        // ButterKnife is still rebound on each call.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        onViewBound();
        // First-time setup runs here only if the fragment is already visible; otherwise
        // setUserVisibleHint does it later, once the fragment is marked visible.
        if (firstLoad && getUserVisibleHint()) {
            initView();
            updateNetworkState();
            firstLoad = false;
        }
        return rootView;
    }

    protected void onViewBound() {
    }


    /**
     * showLoading dismisses any progress dialog and cancels load-more refresh, then the presenter
     * is detached and the whole host activity is finished, not just this fragment.
     */
    protected void finishFragment() {
        showLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    protected abstract void initView();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers a view created while hidden: the first true hint after the view exists runs
        // initView. Because firstLoad is cleared before the check below, this same call also fires
        // onVisible.
        if (isVisibleToUser && firstLoad && rootView != null) {
            initView();
            updateNetworkState();
            firstLoad = false;
        }
        // Before initialization, visibility changes are ignored, so onVisible and onInvisible
        // never run before initView.
        if (!isFirstLoad()) {
            if (isVisibleToUser) {
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    protected void onVisible() {
    }

    /**
     * Shows the no-network banner when SessionStore reports no connection and wires its click to
     * system settings, then notifies the subclass; without a header only the callback runs.
     */
    private void updateNetworkState() {
        if (headLayout != null) {
            headLayout.setNoNetworkVisible(!SessionStore.getInstance().isEnabled());
            headLayout.setNoNetworkClick(v -> onNoNetworkClick(v));
        }
        onNetworkStateChanged(SessionStore.getInstance().isEnabled());
    }

    protected void onInvisible() {

    }

    private void onNoNetworkClick(View v) {
        openSettings();
    }

    protected final void bindSettingsClick(View header) {
        header.setOnClickListener(v -> openSettings());
    }

    private void openSettings() {
        Intent intent;
        // Newer platform releases use the generic settings action; older ones address the settings
        // app by an explicit component.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            intent = new Intent(Settings.ACTION_SETTINGS);
        } else {
            intent = new Intent();
            intent.setClassName("com.android.settings", "com.android.settings");
        }
        this.startActivity(intent);
    }

    public void onNetworkStateChanged(boolean enabled) {
    }

    /**
     * Looks up the header by R.id.xi_head on first use, so rootView must already exist and contain
     * that view. With canBack the left icon calls exitPage, and the title also becomes the page
     * title sent to SessionStore.
     */
    protected void setTitleBar(String title, boolean canBack) {
        if (headLayout == null) {
            headLayout = findView(rootView, R.id.xi_head);
        }
        headLayout.setTitle(title);
        if (canBack) headLayout.setLeftIconClick(0, v -> exitPage());
        pageTitle = title;
    }

    protected void setTitle(String title) {
        setTitleBar(title, true);
    }

    protected String getStringById(int id) {
        return SessionStore.getInstance().getString(id);
    }

    protected void exitPage() {
        KeyboardUtils.hideSoftInput(this);
        finishFragment();
    }

    public boolean isBackIntercepted() {
        return false;
    }

    protected <V extends View> V findView(View view, int id) {
        return view.findViewById(id);
    }

    /**
     * Returns the host activity, so the result is null while the fragment is detached; registering
     * and unregistering the receiver depend on it.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    protected void addChildFragment(BaseMvpFragment fragment) {
        FragmentUtils.addFragmentHidingPrevious(getChildFragmentManager(), fragment, this, true);
    }

    protected void replaceChildFragment(BaseMvpFragment fragment) {
        FragmentUtils.replaceFragment(getChildFragmentManager(), fragment, this);
    }

    protected void addChildFragment(@IdRes int containerResId, BaseMvpFragment toFragment, BaseMvpFragment fromFragment) {
        FragmentUtils.addFragmentInContainer(containerResId, getChildFragmentManager(), toFragment, fromFragment, true, false);
    }

    protected void replaceChildFragment(@IdRes int containResId, BaseMvpFragment fragment, BaseMvpFragment fromFragment) {
        FragmentUtils.replaceFragmentInContainer(containResId, getChildFragmentManager(), fragment, fromFragment);
    }

    public String getFragmentTag() {
        return getClass().getName();
    }

    public void removeFromStack() {
        FragmentUtils.removeFragment(getFragmentManager(), this);
    }

    @Override
    @CallSuper
    public void hideLoading() {
        // Returns without a dialog while the load-more adapter reports busy. The dialog is built
        // once, cannot be cancelled by touching outside it, and is shown only when not already
        // showing; any exception from show is ignored.
        if (isLoadingVisible()) return;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(SessionStore.getInstance().getString(R.string.please_waiting));
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            try {
                progressDialog.show();
            } catch (Exception e) {
            }
        }
    }

    @Override
    @CallSuper
    public void showLoading() {
        // Dismisses the dialog if it is showing, then cancels any load-more refresh.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        stopLoadMoreRefresh();
    }

    @Override
    public void showError(int code, String msg) {
        // Marks the load-more failure in the list first, then lets a host BaseActivity present the
        // error; any other host shows no message.
        handleLoadMoreError();
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showError(code, msg);
        }
    }

    @Override
    @CallSuper
    public void onDestroy() {
        // Teardown order: detach the presenter, unbind the views, unregister the connectivity
        // receiver, dispose subscriptions, then let the framework destroy the fragment.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        getContext().unregisterReceiver(networkReceiver);
        clearDisposables();
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        // Reports the page start under the current title. Because resuming brings the page back on
        // screen, it replays onVisible for an initialized, visible fragment.
        SessionStore.getInstance().notifyStart(getActivity(), getPageTitle());
        if (!isFirstLoad() && getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();
        SessionStore.getInstance().notifyEnd(getActivity(), getPageTitle());
        // Ending an animator fires its end listener, which removes it from this map during the
        // loop; iteration over a ConcurrentHashMap tolerates that.
        Set<Map.Entry<Integer, Animator>> set = runningAnimators.entrySet();
        for (Map.Entry<Integer, Animator> item : set) {
            Animator animator = item.getValue();
            if (animator != null && animator.isRunning()) {
                animator.end();
            }
        }
        // Mirrors onResume, so each onVisible from a resume is matched by an onInvisible on pause.
        if (!isFirstLoad() && getUserVisibleHint()) {
            onInvisible();
        }
    }

    public boolean isFirstLoad() {
        return this.firstLoad;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    protected View getRootView() {
        return rootView;
    }

    /**
     * Stores the animator under the current id and advances the counter, wrapping from
     * Integer.MAX_VALUE back to 0. The end listener captures that id, so it removes only its own
     * entry. A null animator is ignored.
     */
    protected void trackAnimator(Animator animator) {
        if (animator == null) return;
        final int id = animatorId;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                runningAnimators.remove(id);
            }
        });
        runningAnimators.put(id, animator);
        animatorId = animatorId == Integer.MAX_VALUE ? 0 : animatorId + 1;
    }

    private boolean isLoadingVisible() {
        return getLoadingHelper() != null && getLoadingHelper().isBusy();
    }

    private void stopLoadMoreRefresh() {
        if (getLoadingHelper() != null) {
            getLoadingHelper().cancelRefresh();
        }
    }

    private void handleLoadMoreError() {
        if (getLoadingHelper() == null) return;
        // A failure with no loaded rows shows nothing here; only when earlier pages exist does the
        // adapter show its load-failed state.
        if (getLoadingHelper().getDataCount() != 0) {
            getLoadingHelper().showLoadFailed();
        }
    }

    /**
     * Subclasses with a load-more list return its adapter here; with the default null, the busy
     * check, refresh cancel and failure display are all skipped.
     */
    protected LoadMoreAdapter getLoadingHelper() {
        return null;
    }

    /**
     * A disposed CompositeDisposable stays disposed, so anything added later through addDisposable
     * is disposed immediately.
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
     * Unlike setTitleBar, this and ensureHeadLayout tolerate a layout that has no R.id.xi_head.
     */
    public void setRightView(View right) {
        if (headLayout == null) {
            headLayout = findView(rootView, R.id.xi_head);
        }
        if (headLayout != null) {
            headLayout.setRightLayout(right);
        }

    }

    public void ensureHeadLayout() {
        if (headLayout == null) {
            headLayout = findView(rootView, R.id.xi_head);
        }
        if (headLayout != null) {
            headLayout.noOp();
        }
    }
}
