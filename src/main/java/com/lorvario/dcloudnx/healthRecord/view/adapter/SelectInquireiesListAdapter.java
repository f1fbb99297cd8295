/*
 * Adapter that lists ImageTitleBean entries, each as a row with an icon, a title and a content
 * line, built on LoadMoreAdapter. The base class inflates the layout from getLayoutRes and creates
 * holders through createViewHolder. bindItemViewHolder fills each row from the item at that
 * position and then calls the base class's bindItemClick.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.cases.ImageTitleBean;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;

import java.util.List;

public class SelectInquireiesListAdapter extends LoadMoreAdapter<ImageTitleBean> {

    /**
     * 构造方法
     */
    public SelectInquireiesListAdapter(Context context, List<ImageTitleBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.health_record_item_select_inquireies;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        // The local name data hides the inherited list field, so the list is reached as this.data.
        // position must index an existing item, because List.get is called without a size check.
        ImageTitleBean data = this.data.get(position);

        // image is used as a drawable resource id and set as the view's background, not its image
        // drawable.
        h.ivInquire.setBackgroundResource(data.image);
        TextViewUtils.setTextOrEmpty(h.tvTitle,data.title);
        TextViewUtils.setTextOrEmpty(h.tvContent,data.content);

        // Click wiring is repeated on each bind so a recycled row reports its current position.
        bindItemClick(position, h.itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_inquire)
        ImageView ivInquire;
        @BindView(R2.id.rl_ask_case)
        RelativeLayout rlAskCase ;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_content)
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            // Runs the generated binding, which fills all four @BindView fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
