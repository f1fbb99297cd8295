/*
 * Lists MedicalProduct entries, each row showing the product name, an activity flag and a button.
 * The button's color and label depend on whether the product has an activity. Only that button is
 * wired for clicks, through the base adapter's bindItemClick.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.healthRecord.MedicalProduct;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;

import java.util.List;

@Deprecated
public class InspectionFactorMedicalProductAdapter extends LoadMoreAdapter<MedicalProduct> {

    public InspectionFactorMedicalProductAdapter(Context context, List<MedicalProduct> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.health_record_item_inspection_factor_medical_product;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Rows outside data are left untouched, and they get no click binding either.
        if (data.size() > position) {
            MedicalProduct medicalProduct = data.get(position);
            int colorId;
            String btnText;
            int visibility;
            // When isActivity is true, the button uses the common orange color and the
            // join-activity label, and the flag is VISIBLE. When it is false, the button uses deep
            // gray and the write-feedback label, and the flag is GONE. All three are set on every
            // bind, so a recycled row never keeps the other state.
            if (medicalProduct.isActivity) {
                colorId = R.color.common_orange_e27a42;
                btnText = context.getString(R.string.health_record_join_activity);
                visibility = View.VISIBLE;
            } else {
                colorId = R.color.common_font_deep_gray;
                btnText = context.getString(R.string.health_record_write_feedback);
                visibility = View.GONE;
            }
            // colorId is a color resource id, not a color value, so it is resolved through
            // Resources before it is applied.
            viewHolder.tvJoin.setTextColor(context.getResources().getColor(colorId));
            viewHolder.tvJoin.setText(btnText);
            viewHolder.ivActivityFlag.setVisibility(visibility);

            TextViewUtils.setTextOrEmpty(viewHolder.tvName, medicalProduct.name);

            // Only the join button receives the click, not the whole row as in the other list
            // adapters here.
            bindItemClick(position, new View[]{viewHolder.tvJoin});
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_join)
        TextView tvJoin;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.iv_activity_flag)
        ImageView ivActivityFlag;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
