/*
 * Shows a titled home-page block of hot-point items with a "more" button, and keeps the block
 * hidden until it has items. The constructor inflates the layout into this view and looks up the
 * title, more and item-list views. It then hands the item list to a HealthHotPointView, which
 * draws the items into it. setHotPoints switches visibility and forwards the list, while the
 * title, more-click and item-click setters just pass their argument on to those views.
 */
package com.lorvario.dcloudnx.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.model.HealthHotPoint;
import com.common.base.util.TextViewUtils;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.view.adapter.home.HealthHotPointView;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

/**
 * @description 首页功能区
 */
public class HomeBlockView extends FrameLayout {

    private Context context;
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 查看更多按钮
     */
    private LinearLayout moreView;
    /**
     * 子功能列表
     */
    private LinearLayout itemListView;

    /**
     * 子功能列表
     */
    private HealthHotPointView adapter;

    public HomeBlockView(Context context) {
        this(context, null);
    }

    public HomeBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    /**
     * The views are looked up right after inflation and before the adapter is created, because the
     * adapter needs itemListView. Starting as GONE keeps an empty block from taking space until
     * setHotPoints receives items.
     */
    private void initView(AttributeSet attrs){
        LayoutInflater.from(this.context).inflate(R.layout.view_home_block, this);
        titleView = findViewById(R.id.tv_health_hot_point);
        moreView = findViewById(R.id.ll_more);
        itemListView = findViewById(R.id.ll_item_list);
        initAdapter();
        setVisibility(View.GONE);
    }

    private void initAdapter(){
        adapter = new HealthHotPointView(context,itemListView);
    }

    public void setHotPoints(List<HealthHotPoint> list){
        if(ListUtils.isEmpty(list)){
            setVisibility(View.GONE);
        }else{
            setVisibility(View.VISIBLE);
            adapter.renderPoints(list);
        }

    }

    public void setBlockTitle(String title){
        TextViewUtils.setTextOrEmpty(titleView,title);
    }

    public void setOnMoreClickListener(OnClickListener listener){
        moreView.setOnClickListener(listener);
    }

    public void setItemClick(HealthHotPointView.HotPointClickListener listener){
        adapter.setClickListener(listener);
    }
}
