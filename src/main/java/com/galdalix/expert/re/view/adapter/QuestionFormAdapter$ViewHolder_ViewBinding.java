/*
 * Looks up the holder's position text view in its item view and clears the field on unbind; no
 * listeners are wired, so unbind only nulls references.
 */
package com.galdalix.expert.re.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalix.expert.re.R;

/**
 * Binds QuestionFormAdapter.ViewHolder's views by R.id; unbind() clears them again.
 */
public class QuestionFormAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionFormAdapter.ViewHolder target;

  public QuestionFormAdapter$ViewHolder_ViewBinding(final QuestionFormAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when tv_position is missing from the item layout or is not a TextView.
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionFormAdapter.ViewHolder target = this.target;
    // The target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPosition = null;
  }
}
