/*
 * Shows a paged list of courseware entries, each with its owner name, title, formatted creation
 * date and an icon chosen by type. The load-more base class builds rows from getLayoutRes and
 * createViewHolder, then calls bindItemViewHolder for each position. Positions beyond the data,
 * such as a trailing load-more row, are left unbound. Row clicks go through the base class's
 * bindItemClick.
 */
package com.lorvario.dcloudnx.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.EducationalCourseware;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.R;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

public class EducationalCoursewareAdapter extends LoadMoreAdapter<EducationalCourseware> {


    public EducationalCoursewareAdapter(Context context, List<EducationalCourseware> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_educational_courseware;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new Holder(view);
    }


    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions at or beyond data.size() are not data rows, so they get no binding.
        if (position < data.size()) {
            Holder mHolder = (Holder) holder;
            EducationalCourseware educationalCourseware = data.get(position);
            // Each text is written through TextViewUtils.setTextOrEmpty, and the date goes through
            // DateUtil.formatDate first.
            TextViewUtils.setTextOrEmpty(mHolder.tvOrigin, educationalCourseware.ownerInfo.ownerName);
            TextViewUtils.setTextOrEmpty(mHolder.tvTopic, educationalCourseware.title);
            TextViewUtils.setTextOrEmpty(mHolder.tvUpTime, DateUtil.formatDate(educationalCourseware.createdTime));
            // Putting the constant first keeps a null type from throwing. A type other than these
            // two leaves the icon as the view last showed it.
            if ("VIDEO".equals(educationalCourseware.type)) {
                mHolder.ivCoursewareIcon.setImageResource(R.drawable.icon_education_video);
            } else if ("DOCUMENT".equals(educationalCourseware.type)) {
                mHolder.ivCoursewareIcon.setImageResource(R.drawable.icon_education_document);
            }
            // The click is registered last, using this row's position, once the row's content is
            // filled.
            bindItemClick(position, mHolder.itemView);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_courseware_icon)
        ImageView ivCoursewareIcon;
        @BindView(R.id.tv_topic)
        TextView tvTopic;
        @BindView(R.id.tv_origin)
        TextView tvOrigin;
        @BindView(R.id.tv_up_time)
        TextView tvUpTime;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
