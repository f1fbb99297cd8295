/*
 * Builds a three-tab news screen whose tab titles and fragments come from string resources and
 * intent extras. initData2 reads the starting tab and page size from the intent, then fills
 * matching lists of titles and fragments. The overridden getters hand those lists and the starting
 * index to the base tab activity. The search icon in the header opens the search screen for
 * "NEWS".
 */
package com.lorvario.dcloudnx.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.view.fragment.NewsListFragment;
import com.lorvario.router.base.BaseTabActivity;
import com.lorvario.router.navigation.RouterHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsListActivity extends BaseTabActivity {

  private List<String> tabTitleList = new ArrayList<>();
  private List<Fragment> tabFragments = new ArrayList<>();

  /**
   * Resolved once when the activity is constructed; index i here labels the fragment created with
   * index i.
   */
  private String[] tabNames = {
          SessionStore.getInstance().getString(R.string.hot_news),
          SessionStore.getInstance().getString(R.string.medical_frontier),
          SessionStore.getInstance().getString(R.string.medical_technology)};

  private int selectedTab;


  @Override
  public void initData2(Bundle savedInstanceState) {
    setHeadTitle(getString(R.string.news_list), true);
    headLayout.setRightIconClick(R.drawable.common_search_title_right, view -> openSearch(view));

    // Stays 10 when the intent carries no "limit" extra.
    int limit = 10;

    Intent intent = getIntent();
    if (intent != null) {
      selectedTab = intent.getIntExtra("tabSelectedIndex", 0);
      limit = intent.getIntExtra("limit", 10);
    }

    // Arrays.asList gives a fixed-size list, so nothing can add to or remove from it later.
    tabTitleList = Arrays.asList(tabNames);

    // The count 3 must match the length of tabNames, or the titles and fragments fall out of step.
    for (int i = 0; i < 3; i++) {
      tabFragments.add(NewsListFragment.newInstance(i, limit));
    }
  }

  private void openSearch(View v) {
    RouterHelper.getRouter().openSearch(getContext(), "NEWS");
  }

  @Override
  protected Presenter createPresenter() {
    return null;
  }

  /**
   * Returns the fragments built in initData2, one per title, in title order.
   */
  @Override
  public List<Fragment> showGroupEmpty() {
    return tabFragments;
  }

  @Override
  public List<String> showDownloadButton() {
    return tabTitleList;
  }

  /**
   * Returns the "tabSelectedIndex" extra, or 0 when it is absent.
   */
  @Override
  public int openNetworkSettings() {
    return selectedTab;
  }
}
