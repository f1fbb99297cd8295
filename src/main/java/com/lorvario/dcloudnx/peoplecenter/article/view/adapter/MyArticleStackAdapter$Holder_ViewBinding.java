/*
 * Assigns the name and date text views of one article-row holder from its item view by id, failing
 * if either is missing or of another type. unbind clears both fields and the target, and calling
 * it again throws.
 */
package com.lorvario.dcloudnx.peoplecenter.article.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class MyArticleStackAdapter$Holder_ViewBinding implements Unbinder {
  private MyArticleStackAdapter.Holder target;

  public MyArticleStackAdapter$Holder_ViewBinding(MyArticleStackAdapter.Holder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MyArticleStackAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvDate = null;
  }
}
