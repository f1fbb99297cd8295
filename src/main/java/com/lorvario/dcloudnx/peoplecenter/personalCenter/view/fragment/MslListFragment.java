/*
 * Shows a paged list of OperatorCenterMSL entries and opens an entry in the operator center when
 * an item child is tapped. The base TypedListFragment pulls each page through fetchPage, and
 * MslAdapter renders the shared dataList. While registered on the default EventBus, it also
 * patches an entry's conversation activeTime when a MSLNewConversationEvent arrives. onDestroyView
 * unregisters it.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment;

import android.text.TextUtils;
import android.view.View;

import com.common.base.event.MSLNewConversationEvent;
import com.common.base.model.BaseResponse;
import com.common.base.model.peopleCenter.OperatorCenterMSL;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter.MslAdapter;
import com.lorvario.router.base.list.PagedContract;
import com.lorvario.router.base.list.TypedListFragment;
import com.lorvario.router.navigation.RouterHelper;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MslListFragment extends TypedListFragment<OperatorCenterMSL> {


    @Override
    protected boolean isTitleVisible() {
        return true;
    }

    @Override
    protected void showEmpty() {
        EventBus.getDefault().register(this);
        setTitle(getString(R.string.people_center_operator_center));
    }

    @Override
    protected String getEmptyText() {
        return getString(R.string.people_center_msl_empty);
    }

    @Override
    protected LoadMoreAdapter<OperatorCenterMSL> createAdapter() {
        return new MslAdapter(getContext(), dataList);
    }

    @Override
    protected Observable<BaseResponse<List<OperatorCenterMSL>>> fetchPage(int current, int pageSize) {
        // The presenter is cast to PagedPresenter, so it must implement that contract. The current
        // and pageSize values come from the base list's paging.
        return ((PagedContract.PagedPresenter) presenter).getCompositeDisposable().getOperatorCenterMslList(current, pageSize);
    }

    @Override
    protected void onItemChildClick(int position, View view) {
        // Positions at or past the end of dataList are ignored, so a tap that lands after the list
        // has shrunk opens nothing.
        if (dataList.size() > position) {
            RouterHelper.getRouter().openOperatorCenter(getContext(), this.dataList.get(position));
        }
    }

    /**
     * Delivered on the main thread, so the adapter refresh below touches views there. Only the
     * first entry whose userId equals mslId is updated, and with no match nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLastTimeChangeEvent(MSLNewConversationEvent event) {
        if (event.mslId == null || event.time == null)
            return;
        for (OperatorCenterMSL msl : dataList) {
            if (TextUtils.equals(event.mslId, msl.userId)) {
                // An entry without a conversation gets an empty ConversationBean, so activeTime
                // has somewhere to go.
                if (msl.conversation == null)
                    msl.conversation = new OperatorCenterMSL.ConversationBean();
                msl.conversation.activeTime = event.time;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
