/*
 * Shows one help issue and lets the user read it, fold and unfold its content, post replies with
 * up to four images from a bottom popup, or mark the issue as closed. initData wires the reply
 * adapter to the shared replies list and asks the HelpContract presenter to load the issue by the
 * intent's id. The view callbacks showHelpDetail, showReply and onHelpDeleted then fill the
 * screen, append to that same list, or finish with the closed id as the result. Image picks come
 * back through onActivityResult to the imageSelector, which the popup attaches to its image grid
 * when it is first built.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.model.peopleCenter.HelpDetail;
import com.common.base.model.peopleCenter.HelpReplyBody;
import com.common.base.util.ClickThrottle;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.EditTextWithLimit;
import com.common.base.view.widget.SelectImageView;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.setting.contract.HelpContract;
import com.lorvario.dcloudnx.peoplecenter.setting.presenter.HelpPresenterImpl;
import com.lorvario.dcloudnx.peoplecenter.setting.view.adapter.HelpDetailReplyAdapter;
import com.lorvario.dcloudnx.peoplecenter.util.ImageGridHelper;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.image.ImageSelector;
import com.galbetra.android.lib.util.AnimationUtils;
import com.galbetra.android.lib.util.AppUtil;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情
 **/

public class HelpDetailActivity extends BaseActivity implements HelpContract.HelpView {

