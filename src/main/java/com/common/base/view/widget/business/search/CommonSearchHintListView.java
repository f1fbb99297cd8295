/*
 * A suggestion list that fetches hints for a keyword through a caller-supplied HintRequestSource
 * and shows them in a vertical RecyclerView. Each request takes a new requestId, and its response
 * is shown only if no later request has started, so late replies for old keywords are dropped.
 * Results replace the current list, and an empty result hides the view. setObservable must be
 * called before the first non-empty keyword, or requestHints throws.
 */
package com.common.base.view.widget.business.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.common.base.R;
import com.common.base.model.BaseResponse;
import com.common.base.model.search.CommonHint;
import com.common.base.util.DownloadUtils;
import com.common.base.view.base.adapter.OnItemClickListener;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.base.adapter.decoration.SpacingItemDecoration;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CommonSearchHintListView<T extends CommonHint> extends FrameLayout {

    public interface OnHintClickListener<T extends CommonHint> {
        void onClick(int pos, T hint);
    }

    public interface HintRequestSource<T extends CommonHint> {
        Observable<BaseResponse<List<T>>> getRequest(String keyword);
    }

    /**
     * Shared with the adapter; it is changed in place, followed by an adapter notify, and never
     * reassigned.
     */
    private List<T> hints = new ArrayList<>();

    private SearchHintAdapter<T> adapter;

    /**
     * Incremented for each request; the value captured in each callback is how stale responses are
     * told apart.
     */
    private int requestId = 0;
    private String keyword;

    private OnHintClickListener<T> clickListener;

    public CommonSearchHintListView(Context context) {
        this(context, null);
    }

    public CommonSearchHintListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSearchHintListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View parentView = inflater.inflate(R.layout.common_search_layout_search_hint_list, this);
        RecyclerView rv = parentView.findViewById(R.id.rv);
        adapter = new SearchHintAdapter<>(getContext(), hints);
        RecyclerViewHelper.create()
                .attachVertical(getContext(), rv, adapter)
                .addItemDecoration(new SpacingItemDecoration(1, DensityUtil.dip2px(getContext(), 1)))
                .setOnItemClickListener(new HintItemClickListener());
    }

    /**
     * An empty keyword clears and hides the hints, and requestHints then returns early, so no
     * request is sent.
     */
    public void setKeywordAndRequest(String keyword) {
        this.keyword = keyword;
        if (TextUtils.isEmpty(keyword)) {
            hideHints();
        }
        requestHints(keyword);
    }

    public void setOnClickListener(OnHintClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    private void requestHints(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (requestSource == null) {
            throw new NullPointerException("mObservable not allow null, please call method " +
                    "setObservable(OnRequestCallBack<T> callBack)");
        }
        // Example: requests for "a" and then "ab" take ids 1 and 2. If the reply for "a" arrives
        // last, flag 1 no longer equals requestId 2 and the reply is ignored.
        requestId++;
        final int flag = requestId;
        Observable<BaseResponse<List<T>>> observable = requestSource.getRequest(keyword);
        DownloadUtils.subscribe(observable, baseResponse -> {
            handleResponse(flag, baseResponse);
        });
    }

    private void handleResponse(int flag, List<T> searchResult) {
        if (requestId != flag) {
            return;
        }
        showHints(searchResult);
    }

    private HintRequestSource<T> requestSource;

    public void setObservable(HintRequestSource<T> requestSource) {
        this.requestSource = requestSource;
    }

    /**
     * Clears first so results replace rather than append. If the keyword became empty while the
     * request was out, the list stays cleared and visibility is left unchanged.
     */
    private void showHints(List<T> searchResult) {
        clearHints();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (!ListUtils.isEmpty(searchResult)) {
            setVisible(true);
            hints.addAll(searchResult);
            adapter.notifyDataSetChanged();
        } else {
            setVisible(false);
            return;
        }
    }

    public void clearHints() {
        hints.clear();
        adapter.notifyDataSetChanged();
    }

    public void setVisible(boolean visible) {
        if (visible) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void hideHints() {
        clearHints();
        setVisible(false);
    }

    /**
     * Out-of-range positions are ignored. Items after the removed one are rebound so that their
     * positions stay correct for click handling.
     */
    public void removeHint(int position) {
        if (hints.size() > position) {
            hints.remove(position);
            adapter.notifyItemRemoved(position);
            if (position != hints.size()) {
                adapter.notifyItemRangeChanged(position, hints.size() - position);
            }
        }
    }

    private class HintItemClickListener implements OnItemClickListener {

        @Override
        public void onItemClick(int position, View view) {
            // clickListener must be set before any tap, since it is called without a null check.
            if (hints.size() > position) {
                T t = hints.get(position);
                clickListener.onClick(position, t);
            }
        }
    }
}
