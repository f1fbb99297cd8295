/*
 * Shows a vertical list of items supplied by the caller and returns the one tapped. initData reads
 * the title and an ArrayList from the intent and builds a CustomListAdapter with this activity as
 * its click listener. onItemClick puts the chosen item into the result under EXTRA_RESULT_ITEM and
 * finishes. If the list is missing, empty or of the wrong type, no adapter is set and the screen
 * stays blank.
 */
package com.lorvario.dcloudnx.others.tools.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.common.base.model.cases.IListModel;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.decoration.SpacingItemDecoration;
import com.common.base.view.base.adapter.OnItemClickListener;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.others.tools.view.adapter.CustomListAdapter;
import com.lorvario.router.base.BaseActivity;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 通用列表页面
 */

public class CustomListActivity extends BaseActivity implements OnItemClickListener {
    public static final String EXTRA_TITLE = "KEY_TITLE";
    /**
     * The value must be a non-empty ArrayList whose first element is an IListModel, or it is
     * ignored.
     */
    public static final String EXTRA_DATA = "KEY_DATA";
    public static final String EXTRA_RESULT_ITEM = "RESULT_ITEM";

    @BindView(R.id.rv)
    RecyclerView mRv;
    private String title;
    private ArrayList<IListModel> items;


    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return com.lorvario.dcloudnx.others.R.layout.others_activity_custom_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        readIntentData();

        // title stays null whenever the data was rejected, because readIntentData reads it only
        // after validation; the empty string stands in for null.
        setDefaultHeadTitle(title == null ? "" : title);

        // With no items, the RecyclerView gets neither a layout manager nor an adapter.
        if (items == null) return;

        CustomListAdapter adapter = new CustomListAdapter(getContext(), items);
        adapter.setOnItemClickListener(this);

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);


        mRv.setLayoutManager(llm);
        mRv.setItemAnimator(new DefaultItemAnimator());
        // The spacing is 1 dp converted to pixels for the current screen density.
        mRv.addItemDecoration(new SpacingItemDecoration(1, DensityUtil.dpToPx(this, 1.0F)));
        mRv.setAdapter(adapter);
    }

    private void readIntentData() {
        Intent i = getIntent();
        Serializable data = i.getSerializableExtra(EXTRA_DATA);
        if (data == null || !(data instanceof ArrayList)) return;

        ArrayList tempList = (ArrayList) data;
        if (tempList.size() == 0) return;

        // Only the first element is type-checked; the unchecked assignment below accepts the rest
        // as IListModel, so a mismatched later element fails with ClassCastException when it is
        // used.
        if (!(tempList.get(0) instanceof IListModel)) {
            ToastUtils.showToast(getContext(), getString(com.lorvario.dcloudnx.others.R.string.wrongs));
            return;
        }

        items = tempList;
        title = i.getStringExtra(EXTRA_TITLE);


    }


    @Override
    public void onItemClick(int position, View view) {
        if (items == null) return;
        if (items.size() < position) return;

        Intent i = new Intent();
        // The cast throws ClassCastException if the item's class does not implement Serializable.
        i.putExtra(EXTRA_RESULT_ITEM, (Serializable) items.get(position));

        setResult(RESULT_OK, i);
        finish();
    }
}
