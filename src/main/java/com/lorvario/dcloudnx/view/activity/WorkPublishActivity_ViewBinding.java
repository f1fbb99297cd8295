/*
 * Connects the three publish entries in the activity's layout to the activity's click handlers,
 * and removes those listeners again on unbind. The one-argument constructor uses the window's
 * decor view as the root, so the activity's content view must already be set when it runs. A view
 * missing from the layout makes binding fail immediately. The three view references are kept only
 * so that unbind can detach their listeners, and unbind can succeed only once.
 */
package com.lorvario.dcloudnx.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.R;

public class WorkPublishActivity_ViewBinding implements Unbinder {
  private WorkPublishActivity target;

  private View publishCaseView;
  private View publishArticleView;
  private View publishVideoView;

  public WorkPublishActivity_ViewBinding(WorkPublishActivity target) {
    // The decor view is the root of the whole window, so every id lookup searches the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public WorkPublishActivity_ViewBinding(final WorkPublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the handler
    // that could not be wired.
    view =
        Utils.findRequiredView(source, R.id.item_publish_case, "method 'onItemPublishCaseClicked'");
    publishCaseView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap starts a single
    // publish action.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onItemPublishCaseClicked();
          }
        });
    view =
        Utils.findRequiredView(
            source, R.id.item_publish_article, "method 'onItemPublishArticleClicked'");
    publishArticleView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onItemPublishArticleClicked();
          }
        });
    view =
        Utils.findRequiredView(source, R.id.item_publish_video, "method 'onItemPublishVideoClicked'");
    publishVideoView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onItemPublishVideoClicked();
          }
        });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // anonymous listeners that point back at the activity.
    publishCaseView.setOnClickListener(null);
    publishCaseView = null;
    publishArticleView.setOnClickListener(null);
    publishArticleView = null;
    publishVideoView.setOnClickListener(null);
    publishVideoView = null;
  }
}
