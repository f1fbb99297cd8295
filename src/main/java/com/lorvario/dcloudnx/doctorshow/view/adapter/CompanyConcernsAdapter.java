/*
 * Lists followed companies with one logo and name per row, and shows a placeholder row for a null
 * entry. Every row, placeholder included, is passed to bindItemClick.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.ConcernsCompany;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.R2;

import java.util.List;

/**
 * Description :关系的药企
 */

public class CompanyConcernsAdapter extends LoadMoreAdapter<ConcernsCompany> {

    public CompanyConcernsAdapter(Context context, List<ConcernsCompany> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.doctor_show_item_concerns_company;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ConcernsCompany item = data.get(position);
        if (item != null) {
            // The logo URL is the "additionalProp1" entry of the logo map. A null map leaves "",
            // and any value isEmptyOrNull accepts is replaced by "".
            String logoUrl = "";
            if (item.logo != null) {
                logoUrl = item.logo.get("additionalProp1");
                if (StringFormatUtils.isEmptyOrNull(logoUrl)) {
                    logoUrl = "";
                }
            }
            ImageLoader2.loadAvatarByGender(context, logoUrl, viewHolder.ivCompanyLogo);
            TextViewUtils.setTextOrEmpty(viewHolder.tvCompanyName, item.companyName);
        } else {
            ImageLoader2.load(context, "", viewHolder.ivCompanyLogo);
            TextViewUtils.setTextOrEmpty(viewHolder.tvCompanyName, context.getString(R.string.doctor_show_no_data));
        }
        // Called for null entries as well as real ones.
        bindItemClick(position, viewHolder.itemView);
    }


    /**
     * Holds the logo and name views, filled by ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_company_logo)
        ImageView ivCompanyLogo;
        @BindView(R2.id.tv_company_name)
        TextView tvCompanyName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
