/*
 * Shows paged case items, each UnifiedCase drawn by a BaseCaseShowView whose clicks are routed
 * here. A case click opens the product through PurchaseRouter, and a click on its reason images
 * opens an image pager. Bound rows are also passed to bindItemClick.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.unifiedModel.UnifiedCase;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.widget.business.BaseCaseShowView;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.R2;
import com.lorvario.router.navigation.PurchaseRouter;

import java.util.List;
import me.nereo.multi_image_selector.util.ImagePagerLauncher;

public class DoctorShowCaseListAdapterV2 extends LoadMoreAdapter<UnifiedCase> {


    public DoctorShowCaseListAdapterV2(Context context, List<UnifiedCase> dataList) {
        super(context, dataList);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.doctor_show_item_doctor_case_v2;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Positions at or past data.size() bind nothing. A null entry returns before the listener
        // and bindItemClick are set, so that row gets neither.
        if (position < data.size()) {
            UnifiedCase uc = data.get(position);
            if (uc == null) {
                return;
            }
            viewHolder.baseCaseShowView.setView(uc);
            // The listener is rebuilt on each bind. In onCaseClick, data is the callback's
            // argument and shadows the adapter's list. Only a UnifiedCase opens a product, using
            // its creatorUserId, purchased, price and productId.
            viewHolder.baseCaseShowView.setOnMyClickListener(new BaseCaseShowView.CaseClickListener() {
                @Override
                public void onCaseClick(View view, Object data) {
                    if (data instanceof UnifiedCase) {
                        UnifiedCase unifiedCase = (UnifiedCase) data;
                        PurchaseRouter.openProductById(context, unifiedCase.creatorUserId, unifiedCase.purchased, unifiedCase.price, unifiedCase.productId);
                    }
                }

                @Override
                public void onReasonsClick(int imagePosition, List<String> photoList) {
                    // photoList and imagePosition come from the case view and are passed unchanged
                    // to the pager.
                    ImagePagerLauncher.startImagePager(context, photoList, imagePosition);
                }
            });
            bindItemClick(position, viewHolder.itemView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.base_case_show_view)
        BaseCaseShowView baseCaseShowView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
