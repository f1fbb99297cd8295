/*
 * A frame that shows the medication part of a treatment plan in one of three states: a no-content
 * text, a staged display handed to MedicationViewShowV3, or a list of medicines filled by
 * MedicineViewBuilder. setMedicines picks the state from the type string and from the first
 * medicine of the list alone.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.cases.StageBean;
import com.common.base.model.followUp.DrugDetail;
import com.common.base.model.inquiry.Medicine;
import com.lorvario.dcloudnx.healthRecord.R;
import com.example.utils.MedicineViewBuilder;

import java.util.List;

public class TreatmentPlanView extends FrameLayout {

    private ViewHolder viewHolder;

    public TreatmentPlanView(Context context) {
        super(context);
        initView();
    }

    public TreatmentPlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TreatmentPlanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The four-argument FrameLayout constructor exists from API 21, so this path needs that level.
     */
    public TreatmentPlanView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout to the frame before the holder binds
        // to it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.health_record_item_treatment_plan_view, this);
        viewHolder = new ViewHolder(view);
    }

    /**
     * The "no content" text and the medicine list are reset to GONE first, so a reused view does not keep the state from
     * an earlier call. A null or empty list, or a null first element, shows that text and stops.
     */
    public void setMedicines(List<Medicine> medicines,String type, boolean isV3) {
        viewHolder.tvNoContent.setVisibility(View.GONE);
        viewHolder.llUseMedicine.setVisibility(View.GONE);
        if (medicines ==null || medicines.size() <= 0 ) {
            viewHolder.tvNoContent.setVisibility(View.VISIBLE);
            return;
        }
        Medicine medicine = medicines.get(0);
        if (medicine == null) {
            viewHolder.tvNoContent.setVisibility(View.VISIBLE);
            return;
        }

        // Type "3" always takes the staged path. Other types take it when the first medicine has
        // stage entries, or, failing that, when its first drug detail carries a stage detail; with
        // no stages and no drug details the list path is used. Example: type "1", a null stage and
        // a first drug detail with a stage detail give true.
        boolean newMedicine = true;
        if (!"3".equalsIgnoreCase(type)) {
            StageBean stageBean = medicine.stage;
            if (stageBean == null || stageBean.stagesV2 == null || stageBean.stagesV2.size() == 0) {
                List<DrugDetail> drugDetails = medicine.drugDetails;
                if(drugDetails == null || drugDetails.size() == 0){
                    newMedicine = false;
                }else {
                    newMedicine = drugDetails.get(0).drugStageDetail != null;
                }
            }
        }

        if (newMedicine) {
            StageBean stageBean = medicine.stage;
            // The staged view gets the stage even when it is null or empty, and in that case the
            // no-content text is shown as well.
            viewHolder.medicationViewShowV3.showStage(stageBean, isV3);
            if (stageBean == null || stageBean.stagesV2 == null || stageBean.stagesV2.size() == 0) {
                viewHolder.tvNoContent.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            viewHolder.llUseMedicine.setVisibility(VISIBLE);
            // The whole list goes to the builder, although only its first element chose this path.
            MedicineViewBuilder.populateMedicines(getContext(), viewHolder.llUseMedicine, medicines);
        }
    }

    static class ViewHolder {
        @BindView(R.id.ll_show_medicine)
        LinearLayout llShowMedicine;
        @BindView(R.id.tv_treatment_title)
        TextView tvTreatmentTitle;
        @BindView(R.id.ll_use_medicine)
        LinearLayout llUseMedicine;
        @BindView(R.id.tv_no_content)
        TextView tvNoContent;
        @BindView(R.id.medication_view_show_v3)
        MedicationViewShowV3 medicationViewShowV3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
