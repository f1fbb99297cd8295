package com.common.base.view.widget.business;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.model.unifiedModel.UnifiedNews;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.widget.ScaleImageView;

/**
 * 资讯公共展示View
 */
public class BaseNewsShowView extends FrameLayout {

    private ScaleImageView coverView;
    private TextView titleView;
    private TextView timeView;
    private TextView typeView;
    private TextView visitCountView;
    private TextView likeCountView;

    private View topLineView;

    public BaseNewsShowView(Context context) {
        this(context, null);
    }

    public BaseNewsShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseNewsShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_item_base_news_show, this);

        coverView = (ScaleImageView) view.findViewById(R.id.iv_news_bg);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        timeView = (TextView) view.findViewById(R.id.tv_time);
        typeView = (TextView) view.findViewById(R.id.tv_type);
        visitCountView = (TextView) view.findViewById(R.id.tv_live_watch_times);
        likeCountView = (TextView) view.findViewById(R.id.tv_zan_times);

        topLineView = view.findViewById(R.id.v_top_line);
    }

    public void bind(UnifiedNews news, boolean showTopline) {
        if (news == null) {
            return;
        }
        if (showTopline) {
            topLineView.setVisibility(View.VISIBLE);
        } else {
            topLineView.setVisibility(View.GONE);
        }

        // 图片
        coverView.loadImage(news.imgUrl, true);

        // 标题
        TextViewUtils.setTextOrEmpty(titleView, news.title);

        // 访问量、点赞数
        TextViewUtils.setTextOrHide(visitCountView, news.watchTimes);
        TextViewUtils.setTextOrHide(likeCountView, news.likeCount);

        // 时间
        if (!StringFormatUtils.isEmptyOrNull(news.time)) {
            TextViewUtils.setTextOrHide(timeView, StringFormatUtils.wrapFormat(news.time, "yyyy-MM-dd HH:mm"));
        } else {
            TextViewUtils.setTextOrHide(timeView, news.pusherName);
        }

        // 分类标签
        TextViewUtils.setTextOrHide(typeView, news.pusherType);

        // 具体控制显示那部分内容
        if (!news.showVoteCount) {
            likeCountView.setVisibility(View.GONE);
        }
        if (!news.showViewCount) {
            visitCountView.setVisibility(View.GONE);
        }
        if (!news.showDate) {
            timeView.setVisibility(View.GONE);
        }
    }

    public void setVisitCountVisible(boolean visible) {
        if (visible) {
            visitCountView.setVisibility(View.VISIBLE);
        } else {
            visitCountView.setVisibility(View.GONE);
        }
    }

    public void setLikeCountVisible(boolean visible) {
        if (visible) {
            likeCountView.setVisibility(View.VISIBLE);
        } else {
            likeCountView.setVisibility(View.GONE);
        }
    }
}
