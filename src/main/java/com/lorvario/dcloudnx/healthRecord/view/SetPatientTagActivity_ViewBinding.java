/*
 * Connects a SetPatientTagActivity to its layout. The constructor fills the tag edit text and flow
 * layout fields from the view tree and routes taps on the complete button to onCompleteClick.
 * unbind clears these exactly once and throws if called again.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import mabbas007.tagsedittext.TagsEditText;

public class SetPatientTagActivity_ViewBinding implements Unbinder {
  private SetPatientTagActivity target;

  private View tvCompleteView;

  public SetPatientTagActivity_ViewBinding(SetPatientTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPatientTagActivity_ViewBinding(final SetPatientTagActivity target, View source) {
    this.target = target;

    View view;
    target.tagEditText = Utils.findRequiredViewAsType(source, R.id.tag_edit_text, "field 'tagEditText'", TagsEditText.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    // The complete button has no field in the activity; only this binding keeps a reference to it,
    // in tvCompleteView.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onCompleteClick'");
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    SetPatientTagActivity target = this.target;
    // Nulling target first makes a second unbind fail here rather than clear fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagEditText = null;
    target.flowLayout = null;

    // Detaching the listener releases the anonymous class's reference to the activity.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
