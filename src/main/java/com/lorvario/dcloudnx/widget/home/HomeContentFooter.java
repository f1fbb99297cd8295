/*
 * Binds the statistics row under a home feed item: publish time, view count, like count with its
 * voted state, and, in one layout, a refresh button with a spinning icon. It is a plain helper,
 * not a view. inflateLayout must run first, because it creates the row inside the given container
 * and fills the view fields; bindData, applyConfig and setRotating use those fields afterwards.
 * Clicks on the like area and the refresh area go to the FooterListener set through setListener,
 * and a click with no listener set does nothing.
 */
package com.lorvario.dcloudnx.widget.home;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.model.HomeConfig;
import com.common.base.model.HomeContentBean;
import com.common.base.util.StringFormatUtils;
import com.lorvario.dcloudnx.R;
import com.galbetra.android.lib.util.AnimationUtils;
import com.galbetra.android.lib.util.DateUtil;

/**
 * 首页内容底部
 */
public class HomeContentFooter {

    private TextView timeView;
    private TextView viewCountView;
    private ImageView approveIcon;
    private LinearLayout approveLayout;
    private TextView approveCountView;
    private LinearLayout refreshLayout;
    private ImageView changeIcon;
    private Context context;

    private FooterListener listener;
    private ObjectAnimator rotateAnimator;

    /**
     * Both branches clear the container first, so a repeated call replaces the row instead of
     * stacking another one. Only the non-top-bottom layout has the refresh area and change icon.
     * On a first inflation with isTopBottom true, those fields stay unassigned, so no refresh
     * click is wired and setRotating returns early.
     */
    public void inflateLayout(boolean isTopBottom, ViewGroup itemBottomLayout, Context context) {
        this.context = context;
        if (isTopBottom) {
            itemBottomLayout.removeAllViews();
            View v = LayoutInflater.from(context).inflate(R.layout.item_recommend_top_bottom_layout, null);
            itemBottomLayout.addView(v);
            timeView = v.findViewById(R.id.tv_time);
            approveIcon = v.findViewById(R.id.iv_approve);
            approveLayout = v.findViewById(R.id.ll_approve);
            viewCountView = v.findViewById(R.id.tv_view_count);
            approveCountView = v.findViewById(R.id.tv_approve_count);
        } else {
            itemBottomLayout.removeAllViews();
            View v = LayoutInflater.from(context).inflate(R.layout.item_recommend_bottom_layout, null);
            itemBottomLayout.addView(v);
            timeView = v.findViewById(R.id.tv_time);
            changeIcon = v.findViewById(R.id.iv_change);
            approveIcon = v.findViewById(R.id.iv_approve);
            approveLayout = v.findViewById(R.id.ll_approve);
            viewCountView = v.findViewById(R.id.tv_view_count);
            approveCountView = v.findViewById(R.id.tv_approve_count);
            refreshLayout = v.findViewById(R.id.ll_refresh_item);
            refreshLayout.setOnClickListener(view -> onRefreshClicked(view));
        }
        approveLayout.setOnClickListener(view -> onApproveClicked(view));
    }

    private void onRefreshClicked(View view) {
        if (this.listener != null) {
            this.listener.onRefreshClick();
        }
    }

    private void onApproveClicked(View v) {
        if (this.listener != null) {
            this.listener.onApproveClick();
        }
    }

    /**
     * A null item leaves the row as it was. Otherwise the counts and time come from the item's
     * payload, and the like icon and colour follow data.voted.
     */
    public void bindData(HomeContentBean data) {
        if (data == null) return;
        bindStats(data);
        updateApproveState(data.voted);
    }

