/*
 * Lists one catalogue's notifications through the TypedListFragment base, paging by offset. Page 0
 * asks with no offset, and later pages pass the id of the last item already held. The showEmpty
 * hook sets the title. When the list was opened with unread messages, it also asks the service to
 * clean them and posts a CleanUnReadMessageEvent when the call returns. Rows show title and
 * content, and taps do nothing.
 */
package com.lorvario.dcloudnx.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.common.base.event.CleanUnReadMessageEvent;
import com.common.base.model.BaseResponse;
import com.common.base.model.message.NotificationDetail;
import com.common.base.util.DownloadUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.view.adapter.TwoLineAdapter;
import com.lorvario.router.base.list.PagedContract;
import com.lorvario.router.base.list.TypedListFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import io.reactivex.Observable;

/**
 * The messages of one notification catalogue, newest first. Pages follow the id of the last
 * message held ("toffset"). Opening a catalogue with unread messages marks them read and tells
 * the message center.
 */
public class NotificationListFragment extends TypedListFragment<NotificationDetail> {

    /**
     * The title, catalogue and unread count are read back later from the arguments, so instances
     * must come from this factory.
     */
    public static NotificationListFragment newInstance(long id, String title, long catalogId, int unReadCount) {
        Bundle args = new Bundle();
        args.putLong("id", id);
        args.putString("title", title);
        args.putLong("catalogId", catalogId);
        args.putInt("unReadCount", unReadCount);
        NotificationListFragment fragment = new NotificationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void showEmpty() {
        setTitle(getArguments().getString("title"));
        // unReadCount is a snapshot from when the list was opened, so the clean request is sent
        // each time this hook runs while that snapshot is above zero.
        if (getArguments().getInt("unReadCount", 0) > 0) {
            DownloadUtils.subscribe(((PagedContract.PagedPresenter) presenter).getCompositeDisposable()
                            .cleanMessages(String.valueOf(getArguments().getLong("catalogId")), ""),
                    cleaned -> EventBus.getDefault().post(new CleanUnReadMessageEvent()));
        }
    }

    @Override
    protected boolean isTitleVisible() {
        return true;
    }

    @Override
    protected String getEmptyText() {
        return "";
    }

    @Override
    protected LoadMoreAdapter<NotificationDetail> createAdapter() {
        return new TwoLineAdapter<>(getContext(), dataList, new TwoLineAdapter.Lines<NotificationDetail>() {
            @Override
            public String first(NotificationDetail message) {
                return message.title;
            }

            @Override
            public String second(NotificationDetail message) {
                return message.content;
            }
        });
    }

    @Override
    protected Observable<BaseResponse<List<NotificationDetail>>> fetchPage(int pageIndex, int pageSize) {
        // Example: with ids 30, 29 and 28 held, the next page passes 28 as toffset. A refresh
        // (page 0) or an empty list passes null.
        String toffset = pageIndex == 0 || dataList.isEmpty() ? null : dataList.get(dataList.size() - 1).id;
        return ((PagedContract.PagedPresenter) presenter).getCompositeDisposable()
                .getUserMessages(getArguments().getLong("catalogId"), toffset, pageSize);
    }

    @Override
    protected void onItemChildClick(int position, View view) {
    }
}
