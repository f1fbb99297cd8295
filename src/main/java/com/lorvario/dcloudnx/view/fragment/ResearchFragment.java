/*
 * Shows a two-page ViewPager: page 0 is the login-gated feedback fragment and page 1 is paid
 * research. The title bar's tab labels and underline views follow the selected page, because tab
 * clicks and swipes both end in updateTabs. When a session is logged in, it asks the
 * AcademicPresenter for groups at start, and presenter messages appear as a one-time tip anchored
 * to the title bar. EventBus events drive the unread-message badge, which is hidden on logout.
 */
package com.lorvario.dcloudnx.view.fragment;

import android.graphics.Typeface;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.event.LoginEvent;
import com.common.base.model.OnlineAcademicGroup;
import com.common.base.model.OnlineAcademicModel;
import com.common.base.model.UnReadCount;
import com.common.base.util.RxSchedulers;
import com.common.base.util.statusbar.StatusBarHelper;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.CustomViewPager;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.contract.OnlineAcademicContract;
import com.lorvario.dcloudnx.presenter.AcademicPresenter;
import com.lorvario.dcloudnx.widget.ResearchTipView;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.MmkvStore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResearchFragment extends BaseMvpFragment implements OnlineAcademicContract.View2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message_dot)
    TextView tvMessageDot;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_product_feedback)
    TextView tvProductFeedback;
    @BindView(R.id.v_product_select)
    View vProductSelect;
    @BindView(R.id.tv_paid_research)
    TextView tvPaidResearch;

    @BindView(R.id.v_research_select)
    View vResearchSelect;
    @BindView(R.id.cs_title)
    ConstraintLayout csTitle;
    @BindView(R.id.vp)
    CustomViewPager vp;
    private ResearchTipView tipView;
    private List<Fragment> fragments;

    @Override
    protected Presenter createPresenter() {
        return showEmpty();
    }

    /**
     * Presenter factory whose result createPresenter returns; loadGroups casts presenter back to
     * OnlineAcademicContract.Presenter, so an override must return that type.
     */
    protected OnlineAcademicContract.Presenter showEmpty() {
        return new AcademicPresenter();
    }


    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView, which runs before super.onDestroyView.
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.feedback);
        // fragments must be filled before the adapter below is set, because getItem and getCount
        // read it directly.
        showNextStep();
        // Groups are requested only for a logged-in session.
        if (openSettings()) {
            loadGroups();
        }
        // Page 0 is the first page shown, so the product tab starts highlighted.
        updateTabs(true);
        vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab styling in step with swipes, not only with tab clicks.
                updateTabs(i == 0);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Builds a new list on each call; index 0 is LoginGateFragment and 1 is PaidResearchFragment,
     * matching the indexes used in click and onPageSelected.
     */
    public void showNextStep() {
        fragments = new ArrayList<>();
        fragments.add(new LoginGateFragment());
        fragments.add(new PaidResearchFragment());
    }

    @OnClick({R.id.tv_product_feedback, R.id.tv_paid_research, R.id.rl_message})
    public void click(View view) {
        if (view.getId() == R.id.tv_product_feedback) {
            // setCurrentItem also fires onPageSelected when the page changes, so updateTabs may
            // run twice, both times setting the same state.
            vp.setCurrentItem(0);
            updateTabs(true);
        }else if(view.getId() == R.id.tv_paid_research) {
            vp.setCurrentItem(1);
            updateTabs(false);
        } else if(view.getId() == R.id.rl_message){
            // Logged-out users get the login web page with request code 0 instead of the message
            // list.
            if(!openSettings()){
                WebNavigator.openLoginWebFromFragment(this, 0);
            }else{
                RouterHelper.getRouter().openMessage(getContext());
            }
        }
    }

    /**
     * true makes product feedback bold and common_27ad9a with its underline shown, and paid
     * research normal and gray_666 with its underline gone; false does the reverse.
     */
    public void updateTabs(boolean isProduct){
        if (isProduct){
            tvProductFeedback.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvProductFeedback.setTextColor(getResources().getColor(R.color.common_27ad9a));
            vProductSelect.setVisibility(View.VISIBLE);
            tvPaidResearch.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvPaidResearch.setTextColor(getResources().getColor(R.color.gray_666));
            vResearchSelect.setVisibility(View.GONE);
        }else{
            tvPaidResearch.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvPaidResearch.setTextColor(getResources().getColor(R.color.common_27ad9a));
            vResearchSelect.setVisibility(View.VISIBLE);
            tvProductFeedback.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvProductFeedback.setTextColor(getResources().getColor(R.color.gray_666));
            vProductSelect.setVisibility(View.GONE);
        }
    }



    /**
     * An existing tip gets the new text first. Once KEY_SHOW_RESEARCH_MESSAGE is stored as true,
     * it returns before building a new tip. Otherwise a ResearchTipView is built over rlTitle and
     * closed by a timer after 300 ms on Lollipop and later, 500 ms on earlier versions.
     */
    private void showResearchTip(final String message) {
        if (tipView != null) {
            tipView.setText(message);
        }

        if (MmkvStore.getBoolean("KEY_SHOW_RESEARCH_MESSAGE", false)) {
            return;
        }

        tipView = new ResearchTipView(getContext(), rlTitle);
        tipView.setText(message);

        long delay = 500;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            delay = 300;
        }

        RxSchedulers.timer(delay, this::hideResearchTip);
    }

    /**
     * Closes the tip and stores the flag, so later showResearchTip calls stop before building
     * another tip.
     */
    private void hideResearchTip(Long aLong) {
        this.tipView.dismiss();
        MmkvStore.putBoolean("KEY_SHOW_RESEARCH_MESSAGE", true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_research;
    }

    @Override
    public void showMessage(String message) {
        showResearchTip(message);
    }

    @Override
    public void showCount(int count) {

    }

    @Override
    public void showAcademics(List<OnlineAcademicModel> models) {

    }

    @Override
    public void showGroups(List<OnlineAcademicGroup> models) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reapplied each time the page becomes visible: a margin on the title bar and dark status
        // bar mode (true), unlike ScienceFragment, which passes false.
        StatusBarHelper.setTitleBarMargin(getActivity(), this.rlTitle, null);
        StatusBarUtil.applyDarkStatusBarKeepFlags(getActivity(), true);
    }

    private void loadGroups(){
        ((OnlineAcademicContract.Presenter) presenter).loadGroups();
    }

    interface SortOrder {
        String SAMPLE_COUNT_DESC = "sample_count_desc";
        String SAMPLE_COUNT_ASC = "sample_count_asc";
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public boolean openSettings(){
        return SessionStore.getInstance().isLoggedIn();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unReadCountEvent(UnReadCount event) {
        if (SessionStore.getInstance().isLoggedIn()) {
            if (event.isHaveUnRead(true)) {//有消息
                tvMessageDot.setVisibility(View.VISIBLE);
                int unReadTotalCount = event.unReadTotalCount(true);
                tvMessageDot.setText(unReadTotalCount > 99? "99+":""+unReadTotalCount);
            } else {
                tvMessageDot.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEventBus(LoginEvent event) {
        // On logout the badge is hidden; after a login it stays in its current state until the
        // next UnReadCount event.
        if (!(openSettings())){
            tvMessageDot.setVisibility(View.GONE);
        }
    }
}
