package com.lorvario.dcloudnx.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.im.ModuleManager;
import com.common.base.im.SessionService;
import com.common.base.model.UnReadCount;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.listener.ImListener;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.CustomViewPager;
import com.common.base.view.widget.TabFragmentAdapter;
import com.common.base.view.widget.webview.DZJWebWithTitleView;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment.PersonalMyCenterMoreFragment;
import com.lorvario.dcloudnx.view.fragment.HealthFragment;
import com.lorvario.dcloudnx.view.fragment.ResearchFragment;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.DeepLinkHelper;
import com.lorvario.router.navigation.TabKeys;

import com.common.base.util.support.EventPoster;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The main screen (route "main"): home, work and "me" tabs in a pager that doesn't swipe, the
 * unread badge on "me", and the link forwarded by LaunchAct, pushes and IM notifications.
 */
public class MainActivity extends BaseActivity implements ImListener {
    /** The tab to show, one of TabKeys; a deep link passes it as the query "tab". */
    public static final String EXTRA_TAB = "tab";
    public static final String EXTRA_LINK = "link";

    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.tv_my_num)
    TextView mTvMyNum;
    @BindView(R.id.include_dot)
    View mIncludeDot;
    @BindView(R.id.tv_homepage)
    TextView tvHomepage;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_me)
    TextView tvMe;
    @BindView(R.id.dzj_web)
    DZJWebWithTitleView mDZJWebWithTitleView;
    @BindView(R.id.rl_me)
    View rlMe;
    @BindView(R.id.ll_homepage)
    View llHomepage;
    @BindView(R.id.ll_work)
    View llWork;

    private TextView[] tabTexts;

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tabTexts = new TextView[]{tvHomepage, tvWork, tvMe};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HealthFragment());
        fragments.add(new ResearchFragment());
        fragments.add(new PersonalMyCenterMoreFragment());
        viewPager.setPagingEnabled(false);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, null));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markSelected(position);
            }
        });
        mDZJWebWithTitleView.setVisibility(View.GONE);
        String tab = getIntent().getStringExtra(EXTRA_TAB);
        selectTab(TabKeys.isValidTab(tab) ? TabKeys.getTabIndex(tab) : 0);
        SessionService sessionService = ModuleManager.getInstance().get(SessionService.class);
        if (sessionService != null) {
            sessionService.addImListener(this);
        }
        openLink(getIntent().getStringExtra(EXTRA_LINK));
    }

    private void openLink(String link) {
        if (!TextUtils.isEmpty(link)) {
            // Push links come in the dcloudnx scheme; the app's own pages open under lorvario.
            DeepLinkHelper.openLinkOrWeb(this, link.startsWith(DeepLinkHelper.CLOUD_SCHEME)
                    ? DeepLinkHelper.APP_SCHEME + link.substring(DeepLinkHelper.CLOUD_SCHEME.length()) : link);
        }
    }

    @OnClick({R.id.ll_homepage, R.id.ll_work, R.id.rl_me})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_homepage) {
            selectTab(0);
        } else if (id == R.id.ll_work) {
            selectTab(1);
        } else if (id == R.id.rl_me) {
            selectTab(2);
        }
    }

    private void selectTab(int index) {
        viewPager.setCurrentItem(index, false);
        markSelected(index);
    }

    private void markSelected(int index) {
        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setSelected(i == index);
            tabTexts[i].setTextColor(getResources().getColor(i == index ? R.color.common_theme_color : R.color.common_text_black_999));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUnreadCount();
    }

    @Override
    public void onUnreadCountChanged(int unreadCount) {
        refreshUnreadCount();
    }

    /** Counts the unread messages and IM messages, shows them on "me" and tells the tabs. */
    private void refreshUnreadCount() {
        if (!SessionStore.getInstance().isLoggedIn()) {
            showUnreadCount(new UnReadCount());
            return;
        }
        DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().getMessageCount(), count -> {
            UnReadCount unReadCount = new UnReadCount();
            unReadCount.unReadCount = count == null ? 0 : count;
            SessionService sessionService = ModuleManager.getInstance().get(SessionService.class);
            unReadCount.imUnReadCount = sessionService == null ? 0 : sessionService.getTotalUnreadCount();
            showUnreadCount(unReadCount);
        });
    }

    private void showUnreadCount(UnReadCount unReadCount) {
        if (unReadCount.unReadCount > 0) {
            mTvMyNum.setText(StringFormatUtils.capAt99(unReadCount.unReadCount));
            mTvMyNum.setVisibility(View.VISIBLE);
            mIncludeDot.setVisibility(View.GONE);
        } else {
            mTvMyNum.setVisibility(View.GONE);
            mIncludeDot.setVisibility(unReadCount.imUnReadCount > 0 ? View.VISIBLE : View.GONE);
        }
        EventPoster.postUnReadCount(unReadCount);
    }

    @Override
    protected void reportNetworkState(boolean available) {
        super.reportNetworkState(available);
        if (llNoNetwork != null) {
            llNoNetwork.setVisibility(available ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        SessionService sessionService = ModuleManager.getInstance().get(SessionService.class);
        if (sessionService != null) {
            sessionService.removeImListener(this);
        }
        super.onDestroy();
    }
}
