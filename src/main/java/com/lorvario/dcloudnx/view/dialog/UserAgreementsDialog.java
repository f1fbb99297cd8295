/*
 * Shows the user agreement in a scrollable dialog with agree and refuse buttons, forwarding those
 * taps to an AgreementListener. Views are looked up in setupContentView, where the bold read-agree
 * line is also built. setAgreementContent does nothing until the scroll view and text view exist.
 * Reaching the bottom is detected two ways, both calling onReachBottom: by scrolling, and by a
 * check after layout when the content already fits.
 */
package com.lorvario.dcloudnx.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.view.base.BaseDialog;
import com.common.base.view.widget.ObservableScrollView;
import com.lorvario.dcloudnx.R;

public class UserAgreementsDialog extends BaseDialog implements View.OnClickListener{
    private ObservableScrollView scrollView;
    private Context context ;
    private TextView contentView2;
    private Button agreeButton;
    private Button refuseButton;
    private AgreementListener listener;
    private ImageView checkImage;
    private String agreementText;

    //滑动监听器
    ObservableScrollView.ScrollViewListener scrollListener = new ObservableScrollView.ScrollViewListener() {
        @Override
        public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
            // The bottom is reached once the scroll offset plus the viewport height covers the
            // child: with a 2000 child and an 800 viewport, y must be 1200 or more.
            View childAt = scrollView.getChildAt(0);
            int childHeight = childAt.getHeight();
            if (y + scrollView.getHeight() >= childHeight) {
                //滑到底部
                onReachBottom();
            }
        }
    };
    //滑到底部时调用
    private void onReachBottom(){
    }

    @Override
    public float[] getSizeRatio() {
        // Width and height ratios handed to the base dialog for its sizing.
        return new float[]{0.85f, 0.8f};
    }

    @Override
    protected void setupContentView() {
        super.setupContentView();
        scrollView = (ObservableScrollView) contentView.findViewById(R.id.sv_user_agreements);
        scrollView.setScrollViewListener(scrollListener);
        contentView2 = (TextView) contentView.findViewById(R.id.tv_content);
        agreeButton = (Button) contentView.findViewById(R.id.btn_agreement);
        refuseButton = (Button) contentView.findViewById(R.id.btn_refuse);
        refuseButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        checkImage = (ImageView) contentView.findViewById(R.id.iv_check);
        checkImage.setOnClickListener(this);
        agreeLinkView = (TextView) contentView.findViewById(R.id.agree_link);
        String protocolName = context.getString(R.string.read_agree);
        String preStr = context.getString(R.string.read_agree_prefix);
        SpannableString spannableString = new SpannableString(protocolName);
        // Bolds from the end of the prefix to the end of the full text; read_agree must start with
        // read_agree_prefix and be at least as long, or setSpan throws.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),preStr.length(),protocolName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreeLinkView.setText(spannableString);
    }

    /**
     * Assigned in setupContentView; null before then.
     */
    private TextView agreeLinkView;

    public UserAgreementsDialog(Context context) {
        super(context);
        this.context = context;
    }

    public UserAgreementsDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_agreements;
    }

    /**
     * 设置同意/拒绝监听
     * @param listener
     */
    public void setAgreementListener(AgreementListener listener) {
        this.listener = listener;
    }

    public void setAgreementContent(String content){
        // Empty content, or a call made before the views are bound, is ignored.
        if(!TextUtils.isEmpty(content) && contentView2 != null && scrollView != null) {
            contentView2.setText(Html.fromHtml(content));

                contentView2.setBackgroundColor(Color.WHITE);
                // Posted so that the heights are read after layout; content no taller than the
                // viewport can never scroll, so the bottom counts as reached at once.
                contentView2.post(new Runnable() {
                    @Override
                    public void run() {
                        int measuredHeight = scrollView.getHeight();
                        View contentView = scrollView.getChildAt(0);
                        int contentHeight = contentView.getHeight();
                        if (contentHeight <= measuredHeight){
                            //内容不足滑至底部
                            onReachBottom();
                        }
                    }
                });

        }
    }

    @Override
    public void onClick(View v) {
        // Taps on checkImage also arrive here but match no case; button taps are ignored when no
        // listener is set.
        switch (v.getId()) {
            case R.id.btn_refuse:
                if (agreeButton != null) {
                    if(listener != null) listener.onRefuse();
                }
                break;
            case R.id.btn_agreement:
                if (agreeButton != null) {
                    if(listener != null) listener.onAgree();
                }
                break;
        }
    }

    public interface AgreementListener{
        void onAgree() ;
        void onRefuse() ;
    }

}