    @BindView(R2.layout.item_simple_single_text)
    ImageView mIvContentFoldUnfold;
    @BindView(R2.layout.people_center_item_dr_service_record_list)
    LinearLayout mLlContent;
    @BindView(R2.layout.ratetype_item)
    LinearLayout mLlImageGroup;
    @BindView(R2.id.rl_reply)
    RelativeLayout mRlReply;
    @BindView(R2.id.rv)
    RecyclerView mRv;
    @BindView(R2.id.sv_content)
    ScrollView mSvContent;
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    @BindView(R2.id.tv_date)
    TextView mTvDate;
    @BindView(R2.id.tv_question_resolved)
    TextView mTvQuestionResolved;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_type)
    TextView mTvType;

    /**
     * Issue id read from the "id" intent extra. When it is null a toast is shown but loading still
     * runs with null, and onResolvedClick ignores clicks.
     */
    private String id;

    /**
     * Created in initData, attached to the popup's image grid in initReplyPopup, and fed picker
     * results from onActivityResult.
     */
    private ImageSelector imageSelector;

    // 关闭帮助
    public static final String RESULT_CLOSE_HELP_ID_KEY = "RESULT_CLOSE_HELP_ID";

    /**
     * The adapter holds this same list instance, so it must be changed in place and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private HelpDetailReplyAdapter replyAdapter;
    private List<HelpDetail.Reply> replies = new ArrayList<>();

    /**
     * Built lazily on the first reply click and set back to null after a reply succeeds, so the
     * next reply starts with a freshly inflated, empty popup.
     */
    private SmartPopupWindow replyPopup;

    /**
     * Set once the content scroll view has been capped to a third of the screen height; after
     * that, reopening the content no longer re-measures it.
     */
    private boolean heightLimited = false;

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_help_detail;
    }

    /**
     * Supplies the presenter that createPresenter returns; every presenter cast in this class
     * relies on it being a HelpContract.HelpPresenter.
     */
    protected HelpContract.HelpPresenter showGroupEmpty() {
        return new HelpPresenterImpl();
    }


    /**
     * The adapter is attached before loadHelpDetail is called because showHelpDetail notifies that
     * adapter when the data arrives.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(getString(R.string.people_center_help_detail));
        id = getIntent().getStringExtra("id");
        if (null == id) {
            ToastUtils.showToast(getContext(), getString(R.string.people_center_exception_id_is_null));
        }
        imageSelector = new ImageSelector();
        replyAdapter = new HelpDetailReplyAdapter(getContext(), replies);
        RecyclerViewHelper.create().attachVertical(getContext(), mRv, replyAdapter);

        ((HelpContract.HelpPresenter) presenter).loadHelpDetail(id);
    }

    /**
     * Toggles the content area, rotating the arrow to 180 degrees when opening and back to 0 when
     * closing. The icon stays disabled until the 800 ms rotation ends, so a second tap cannot
     * start an overlapping animation. The visibility changes at once; only the arrow is animated.
     */
    @OnClick(R2.id.iv_content_fold_unfold)
    void onFoldUnfoldClick() {
        // 避免重复点击
        mIvContentFoldUnfold.setEnabled(false);
        ObjectAnimator objectAnimator = null;
        if (mSvContent.getVisibility() == View.VISIBLE) {
            // 现在是展开的，需要关闭
            objectAnimator = AnimationUtils.rotate(mIvContentFoldUnfold, 0f);
            mSvContent.setVisibility(View.GONE);
        } else {
            // 现在是关闭的，需要打开
            objectAnimator = AnimationUtils.rotate(mIvContentFoldUnfold, 180f);
            mSvContent.setVisibility(View.VISIBLE);
            // The height cap is applied only when opening, because the scroll view can be measured
            // only while it is visible.
            limitContentHeightOnce();
        }
        objectAnimator.setDuration(800);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The binding may have cleared this field if the activity was destroyed before the
                // animation ended, so it is checked before re-enabling.
                if (HelpDetailActivity.this.mIvContentFoldUnfold != null) {
                    HelpDetailActivity.this.mIvContentFoldUnfold.setEnabled(true);
                }
            }
        });
        objectAnimator.start();
    }

    /**
     * Asks for confirmation before closing the issue. Cancel does nothing; confirm asks the
     * presenter to delete the issue, and the outcome arrives in onHelpDeleted.
     */
    @OnClick(R2.id.tv_question_resolved)
    void onResolvedClick() {
        if (id != null) {
            DialogHelper.showDualButtonDialog(getContext(), getString(R.string.people_center_close_question_hint), getString(R.string.common_cancel), new ActionCallback() {
                @Override
                protected void execute(Object... args) {

                }
            }, getString(R.string.common_confirm), new ActionCallback() {
                @Override
                protected void execute(Object... args) {
                    ((HelpContract.HelpPresenter) HelpDetailActivity.this.presenter).deleteHelp(HelpDetailActivity.this.id);
                }
            });
        }
    }

    /**
     * Shows the reply popup anchored to the bottom of the activity's content root, building it
     * first if showReply has discarded it or it was never created.
     */
    @OnClick(R2.id.rl_reply)
    void onReplyClick() {
        if (null == replyPopup) {
            initReplyPopup();
        }
        replyPopup.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Inflates the reply layout without a parent and wraps it in a full-width, wrap-height popup
     * with alpha 0.3. It attaches the shared imageSelector to the popup's image grid with a limit
     * of 4 images. Cancel only dismisses the popup; submit reads the popup's own text and image
     * views.
     */
    private void initReplyPopup() {
        View view = getLayoutInflater().inflate(R.layout.people_center_popup_help_reply, null);
        replyPopup = SmartPopupWindow.Builder.build(this, view).setAlpha(0.3f).setAnimationStyle(R.style.common_PopupWindowAnimation).setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).createPopupWindow();
        SelectImageView selectImageView = view.findViewById(R.id.siv);
        EditTextWithLimit editText = view.findViewById(R.id.et);
        imageSelector.attach(this, selectImageView, 4);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> closeReplyPopup(v));
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> submitReply(selectImageView, editText, v));
    }

    private void closeReplyPopup(View v) {
        replyPopup.dismiss();
    }

    /**
     * Rapid repeat taps are dropped, and so is a tap while image uploads are still running, with
     * no message. A reply needs trimmed text or at least one image. The version is sent as the
     * decimal version code in a string, so version code 57 becomes "57".
     */
    private void submitReply(SelectImageView selectImageView, EditTextWithLimit editText, View v) {
        if (ClickThrottle.isRapidClick())
            return;
        if (selectImageView.isUploadFinished()) {
            if (TextUtils.isEmpty(editText.getText().toString().trim()) && selectImageView.getList().size() <= 0) {
                ToastUtils.showToast(getContext(), getString(R.string.people_center_please_input_reply_content_or_select_image));
            } else {
                String content = editText.getText().toString().trim();
                List<String> streamIds = selectImageView.getList();

                HelpReplyBody body = new HelpReplyBody();
                body.setAttachments(streamIds);
                body.setIssueId(id);
                body.setContent(content);
                body.setClientType("ANDROID");
                body.setClientVersion("" + AppUtil.getVersionCode(getContext()));
                ((HelpContract.HelpPresenter) presenter).submitReply(body);
            }
        }
    }

    /**
     * A null detail is ignored. A "RESOLVED" status gives a gray label, disables the close button
     * and hides the reply bar; any other status gives an orange label, enables the button and
     * shows the bar. The fold arrow is hidden when there is neither text nor an attachment.
     * Replies are appended rather than replaced, so a second call would list them twice.
     */
    @Override
    public void showHelpDetail(HelpDetail detail) {
        if (detail == null) return;

        if ("RESOLVED".equals(detail.getIssueStatus())) {
            mTvType.setText(R.string.people_center_resolved);
            mTvType.setBackgroundResource(R.drawable.common_shape_radius_gray);
        } else {
            mTvType.setText(SessionStore.getInstance().getString(R.string.common_unsolved));
            mTvType.setBackgroundResource(R.drawable.common_shape_radius_orange_e27a42);
        }

        TextViewUtils.setTextOrEmpty(mTvDate, DateUtil.formatDate(detail.getCreateTime()));
        TextViewUtils.setTextOrEmpty(mTvTitle, detail.getTitle());
        if (TextUtils.isEmpty(detail.getContent()) && (detail.getAttachments() == null || detail.getAttachments().size() == 0)) {
            mIvContentFoldUnfold.setVisibility(View.GONE);
        } else {
            mIvContentFoldUnfold.setVisibility(View.VISIBLE);

            TextViewUtils.setTextOrEmpty(mTvContent, detail.getContent());

            showAttachments(detail.getAttachments());
        }
        if ("RESOLVED".equals(detail.getIssueStatus())) {
            TextViewUtils.setTextOrEmpty(mTvQuestionResolved, getString(R.string.people_center_question_is_solved));
            mTvQuestionResolved.setEnabled(false);
            mTvQuestionResolved.setTextColor(getResources().getColor(R.color.common_gray_cc));

            mRlReply.setVisibility(View.GONE);
        } else {
            TextViewUtils.setTextOrEmpty(mTvQuestionResolved, getString(R.string.people_center_confirm_question_is_solved));
            mTvQuestionResolved.setEnabled(true);
            mTvQuestionResolved.setTextColor(getResources().getColor(R.color.common_27ad9a));

            mRlReply.setVisibility(View.VISIBLE);
        }
        if (detail.getIssueResponseDTO() != null) {
            replies.addAll(detail.getIssueResponseDTO());
            replyAdapter.notifyDataSetChanged();
            mRv.scrollToPosition(replyAdapter.getItemCount() - 1);
        }

    }

    /**
     * The measurement is posted so that it runs after the layout pass that follows setting
     * VISIBLE; before that the height is not yet measured. The limit is a third of the screen
     * height, so 1920 px gives 640 px.
     */
    private void limitContentHeightOnce() {
        if (!heightLimited) {
            final int limitHeight = ScreenUtils.getScreenHeight(getContext()) / 3;
            mSvContent.post(() -> limitContentHeight(limitHeight));
        }
    }

    /**
     * When the content fits under the limit, heightLimited stays false, so the next opening
     * measures again.
     */
    private void limitContentHeight(int limitHeight) { // 限制内容区域的高度
        if (mSvContent.getHeight() > limitHeight) { // 如果内容的高度已经超过了限定高度
            ViewGroup.LayoutParams lp = mSvContent.getLayoutParams(); // 获取布局参数
            lp.height = limitHeight; // 赋值为限定的高度
            mSvContent.setLayoutParams(lp); // 重新设置mSvContent的高度到布局参数中去
            heightLimited = true; // 标记已限制高度
        }
    }


    /**
     * Copies the attachment ids into a new list and lets ImageGridHelper render them into
     * mLlImageGroup. A null or empty list draws nothing and leaves the group as it was.
     */
    private void showAttachments(List<String> attachments) {
        if (attachments != null && attachments.size() != 0) {
            List<String> imageList = new ArrayList<>();
            for (String imgId : attachments) {
                imageList.add(imgId);
            }
            new ImageGridHelper().showImages(getContext(), mLlImageGroup, imageList);
        }
    }

    /**
     * A successful reply discards the popup, so its text and images are not kept for the next
     * reply. The new reply is then appended and scrolled into view.
     */
    @Override
    public void showReply(HelpDetail.Reply reply) {
        if (replyPopup != null) {
            replyPopup.dismiss();
            replyPopup = null;
        }
        replies.add(reply);
        replyAdapter.notifyDataSetChanged();
        mRv.scrollToPosition(replyAdapter.getItemCount() - 1);
    }

    /**
     * Returns the launching intent with the closed issue's id under RESULT_CLOSE_HELP_ID_KEY and
     * RESULT_OK, so the calling screen can tell which issue was closed.
     */
    @Override
    public void onHelpDeleted() {
        ToastUtils.showToast(getContext(), getString(R.string.people_center_question_closed));

        Intent i = getIntent();
        i.putExtra(RESULT_CLOSE_HELP_ID_KEY, id);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }


    /**
     * Only successful results are forwarded; the selector matches the request code itself. The
     * null check covers a result that arrives before initData has created the selector.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (imageSelector != null) {
                imageSelector.onActivityResult(requestCode, data);
            }
        }

    }
}
