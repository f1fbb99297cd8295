/*
 * Looks up the courseware row's icon and three text views by id, casting each to its expected
 * widget type, and clears them on unbind. A missing or wrongly typed view fails during
 * construction. Unbind works once and throws on any later call.
 */
package com.lorvario.dcloudnx.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.R;

public class EducationalCoursewareAdapter$Holder_ViewBinding implements Unbinder {
  private EducationalCoursewareAdapter.Holder target;

  public EducationalCoursewareAdapter$Holder_ViewBinding(EducationalCoursewareAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType checks the view's class, so a view of another type at this id fails
    // here rather than being returned under the wrong type.
    target.ivCoursewareIcon = Utils.findRequiredViewAsType(source, R.id.iv_courseware_icon, "field 'ivCoursewareIcon'", ImageView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.tvUpTime = Utils.findRequiredViewAsType(source, R.id.tv_up_time, "field 'tvUpTime'", TextView.class);
  }

  @Override
  public void unbind() {
    EducationalCoursewareAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoursewareIcon = null;
    target.tvTopic = null;
    target.tvOrigin = null;
    target.tvUpTime = null;
  }
}
