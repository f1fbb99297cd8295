/*
 * A header view for a live session that shows its title, its description and a viewer count, and
 * can collapse a long HTML description to 144dp behind an open/close toggle. setLive stores the
 * Live and renders everything, while updateLiveInfo refreshes only the count. An HTML description
 * has its images scaled, then is loaded into the RichTextWebView. After the load finishes, a
 * posted 50 ms timer calls showDescription, which measures the web view and decides whether to
 * clip it. The expanded flag is shared by showDescription, onToggleClicked and updateToggleState.
 * The host must forward onResume, onPause and onDestroy to reach the web view.
 */
package com.lorvario.dcloudnx.medicalscience.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.app.SessionStore;
import com.common.base.model.medicalScience.Live;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.RxSchedulers;
import com.common.base.util.TextViewUtils;
import com.common.base.util.webcontent.HtmlImageResizer;
import com.common.base.view.widget.webview.DefaultWebViewListener;
import com.lorvario.dcloudnx.medicalscience.R;
import com.lorvario.dcloudnx.medicalscience.R2;
import com.lorvario.router.base.RichTextWebView;
import com.galbetra.android.lib.util.DensityUtil;

/**
 * 直播详情头部：标题、简介与观看人数
 */
public class LiveHeaderView extends FrameLayout {

    private CloseListener closeListener;
    private Live live;
    private Activity activity;

    public LiveHeaderView(Context context) {
        this(context, null);
    }

    public LiveHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor chains here, so inflation and the first toggle state happen once per
     * instance.
     */
    public LiveHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private ViewHolder viewHolder;

    private void initView() {
        // Because the root is this, the layout is attached as a child, and the ViewHolder binds
        // its fields from that child tree.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.medical_science_head_live_detail, this);
        viewHolder = new ViewHolder(rootView);
        // At this point expanded is false, so the title starts as one ellipsized line and the
        // toggle shows the open text with a down arrow.
        updateToggleState();
    }

    public void onResume() {
        if (viewHolder.webLiveDescription != null) {
            viewHolder.webLiveDescription.onResume();
        }
    }

    public void onPause() {
        if (viewHolder.webLiveDescription != null) {
            viewHolder.webLiveDescription.onPause();
        }
    }

    public void onDestroy() {
        if (viewHolder.webLiveDescription != null) {
            viewHolder.webLiveDescription.release();
        }
    }

    static class ViewHolder {
        @BindView(R2.id.tv_live_title)
        TextView tvLiveTitle;
        @BindView(R2.id.tv_live_watch_time)
        TextView tvLiveWatchTime;
        @BindView(R2.id.tv_live_content)
        TextView tvLiveContent;
        @BindView(R2.id.wv_live_content)
        RichTextWebView webLiveDescription;
        @BindView(R2.id.tv_show)
        TextView tvShow;
        @BindView(R2.id.v_line_1)
        View vLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * When false, the title is limited to one line and the web description is clipped to 144dp.
     * showDescription sets it, and each toggle click flips it.
     */
    private boolean expanded = false;

