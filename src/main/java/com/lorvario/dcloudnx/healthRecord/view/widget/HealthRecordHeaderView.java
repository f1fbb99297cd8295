/*
 * Inflates a fixed layout into itself and keeps its tag list, avatar and brief views. Callers then
 * fill each part separately through setTagAdapter, setHeadImage and setBrief, in any order.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.model.healthRecord.HealthRecordTag;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.lorvario.dcloudnx.healthRecord.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Head of a health-record tab: the doctor's avatar, brief and health-record tags.
 */
public class HealthRecordHeaderView extends LinearLayout {
    private final TagFlowLayout flowLayout;
    private final ImageView ivHeaderImage;
    private final TextView tvBrief;

    public HealthRecordHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below find them at once.
        LayoutInflater.from(context).inflate(R.layout.health_record_layout_record_header, this, true);
        flowLayout = findViewById(R.id.id_flow_layout);
        ivHeaderImage = findViewById(R.id.iv_header_image);
        tvBrief = findViewById(R.id.tv_brief);
    }

    public void setTagAdapter(List<HealthRecordTag> tags) {
        // Each call installs a new adapter over the given list and replaces the tags shown before.
        flowLayout.setAdapter(new TagAdapter<HealthRecordTag>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, HealthRecordTag tag) {
                // Inflated against the flow layout for its layout params but not attached, because
                // the flow layout adds the returned view itself.
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.health_record_item_record_tag, flowLayout, false);
                TextViewUtils.setTextOrEmpty(textView, tag.getTag());
                return textView;
            }
        });
    }

    public void setHeadImage(String url) {
        ImageLoader2.loadAvatarByGender(getContext(), url, ivHeaderImage);
    }

    public void setBrief(String brief) {
        tvBrief.setText(brief);
    }
}
