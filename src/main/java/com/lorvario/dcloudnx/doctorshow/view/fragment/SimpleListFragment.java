/*
 * Shows a fixed list of thirty numbered text rows in a RecyclerView, with no presenter and no data
 * source. The layout supplies the view bound to mRecyclerView. initView attaches a vertical linear
 * layout manager and an inline adapter that builds each row as a bare TextView.
 */
package com.lorvario.dcloudnx.doctorshow.view.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.R2;
import com.lorvario.router.base.BaseMvpFragment;

public class SimpleListFragment extends BaseMvpFragment{
    /**
     * Filled by id rv through SimpleListFragment_ViewBinding.
     */
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_fragment_simple_list;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());

        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),3);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView.Adapter adapter=new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                TextView textView=new TextView(parent.getContext());
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass wrapping
                // the TextView.
                return new RecyclerView.ViewHolder(textView) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                TextView textView = (TextView) holder.itemView;
                // A width of -1 is MATCH_PARENT and the height is 150 pixels; the params are set
                // on every bind because the TextView was created without any.
                textView.setLayoutParams(new RecyclerView.LayoutParams(-1, 150));
                textView.setGravity(Gravity.CENTER);
                // Each row shows only its position, from "item:0" to "item:29".
                textView.setText("item:"+position);
            }

            @Override
            public int getItemCount() {
                // The count is fixed, so rows 0 through 29 always exist.
                return 30;
            }
        };
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected Presenter createPresenter() {
        // Returns no presenter, as this screen makes no requests.
        return null;
    }



}
