/*
 * Binds the sport tag view's holder: the constructor fills its tag text and remove icon from the
 * inflated view, and unbind clears them again. ButterKnife.bind finds this class by the holder's
 * binary name plus the _ViewBinding suffix.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class HealthRecordSportTagView$ViewHolder_ViewBinding implements Unbinder {
  private HealthRecordSportTagView.ViewHolder viewHolder;

  public HealthRecordSportTagView$ViewHolder_ViewBinding(HealthRecordSportTagView.ViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;
    viewHolder.tvTag = Utils.findRequiredViewAsType(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
    viewHolder.imgRemoveBtn = Utils.findRequiredViewAsType(view, R.id.img_remove, "field 'imgRemoveBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing lets a second unbind call fail fast instead of silently
    // doing nothing.
    HealthRecordSportTagView.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;
    viewHolder.tvTag = null;
    viewHolder.imgRemoveBtn = null;
  }
}