    private void updateToggleState() {
        if (viewHolder == null) {
            return;
        }
        Drawable drawable;
        if (expanded) {
            drawable = getResources().getDrawable(R.drawable.common_up_blue_sign);
        } else {
            drawable = getResources().getDrawable(R.drawable.common_down_blue_sign);
        }
        // setCompoundDrawables draws with the drawable's current bounds, so intrinsic bounds are
        // set first, or the arrow would have no size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        String text;
        if (expanded) {
            text = getResources().getString(R.string.case_close_text);
        } else {
            text = getResources().getString(R.string.case_open_text);
        }
        viewHolder.tvShow.setText(text);
        viewHolder.tvShow.setCompoundDrawables(null, null, drawable, null);
        if (expanded) {
            viewHolder.tvLiveTitle.setMaxLines(Integer.MAX_VALUE);
            viewHolder.tvLiveTitle.setEllipsize(null);
        } else {
            viewHolder.tvLiveTitle.setMaxLines(1);
            viewHolder.tvLiveTitle.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    public void setLive(Live live) {
        this.live = live;
        renderLive();
    }

    /**
     * Title and description stay as they are; live must not be null, because updateWatchTimes
     * reads its fields without a check.
     */
    public void updateLiveInfo(Live live) {
        this.live = live;
        updateWatchTimes();
    }

    private void renderLive() {
        // A null live leaves every view as it was.
        if (live != null) {
            TextViewUtils.setTextOrEmpty(viewHolder.tvLiveTitle, live.title);
            // HTML takes precedence over the plain description; when both are empty, the
            // visibility of neither view is changed.
            if (!StringFormatUtils.isEmptyOrNull(live.descriptionHtml)) {
                // INVISIBLE, not GONE, keeps the web view in layout so it can get a real height
                // before showDescription makes it visible.
                viewHolder.webLiveDescription.setVisibility(View.INVISIBLE);
                viewHolder.tvLiveContent.setVisibility(View.GONE);

                // The regex matches a literal backslash-r backslash-n in the text, not real line
                // breaks; "a\r\nb" typed as four characters between a and b becomes a, a newline,
                // then b.
                String descriptionHtml = live.descriptionHtml.replaceAll("\\\\r\\\\n", "\n");
                // The context is cast to Activity, so this view must be created with an Activity
                // context.
                viewHolder.webLiveDescription.attach((Activity) getContext());
                viewHolder.webLiveDescription.setCustomerWebViewCallBack(new DefaultWebViewListener() {
                    @Override
                    public void onLoadFinished() {
                        // showDescription is deferred past a posted message and a 50 ms timer, so
                        // the web view has time to lay out the loaded content before its height is
                        // read.
                        viewHolder.webLiveDescription.post(() -> delayShowDescription());
                    }

                    private void delayShowDescription() {
                        RxSchedulers.timer(50L, new ValueCallback2<Long>() {
                            @Override
                            public void call(Long aLong) {
                                onTimeout(aLong);
                            }

                            public void onTimeout(Long value) {
                                showDescription();
                            }
                        });
                    }
                });
                LiveHeaderView view = this;
                // The resized HTML from the callback is loaded through loadHtmlDescription, which
                // ignores a null result.
                new HtmlImageResizer().scaleImages(getContext(), descriptionHtml, (s) -> {
                    view.loadHtmlDescription(s);
                });
            } else if (!StringFormatUtils.isEmptyOrNull(live.description)) {
                viewHolder.tvLiveContent.setVisibility(View.VISIBLE);
                viewHolder.webLiveDescription.setVisibility(View.GONE);
                String description = live.description.replaceAll("\\\\r\\\\n", "\n");
                TextViewUtils.setTextOrEmpty(viewHolder.tvLiveContent, description);
            }

            updateToggleState();
            updateWatchTimes();
        }
    }

    private void loadHtmlDescription(String html) {
        if (viewHolder.webLiveDescription != null && html != null) {
            viewHolder.webLiveDescription.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }


    /**
     * A null watchTimes leaves the label without a number. ENDED uses the total-viewers label,
     * STARTED and PAUSED use the online label, and any other status hides the count; for example,
     * STARTED with 120 shows the online label followed by 120.
     */
    private void updateWatchTimes() {
        String watchTimes = "";
        if (live.watchTimes != null) {
            watchTimes += live.watchTimes;
        }
        if (TextUtils.equals("ENDED", live.status)) {
            viewHolder.tvLiveWatchTime.setVisibility(View.VISIBLE);
            TextViewUtils.setTextOrEmpty(viewHolder.tvLiveWatchTime, SessionStore.getInstance().getString(R.string.common_people_see) + watchTimes);
        } else if (TextUtils.equals("STARTED", live.status) || TextUtils.equals("PAUSED", live.status)) {
            viewHolder.tvLiveWatchTime.setVisibility(View.VISIBLE);
            //直播在线人数
            TextViewUtils.setTextOrEmpty(viewHolder.tvLiveWatchTime, SessionStore.getInstance().getString(R.string.common_people_online) + watchTimes);
        } else {
            viewHolder.tvLiveWatchTime.setVisibility(View.GONE);
        }
    }

    private int descriptionLines = 0;
    //desciption 显示高度
    private int descriptionHeight = 0;

    //desciption 显示
    public void showDescription() {

        if (viewHolder.webLiveDescription == null) {
            return;
        }
        viewHolder.webLiveDescription.setVisibility(VISIBLE);
        int height = viewHolder.webLiveDescription.getHeight();
        // A height of 0 means the view has not been laid out yet, so it is made visible but the
        // toggle is left unconfigured.
        if (height <= 0) {
            return;
        } else {
            // descriptionHeight keeps the largest height seen, so a repeat call with the same or a
            // smaller height changes nothing; if the first call stores 600, a later call at 600
            // returns here.
            if (descriptionHeight >= height) {
                return;
            }
            descriptionHeight = height;
        }
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.webLiveDescription.getLayoutParams();
        // Example: if 144dp works out to 432px, content measuring 600px is clipped to 432px with
        // the toggle shown, and content measuring 300px stays full height with the toggle hidden.
        if (descriptionHeight > DensityUtil.dip2px(getContext(), 144f)) {
            expanded = false;
            layoutParams.height = DensityUtil.dip2px(getContext(), 144f);
            viewHolder.webLiveDescription.setLayoutParams(layoutParams);
            viewHolder.vLine.setVisibility(View.VISIBLE);
            viewHolder.tvShow.setVisibility(View.VISIBLE);
        } else if (descriptionHeight == 0) {
            expanded = true;
            viewHolder.vLine.setVisibility(View.GONE);
            viewHolder.tvShow.setVisibility(View.GONE);
        } else {
            expanded = true;
            viewHolder.vLine.setVisibility(View.GONE);
            viewHolder.tvShow.setVisibility(GONE);
        }

        updateToggleState();
        LiveHeaderView view = this;

        // The listener keeps this layoutParams object, and each toggle edits that same object; a
        // later showDescription call that passes the guards replaces the listener.
        viewHolder.tvShow.setOnClickListener((view1) -> {
            view.onToggleClicked(layoutParams, view1);
        });
    }


    private void onToggleClicked(LinearLayout.LayoutParams layoutParams, View clickView) {
        // Flipping the flag first means applyDescriptionHeight and updateToggleState both read the
        // new state.
        expanded = !expanded;
        applyDescriptionHeight(layoutParams);
        updateToggleState();
    }


    public void applyDescriptionHeight(LinearLayout.LayoutParams layoutParams) {
        if (expanded) {
            // WRAP_CONTENT restores the full content height; setLayoutParams is called again so
            // the new height takes effect.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewHolder.webLiveDescription.setLayoutParams(layoutParams);
        } else {
            layoutParams.height = DensityUtil.dip2px(getContext(), 144f);
            viewHolder.webLiveDescription.setLayoutParams(layoutParams);
        }
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface CloseListener {

        void close();
    }
}
