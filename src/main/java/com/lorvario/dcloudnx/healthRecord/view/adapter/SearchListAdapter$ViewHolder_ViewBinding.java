/*
 * Butter Knife binding for the holder of SearchListAdapter: the constructor stores the row's
 * single content text view on the holder, and unbind clears it.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class SearchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchListAdapter.ViewHolder target;

  public SearchListAdapter$ViewHolder_ViewBinding(SearchListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if tv_content is absent or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchListAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice: target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
