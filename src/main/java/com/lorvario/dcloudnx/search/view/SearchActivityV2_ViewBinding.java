/*
 * Binds the views of SearchActivityV2 by resource id into the activity's package-visible fields,
 * and releases them again. A binding is made for the activity with its decor view or with an
 * explicit root view. unbind() clears every field and may run only once, because a second call
 * throws IllegalStateException.
 */
package com.lorvario.dcloudnx.search.view;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.CustomViewPager;
import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.common.base.view.widget.business.search.CommonSearchHintListView;
import com.common.base.view.widget.search.SearchNoteBlockView;
import com.lorvario.dcloudnx.search.R;

public class SearchActivityV2_ViewBinding implements Unbinder {
  private SearchActivityV2 target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public SearchActivityV2_ViewBinding(SearchActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, naming the quoted
   * field in the message, so a layout lacking one of these ids fails here and not on first use.
   */
  public SearchActivityV2_ViewBinding(SearchActivityV2 target, View source) {
    this.target = target;

    target.mSearchEditTextView = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'mSearchEditTextView'", CommonSearchEditTextView.class);
    target.mSearchHintListView = Utils.findRequiredViewAsType(source, R.id.search_hint_list, "field 'mSearchHintListView'", CommonSearchHintListView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mCvp = Utils.findRequiredViewAsType(source, R.id.cvp, "field 'mCvp'", CustomViewPager.class);
    target.mLlHotAndHistory = Utils.findRequiredView(source, R.id.ll_hot_and_history, "field 'mLlHotAndHistory'");
    target.mSnbvHotSearch = Utils.findRequiredViewAsType(source, R.id.snbv_hot_search, "field 'mSnbvHotSearch'", SearchNoteBlockView.class);
    target.mSnbvHistorySearch = Utils.findRequiredViewAsType(source, R.id.snbv_history_search, "field 'mSnbvHistorySearch'", SearchNoteBlockView.class);
    target.mSnbvFollowSubjectSearch = Utils.findRequiredViewAsType(source, R.id.snbv_search_follow_subject, "field 'mSnbvFollowSubjectSearch'", SearchNoteBlockView.class);
    target.mSvAllSearchNote = Utils.findRequiredViewAsType(source, R.id.sv_all_search_note, "field 'mSvAllSearchNote'", ScrollView.class);
  }

  /**
   * The target is nulled first, so a second unbind hits the null check and throws; each view field
   * is then cleared so the activity no longer holds its views.
   */
  @Override
  public void unbind() {
    SearchActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEditTextView = null;
    target.mSearchHintListView = null;
    target.mTabLayout = null;
    target.mCvp = null;
    target.mLlHotAndHistory = null;
    target.mSnbvHotSearch = null;
    target.mSnbvHistorySearch = null;
    target.mSnbvFollowSubjectSearch = null;
    target.mSvAllSearchNote = null;
  }
}
