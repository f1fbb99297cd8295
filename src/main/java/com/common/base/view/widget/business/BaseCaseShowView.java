/*
 * Shows one UnifiedCase: a photo strip, title, content, author name, user type and hospital,
 * featured-reason tags, and a bottom line of visit count, like count and publish time. setView
 * prefers non-empty highlighted HTML over the plain text for the title, content and name. It then
 * hides each bottom field whose show flag is off. Tag taps are reported through the
 * CaseClickListener set by setOnMyClickListener, passing this view and the bound case; with no
 * listener, they do nothing.
 */
package com.common.base.view.widget.business;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.model.unifiedModel.UnifiedCase;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.widget.SingeLinePhotoView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示病例信息,可以根据配置隐藏部分信息
 */
public class BaseCaseShowView extends FrameLayout {
    TextView titleView;
    TextView contentView;
    SingeLinePhotoView photoView;
    TagFlowLayout tagLayout;
    TextView timeView;
    TextView watchCountView;
    TextView likeCountView;
    TextView nameView;
    TextView typeView;
    TextView hospitalView;

    /**
     * Optional; it is null until setOnMyClickListener is called, and it is checked before every
     * use.
     */
    private CaseClickListener clickListener;

    public void setOnMyClickListener(CaseClickListener listener){
        clickListener = listener;
    }

    /**
     * Callback for taps inside this view; onCaseClick receives this view and the bound
     * UnifiedCase.
     */
    public interface CaseClickListener{
        /**
         * 标签被点击时回调
         * @param view
         * @param model
         */
        void onCaseClick(View view, Object model);

        /**
         * @param selectedPosition
         * @param selectedList
         */
        void onReasonsClick(int selectedPosition, List<String> selectedList);
    }

    public BaseCaseShowView(@NonNull Context context) {
        this(context, null);
    }

    public BaseCaseShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCaseShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_item_base_case_show, this);
        titleView = view.findViewById(R.id.tv_case_title);
        contentView = view.findViewById(R.id.tv_case_content);
        photoView = view.findViewById(R.id.single_line_photo_view);
        tagLayout = view.findViewById(R.id.tag_flow_layout);
        timeView = view.findViewById(R.id.tv_time);
        watchCountView = view.findViewById(R.id.tv_watch_times);
        likeCountView = view.findViewById(R.id.tv_zan_times);
        nameView = view.findViewById(R.id.tv_name);
        typeView = view.findViewById(R.id.tv_type);
        hospitalView = view.findViewById(R.id.tv_hospital);
    }

    /**
     * 设置相关数据
     *
     * @param uc
     */
    public void setView(UnifiedCase uc) {
        // A null case leaves whatever the previous bind showed unchanged.
        if(uc == null){
            return;
        }
        List<String> photos = uc.attachments;
        //得到图片链接
        if (photos == null || photos.size() == 0) {
            photoView.setVisibility(View.GONE);
            // An empty list is still passed in so that photos from an earlier bind are cleared,
            // not just hidden.
            photoView.setImageToView(new ArrayList<String>());//隐藏了
        } else {
            photoView.setVisibility(View.VISIBLE);
            photoView.setImageToView(photos);
        }

        //病例标题,看看是否包含关键字,如果包含,则用设置关键字.如果不包含则直接显示
        if (!StringFormatUtils.isEmptyOrNull(uc.titleHighLight)) {
            //如果是关键字
            titleView.setText(Html.fromHtml(uc.titleHighLight));
        } else {
            // isEmptyOrNull makes an empty highlight string fall back to the plain text too, not
            // only a null one; the same holds for content and name below.
            TextViewUtils.setTextOrEmpty(titleView, uc.title);
        }
        //病例内容
        if (!StringFormatUtils.isEmptyOrNull(uc.contentHighLight)) {
            contentView.setText(Html.fromHtml(uc.contentHighLight));
        } else {
            TextViewUtils.setTextOrEmpty(contentView, uc.content);
        }
        //用户名字,用户职衔和用户医院
        if (!StringFormatUtils.isEmptyOrNull(uc.publishedByNameHighLight)) {
            nameView.setText(Html.fromHtml(uc.publishedByNameHighLight));
        } else {
            TextViewUtils.setTextOrEmpty(nameView, uc.publishedByName);
        }
        TextViewUtils.setTextOrEmpty(typeView, uc.publishedByUserType);
        TextViewUtils.setTextOrEmpty(hospitalView, uc.publishedByHospitalName);

        //标签布局
        List<String> featuredReasons = uc.featuredReasons;
        // The adapter is recreated on each bind; each tag view is inflated against tagLayout
        // without being attached, and a null reason is shown as an empty string.
        tagLayout.setAdapter(new TagAdapter<String>(featuredReasons) {

            @Override
            public View getView(FlowLayout parent, int position, String str) {
                View view = LayoutInflater.from(getContext())
                        .inflate(R.layout.common_item_case_tag, tagLayout, false);
                TextViewUtils.setTextOrEmpty(((TextView) view.findViewById(R.id.tv_tag)), str == null ? "" : str);
                return view;
            }
        });
        // The lambda captures this call's uc, so a tap reports the case from the latest setView,
        // which replaces the listener each time.
        tagLayout.setOnTagClickListener((view, position, parent) -> {
            return onTagClick(uc,view, position, parent);
        });

        // The tag row follows the list: null or empty hides the whole row.
        if (featuredReasons == null || featuredReasons.size() == 0) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(VISIBLE);
        }

        //底部显示:观看次数,赞数,时间
        TextViewUtils.setTextOrHide(watchCountView, uc.visitCount);
        TextViewUtils.setTextOrHide(likeCountView, uc.likeCount);
        TextViewUtils.setTextOrHide(timeView,uc.publishedTime);

        //如果不显示,则需要隐藏
        if(!uc.showVisitCount){
            // These checks only ever hide; when a flag is true, the visibility left by
            // setTextOrHide stands. For example, showLikeCount false hides the like count even
            // when likeCount has a value.
            watchCountView.setVisibility(View.GONE);
        }
        if(!uc.showLikeCount){
            likeCountView.setVisibility(View.GONE);
        }
        if(!uc.showDate){
            timeView.setVisibility(View.GONE);
        }
    }

    private boolean onTagClick(UnifiedCase uc,View view, int position, FlowLayout parent) {
        if(clickListener != null){
            clickListener.onCaseClick(this,uc);
        }
        // False is returned to TagFlowLayout's tag-click callback after the listener has run.
        return false;
    }
}
