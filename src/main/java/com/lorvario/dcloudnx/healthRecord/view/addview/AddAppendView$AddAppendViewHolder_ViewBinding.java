/*
 * Connects an AddAppendViewHolder to the views of one inflated append card. The constructor looks
 * up thirteen views by id and stores each in the holder field of the same role. unbind nulls those
 * same thirteen fields so the holder stops referencing the view tree. unbind works once; the
 * holder reference is cleared before the fields, so a second call fails at the null check.
 */
package com.lorvario.dcloudnx.healthRecord.view.addview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.PhotoShowView;
import com.lorvario.dcloudnx.healthRecord.R;

public class AddAppendView$AddAppendViewHolder_ViewBinding implements Unbinder {
  private AddAppendView.AddAppendViewHolder holder;

  public AddAppendView$AddAppendViewHolder_ViewBinding(AddAppendView.AddAppendViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup is required. A missing id, or a view that is not of the requested class, makes
    // Utils throw IllegalStateException that quotes the field description, so the layout and the
    // holder must stay in step.
    holder.tvAppendTime = Utils.findRequiredViewAsType(source, R.id.tv_append_time, "field 'tvAppendTime'", TextView.class);
    // The line_* ids use findRequiredView without a cast because the holder declares those fields
    // as plain View.
    holder.lineAppendTime = Utils.findRequiredView(source, R.id.line_append_time, "field 'lineAppendTime'");
    holder.tvDiseaseDesTitle = Utils.findRequiredViewAsType(source, R.id.tv_disease_des_title, "field 'tvDiseaseDesTitle'", TextView.class);
    holder.tvDiseaseContentAppend = Utils.findRequiredViewAsType(source, R.id.tv_disease_content_append, "field 'tvDiseaseContentAppend'", TextView.class);
    holder.lineAppendContent = Utils.findRequiredView(source, R.id.line_append_content, "field 'lineAppendContent'");
    holder.tvPatientRelationPhoto = Utils.findRequiredViewAsType(source, R.id.tv_patient_relation_photo, "field 'tvPatientRelationPhoto'", TextView.class);
    holder.photoShowViewAppend = Utils.findRequiredViewAsType(source, R.id.photo_show_view_append, "field 'photoShowViewAppend'", PhotoShowView.class);
    holder.tvReportDesAppend = Utils.findRequiredViewAsType(source, R.id.tv_report_des_append, "field 'tvReportDesAppend'", TextView.class);
    holder.lineTreatment = Utils.findRequiredView(source, R.id.line_treatment, "field 'lineTreatment'");
    holder.tvPatientTreatmentImg = Utils.findRequiredViewAsType(source, R.id.tv_patient_treatment_img, "field 'tvPatientTreatmentImg'", TextView.class);
    holder.treatmentPhotoShowViewAppend = Utils.findRequiredViewAsType(source, R.id.treatment_photo_show_view_append, "field 'treatmentPhotoShowViewAppend'", PhotoShowView.class);
    holder.tvTreatmentDesAppend = Utils.findRequiredViewAsType(source, R.id.tv_treatment_des_append, "field 'tvTreatmentDesAppend'", TextView.class);
    // Cast to RelativeLayout, so the view with this id in the layout must be a RelativeLayout or a
    // subclass of it.
    holder.llItemPatientUploadShow = Utils.findRequiredViewAsType(source, R.id.ll_item_patient_upload_show, "field 'llItemPatientUploadShow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddAppendView.AddAppendViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // The fields are cleared in the same order they were bound; a new bound field needs a line in
    // both the constructor and here.
    holder.tvAppendTime = null;
    holder.lineAppendTime = null;
    holder.tvDiseaseDesTitle = null;
    holder.tvDiseaseContentAppend = null;
    holder.lineAppendContent = null;
    holder.tvPatientRelationPhoto = null;
    holder.photoShowViewAppend = null;
    holder.tvReportDesAppend = null;
    holder.lineTreatment = null;
    holder.tvPatientTreatmentImg = null;
    holder.treatmentPhotoShowViewAppend = null;
    holder.tvTreatmentDesAppend = null;
    holder.llItemPatientUploadShow = null;
  }
}