    /**
     * Each item type reads a different payload field of HomeContentBean, and a null payload leaves
     * the texts unchanged. A like count of zero or less is written as an empty string, so a count
     * of 0 shows only the icon, while a positive count goes through formatTenThousandCount.
     */
    private void bindStats(HomeContentBean data) {
        switch (data.getItemType()) {
            case 17:
                if (data.news != null) {
                    viewCountView.setText(StringFormatUtils.formatTenThousandCount(data.news.visitCount) + SessionStore.getInstance().getString(R.string.common_read));
                    approveCountView.setText(data.news.count > 0 ? StringFormatUtils.formatTenThousandCount(data.news.count) : "");
                    timeView.setText(DateUtil.formatDate(data.news.createdTime));
                }
                break;
            case 18:
                if (data.video != null) {
                    // A video's counts are boxed and may come null (MedicalTeachVideo).
                    viewCountView.setText(StringFormatUtils.formatTenThousandCount(data.video.watchTimes == null ? 0L : data.video.watchTimes) + SessionStore.getInstance().getString(R.string.visit_count));
                    approveCountView.setText(data.video.voteCount != null && data.video.voteCount > 0 ? StringFormatUtils.formatTenThousandCount(data.video.voteCount) : "");
                    timeView.setText(DateUtil.formatDate(data.video.createTime));
                }
                break;
            case 19:
                if (data.liveVideo != null) {
                    // This type sets only the like count; the view count and time texts keep
                    // whatever they held before.
                    approveCountView.setText(data.liveVideo.voteCount > 0 ? StringFormatUtils.formatTenThousandCount(Long.valueOf(data.liveVideo.voteCount)) : "");
                }
                break;
            case 20:
                if (data.cas != null) {
                    viewCountView.setText(StringFormatUtils.formatTenThousandCount(data.cas.visitCount) + SessionStore.getInstance().getString(R.string.common_read));
                    approveCountView.setText(data.cas.likeCount > 0 ? StringFormatUtils.formatTenThousandCount(data.cas.likeCount) : "");
                    timeView.setText(DateUtil.formatDate(data.cas.onlineDate));
                }
                break;
            case 21:
                if (data.article != null) {
                    viewCountView.setText(StringFormatUtils.formatTenThousandCount(data.article.visitCount) + SessionStore.getInstance().getString(R.string.common_read));
                    approveCountView.setText(data.article.likeCount > 0 ? StringFormatUtils.formatTenThousandCount(data.article.likeCount) : "");
                    timeView.setText(DateUtil.formatDate(data.article.onlineDate));
                }
                break;
            case 22:
                if (data.banner != null) {
                    // The whole branch sits in one try block, so an exception while reading or
                    // converting the watch times also skips hiding the like area and setting the
                    // time. The view count is written only when isNonZeroLong accepts the value.
                    // The like area is set to GONE, so it takes no space.
                    try {
                        if (StringFormatUtils.isNonZeroLong(data.banner.getWatchTimes())) {
                            viewCountView.setText(StringFormatUtils.formatTenThousandCount(Long.valueOf(data.banner.getWatchTimes())) + SessionStore.getInstance().getString(R.string.common_read));
                        }
                        if (approveLayout != null) {
                            approveLayout.setVisibility(View.GONE);
                        }
                        timeView.setText(DateUtil.formatDate(data.banner.getCreateTime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 23:
                if (data.album != null) {
                    try {
                        // Here the like area becomes INVISIBLE rather than GONE, so it keeps its
                        // space in the row. As above, an exception skips the remaining steps of
                        // the branch.
                        viewCountView.setText(StringFormatUtils.formatTenThousandCount(Long.valueOf(data.album.getWatchTimes().longValue())) + SessionStore.getInstance().getString(R.string.visit_count));
                        if (approveLayout != null) {
                            approveLayout.setVisibility(View.INVISIBLE);
                        }
                        timeView.setText(DateUtil.formatDate(data.album.getCreateTime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null config changes nothing; otherwise each flag independently shows its text view or sets
     * it to GONE.
     */
    public void applyConfig(HomeConfig data){
        if(data != null){
            viewCountView.setVisibility(data.viewCountOn ? View.VISIBLE : View.GONE);
            approveCountView.setVisibility(data.voteCountOn ? View.VISIBLE : View.GONE);
            timeView.setVisibility(data.date ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Both branches set both the colour and the drawable, so rebinding an item always overwrites
     * the previous voted state.
     */
    private void updateApproveState(boolean vote) {
        if (vote) {
            approveCountView.setTextColor(context.getResources().getColor(R.color.common_dd6a2d));
            approveIcon.setImageResource(R.drawable.approve);
        } else {
            approveCountView.setTextColor(context.getResources().getColor(R.color.BBBBBB));
            approveIcon.setImageResource(R.drawable.no_approve);
        }
    }

    /**
     * 设置刷新中的状态
     */
    public void setRotating(boolean isRotating) {
        if (changeIcon == null) return;
        // The animator is created on the first call that finds a change icon, and is then reused.
        // It repeats forever with a linear interpolator, so the icon spins until a later call with
        // false cancels it.
        if (rotateAnimator == null) {
            rotateAnimator = AnimationUtils.createRotateAnimator(changeIcon, 3600f);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotateAnimator.setDuration(5000);
        }
        if (isRotating) {
            rotateAnimator.start();
        } else {
            rotateAnimator.cancel();
        }
    }

    public void setListener(FooterListener l) {
        this.listener = l;
    }

    public interface FooterListener {
        void onApproveClick();

        void onRefreshClick();
    }
}
