/*
 * Video detail header that shows the title, watch count, author, a description and an album list.
 * bindVideo chooses between an HTML description in a freshly created web view, plain text, or
 * nothing. In the HTML case, the load-finished callback waits 50 ms and calls
 * updateDescriptionHeight, which measures the content, clamps it to 144dp when taller and reveals
 * the expand toggle. The expanded flag is shared by the description toggle and the title's line
 * limit. setVideoAlbumList reads the callbacks stored by setAllAlbumFunction and
 * setAlbumOnItemClickListener, so those setters must be called first.
 */
package com.lorvario.dcloudnx.medicalscience.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.app.SessionStore;
import com.common.base.model.OwnerDetailBean;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.util.ImageLoader2;
import com.common.base.util.RxSchedulers;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.callback.Callback;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.support.DoctorStatusUtil;
import com.common.base.util.webcontent.HtmlImageResizer;
import com.common.base.view.base.adapter.OnItemClickListener;
import com.common.base.view.widget.webview.DefaultWebViewListener;
import com.lorvario.dcloudnx.medicalscience.R;
import com.lorvario.dcloudnx.medicalscience.view.adapter.VideoAlbumDurationAdapter;
import com.lorvario.router.base.RichTextWebView;
import com.galbetra.android.lib.util.DensityUtil;

import java.util.List;

