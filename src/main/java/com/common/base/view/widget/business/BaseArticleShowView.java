/*
 * Binds a UnifiedArticle to an inflated layout with a title, a tag row, an optional line of time,
 * visit count and like count, and the author's name, user type and hospital. setData fills all of
 * these in one pass and ignores null input. The public set*Shown methods toggle the three counters
 * one by one. setData uses them too, so calling them afterwards overrides its choice. A tap on any
 * tag is turned into this view's own click.
 */
package com.common.base.view.widget.business;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.model.unifiedModel.UnifiedArticle;
import com.common.base.util.HtmlUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.widget.TagAdapter;
import com.galbetra.android.lib.util.DateUtil;
import com.hhl.library.FlowTagLayout;

/**
 * 显示带有标签的文章信息
 */
public class BaseArticleShowView extends FrameLayout {
    private TextView titleView;
    private FlowTagLayout tagLayout;

    private View timeAndMoreLayout;
    private TextView timeView;
    private TextView visitCountView;
    private TextView likeCountView;

    private TextView nameView;
    private TextView userTypeView;
    private TextView hospitalView;

    public BaseArticleShowView(@NonNull Context context) {
        this(context, null);
    }

    public BaseArticleShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseArticleShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout straight to the FrameLayout, so the
        // lookups below search that inflated tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_view_base_article, this);
        titleView = view.findViewById(R.id.tv_title);
        tagLayout = view.findViewById(R.id.flow_tag);

        timeAndMoreLayout = view.findViewById(R.id.ll_time_and_more);
        timeView = view.findViewById(R.id.tv_time);
        visitCountView = view.findViewById(R.id.tv_visit_count);
        likeCountView = view.findViewById(R.id.tv_like_count);

        nameView = view.findViewById(R.id.tv_name);
        userTypeView = view.findViewById(R.id.tv_user_type);
        hospitalView = view.findViewById(R.id.tv_hospital);
    }

    public void setData(UnifiedArticle data){
        if(data == null){
            return;
        }
        // A highlighted title is parsed as HTML and wins over the plain title; only a null
        // highlight falls back, so an empty highlight gives an empty title.
        if(data.titleHighLight != null){
            titleView.setText(HtmlUtils.fromHtml(data.titleHighLight));
        }else{
            TextViewUtils.setTextOrEmpty(titleView,data.title);
        }
        // A new adapter is built on every call, replacing the tags shown for any earlier article.
        TagAdapter adapter = new TagAdapter(getContext(), data.subjectList);
        tagLayout.setAdapter(adapter);
        tagLayout.setOnTagClickListener((parent, view, position) ->{
            onTagClick(parent, view, position);
        });

        // When all three flags are false the whole row is removed; otherwise each child gets its
        // text first and then its own flag decides whether it is visible.
        if(!data.showTime && !data.showVisitCount && !data.showLikeCount){
            timeAndMoreLayout.setVisibility(GONE);
        }else {
            timeAndMoreLayout.setVisibility(VISIBLE);
            TextViewUtils.setTextOrEmpty(timeView, DateUtil.formatTime(data.time));
            setTimeShown(data.showTime);

            // The show flag is applied after setTextOrHide, so it decides the final visibility of
            // the counter whatever that call did.
            TextViewUtils.setTextOrHide(visitCountView,data.visitCount);
            setVisitCountShown(data.showVisitCount);

            TextViewUtils.setTextOrHide(likeCountView,data.likeCount);
            setLikeCountShown(data.showLikeCount);
        }

        if(data.nameHighLight != null){
            nameView.setText(HtmlUtils.fromHtml(data.nameHighLight));
        }else{
            TextViewUtils.setTextOrEmpty(nameView,data.name);
        }
        TextViewUtils.setTextOrEmpty(userTypeView,data.type);
        TextViewUtils.setTextOrEmpty(hospitalView,data.hospital);
    }

    /**
     * 只要是点击了这个View,就调用OnClick点击事件,而不是调用TagOnClick点击事件
     * @param parent
     * @param view
     * @param position
     */
    private void onTagClick(FlowTagLayout parent, View view, int position) {
        // callOnClick runs the OnClickListener set on this view, so a tag tap behaves like a tap
        // on the whole item; with no listener set, nothing happens.
        callOnClick();
    }

    public void setVisitCountShown(boolean isShown){
        setViewVisible(isShown, visitCountView);
    }

    public void setLikeCountShown(boolean isShown){
        setViewVisible(isShown,likeCountView);
    }

    public void setTimeShown(boolean isShown){
        setViewVisible(isShown,timeView);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden counter also gives up its space in the row.
     */
    public void setViewVisible(boolean isVisible, View view){
        if(isVisible){
            view.setVisibility(VISIBLE);
        }else{
            view.setVisibility(GONE);
        }
    }
}
