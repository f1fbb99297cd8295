/*
 * Supplies one fixed body-data section to a vlayout delegate list, laid out by a
 * LinearLayoutHelper. It always reports exactly one item of view type 5, inflates the body data
 * layout and binds its tip text and three sections into the ViewHolder. The list passed to the
 * constructors is handed to the base class, and count and type ignore it.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter.everydayhealth;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;

import java.util.ArrayList;
import java.util.List;

public class EverydayHealthBodyDataAdapter extends BaseDelegateAdapter {

	/**
	 * The empty raw ArrayList is only there to satisfy the two-argument constructor.
	 */
	public EverydayHealthBodyDataAdapter(Context mContext) {
		this(mContext, new ArrayList());
	}

	public EverydayHealthBodyDataAdapter(Context mContext, List data) {
		super(mContext,data);
	}

	@Override
	public LayoutHelper createLayoutHelper() {
		return new LinearLayoutHelper();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.health_record_item_everyday_health_body_data;
	}

	@Override
	protected RecyclerView.ViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	protected void onBindView(RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
	}

	@Override
	public int getItemCount() {
		// The count is always one, whatever the data list holds.
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		// The constant differs from the types 1, 3 and 6 returned by the other section adapters
		// here.
		return 5;
	}

	/**
	 * The fields use R2 ids in their annotations, while the binding class looks them up with the
	 * matching R ids.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R2.id.tv_body_data_tip)
		TextView tvBodyDataTip;
		@BindView(R2.id.rl_heart)
		RelativeLayout rlHeart;
		@BindView(R2.id.rl_blood_pressure)
		RelativeLayout rlBloodPressure;
		@BindView(R2.id.rl_temperature)
		RelativeLayout rlTemperature;

		ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
