/*
 * Footer row for a scrolling list, built in code as a centred horizontal container holding an
 * indeterminate spinner and a hint text. setState switches which parts are visible and which
 * string resource is shown, and stores the state. The container's visible height is changed
 * through its layout params by collapse, expand and setVisiableHeight. footerHeight is measured
 * once at the end of initView and does not change afterwards.
 */
package com.common.base.view.widget.webview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.view.widget.ViewSizeUtils;

public class AbListViewFooter extends LinearLayout {
    /** 正常. */
    public final static int STATE_NORMAL = 1;

    /** 加载中. */
    public final static int STATE_LOADING = 2;

    /** 没有更多.*/
    public final static int STATE_NO_MORE = 3;

    /** 没有数据. */
    public final static int STATE_NO_DATA = 4;

    private Context context;

    /** 当前状态. */
    private int state = -1;

    /** 显示控件的容器. */
    private LinearLayout container;

    /** 进度条. */
    private android.widget.ProgressBar progressBar;

    /** 提示文本.*/
    private TextView textView;

    /** 底部的高度. */
    private int footerHeight;

    /**
     * Unlike the two-argument constructor, this one does not call setState. The text stays empty
     * and getState returns -1 until setState is called.
     */
    public AbListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public AbListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        setState(STATE_NORMAL);
    }

    private void initView(Context context){
        this.context = context;
        //内容布局
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER);
        // The minimum height keeps the row from collapsing when the spinner is hidden and the text
        // is short.
        container.setMinimumHeight(ViewSizeUtils.autoAdaptSize(this.context,100.0F));

        //文字
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // setTextColor writes to textView, so this call must stay after textView is created.
        setTextColor(Color.rgb(107, 107, 107));
        ViewSizeUtils.setAdaptTextSizeInPx(textView,30.0F);
        ViewSizeUtils.setAdaptPadding(container,0,10,0,10);
        //进度条
        progressBar = new android.widget.ProgressBar(context,null,android.R.attr.progressBarStyle);
        progressBar.setVisibility(GONE);


        // The WRAP_CONTENT sizes are replaced just below by fixed adapted sizes for the spinner.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        lp.width = ViewSizeUtils.autoAdaptSize(this.context,50.0F);
        lp.height = ViewSizeUtils.autoAdaptSize(this.context,50.0F);
        lp.rightMargin=ViewSizeUtils.autoAdaptSize(this.context,10.0F);

        container.addView(progressBar, lp);



        //文字
        LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        container.addView(textView, lp2);

        LayoutParams lp3 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        this.addView(container, lp3);

        // Measured once, with the container visible and no text set; later changes to state, text
        // or height do not update footerHeight.
        ViewSizeUtils.measureView(this);
        footerHeight = this.getMeasuredHeight();
    }


    /**
     * 设置当前状态.
     *
     * @param state  新状态
     */
    public void setState(int state) {
        if (state == STATE_NORMAL) {
            container.setVisibility(View.VISIBLE);
            textView.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            textView.setText(R.string.load_in_more);
        } else if (state == STATE_LOADING) {
            container.setVisibility(View.VISIBLE);
            textView.setVisibility(VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            textView.setText(R.string.refreshing);
        } else if (state == STATE_NO_MORE) {
            container.setVisibility(View.GONE);
            textView.setVisibility(VISIBLE);
            progressBar.setVisibility(View.GONE);
            textView.setText(R.string.none);
        } else if (state == STATE_NO_DATA) {
            container.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            textView.setText(R.string.none_data);
        }
        // Any value is stored, even one that matches no constant, in which case the views are left
        // unchanged.
        this.state = state;
    }

    /**
     * 获取底部栏视图容器高度.
     */
    public int getVisiableHeight() {
        // Returns the raw layout height: -2 (WRAP_CONTENT) initially and after expand, 0 after
        // collapse, otherwise the last value passed to setVisiableHeight.
        return ((LinearLayout.LayoutParams) container.getLayoutParams()).height;
    }

    /**
     * 隐藏底部栏.
     */
    public void collapse(){
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container.getLayoutParams();
        // Zero height together with GONE makes sure the container takes no space.
        lp.height = 0;
        container.setLayoutParams(lp);
        container.setVisibility(View.GONE);
    }

    /**
     * 显示底部栏.
     */
    public void expand(){
        container.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams lp =(LinearLayout.LayoutParams) container.getLayoutParams();
        // Restores wrap-content, which setVisiableHeight cannot do because it clamps negative
        // values such as WRAP_CONTENT (-2) to 0.
        lp.height = LayoutParams.WRAP_CONTENT;
        container.setLayoutParams(lp);
    }

    /**
     * 设置提示文本颜色.
     *
     * @param color  the color
     */
    public void setTextColor(int color){
        textView.setTextColor(color);
    }

    /**
     * 设置提示文本字体大小.
     *
     * @param size the new text size
     */
    public void setTextSize(int size){
        // The one-argument TextView.setTextSize takes its size in scaled pixels (sp).
        textView.setTextSize(size);
    }

    /**
     * 描述：设置Footer底部控件的背景色.
     *
     * @param color  背景颜色
     */
    @Override
    public void setBackgroundColor(int color){
        // Colours only the inner container, not this layout itself.
        container.setBackgroundColor(color);
    }

    /**
     * 描述：获取底部的进度条.
     *
     * @return the footer progress bar
     */
    public ProgressBar getFooterProgressBar(){
        return progressBar;
    }

    /**
     * 描述：设置底部的栏进度条样式.
     *
     * @param bar the new footer progress bar drawable
     */
    public void setFooterProgressBarDrawable(Drawable bar){
        progressBar.setIndeterminateDrawable(bar);
    }

    /**
     * 描述：获取Footer控件高度.
     *
     * @return the footer height
     */
    public int getFooterHeight(){
      return footerHeight;
    }

    /**
     * 描述：动态的设置Footer底部控容器的的可视高度.
     *
     * @param height 设置Footer容器的高
     */
    public void setVisiableHeight(int height) {
        // Negative heights are clamped to 0, and visibility is not touched, so a GONE container
        // stays hidden whatever height is set.
        if (height < 0)
            height = 0;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container
                .getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
    }

    /**
     * 描述：获取当前状态.
     *
     * @return the state
     */
    public int getState() {
        return state;
    }

}
