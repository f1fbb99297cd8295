/*
 * Fills nine view fields of a FamilyAdviserAdapter.ViewHolder from an adviser item view, including
 * a ConstraintLayout Group and a ConstraintLayout, and nulls every one of them on unbind. Unbind
 * may be called only once.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class FamilyAdviserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FamilyAdviserAdapter.ViewHolder holder;

  public FamilyAdviserAdapter$ViewHolder_ViewBinding(FamilyAdviserAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup checks that the view exists and has the right type before assigning it, and
    // throws with the quoted field name if either check fails. A layout missing any of these ids
    // therefore fails as soon as the binding is built.
    holder.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    holder.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    // groupBottom is a ConstraintLayout Group, which sets the visibility of all the views it
    // references together.
    holder.groupBottom = Utils.findRequiredViewAsType(source, R.id.group_bottom, "field 'groupBottom'", Group.class);
    holder.tvCommitTo = Utils.findRequiredViewAsType(source, R.id.tv_commit_to, "field 'tvCommitTo'", TextView.class);
    holder.tvMessageDot = Utils.findRequiredViewAsType(source, R.id.tv_message_dot, "field 'tvMessageDot'", TextView.class);
    holder.clCommunicate = Utils.findRequiredViewAsType(source, R.id.cl_communicate, "field 'clCommunicate'", ConstraintLayout.class);
    holder.tvCaseInquire = Utils.findRequiredViewAsType(source, R.id.tv_case_inquire, "field 'tvCaseInquire'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyAdviserAdapter.ViewHolder holder = this.holder;
    // The reference is cleared before the fields, so a second call fails at the check above.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivHeader = null;
    holder.tvName = null;
    holder.tvSubject = null;
    holder.tvHospital = null;
    holder.groupBottom = null;
    holder.tvCommitTo = null;
    holder.tvMessageDot = null;
    holder.clCommunicate = null;
    holder.tvCaseInquire = null;
  }
}
