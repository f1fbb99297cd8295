/*
 * Draws the whole high-incidence section as one list row, and builds its disease entries as plain
 * TextViews at bind time rather than as separate adapter items. The row exists while there is at
 * least one disease or a stored image path. expandAll sets a flag and rebinds. A tap on a disease
 * goes to the listener with that disease's index in data.
 */
package com.lorvario.dcloudnx.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.HighDisease;
import com.common.base.util.ImageLoader2;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.R;

import java.util.List;

/**
 * The high-incidence diseases section of the science page: a title, the stored section picture
 * when there is one (showError hands over its path) and one row a disease. Collapsed it lists
 * COLLAPSED_COUNT diseases; expandAll lists them all.
 */
public class ScienceHighDiseaseGroupAdapterV2 extends BaseDelegateAdapter<HighDisease> {
    private static final int COLLAPSED_COUNT = 3;
    private com.common.base.view.base.adapter.OnItemClickListener itemClickListener;
    private String imagePath;
    private boolean expanded;

    public ScienceHighDiseaseGroupAdapterV2(Context context, List<HighDisease> data) {
        super(context, data);
    }

    public void setOnItemClickListener(com.common.base.view.base.adapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * One-way, since nothing here resets expanded; once expanded, the section stays full.
     */
    public void expandAll() {
        expanded = true;
        notifyDataSetChanged();
    }

    /**
     * Only stores the path and does not notify the adapter, so the change appears at the next item
     * count query or bind.
     */
    public void showError(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(R.string.science_high_disease);
        ImageView ivImage = itemView.findViewById(R.id.iv_image);
        // Visibility is set in both directions on every bind, because a rebound row may still show
        // the picture from an earlier bind.
        ivImage.setVisibility(TextUtils.isEmpty(imagePath) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(imagePath)) {
            ImageLoader2.load(context, imagePath, ivImage);
        }
        LinearLayout llDiseases = itemView.findViewById(R.id.ll_diseases);
        // Cleared first because onBindView runs again on each rebind, for example after expandAll,
        // and would otherwise append duplicate rows.
        llDiseases.removeAllViews();
        // With 5 diseases, collapsed shows min(3, 5) = 3 rows and expanded shows 5. With 2
        // diseases, both show 2.
        int count = expanded ? data.size() : Math.min(COLLAPSED_COUNT, data.size());
        for (int i = 0; i < count; i++) {
            // A final copy of the counter for the lambda; it is the data index handed to the
            // listener.
            final int index = i;
            TextView tvDisease = new TextView(context);
            tvDisease.setText(data.get(i).name);
            tvDisease.setPadding(0, 12, 0, 12);
            tvDisease.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(index, v);
                }
            });
            llDiseases.addView(tvDisease);
        }
    }

    @Override
    public int getItemCount() {
        return data.size() > 0 || !TextUtils.isEmpty(imagePath) ? 1 : 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.science_group_item_high_disease;
    }

    @Override
    public int getItemViewType(int position) {
        return 20;
    }
}
