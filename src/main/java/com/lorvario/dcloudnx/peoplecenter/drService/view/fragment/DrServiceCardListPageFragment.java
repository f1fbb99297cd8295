/*
 * Shows service cards in two tabs: index 0 holds a DrServiceCardListFragment built with "VALID"
 * and index 1 one built with "INVALID", both kept in cardFragments. initView creates the two
 * children, gives them to a pager adapter that returns them by index, binds the tab bar to the
 * pager and turns swipe paging off. The floating button opens the add-card screen through the
 * router; an OK result with request code 1001 selects the first tab without animation and passes
 * any returned card to its fragment.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.BindView;

import com.common.base.model.peopleCenter.DrServiceCard;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.CustomViewPager;
import com.common.base.view.widget.FloatingButton;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;

import java.util.ArrayList;
import java.util.List;

public class DrServiceCardListPageFragment extends BaseMvpFragment {
    /**
     * Request code that onActivityResult checks before acting on a result.
     */
    private static final int REQUEST_ADD_CARD = 1001;
    private static final String VALID_STATUS = "VALID";
    private static final String INVALID_STATUS = "INVALID";
    @BindView(R.id.tab_card_type)
    TabLayout tabCardType;
    @BindView(R.id.vp)
    CustomViewPager vp;
    @BindView(R.id.fb_add)
    FloatingButton fb_add;
    private List<DrServiceCardListFragment> cardFragments = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_dr_service_card_list;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_dr_service_card));
        vp.setPagingEnabled(false);
        cardFragments.add(DrServiceCardListFragment.newInstance(VALID_STATUS));
        cardFragments.add(DrServiceCardListFragment.newInstance(INVALID_STATUS));
        // getItem hands back the instances kept in cardFragments, so index 0 is always the VALID
        // list that onActivityResult updates.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return cardFragments.get(i);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    return getString(R.string.people_center_effective_card);
                }
                return getString(R.string.people_center_useless_card);
            }

            @Override
            public int getCount() {
                // Fixed at 2 to match the two fragments added above; a larger count would make
                // getItem read past the list.
                return 2;
            }
        };
        vp.setAdapter(pagerAdapter);
        tabCardType.setupWithViewPager(vp);
        fb_add.setOnClickListener(this::addCard);
    }

    private void addCard(View v) {
        RouterHelper.getRouter().goAddDrServiceCard(this.getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ADD_CARD) {
            // a newly added card is shown in the valid cards tab
            vp.setCurrentItem(0, false);
            // A missing intent still leaves the first tab selected; only a non-null intent passes
            // its "data" card to that tab's fragment.
            if (data != null) {
                DrServiceCard card = data.getParcelableExtra("data");
                cardFragments.get(0).addCard(card);
            }
        }
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

}
