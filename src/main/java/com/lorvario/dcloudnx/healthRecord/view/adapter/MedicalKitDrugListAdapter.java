/*
 * Shows drug entries as paged rows. The DrugInfo nested in each FamilyDrugInfo supplies the name,
 * manufacturer, barcode, packaging specification and license number. LoadMoreAdapter inflates
 * health_record_item_drug, creates Holder rows and calls bindItemViewHolder for each position, and
 * the whole row is forwarded to its click handling.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.healthRecord.DrugInfo;
import com.common.base.model.healthRecord.FamilyDrugInfo;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;

import java.util.List;

public class MedicalKitDrugListAdapter extends LoadMoreAdapter<FamilyDrugInfo> {

    public MedicalKitDrugListAdapter(Context context, List<FamilyDrugInfo> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.health_record_item_drug;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder tempHolder = (Holder) holder;
        // A null list, or an index at or past its size, returns before any view is touched or any
        // click is wired. For example, position 3 with 3 items returns here.
        if (data == null || data.size() <= position) {
            return;
        }

        FamilyDrugInfo medicine = data.get(position);
        // medicine.medicine is dereferenced directly, so every FamilyDrugInfo in data must carry a
        // non-null DrugInfo.
        DrugInfo drugInfo = medicine.medicine;
        TextViewUtils.setTextOrEmpty(tempHolder.tvDrugName, drugInfo.name);
        TextViewUtils.setTextOrEmpty(tempHolder.tvEnterpriseName, drugInfo.manufacturer);
        TextViewUtils.setTextOrEmpty(tempHolder.tvBarCode, drugInfo.edsc);
        TextViewUtils.setTextOrEmpty(tempHolder.tvPackagingSpec, drugInfo.packingSpecification);
        TextViewUtils.setTextOrEmpty(tempHolder.tvApprovalNumber, drugInfo.licenseNumber);

        bindItemClick(position, new View[]{tempHolder.itemView});
    }

    /**
     * Holder is an inner, non-static class, so each instance keeps a reference to its adapter,
     * unlike the static holders of the other adapters.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_drug_name)
        TextView tvDrugName;
        @BindView(R2.id.tv_enterprise_name)
        TextView tvEnterpriseName;
        @BindView(R2.id.tv_barcode)
        TextView tvBarCode;
        @BindView(R2.id.tv_packaging_spec)
        TextView tvPackagingSpec;
        @BindView(R2.id.tv_approval_number)
        TextView tvApprovalNumber;

        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
