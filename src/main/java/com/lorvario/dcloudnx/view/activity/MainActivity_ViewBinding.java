/*
 * Finds MainActivity's views inside a root view, stores them in the activity's fields, and sends
 * clicks on three of them to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that root, so the layout must already be set when it runs. unbind
 * reverses all of it: it clears the activity's fields and detaches the three click listeners,
 * using private copies of those views. It can run only once, because it clears the target first
 * and a second call finds it null and throws.
 */
package com.lorvario.dcloudnx.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.CustomViewPager;
import com.common.base.view.widget.webview.DZJWebWithTitleView;
import com.lorvario.dcloudnx.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private MainActivity target;

  /**
   * Kept apart from target.llWork so unbind can still reach the view to detach its listener after
   * it has nulled the activity's fields.
   */
  private View viewLlWork;

  private View viewLlHomepage;

  private View viewRlMe;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookup: llNoNetwork stays null if the layout has no ll_no_network, so code using it
    // must check for null, while each required lookup below throws instead.
    target.llNoNetwork = Utils.findOptionalViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.mTvMyNum = Utils.findRequiredViewAsType(source, R.id.tv_my_num, "field 'mTvMyNum'", TextView.class);
    target.mIncludeDot = Utils.findRequiredView(source, R.id.include_dot, "field 'mIncludeDot'");
    target.tvHomepage = Utils.findRequiredViewAsType(source, R.id.tv_homepage, "field 'tvHomepage'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    target.mDZJWebWithTitleView = Utils.findRequiredViewAsType(source, R.id.dzj_web, "field 'mDZJWebWithTitleView'", DZJWebWithTitleView.class);
    view = Utils.findRequiredView(source, R.id.rl_me, "field 'rlMe' and method 'onClick'");
    target.rlMe = view;
    viewRlMe = view;
    // All three listeners call the same target.onClick, so that method must tell the views apart
    // by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_homepage, "field 'llHomepage' and method 'onClick'");
    target.llHomepage = view;
    viewLlHomepage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work, "field 'llWork' and method 'onClick'");
    target.llWork = view;
    viewLlWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call fail at the guard above.
    this.target = null;

    target.llNoNetwork = null;
    target.viewPager = null;
    target.mTvMyNum = null;
    target.mIncludeDot = null;
    target.tvHomepage = null;
    target.tvWork = null;
    target.tvMe = null;
    target.mDZJWebWithTitleView = null;
    target.rlMe = null;
    target.llHomepage = null;
    target.llWork = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference.
    viewRlMe.setOnClickListener(null);
    viewRlMe = null;
    viewLlHomepage.setOnClickListener(null);
    viewLlHomepage = null;
    viewLlWork.setOnClickListener(null);
    viewLlWork = null;
  }
}
