/*
 * Shows a card's cost entries through the typed list base. newInstance stores the card and type in
 * the arguments, fetchPage requests pages by the card number, and DrServiceCardCostListAdapter
 * shows them over dataList. The card is read back from the arguments on every use, so the fragment
 * must be created through newInstance.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.common.base.model.BaseResponse;
import com.common.base.model.peopleCenter.DrServiceCard;
import com.common.base.model.peopleCenter.DrServiceCardCost;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.peoplecenter.drService.view.adapter.DrServiceCardCostListAdapter;
import com.lorvario.router.base.list.PagedContract;
import com.lorvario.router.base.list.TypedListFragment;

import java.util.List;

import io.reactivex.Observable;

/**
 * What one service card was spent on, paged, under the card's name. type is the list the card
 * was opened from (in use or expired).
 */
public class DrServiceCardDetailFragment extends TypedListFragment<DrServiceCardCost> {

    /**
     * The card is stored as a Parcelable under "card" and the type as an int under "type". Only
     * the card is read back in this class.
     */
    public static DrServiceCardDetailFragment newInstance(DrServiceCard card, int type) {
        Bundle args = new Bundle();
        args.putParcelable("card", card);
        args.putInt("type", type);
        DrServiceCardDetailFragment fragment = new DrServiceCardDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private DrServiceCard getCard() {
        return getArguments().getParcelable("card");
    }

    @Override
    protected void showEmpty() {
        // Without a card, the title is set to null.
        setTitle(getCard() == null ? null : getCard().name);
    }

    @Override
    protected boolean isTitleVisible() {
        return true;
    }

    @Override
    protected String getEmptyText() {
        // An empty string is the empty-list text, so an empty list shows no message.
        return "";
    }

    @Override
    protected LoadMoreAdapter<DrServiceCardCost> createAdapter() {
        return new DrServiceCardCostListAdapter(getContext(), dataList);
    }

    @Override
    protected Observable<BaseResponse<List<DrServiceCardCost>>> fetchPage(int pageIndex, int pageSize) {
        // Without a card, no request is built and null is returned to the base.
        if (getCard() == null) {
            return null;
        }
        return ((PagedContract.PagedPresenter) presenter).getCompositeDisposable().getCardDetails(getCard().cardNo, pageIndex, pageSize);
    }

    /**
     * Tapping a cost row does nothing.
     */
    @Override
    protected void onItemChildClick(int position, View view) {
    }
}
