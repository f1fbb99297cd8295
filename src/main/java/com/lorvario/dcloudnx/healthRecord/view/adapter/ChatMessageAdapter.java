/*
 * Shows a chat conversation as a paged list of (String, ChatContent) pairs, with the current
 * user's messages as right-hand rows and everyone else's as left-hand rows. The constructor
 * registers one left and one right item helper built over the list it receives. getItemType picks
 * the side for each row, addMessages loads pages at either end and drives the load-more footer,
 * and setDoctorInfo passes doctor details to the left helper.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.ChatContent;
import com.common.base.view.base.adapter.LoadMoreAdapter;

import java.util.List;

public class ChatMessageAdapter extends LoadMoreAdapter<Pair<String, ChatContent>> {

	public static final int VIEW_TYPE_LEFT = 1001;
	public static final int VIEW_TYPE_RIGHT = 1002;

	private String currentUserId;
	private ChatLeftItemHelper leftItemHelper;
	private ChatRightItemHelper rightItemHelper;

	public ChatMessageAdapter(Context mContext, List<Pair<String, ChatContent>> data, String currentUserId, String currentPhoto) {
		super(mContext, data);
		this.currentUserId = currentUserId;
		leftItemHelper = new ChatLeftItemHelper(data);
		rightItemHelper = new ChatRightItemHelper(data, currentPhoto);
		addItemProvider(leftItemHelper);
		addItemProvider(rightItemHelper);
	}

	@Override
	protected int getLayoutRes() {
		return 0;
	}

	@Override
	protected RecyclerView.ViewHolder createViewHolder(View view) {
		return null;
	}

	@Override
	protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

	}

	@Override
	public int getDataCount() {
		return data.size();
	}

	@Override
	protected int getItemType(int position) {
		// Only the ChatContent half of the pair is read here. TextUtils.equals treats two nulls as
		// equal, so when currentUserId is null, rows whose speakerId is also null go to the right.
		if (TextUtils.equals(data.get(position).second.speakerId, currentUserId)) {
			return VIEW_TYPE_RIGHT;
		}
		return VIEW_TYPE_LEFT;
	}

	/**
	 * A null type starts over: rows are cleared and load-more is reset before the new page is
	 * added. Order "after" appends the page at the end; any other value inserts it at the top. A
	 * full page (20 rows with pageSize 20) keeps loading on, while a short one (7 rows) shows
	 * no-more. Returns true when rows were added; otherwise it returns whether any rows remain.
	 */
	public boolean addMessages(String order, String type, int pageSize, List<Pair<String, ChatContent>> messages) {
		if (type == null) {
			data.clear();
			notifyDataSetChanged();
			resetLoadMoreState();
		}

		if (messages == null || messages.size() == 0) {
			showNoMore();
			return data.size() != 0;
		}
		if (TextUtils.equals(order, "after")) {
			data.addAll(messages);
		} else {
			data.addAll(0, messages);
		}
		notifyDataSetChanged();
		if (messages.size() != pageSize) {
			showNoMore();
		} else {
			showLoading();
		}
		return true;
	}

	/**
	 * 设置医生信息
	 */
	public void setDoctorInfo(DoctorInfo doctorInfo) {
		leftItemHelper.setDoctorInfo(doctorInfo);
		// The full refresh lets rows that are already bound pick up the new doctor info.
		notifyDataSetChanged();
	}
}
