/*
 * Shows a single date line at the head of a vlayout delegate list. The date string starts as
 * today's date, formatted with the pattern from the common_year_month_day string resource, and can
 * be replaced with setDate. onBindView writes whatever string is current into the row. The adapter
 * always reports one item of view type 1.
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
import com.common.base.app.SessionStore;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.galbetra.android.lib.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class EverydayHealthDateAdapter extends BaseDelegateAdapter {

	private String date;

	public EverydayHealthDateAdapter(Context mContext, List data) {
		super(mContext,data);
		// The date is formatted once at construction, so an adapter kept past midnight still shows
		// the earlier day unless setDate is called.
		date = DateUtil.formatDate(System.currentTimeMillis(), SessionStore.getInstance().getString(R.string.common_year_month_day));
	}

	public EverydayHealthDateAdapter(Context mContext) {
		this(mContext, new ArrayList());
	}

	@Override
	public LayoutHelper createLayoutHelper() {
		return new LinearLayoutHelper();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.health_record_item_everyday_health_date;
	}

	@Override
	protected RecyclerView.ViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	protected void onBindView(RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		// setTextOrEmpty is used so that a null date set through setDate still goes through that
		// helper.
		TextViewUtils.setTextOrEmpty(viewHolder.tvDate, date);
	}

	@Override
	public int getItemCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		return 1;
	}

	/**
	 * Only the field is updated; the row shows the new date after the caller triggers a rebind.
	 */
	public void setDate(String date) {
		this.date = date;
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R2.id.tv_date)
		TextView tvDate;

		ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
