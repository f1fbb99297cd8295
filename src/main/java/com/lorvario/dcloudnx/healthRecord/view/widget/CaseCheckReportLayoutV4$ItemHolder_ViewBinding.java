/*
 * Binds the four views of one abnormal-value row into a CaseCheckReportLayoutV4.ItemHolder and
 * clears them again on unbind. The constructor looks each id up under the given source view.
 * unbind can run only once: a second call finds target already null and throws.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class CaseCheckReportLayoutV4$ItemHolder_ViewBinding implements Unbinder {
  private CaseCheckReportLayoutV4.ItemHolder target;

  public CaseCheckReportLayoutV4$ItemHolder_ViewBinding(CaseCheckReportLayoutV4.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, and it
    // names the field using the quoted description.
    target.tvAbnormalName = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_name, "field 'tvAbnormalName'", TextView.class);
    target.tvAbnormalValue = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_value, "field 'tvAbnormalValue'", TextView.class);
    target.tvAbnormalUnit = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_unit, "field 'tvAbnormalUnit'", TextView.class);
    target.ivAbnormal = Utils.findRequiredViewAsType(source, R.id.iv_abnormal, "field 'ivAbnormal'", ImageView.class);
  }

  @Override
  public void unbind() {
    CaseCheckReportLayoutV4.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAbnormalName = null;
    target.tvAbnormalValue = null;
    target.tvAbnormalUnit = null;
    target.ivAbnormal = null;
  }
}
