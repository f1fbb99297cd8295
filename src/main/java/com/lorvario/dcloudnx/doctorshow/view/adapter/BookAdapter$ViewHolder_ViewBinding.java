/*
 * Binds the seven views of a book row, a cover image and six TextViews, to the ViewHolder fields
 * by id, and nulls them all on unbind. A missing id or wrong view class makes the constructor
 * throw, naming the field from the quoted label. unbind throws on a second call because it checks
 * and then clears target first.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class BookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookAdapter.ViewHolder target;

  public BookAdapter$ViewHolder_ViewBinding(BookAdapter.ViewHolder target, View source) {
    this.target = target;

    // Only mIvBookCover is looked up as an ImageView. The rest must be TextViews.
    target.mIvBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'mIvBookCover'", ImageView.class);
    target.mTvBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'mTvBookTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    target.mTvTranslator = Utils.findRequiredViewAsType(source, R.id.tv_translator, "field 'mTvTranslator'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvPress = Utils.findRequiredViewAsType(source, R.id.tv_press, "field 'mTvPress'", TextView.class);
  }

  @Override
  public void unbind() {
    BookAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBookCover = null;
    target.mTvBookTitle = null;
    target.mTvPrice = null;
    target.mTvAuthor = null;
    target.mTvTranslator = null;
    target.mTvDate = null;
    target.mTvPress = null;
  }
}
