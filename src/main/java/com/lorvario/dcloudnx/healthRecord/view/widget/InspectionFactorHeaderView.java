/*
 * Shows a header that switches between a prompt to complete the user's information and a health
 * status line that lists concerns, with an optional loading overlay laid over whichever section is
 * shown. All constructors lead into initViews, which inflates the layout into this frame, caches
 * the views and wires the clicks. The counselor label forwards to the registered
 * HeaderClickListener, and the hint text carries a clickable bold link with an arrow. Callers pass
 * new data through updateState, can call hasChanged first to skip redundant updates, and bracket
 * loading with showLoading and hideLoading.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.constant.H5Urls;
import com.common.base.app.SessionStore;
import com.common.base.im.ModuleManager;
import com.common.base.im.SessionService;
import com.common.base.util.SpannableUtil;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.callback.Callback;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

@Deprecated
public class InspectionFactorHeaderView extends FrameLayout {
    
    LinearLayout llHeaderHealthStatus;
    LinearLayout llHeaderToPerfect;
    LinearLayout llLoading;
    View vHeaderHealthStatus;
    View vHeaderToPerfect;
    TextView tvHealthStatus;
    TextView tvContactCounselor;
    ImageView ivLoading;
    
    /**
     * Set through setOnHeaderClick; it may stay null, and then counselor taps do nothing.
     */
    private HeaderClickListener headerClickListener;
    /**
     * toPerfect and concerns keep the last values passed to updateState so hasChanged can compare
     * against them.
     */
    private boolean toPerfect;
    private List<String> concerns;
    /**
     * Taken from the loading image's drawable at init, then started and stopped by showLoading and
     * hideLoading.
     */
    private AnimationDrawable loadingAnimation;
    
    public interface HeaderClickListener {
        void onHeaderClick();
    }
    
    public InspectionFactorHeaderView(Context context) {
        this(context, null);
    }
    
    public InspectionFactorHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public InspectionFactorHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
    
    public void setOnHeaderClick(HeaderClickListener listener) {
        this.headerClickListener = listener;
    }
    
    /**
     * 初始化UI
     */
    private void initViews() {
        // Inflating with this view as parent attaches the layout and returns the parent, so
        // rootView is this header itself.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.health_record_heander_inspection_factor, this);
        llHeaderToPerfect = rootView.findViewById(R.id.ll_header_to_prefect);
        vHeaderToPerfect = rootView.findViewById(R.id.v_header_to_prefect);
        llHeaderHealthStatus = rootView.findViewById(R.id.ll_header_health_status);
        vHeaderHealthStatus = rootView.findViewById(R.id.v_header_health_status);
        tvHealthStatus = rootView.findViewById(R.id.tv_health_status);
        TextView tvHint = rootView.findViewById(R.id.tv_health_hint);
        tvContactCounselor = rootView.findViewById(R.id.tv_contact_counselor);
        TextView tvToPerfect = rootView.findViewById(R.id.tv_to_prefect);
        llLoading = rootView.findViewById(R.id.ll_loading);
        ivLoading = rootView.findViewById(R.id.iv_loading);
        // The loading image's drawable must be an AnimationDrawable; any other drawable makes this
        // cast throw during construction.
        loadingAnimation = (AnimationDrawable) ivLoading.getDrawable();

        tvToPerfect.setOnClickListener(this::navigateToPerfect);
        setHintSpan(tvHint);
        tvContactCounselor.setOnClickListener(this::onCounselorClick);
        // Giving the root a listener makes it clickable, so taps on empty header space are
        // consumed here instead of passing to the parent.
        rootView.setOnClickListener(InspectionFactorHeaderView::noOp);
    }
    
    /**
     * 跳转完善信息
     */
    private void navigateToPerfect(@SuppressWarnings("unused") View view) {
        WebNavigator.openWeb(getContext(), H5Urls.MiscH5Urls.PERFECT_INFO);
    }
    
    /**
     * 点击联系专员
     */
    private void onCounselorClick(@SuppressWarnings("unused") View view) {
        if (headerClickListener != null) {
            headerClickListener.onHeaderClick();
        }
    }
    
    /**
     * 更新状态
     */
    public void updateState(boolean toPerfect, List<String> concerns) {
        this.toPerfect = toPerfect;
        this.concerns = concerns;
        // Both branches hide the loading overlay, so a state update also removes any overlay shown
        // before it.
        if (this.toPerfect) {
            // 未完善
            llHeaderToPerfect.setVisibility(View.VISIBLE);
            vHeaderToPerfect.setVisibility(View.VISIBLE);
            llHeaderHealthStatus.setVisibility(View.GONE);
            vHeaderHealthStatus.setVisibility(View.GONE);
            llLoading.setVisibility(View.GONE);
        } else {
            llHeaderToPerfect.setVisibility(View.GONE);
            vHeaderToPerfect.setVisibility(View.GONE);
            llHeaderHealthStatus.setVisibility(View.VISIBLE);
            vHeaderHealthStatus.setVisibility(View.VISIBLE);
            llLoading.setVisibility(View.GONE);
            StringBuilder concernStr = new StringBuilder();
            // Zero equals View.VISIBLE, so the counselor link shows whenever the concern list is
            // non-empty and is hidden only in the healthy branch.
            int contactVisibility = 0;
            if (ListUtils.isEmpty(concerns)) {
                // 没有风险时
                concernStr.append(SessionStore.getInstance().getString(R.string.common_almost_health));
                contactVisibility = View.GONE;
            } else {
                concernStr.append(SessionStore.getInstance().getString(R.string.common_concern)).append(StringFormatUtils.join(concerns, ","));
                ModuleManager.getInstance().get(SessionService.class).removeCallbacks((Callback) null, (Callback) null);
            }
            tvContactCounselor.setVisibility(contactVisibility);
            tvHealthStatus.setText(concernStr);
        }
    }

    /**
     * 状态判断。
     */
    public boolean hasChanged(boolean newToPerfect, List<String> newConcerns) {
        // Compares both lists through their comma-joined text, so two lists that join to the same
        // string count as unchanged; a change in toPerfect alone also returns true.
        String oldConcern = StringFormatUtils.joinWithComma(this.concerns);
        String newConcern = StringFormatUtils.joinWithComma(newConcerns);
        return this.toPerfect != newToPerfect || !TextUtils.equals(oldConcern, newConcern);
    }
    
    private void setHintSpan(TextView tvHint) {
        String hintText = SessionStore.getInstance().getString(R.string.common_result_depend_on);
        String lookMoreText = SessionStore.getInstance().getString(R.string.common_look_more_health_info);
        // Bold covers the link text except its last character, which the ImageSpan below replaces
        // with the arrow. With a 10-character hint and a 5-character link, boldRange gets 10 and
        // 14, and the arrow spans 14 to 15.
        SpannableString ss = SpannableUtil.boldRange(hintText + lookMoreText, hintText.length(), hintText.length() + lookMoreText.length() - 1);
        // The clickable range is the whole link, arrow included; updateDrawState is left empty, so
        // the link keeps the surrounding text style rather than the default link color and
        // underline.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@SuppressWarnings("unused") View widget) {
                WebNavigator.openWeb(getContext(), H5Urls.MiscH5Urls.MORE_HEALTH_INFO);
            }
            
            @Override
            public void updateDrawState(@SuppressWarnings("unused") TextPaint ds) {
            }
        }, hintText.length(), hintText.length() + lookMoreText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Drawable arrow = getResources().getDrawable(R.drawable.health_record_inspection_arrow_white);
        // Scales the arrow to half a line wide, keeps its height in proportion, and offsets it 10
        // pixels from the left. With line height 40 and a 24×36 drawable, maxWidth is 20 and the
        // bounds are (10, 0, 30, 30).
        int maxWidth = tvHint.getLineHeight() / 2;
        arrow.setBounds(10, 0, maxWidth + 10, arrow.getIntrinsicHeight() * maxWidth / arrow.getIntrinsicWidth());
        ss.setSpan(new ImageSpan(arrow, ImageSpan.ALIGN_BASELINE), hintText.length() + lookMoreText.length() - 1,
                hintText.length() + lookMoreText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHint.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvHint.setMovementMethod(LinkMovementMethod.getInstance());
    }
    
    public void showLoading() {
        llLoading.setVisibility(View.VISIBLE);
        View targetView;
        // The overlay covers the prompt section when it is visible, and the status section
        // otherwise.
        if (llHeaderToPerfect.getVisibility() == View.VISIBLE) {
            targetView = llHeaderToPerfect;
        } else {
            targetView = llHeaderHealthStatus;
        }
        // The cast requires the overlay's parent to be a RelativeLayout; addRule replaces any
        // earlier anchor for the same verb, so repeated calls just re-anchor the overlay's top and
        // bottom to the current section.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) llLoading.getLayoutParams();
        lp.addRule(RelativeLayout.ALIGN_TOP, targetView.getId());
        lp.addRule(RelativeLayout.ALIGN_BOTTOM, targetView.getId());
        llLoading.setLayoutParams(lp);
        loadingAnimation.start();
    }
    
    public void hideLoading() {
        loadingAnimation.stop();
        llLoading.setVisibility(View.GONE);
    }
    
    /**
     * The empty body is enough, because the root's listener exists only to make the root
     * clickable.
     */
    private static void noOp(@SuppressWarnings("unused") View v) {
        // 不执行任何操作
    }
}
