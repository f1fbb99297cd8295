/*
 * Lists the service cards of the status named in the arguments. They are loaded a page at a time
 * through DrServiceCardPresenterImpl and shown with DrServiceCardListAdapter over the cards list.
 * Refresh sets offset to 0 and load more sets it to the list size; both then call loadCards, and
 * the presenter answers through showCards. A tap starts the detail route with the card and the
 * adapter status. addCard lets the host insert a card without a request.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.model.peopleCenter.DrServiceCard;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.drService.contract.DrServiceCardContract;
import com.lorvario.dcloudnx.peoplecenter.drService.presenter.DrServiceCardPresenterImpl;
import com.lorvario.dcloudnx.peoplecenter.drService.view.adapter.DrServiceCardListAdapter;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The service cards of one status ("VALID" or "INVALID"), paged. A tap opens the card's detail;
 * addCard puts a newly activated card at the top.
 */
public class DrServiceCardListFragment extends BaseMvpFragment implements DrServiceCardContract.DrServiceCardView {
    /**
     * These views are bound by ButterKnife from the annotated ids. initView and the other methods
     * use them directly.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.fl_frgment)
    FrameLayout flFrgment;
    @BindView(R.id.swipe_layout)
    VpSwipeRefreshLayout swipeLayout;

    /**
     * Every request asks for ten cards.
     */
    private final int pageSize = 10;
    private final List<DrServiceCard> cards = new ArrayList<>();
    private DrServiceCardListAdapter adapter;
    /**
     * Start position of the next request, which loadCards reads. showCards takes its position from
     * the presenter's pageNum instead of this field.
     */
    private int offset;

    public static DrServiceCardListFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        DrServiceCardListFragment fragment = new DrServiceCardListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Presenter createPresenter() {
        return new DrServiceCardPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_dr_service_record_list_type;
    }

    /**
     * Any status other than "VALID", including a missing one, counts as the expired list.
     */
    private boolean isValidList() {
        return "VALID".equals(getArguments().getString("status"));
    }

    @Override
    protected void initView() {
        adapter = new DrServiceCardListAdapter(getContext(), cards);
        // The adapter's status follows the list status. openCard later sends it to the detail
        // screen as "type".
        adapter.setStatus(isValidList() ? DrServiceCardListAdapter.STATE_USING : DrServiceCardListAdapter.STATE_EXPIRED);
        RecyclerViewHelper.create()
                .attachVertical(getContext(), rv, adapter)
                .setOnItemClickListener((position, view) -> openCard(position))
                .setOnLoadMoreListener(this::loadMore)
                .setRefreshListener(swipeLayout, this::refresh);
        // The first load uses offset 0, the field's initial value.
        loadCards();
    }

    private void openCard(int position) {
        // A position at or past the list size opens nothing.
        if (cards.size() > position) {
            Intent intent = RouterHelper.resolveRouteIntent(getContext(), "peopleCenter/drServiceCard/detail");
            // If the route resolves to no intent, the tap is ignored.
            if (intent == null) return;
            intent.putExtra("card", cards.get(position));
            intent.putExtra("type", adapter.getStatus());
            startActivity(intent);
        }
    }

    private void loadMore() {
        // The offset is the number of cards already shown. With 10 cards loaded, the next request
        // asks from 10.
        offset = cards.size();
        loadCards();
    }

    private void refresh() {
        // A refresh always restarts from 0.
        offset = 0;
        loadCards();
    }

    private void loadCards() {
        ((DrServiceCardContract.DrServiceCardPresenter) presenter).loadCards(getArguments().getString("status"), offset, pageSize);
    }

    public void addCard(DrServiceCard card) {
        // The card goes to index 0 and the whole list is redrawn. The offset is not touched, so
        // the next load more starts from the new, larger size.
        cards.add(0, card);
        adapter.notifyDataSetChanged();
        // The empty view is hidden, since the list now holds at least one card.
        empty.setVisibility(View.GONE);
    }

    @Override
    public void showCards(List<DrServiceCard> drServiceCards, int pageNum, int pageSize) {
        // The empty view shows only when updateData returns false for the page the presenter
        // reports.
        empty.setVisibility(adapter.updateData(pageNum, pageSize, drServiceCards) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected LoadMoreAdapter getLoadingHelper() {
        return adapter;
    }
}
