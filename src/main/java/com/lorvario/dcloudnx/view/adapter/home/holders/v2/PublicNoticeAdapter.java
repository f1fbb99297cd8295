/*
 * Lists home announcements in a vlayout linear section. Each row shows a title and update time.
 * The base adapter's setClickListeners wires the row and its close icon. ButterKnife binds the
 * row's views whenever a ViewHolder is created.
 */
package com.lorvario.dcloudnx.view.adapter.home.holders.v2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.HomeAnnouncementBean;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.R;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

public class PublicNoticeAdapter extends BaseDelegateAdapter<HomeAnnouncementBean> {
    public PublicNoticeAdapter(Context context, List<HomeAnnouncementBean> data) {
        super(context, data);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new PublicNoticeAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Positions past the data size are left unbound rather than failing on data.get.
        if (position < data.size()) {
            PublicNoticeAdapter.ViewHolder viewHolder = (ViewHolder) holder;
            HomeAnnouncementBean bean = data.get(position);
            TextViewUtils.setTextOrEmpty(viewHolder.tvTitle, bean.getInfo().getTitle());
            TextViewUtils.setTextOrEmpty(viewHolder.tvTime, DateUtil.formatTime(bean.getUpdatedTime()));
            // The top spacer shows only on the first row and the divider on every row but the
            // last. With three notices, row 0 has spacer and divider, row 1 has the divider only,
            // and row 2 has neither.
            viewHolder.vTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            viewHolder.vDivider.setVisibility(position == data.size() - 1 ? View.GONE : View.VISIBLE);
            setClickListeners(position, viewHolder.itemView, viewHolder.ivClose);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_public_notice;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same fixed view type, so all notices share one holder kind.
        return 51;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_top)
        View vTop;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_close)
        View ivClose;
        @BindView(R.id.v_top_divider)
        View vDivider;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
