/*
 * Lets the user record how their body feels: a comfortable/uncomfortable radio pair decides
 * whether an empty list or the tags picked in a SelectTagView are saved. Signs passed in the
 * "bodySignList" extra are kept in initialSigns and merged into the candidate names the presenter
 * returns to showBodySigns, so earlier picks come back selected. Tapping the add tag opens a
 * picker, and its result is appended to tagSigns in onActivityResult. A successful save shows a
 * toast, posts BodySignChangeEvent on the EventBus and closes the page.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.event.healthRecord.BodySignChangeEvent;
import com.common.base.model.healthRecord.BodySign;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.tags.SelectTagView;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.BodySignContract;
import com.lorvario.dcloudnx.healthRecord.presenter.BodySignPresenter;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 体征页
 */
public class BodySignActivity extends BaseActivity implements BodySignContract.BodySignView2 {
    @BindView(R2.id.ll_body_sign_fine)
    LinearLayout mLLBodySignFine;
    @BindView(R2.id.select_tag_view)
    SelectTagView<BodySign> selectTagView;
    @BindView(R2.id.rg_feeling)
    RadioGroup mRadioGroup;
    @BindView(R2.id.rb_uncomfortable)
    RadioButton mRbUncomfortable;
    @BindView(R2.id.rb_comfortable)
    RadioButton mRbComfortable;
    /**
     * Request code for the sign picker; onActivityResult reads a picker result only when this code
     * comes back.
     */
    private final int bodySignRequestCode = 1;
    /**
     * Signs passed in by the caller; only read by showBodySigns to mark matching candidates or add
     * custom tags.
     */
    private List<BodySign> initialSigns = new ArrayList<>();
    /**
     * The list given to the tag view; showBodySigns rebuilds it and picker results are appended to
     * it.
     */
    private List<BodySign> tagSigns = new ArrayList<>();


    @Override
    protected Presenter createPresenter() {
        return createBodySignPresenter();
    }

    protected BodySignContract.BodySignPresenter createBodySignPresenter() {
        return new BodySignPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_activity_body_sign;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(getString(R.string.health_record_body_sign));
        headLayout.noOp();
        StatusBarUtil.setDarkStatusBar(this);
        // A missing or empty extra leaves initialSigns empty and starts the page in the
        // comfortable state.
        ArrayList<BodySign> bodySignList = getIntent().getParcelableArrayListExtra("bodySignList");
        if (!ListUtils.isEmpty(bodySignList)) {
            initialSigns.addAll(bodySignList);
        }

        // The listener is registered before either button is checked, so the setChecked call below
        // already sets which panel is visible.
        mRadioGroup.setOnCheckedChangeListener(this::onFeelingChanged);

        if (ListUtils.isEmpty(bodySignList)) {
            mRbComfortable.setChecked(true);
        } else {
            mRbUncomfortable.setChecked(true);
        }

        ((BodySignContract.BodySignPresenter) presenter).loadBodySignNames();
    }

    /**
     * Shows the tag view only for the uncomfortable choice; every other id shows the fine panel.
     */
    private void onFeelingChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_uncomfortable) {
            mLLBodySignFine.setVisibility(View.GONE);
            selectTagView.setVisibility(View.VISIBLE);
        } else {
            mLLBodySignFine.setVisibility(View.VISIBLE);
            selectTagView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.common_white);
    }

    /**
     * The comfortable choice saves an empty list, which clears any earlier signs; otherwise only
     * the currently selected tags are saved.
     */
    @OnClick(R2.id.tv_submit)
    public void onSubmit() {
        List<BodySign> selectedBodySigns;
        if (mRbComfortable.isChecked()) {
            // 体征舒适
            selectedBodySigns = new ArrayList<>();
        } else {
            // 体征不适
            selectedBodySigns = selectTagView.getSelectedTags();
        }
        ((BodySignContract.BodySignPresenter) presenter).saveBodySigns(selectedBodySigns);
    }

    /**
     * Rebuilds tagSigns from the presenter's candidates. If that list is null or empty, the block
     * is skipped and initialSigns are not shown at all.
     */
    @Override
    public void showBodySigns(List<BodySign> bodySigns) {
        tagSigns.clear();
        if (!ListUtils.isEmpty(bodySigns)) {
            tagSigns.addAll(bodySigns);
            int initialBodyCount = initialSigns.size();
            // For each initial sign, a candidate with the same name is marked selected; if no
            // candidate matches, a selected custom tag is added. Example: candidates [A, B] and
            // initial [B, C] give [A, B selected, C custom and selected].
            for (int i = 0; i < initialBodyCount; i++) {
                BodySign initialSign = initialSigns.get(i);
                // The size is read again on each outer pass, so a custom tag added for one initial
                // sign can match a later initial sign with the same name.
                int bodySignCount = tagSigns.size();
                for (int k = 0; k < bodySignCount; k++) {
                    BodySign bodySign = tagSigns.get(k);
                    if (TextUtils.equals(bodySign.name, initialSign.name)) {
                        bodySign.isTagSelected = true;
                        break;
                    } else if (k == bodySignCount - 1) {
                        // 不在候选列表中的体征作为自定义标签加入
                        BodySign customer = new BodySign();
                        customer.isTagSelected = true;
                        customer.isTagCustomer = true;
                        customer.name = initialSign.name;
                        tagSigns.add(customer);
                    }
                }
            }
        }
        // Each call resets the tags and the add-click handler and then redraws the view.
        selectTagView.setAddable(true, "")
                .setTags(tagSigns)
                .setOnAddClickListener(this::openBodySignPage)
                .refresh();
    }

    /**
     * Returns true after starting the picker; the chosen signs come back through onActivityResult
     * with bodySignRequestCode.
     */
    private boolean openBodySignPage() {
        RouterHelper.getRouter().selectBodySign(this, bodySignRequestCode);
        return true;
    }

    /**
     * Runs after the presenter finishes saving; the event lets other screens reload their body
     * signs before this page closes.
     */
    @Override
    public void onBodySignsSaved(List<BodySign> bodySignList) {
        ToastUtils.showToast(getContext(), getString(R.string.health_record_save_success));
        EventBus.getDefault().post(new BodySignChangeEvent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (bodySignRequestCode == requestCode) {
                // The picked signs are appended to the current tags without checking for names
                // already present.
                ArrayList<BodySign> selectedList = data.getParcelableArrayListExtra("RESULT_SELECTED_LIST");
                if (!ListUtils.isEmpty(selectedList)) {
                    tagSigns.addAll(selectedList);
                    selectTagView.setTags(tagSigns).refresh();
                }
            }
        }

    }
}
