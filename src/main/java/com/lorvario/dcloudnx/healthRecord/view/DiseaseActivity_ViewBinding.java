/*
 * Butter Knife view binding for DiseaseActivity. The constructor looks up each annotated view by
 * id in the source view and assigns it to the matching activity field, failing if a view is
 * missing or of the wrong type. unbind clears those same fields and drops the activity reference,
 * so a second call throws.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.healthRecord.R;

import mabbas007.tagsedittext.TagsEditText;

public class DiseaseActivity_ViewBinding implements Unbinder {
  private DiseaseActivity target;

  public DiseaseActivity_ViewBinding(DiseaseActivity target) {
    // Without an explicit source the window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public DiseaseActivity_ViewBinding(DiseaseActivity target, View source) {
    this.target = target;

    target.searchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", TagsEditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.mDiseaseScrollView = Utils.findRequiredViewAsType(source, R.id.sv_disease, "field 'mDiseaseScrollView'", ScrollView.class);
    target.diseaseMain = Utils.findRequiredViewAsType(source, R.id.ll_disease_main, "field 'diseaseMain'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiseaseActivity target = this.target;
    // The cleared reference marks a finished unbind, which makes a second call fail instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchContent = null;
    target.rv = null;
    target.swipeLayout = null;
    target.tvTip = null;
    target.mDiseaseScrollView = null;
    target.diseaseMain = null;
    target.llEmpty = null;
  }
}
