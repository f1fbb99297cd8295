/*
 * Fills the six view fields of one list-row holder from its item view by id, failing at once if
 * any view is missing or has another type. unbind sets each field back to null and clears the
 * stored target. A second call finds the target null and throws, so each binding can be released
 * only once.
 */
package com.lorvario.dcloudnx.peoplecenter.article.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class MyArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyArticleAdapter.ViewHolder target;

  public MyArticleAdapter$ViewHolder_ViewBinding(MyArticleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The id, field name and type must match the holder's declarations; the quoted field name is
    // used only in the failure message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.cvDoctor = Utils.findRequiredViewAsType(source, R.id.cv_doctor, "field 'cvDoctor'", ImageView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyArticleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.cvDoctor = null;
    target.tvDoctor = null;
    target.tvTag = null;
    target.tvTime = null;
  }
}
