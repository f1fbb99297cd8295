/*
 * Looks up the BaseArticleShowView with id article_view in an academic row, stores it in the
 * ViewHolder, and clears it on unbind. The lookup throws if the id is absent or of another class.
 * A second unbind throws because target is nulled first.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.business.BaseArticleShowView;
import com.lorvario.dcloudnx.doctorshow.R;

public class DoctorShowAcademicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorShowAcademicListAdapter.ViewHolder target;

  public DoctorShowAcademicListAdapter$ViewHolder_ViewBinding(
      DoctorShowAcademicListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mArticleShowView = Utils.findRequiredViewAsType(source, R.id.article_view, "field 'mArticleShowView'", BaseArticleShowView.class);
  }

  @Override
  public void unbind() {
    DoctorShowAcademicListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArticleShowView = null;
  }
}
