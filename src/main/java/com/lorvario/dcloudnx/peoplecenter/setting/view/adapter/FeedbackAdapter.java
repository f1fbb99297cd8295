/*
 * Renders a paged list of feedback entries, each showing the user's text after a colored prefix,
 * its creation time, a nested list of replies and a row of at most four images. bindItemViewHolder
 * drives each row: it builds the text, then bindReplies installs a fresh reply adapter or hides
 * the reply list, and addImages rebuilds the image row from scratch. The image tile size is
 * computed once from the screen width and cached in fields shared by all rows. Taps on an image go
 * to an optional listener with both the row index and the image index.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.peopleCenter.MyCenterFeedback;
import com.common.base.model.peopleCenter.MyCenterFeedbackReply;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.widget.ScrollingEnableRecyclerview;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ScreenUtils;

import java.util.List;

public class FeedbackAdapter extends LoadMoreAdapter<MyCenterFeedback> {

    /**
     * May stay null, in which case image taps are ignored.
     */
    private OnImageClickListener imageClickListener;

    /**
     * Zero in either field means not yet computed; addImages fills both on first use.
     */
    private int screenWidth;
    private int imageSize;

    public FeedbackAdapter(Context context, List<MyCenterFeedback> mData) {
        super(context, mData);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.people_center_item_feedback;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        Holder holder = (Holder) baseHolder;
        // Positions past the end of data are skipped and leave the holder as it was.
        if (data.size() > position) {
            MyCenterFeedback feedback = data.get(position);
            SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(R.string.people_center_my_colon));
            // Null or empty content becomes "" so append always gets a string.
            String content = TextUtils.isEmpty(feedback.getContent()) ? "" : feedback.getContent();
            builder.append(content);
            // Colors the first two characters of the built text, which begins with the prefix
            // string; EXCLUSIVE_INCLUSIVE lets text inserted right at index 2 take on the color.
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.common_27ad9a)), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.mTvFeedbackContent.setText(builder);
            TextViewUtils.setTextOrEmpty(holder.mTvFeedbackDate, DateUtil.format(feedback.getCreateTime(), DateUtil.DEFAULT_FORMAT));

            bindReplies(holder, feedback.getReply());
            addImages(holder, feedback.getPics(), position);
            bindItemClick(position, holder.itemView);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position, int imagePosition);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.imageClickListener = listener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(com.lorvario.dcloudnx.R.id.tv_feedback_content)
        TextView mTvFeedbackContent;
        @BindView(com.lorvario.dcloudnx.R.id.tv_feedback_date)
        TextView mTvFeedbackDate;
        @BindView(com.lorvario.dcloudnx.R.id.serv)
        ScrollingEnableRecyclerview mScrollingEnableRecyclerview;
        @BindView(com.lorvario.dcloudnx.R.layout.ratetype_item)
        LinearLayout mLlImageGroup;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Tile size example: on a 1080 px wide screen with 70 dp converting to 210 px, each tile is
     * (1080 - 210) / 4 = 217 px square.
     */
    private void addImages(Holder holder, List<String> imageUrls, int parentPosition) {
        if (imageUrls == null) {
            // a recycled holder must not keep the previous item's images
            holder.mLlImageGroup.removeAllViews();
            return;
        }

        // Measured lazily on the first row with images, then reused for every later row.
        if (screenWidth == 0 || imageSize == 0) {
            screenWidth = ScreenUtils.getScreenWidth(context);
            imageSize = (screenWidth - DensityUtil.dip2px(context, 70.0F)) / 4;
        }

        // Old children are removed first so a recycled holder never keeps extra images from a
        // longer earlier list.
        holder.mLlImageGroup.removeAllViews();
        int position = 0;
        for (String imageUrl : imageUrls) {
            View layout = LayoutInflater.from(context).inflate(R.layout.people_center_layout_feedback_image, null);
            ImageView imageView = (ImageView) layout.findViewById(R.id.iv);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.width = params.height = imageSize;
            imageView.setLayoutParams(params);
            ImageLoader2.load(context, imageUrl, imageView);
            // A copy of the counter is taken because the lambda needs an effectively final value.
            int finalPosition = position;
            imageView.setOnClickListener((View view) -> {
                onImageItemClick(parentPosition, finalPosition, view);
            });
            holder.mLlImageGroup.addView(layout);
            position++;
            // Stops after the fourth image, so six URLs give four tiles with indices 0 to 3.
            if (position == 4) {
                return;
            }
        }
    }

    private void onImageItemClick(int position, int imagePosition, View view) {
        if (imageClickListener != null) {
            imageClickListener.onImageClick(position, imagePosition);
        }
    }


    /**
     * Each bind creates a new reply adapter; a null or empty reply list hides the nested list
     * entirely.
     */
    private void bindReplies(Holder holder, List<MyCenterFeedbackReply> replies) {
        if (replies != null && replies.size() != 0) {
            holder.mScrollingEnableRecyclerview.setVisibility(View.VISIBLE);
            FeedbackReplyAdapter adapter = new FeedbackReplyAdapter(context, replies);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            // Auto-measure lets the nested list size itself to its content inside the row.
            layoutManager.setAutoMeasureEnabled(true);
            holder.mScrollingEnableRecyclerview.setLayoutManager(layoutManager);
            holder.mScrollingEnableRecyclerview.setAdapter(adapter);
        } else {
            holder.mScrollingEnableRecyclerview.setVisibility(View.GONE);
        }
    }

}
