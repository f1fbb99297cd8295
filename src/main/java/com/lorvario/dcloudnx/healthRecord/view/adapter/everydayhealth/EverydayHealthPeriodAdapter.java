/*
 * Shows a single period-record section in a vlayout delegate list and hides it by reporting zero
 * items until setVisible(true) is called. The setters only store flags, record data and a
 * listener. onBindView copies them into the bound HealthRecordPeriodView and keeps a reference to
 * that view. getRecordData and isRecordChanged then read back from the bound view, so they return
 * null and false until the item has been bound at least once.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter.everydayhealth;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.healthRecord.MenstruationRecordDataDTO;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.view.widget.HealthRecordPeriodView;

import java.util.ArrayList;
import java.util.List;

public class EverydayHealthPeriodAdapter extends BaseDelegateAdapter {

	/**
	 * The three period flags are set together by setPeriodFlags and applied at bind time.
	 */
	private boolean firstInPeriod;
	private boolean endInPeriod;
	private boolean inAfter6Day;
	private boolean switchChangeAble;
	private HealthRecordPeriodView.OnChangeListener changeListener;
	private MenstruationRecordDataDTO recordData;
	/**
	 * This holds the last bound view, which may belong to a recycled holder, and it is the only
	 * path back to the user's edits.
	 */
	private HealthRecordPeriodView periodView;
	/**
	 * It starts at 0, so the section is hidden until setVisible(true) changes it to 1.
	 */
	private int itemCount = 0;

	public EverydayHealthPeriodAdapter(Context mContext, List data) {
		super(mContext, data);
	}

	public EverydayHealthPeriodAdapter(Context mContext) {
		this(mContext, new ArrayList());
	}

	@Override
	public LayoutHelper createLayoutHelper() {
		return new LinearLayoutHelper();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.health_record_item_everyday_health_period;
	}

	@Override
	protected RecyclerView.ViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	protected void onBindView(RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		// The view is captured before the setters run, so the read-back methods always see the
		// most recently bound view.
		periodView = viewHolder.mHealthRecordPeriodView;
		// The flags are pushed before setData, so the view already has them when it receives the
		// record.
		viewHolder.mHealthRecordPeriodView.setInAfter6Day(inAfter6Day);
		viewHolder.mHealthRecordPeriodView.setEndInPeriod(endInPeriod);
		viewHolder.mHealthRecordPeriodView.setFirstInPeriod(firstInPeriod);
		viewHolder.mHealthRecordPeriodView.setSwitchChangeAble(switchChangeAble);
		viewHolder.mHealthRecordPeriodView.setData(recordData);
		// A null listener is skipped rather than set, so an earlier listener on the view is kept.
		if (changeListener != null) {
			viewHolder.mHealthRecordPeriodView.setOnChangeListener(changeListener);
		}
	}

	/**
	 * This returns the view's current record, which can differ from the one given to setRecordData
	 * once the user edits it.
	 */
	public MenstruationRecordDataDTO getRecordData() {
		if (periodView != null) {
			return periodView.getRecordData();
		}
		return null;
	}

	/**
	 * It returns false before the first bind, because no view is captured yet.
	 */
	public boolean isRecordChanged() {
		if (periodView != null) {
			return periodView.isRecordChanged();
		}
		return false;
	}

	@Override
	public int getItemCount() {
		return itemCount;
	}

	@Override
	public int getItemViewType(int position) {
		return 6;
	}

	/**
	 * Like the other setters it does not refresh the list, so the value reaches the view only on
	 * the next bind.
	 */
	public void setRecordData(MenstruationRecordDataDTO recordData) {
		this.recordData = recordData;
	}

	public void setOnChangeListener(HealthRecordPeriodView.OnChangeListener changeListener) {
		this.changeListener = changeListener;
	}

	public void setPeriodFlags(boolean firstInPeriod, boolean endInPeriod, boolean inAfter6Day) {
		this.firstInPeriod = firstInPeriod;
		this.endInPeriod = endInPeriod;
		this.inAfter6Day = inAfter6Day;
	}

	public boolean isSwitchChangeAble() {
		return switchChangeAble;
	}

	public void setSwitchChangeAble(boolean switchChangeAble) {
		this.switchChangeAble = switchChangeAble;
	}

	/**
	 * Only the count changes; the list needs a data-set refresh from the caller before the section
	 * appears or disappears.
	 */
	public void setVisible(boolean visible) {
		itemCount = visible ? 1 : 0;
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R2.id.health_record_period_view)
		HealthRecordPeriodView mHealthRecordPeriodView;

		ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
