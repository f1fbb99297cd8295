/*
 * Shows one height-and-weight section in a vlayout delegate list. Callers store step strings with
 * setHeightStep and setWeightStep, and onBindView pushes them into the two step views and attaches
 * click listeners. The adapter always reports one item of view type 3.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter.everydayhealth;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.view.widget.HealthRecordStepLayoutView;

import java.util.ArrayList;
import java.util.List;

public class EverydayHealthBodyMeasureAdapter extends BaseDelegateAdapter {

	/**
	 * Both step strings stay null until their setters run; onBindView passes them on as they are.
	 */
	private String heightStep;
	private String weightStep;

	public EverydayHealthBodyMeasureAdapter(Context mContext) {
		this(mContext, new ArrayList());
	}

	public EverydayHealthBodyMeasureAdapter(Context mContext, List data) {
		super(mContext,data);
	}

	/**
	 * The setter does not refresh the list, so the new value is shown only the next time the item
	 * is bound.
	 */
	public void setHeightStep(String heightStep) {
		this.heightStep = heightStep;
	}

	public void setWeightStep(String weightStep) {
		this.weightStep = weightStep;
	}

	@Override
	public LayoutHelper createLayoutHelper() {
		return new LinearLayoutHelper();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.health_record_item_everyday_health_body_measure;
	}

	@Override
	protected RecyclerView.ViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	protected void onBindView(RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		viewHolder.slHeight.setStepCount(heightStep);
		viewHolder.slWeight.setStepCount(weightStep);
		// The same position is used for both views, so a click handler tells height from weight by
		// the view it receives.
		setClickListeners(position, viewHolder.slHeight, viewHolder.slWeight);
	}

	@Override
	public int getItemCount() {
		// There is always exactly one row, regardless of the data list.
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		// This constant keeps the section's holders apart from those of the other section
		// adapters.
		return 3;
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R2.id.tv_body_measure_tip)
		TextView tvBodyMeasureTip;
		@BindView(R2.id.sl_height)
		HealthRecordStepLayoutView slHeight;
		@BindView(R2.id.sl_weight)
		HealthRecordStepLayoutView slWeight;

		ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
