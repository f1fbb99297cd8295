/*
 * Wires WriteCheckReportTableActivity's views to its fields and click handlers when constructed,
 * and undoes that in unbind. The constructor looks up each required view in the source tree, casts
 * it into the activity's field and, for clickable views, installs a debouncing listener that calls
 * back into the activity. Each clickable view is also kept in a private field, because unbind
 * needs it to detach the listener after the activity's own fields have been nulled. unbind may be
 * called only once.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.MenuItemView;
import com.lorvario.dcloudnx.healthRecord.R;

/**
 * Binds WriteCheckReportTableActivity's views by R.id and routes their clicks to its @OnClick methods;
 * unbind() clears them again.
 */
public class WriteCheckReportTableActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private WriteCheckReportTableActivity target;

  /**
   * Private copies of the clickable views, held only so unbind can remove their listeners even
   * after the activity's fields are cleared.
   */
  private View viewIvDelete;

  private View viewIvReport;

  private View viewLlUploadReport;

  private View viewMenuItemNewReport;

  private View viewMenuItemTime;

  public WriteCheckReportTableActivity_ViewBinding(WriteCheckReportTableActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public WriteCheckReportTableActivity_ViewBinding(final WriteCheckReportTableActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this description if R.id.iv_delete is not in
    // the tree, so a layout change that drops the id breaks at bind time, not later.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    // The debouncing listener drops a second click that arrives before the first has been let
    // through, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'ivReport' and method 'onClick'");
    target.ivReport = Utils.castView(view, R.id.iv_report, "field 'ivReport'", ImageView.class);
    viewIvReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llTable gets only a field and no listener, so it is not tracked for unbind's listener
    // cleanup.
    target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_upload_report, "field 'llUploadReport' and method 'onClick'");
    target.llUploadReport = Utils.castView(view, R.id.ll_upload_report, "field 'llUploadReport'", LinearLayout.class);
    viewLlUploadReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_new_report, "field 'menuItemNewReport' and method 'onClick'");
    target.menuItemNewReport = Utils.castView(view, R.id.menu_item_new_report, "field 'menuItemNewReport'", MenuItemView.class);
    viewMenuItemNewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the other clickable views, this one calls onTimeClick with no argument, so the
    // activity does not learn which view was tapped.
    view = Utils.findRequiredView(source, R.id.menu_item_time, "field 'menuItemTime' and method 'onTimeClick'");
    target.menuItemTime = Utils.castView(view, R.id.menu_item_time, "field 'menuItemTime'", MenuItemView.class);
    viewMenuItemTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local before clearing the field lets the rest of unbind null the
    // activity's views while the binding already counts as released.
    WriteCheckReportTableActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDelete = null;
    target.ivReport = null;
    target.llTable = null;
    target.llUploadReport = null;
    target.menuItemNewReport = null;
    target.menuItemTime = null;

    // Listeners are detached from the kept views, not from the activity's fields, because those
    // fields were nulled just above.
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewIvReport.setOnClickListener(null);
    viewIvReport = null;
    viewLlUploadReport.setOnClickListener(null);
    viewLlUploadReport = null;
    viewMenuItemNewReport.setOnClickListener(null);
    viewMenuItemNewReport = null;
    viewMenuItemTime.setOnClickListener(null);
    viewMenuItemTime = null;
  }
}