public class VideoHeaderView extends FrameLayout {
    /**
     * Holds the views of the inflated header layout; ButterKnife.bind fills the fields through the
     * matching generated binding class.
     */
    static class ViewHolder {
        @BindView(com.lorvario.dcloudnx.R.layout.rv_one_minute_science)
        TextView tvShow;
        @BindView(R.layout.notification_template_big_media_narrow_custom)
        RelativeLayout rlVideoAlbum;
        @BindView(R.layout.notification_template_part_chronometer)
        RecyclerView rvAlbum;
        @BindView(com.lorvario.dcloudnx.R.layout.treatment_center_item_online_test)
        TextView tvVideoName;
        @BindView(com.lorvario.dcloudnx.R.layout.view_treament_center_golbal)
        TextView tvVideoWatchTimes;
        @BindView(com.lorvario.dcloudnx.R.layout.health_record_pay_patient_data)
        LinearLayout llDwv;
        @BindView(com.lorvario.dcloudnx.R.layout.health_record_health_table_upload_file)
        ImageView ivHeaderImg;
        @BindView(com.lorvario.dcloudnx.R.layout.rc_voip_call_bottom_connected_button_layout)
        TextView tvName;
        @BindView(com.lorvario.dcloudnx.R.layout.search_item_result_news)
        TextView tvType;
        @BindView(com.lorvario.dcloudnx.R.layout.rc_fr_conversation)
        TextView tvAllAlbum;
        @BindView(com.lorvario.dcloudnx.R.layout.rc_ext_sub_menu_container)
        TextView tvAlbumShow;
        @BindView(2131428221)
        View vLine;
        @BindView(R.id.tv_video_desc)
        TextView tvVideoDesc;
        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * True when the description is shown in full; updateDescriptionToggle also uses it to pick one
     * ellipsized title line or unlimited lines.
     */
    private boolean expanded = false;
    /**
     * Album list state: false means collapsed to four entries, true means every entry is shown.
     */
    private boolean albumExpanded = false;
    private int showLines = 0;
    /**
     * Largest web view height measured since the last bindVideo; updateDescriptionHeight uses it
     * to ignore callbacks that report no growth.
     */
    private int webViewHeight = 0;
    private ViewHolder viewHolder;
    private Callback allAlbumCallback;
    private OnItemClickListener albumItemClickListener;
    /**
     * Replaced on every bindVideo that has an HTML description; null until the first such call.
     */
    private RichTextWebView webView;
    private OnCloseListener closeListener;
    public interface OnCloseListener {
        void close();
    }
    public VideoHeaderView(Context context) {
        this(context, null);
    }
    public VideoHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public VideoHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void initView() {
        // Inflating with this as the root attaches the layout straight to the FrameLayout.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.medical_science_item_comment_header_v2, this);
        viewHolder = new ViewHolder(rootView);
        // With expanded still false, the title starts as a single ellipsized line and the toggle
        // reads as "open".
        updateDescriptionToggle();
    }
    /**
     * The three lifecycle forwarders do nothing until a web view has been created.
     */
    public void resumeWebView() {
        if (webView != null) {
            webView.onResume();
        }
    }
    public void pauseWebView() {
        if (webView != null) {
            webView.onPause();
        }
    }
    public void releaseWebView() {
        if (webView != null) {
            webView.release();
        }
    }
    private void updateDescriptionToggle() {
        if (viewHolder == null) {
            return;
        }
        Drawable mDrawabledown = expanded ? getResources().getDrawable(R.drawable.common_up_blue_sign) : getResources().getDrawable(R.drawable.common_down_blue_sign);
        // Bounds must be set by hand because setCompoundDrawables draws using the drawable's
        // current bounds, unlike the WithIntrinsicBounds variant.
        mDrawabledown.setBounds(0, 0, mDrawabledown.getIntrinsicWidth(), mDrawabledown.getIntrinsicHeight());
        String tvStr = expanded ? getResources().getString(R.string.case_close_text) : getResources().getString(R.string.case_open_text);
        viewHolder.tvShow.setText(tvStr);
        viewHolder.tvShow.setCompoundDrawables( null, null, mDrawabledown, null);
        if (expanded) {
            viewHolder.tvVideoName.setMaxLines(Integer.MAX_VALUE);
            viewHolder.tvVideoName.setEllipsize(null);
        } else {
            viewHolder.tvVideoName.setMaxLines(1);
            viewHolder.tvVideoName.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
    public void setAllAlbumFunction(Callback callback) {
        this.allAlbumCallback = callback;
    }
    public void setAlbumOnItemClickListener(OnItemClickListener itemClickListener) {
        this.albumItemClickListener = itemClickListener;
    }
    public void bindVideo(MedicalTeachVideo item, Callback headerClickCallback) {
        // Reset UI state for views
        viewHolder.vLine.setVisibility(View.GONE);
        viewHolder.tvShow.setVisibility(View.GONE);
        viewHolder.tvVideoDesc.setVisibility(View.GONE);
        // Without this reset, new content no taller than the previous video's would be filtered
        // out as a repeated callback.
        webViewHeight = 0;
        if (item != null) {
            TextViewUtils.setTextOrEmpty(viewHolder.tvVideoName, item.name);
            // Handle description and prepare rich text
            if(!StringFormatUtils.isEmptyOrNull(item.descriptionHtml)) {
                // Rich text
                viewHolder.llDwv.setVisibility(INVISIBLE);
                // The old web view is released before it is removed, so only the new instance
                // stays active.
                releaseWebView();
                viewHolder.llDwv.removeAllViews();
                webView = new RichTextWebView(getContext());
                // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so getHeight later
                // reflects the full content height.
                webView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                viewHolder.llDwv.addView(webView);
                // 将转义的换行符替换为真正的换行
                String dwvStr = item.descriptionHtml.replaceAll("\\\\r\\\\n","\n");
                // The cast requires the view's context to be an Activity, otherwise it throws
                // ClassCastException.
                webView.attach((Activity) getContext());
                webView.setCustomerWebViewCallBack(new DefaultWebViewListener() {
                    @Override
                    public void onLoadFinished() {
                        // Posting and then waiting 50 ms gives the web view a layout pass after
                        // loading, so updateDescriptionHeight reads a non-zero height.
                        webView.post(() -> delayUpdateHeight());
                    }

                    private void delayUpdateHeight() {

                        RxSchedulers.timer(50, new ValueCallback2<Long>() {
                            @Override
                            public void call(Long data) {
                                updateDescriptionHeight();
                            }
                        });
                    }
                });
                // Image scaling reports its result through a callback, and the page is loaded only
                // once the resized HTML arrives.
                new HtmlImageResizer().scaleImages(getContext(), dwvStr, resizedHtml -> {
                    loadDescriptionHtml(resizedHtml);
                });
            } else if (!StringFormatUtils.isEmptyOrNull(item.description)){
                // Plain text
                viewHolder.llDwv.setVisibility(GONE);
                String videoDesc = item.description.replaceAll("\\\\r\\\\n", "\n");
                viewHolder.tvVideoDesc.setVisibility(VISIBLE);
                TextViewUtils.setTextOrEmpty(viewHolder.tvVideoDesc, videoDesc);
            } else {
                // No description
                viewHolder.llDwv.setVisibility(GONE);
                // With no description there is nothing to collapse, so the title is shown in full
                // and the toggle stays hidden.
                expanded = true;
            }
            // For HTML descriptions this state is provisional; updateDescriptionHeight sets
            // expanded again after measuring.
            updateDescriptionToggle();
            // Bind author info via ButterKnife views
            OwnerDetailBean author = item.ownerDetail;
            if (author != null) {
                ImageLoader2.loadAvatarByGender(getContext(), author.getProfileImage(), viewHolder.ivHeaderImg);
                TextViewUtils.setTextOrEmpty(viewHolder.tvName, author.getName());
                author.getLevel();
                String type = author.getUserType();
                TextViewUtils.applyDoctorTitle(getContext(), viewHolder.tvType, author.getTags());
                // Click handling for avatar/name when applicable
                if (DoctorStatusUtil.isDoctorType(type)
                        || DoctorStatusUtil.isPlainType(type)) {
                    View.OnClickListener listener = v -> invokeCallback(headerClickCallback, v);
                    viewHolder.ivHeaderImg.setOnClickListener(listener);
                    viewHolder.tvName.setOnClickListener(listener);
                }
            }
            // A null count is still formatted, with a space in place of the number.
            if(item.watchTimes == null){
                TextViewUtils.setTextOrEmpty(viewHolder.tvVideoWatchTimes, String.format(SessionStore.getInstance().getString(R.string.watch_number_time), " "));
            } else {
                TextViewUtils.setTextOrEmpty(viewHolder.tvVideoWatchTimes, String.format(SessionStore.getInstance().getString(R.string.watch_number_time), StringFormatUtils.formatGrouped(item.watchTimes)));
            }
        }
    }

    private void loadDescriptionHtml(String targetHtml) {
        // Guards against a scaling callback arriving with null HTML, or before any web view
        // exists.
        if (webView == null || targetHtml == null) {
            return;
        }
        webView.loadDataWithBaseURL(null, targetHtml, "text/html", "UTF-8", null);
    }

    private static void invokeCallback(Callback c, View v) {
        // A null callback makes the avatar and name clicks do nothing.
        if (c != null) {
            c.call();
        }
    }

    public void updateDescriptionHeight() {
        // 获取内容表的高度
        if (viewHolder.llDwv != null && webView != null) {
            // The container becomes visible even when the height check below returns early.
            viewHolder.llDwv.setVisibility(VISIBLE);
            int height = webView.getHeight();
            // Zero means the web view has not been laid out yet; a later callback can retry.
            if (height <= 0) {
                return;
            }
            // The stored height only grows. Clamping to 144dp makes later reads smaller than the
            // stored value, so they are skipped and the clamp is not applied again.
            if (webViewHeight >= height) {
                //过滤重复回调
                return;
            }
            webViewHeight = height;
            LinearLayout.LayoutParams paramSun = (LinearLayout.LayoutParams) webView.getLayoutParams();
            // The limit is 144dp in pixels: 432 at density 3. Content measured at 600 there is cut
            // to 432 and the toggle is shown, while content measured at 300 stays fully expanded.
            if (webViewHeight > DensityUtil.dpToPx(getContext(), 144)) {
                // 超过最大高度，收起并显示展开按钮
                expanded = false;
                paramSun.height = DensityUtil.dpToPx(getContext(), 144);
                webView.setLayoutParams(paramSun);
                viewHolder.vLine.setVisibility(View.VISIBLE);
                viewHolder.tvShow.setVisibility(View.VISIBLE);
            } else if (webViewHeight == 0) {
                // 空内容，自动展开
                expanded = true;
                viewHolder.vLine.setVisibility(View.GONE);
                viewHolder.tvShow.setVisibility(View.GONE);
            } else {
                // 内容未超过最大高度，直接展开
                expanded = true;
                viewHolder.vLine.setVisibility(View.GONE);
                viewHolder.tvShow.setVisibility(View.GONE);
            }
            updateDescriptionToggle();
            // The lambda captures this same LayoutParams object, so every toggle edits it in
            // place.
            viewHolder.tvShow.setOnClickListener(v -> onToggleClick(paramSun, v));
        }
    }

    private void onToggleClick(LinearLayout.LayoutParams paramSun, View v) {
        // The flag is flipped first because both applyWebViewHeight and updateDescriptionToggle
        // read the new value.
        expanded = !expanded;
        applyWebViewHeight(paramSun);
        updateDescriptionToggle();
    }

    /**
     * webView must be non-null here; WRAP_CONTENT restores the full content height, and anything
     * else clamps back to 144dp.
     */
    public void applyWebViewHeight(LinearLayout.LayoutParams paramSun) {
        if (expanded) {
            paramSun.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            webView.setLayoutParams(paramSun);
        } else {
            paramSun.height = DensityUtil.dpToPx(getContext(), 144);
            webView.setLayoutParams(paramSun);
        }
    }

    public void setVideoWatchNum(Long watchTimes) {
        // Uses the same formatting as bindVideo, so the count can be refreshed without rebinding
        // the whole header.
        if(watchTimes == null){
            TextViewUtils.setTextOrEmpty(viewHolder.tvVideoWatchTimes, String.format(SessionStore.getInstance().getString(R.string.watch_number_time), " "));
        } else {
            TextViewUtils.setTextOrEmpty(viewHolder.tvVideoWatchTimes, String.format(SessionStore.getInstance().getString(R.string.watch_number_time), StringFormatUtils.formatGrouped(watchTimes)));
        }

    }

    public void setVideoAlbumList(List<MedicalTeachVideo> albumList){
        // Null and empty lists are treated the same and hide the whole album area.
        if(albumList == null || albumList.size() == 0){
            viewHolder.rlVideoAlbum.setVisibility(View.GONE);
            viewHolder.tvAlbumShow.setVisibility(View.GONE);
        } else {
            viewHolder.rlVideoAlbum.setVisibility(View.VISIBLE);
            // A new adapter is built on every call, so the click listener must already be stored
            // by this point.
            VideoAlbumDurationAdapter videoAlbumAdapter = new VideoAlbumDurationAdapter(getContext(), albumList);
            viewHolder.rvAlbum.setAdapter(videoAlbumAdapter);
            viewHolder.rvAlbum.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

            // The click listener is attached only if a callback was set before this call;
            // onAllAlbumClick then calls it without a null check.
            if(allAlbumCallback != null){
                viewHolder.tvAllAlbum.setOnClickListener(this::onAllAlbumClick);
            }
            if(albumItemClickListener != null) {
                videoAlbumAdapter.setOnItemClickListener(albumItemClickListener);
            }
            // Only lists longer than four show the toggle. They start collapsed with 4 passed as
            // the selected position; with 7 items, expanding passes 7 and collapsing passes 4
            // again.
            if(albumList.size() > 4) {
                viewHolder.tvAlbumShow.setVisibility(View.VISIBLE);
                albumExpanded = false;
                updateAlbumToggle();
                if(albumExpanded) {
                    videoAlbumAdapter.setSelectedPosition(albumList.size());
                } else {
                    videoAlbumAdapter.setSelectedPosition(4);
                }
                viewHolder.tvAlbumShow.setOnClickListener((v) -> onAlbumToggleClick(videoAlbumAdapter, albumList, v));
            }
        }
    }

    private void onAllAlbumClick(View view){
        allAlbumCallback.call();
    }
    private void onAlbumToggleClick(VideoAlbumDurationAdapter videoAlbumAdapter, List<MedicalTeachVideo> albumList, View view){
        // The position is chosen from the state before flipping: expanded goes back to 4,
        // collapsed goes to the full size.
        if(albumExpanded) {
            videoAlbumAdapter.setSelectedPosition(4);
        } else {
            videoAlbumAdapter.setSelectedPosition(albumList.size());
        }
        albumExpanded = !albumExpanded;
        updateAlbumToggle();
    }
    private void updateAlbumToggle() {
        if (viewHolder == null) {
            return;
        }
        Drawable mDrawabledown = albumExpanded ? getResources().getDrawable(R.drawable.common_up_blue_sign) : getResources().getDrawable(R.drawable.common_down_blue_sign);
        mDrawabledown.setBounds(0, 0, mDrawabledown.getIntrinsicWidth(), mDrawabledown.getIntrinsicHeight());
        // Uses the same up/down icons as the description toggle, but the collapsed label comes
        // from a separate "open all" string.
        String tvStr = albumExpanded ? getResources().getString(R.string.case_close_text) : getResources().getString(R.string.medical_science_open_all);
        viewHolder.tvAlbumShow.setText(tvStr);
        viewHolder.tvAlbumShow.setCompoundDrawables( null, null, mDrawabledown, null);
    }

    public void setShowLines(int mShowLines) {
        this.showLines = mShowLines;
        if (expanded) {

        } else {

        }
    }

    public void setCloseListener(OnCloseListener mCloseListener) {
        this.closeListener = mCloseListener;
    }
}
