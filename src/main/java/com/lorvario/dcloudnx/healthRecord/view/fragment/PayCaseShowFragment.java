/*
 * Shows one paid case order's case details and lets the user pay for or cancel it. newInstance
 * packs the PayCaseOrder and a source tag into the arguments. initView reads them, wires the
 * buttons and asks the CaseDetailPresenter to load the case, whose callback showCaseDetail fills
 * the views. Cancelling goes through a confirmation dialog and a presenter call, and
 * showPaidServiceCloseOrder then broadcasts a cancel PayResultEvent and closes the page. The
 * source tag decides whether the cancel button shows and whether back asks first, and any
 * PayResultEvent received while registered closes the page.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.app.SessionStore;
import com.common.base.event.pay.PayResultEvent;
import com.common.base.model.cases.BigImgBean;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.PayCaseOrder;
import com.common.base.model.healthRecord.PaidServiceCloseOrderDTO;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.PhotoShowView;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.healthRecord.contract.HealthRecordContract;
import com.lorvario.dcloudnx.healthRecord.presenter.CaseDetailPresenter;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.DateUtil;
import com.example.utils.DiseaseTagHelper;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import me.nereo.multi_image_selector.util.ImagePagerLauncher;

public class PayCaseShowFragment extends BaseMvpFragment implements HealthRecordContract.CaseDetailView {

    private final String caseIdKey = "caseId";
    private String caseId = "";
    /**
     * Source tag from the arguments: "list" shows the cancel button and "pay_case" makes back ask
     * for confirmation. It stays "" when the arguments or the order are missing, so back then
     * closes directly.
     */
    private String from = "";
    /**
     * Stays null when the arguments hold no order, and in that case the click handlers that
     * dereference it are never attached.
     */
    private PayCaseOrder payCaseOrder;
    @BindView(R.id.tv_submit_patient_gender)
    TextView tvSubmitPatientGender;//patient 身份信息
    @BindView(R.id.tv_submit_patient_age)
    TextView tvSubmitPatientAge;
    @BindView(R.id.tag_fl_disease_name)
    TagFlowLayout tag_fl_disease_name;

    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_date)
    TextView tvCreattime;


    @BindView(R.id.tv_case_describe)
    TextView tvCaseDescribe;//患者记录

    @BindView(R.id.photo_show_view)
    PhotoShowView photoShowView;//image
    @BindView(R.id.btn_pay_cancel)
    TextView btnPayCancel;
    @BindView(R.id.btn_pay)
    TextView btnPay;

    @Override
    protected Presenter createPresenter() {
        // Delegates to showNextStep, whose declared return type is what makes the casts to
        // HealthRecordContract.CaseDetailPresenter in initView and the cancel dialog hold.
        return showNextStep();
    }

    /**
     * The keys "payCaseOrder" and "from" must match the reads in initView, or the page loads
     * nothing.
     */
    public static PayCaseShowFragment newInstance(PayCaseOrder order, String from) {
        PayCaseShowFragment payCaseShowFragment = new PayCaseShowFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("payCaseOrder", order);
        bundle.putString("from", from);
        payCaseShowFragment.setArguments(bundle);
        return payCaseShowFragment;
    }

    @Override
    public void showEmpty() {

    }

    protected HealthRecordContract.CaseDetailPresenter showNextStep() {
        return new CaseDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_fragment_pay_case_show;
    }

    /**
     * Subscribes to the event bus here. onDestroy unsubscribes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.health_record_online_pay_case_info));
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        payCaseOrder = bundle.getParcelable("payCaseOrder");
        if (payCaseOrder != null) {
            caseId = payCaseOrder.getCaseId();
            // from is read only when an order is present, so the back behaviour depends on the
            // order being supplied too.
            from = getArguments().getString("from");
            // With the literal on the left, a null from falls to the else branch and the cancel
            // button is hidden instead of throwing.
            if ("list".equalsIgnoreCase(from)) {
                btnPayCancel.setVisibility(View.VISIBLE);
            } else {
                btnPayCancel.setVisibility(View.GONE);
            }
            btnPayCancel.setOnClickListener(this::confirmCancelOrder);
            // Both handlers read payCaseOrder, which is non-null in this branch; the case load by
            // caseId follows, and its result arrives in showCaseDetail.
            btnPay.setOnClickListener(this::openPayOrder);
            ((HealthRecordContract.CaseDetailPresenter) presenter).loadCaseDetailByNo(caseId);
        }
    }

    /**
     * The cancel button's callback does nothing. OK parses salesOrderId with Long.parseLong, which
     * throws NumberFormatException when the id is null or not a decimal long.
     */
    private void confirmCancelOrder(View view) {
        DialogHelper.showDualButtonDialog(getContext(), SessionStore.getInstance().getString(R.string.common_is_not_cancel_order), SessionStore.getInstance().getString(R.string.common_cancel), new ActionCallback() {
            @Override
            protected void execute(Object... objects) {

            }
        }, SessionStore.getInstance().getString(R.string.common_ok), new ActionCallback() {
            @Override
            protected void execute(Object... objects) {
                ((HealthRecordContract.CaseDetailPresenter) presenter).loadCaseDetail(Long.parseLong(payCaseOrder.getSalesOrderId()));
            }
        });
    }

    private void openPayOrder(View view) {
        // Hands only paymentOrderId to the router; the third argument is passed as null.
        RouterHelper.getRouter().openPayOrder(getContext(), payCaseOrder.paymentOrderId, null);
    }


    @Override
    public void showCaseDetail(CaseDetail caseDetail) {
        // A non-empty name gets two spaces appended before the gender label, for example name "A"
        // gives "A  " followed by the label; an empty or null name leaves the label alone.
        String name2 = !StringFormatUtils.isEmptyOrNull(caseDetail.getPatientName()) ? caseDetail.getPatientName() + "  " : "";
        String name3 = name2 + StringFormatUtils.genderToLabel(caseDetail.getGender());
        TextViewUtils.setTextOrEmpty(tvSubmitPatientGender, name3);
        TextViewUtils.setTextOrEmpty(tvSubmitPatientAge, StringFormatUtils.ageText(caseDetail.getAge(), caseDetail.ageUnit));
        DiseaseTagHelper.showDiseaseTags(getContext(), tag_fl_disease_name, caseDetail.diseasePartInfos);
        TextViewUtils.setTextOrEmpty(tvHospital, SessionStore.getInstance().getString(R.string.common_see_doctor_in) + caseDetail.getTreatmentInstitution());
        // The pattern shows year-month-day and a 24-hour hour:minute, with no seconds.
        TextViewUtils.setTextOrEmpty(tvCreattime, SessionStore.getInstance().getString(R.string.common_submit_to) + DateUtil.formatDate(caseDetail.getCreatedTime(), "yyyy-MM-dd HH:mm"));
        TextViewUtils.setTextOrEmpty(tvCaseDescribe, caseDetail.getSymptoms());
        List<String> attachments = caseDetail.getAttachments();
        // A tap yields a BigImgBean, and previewImages opens the pager over bean.absolutelyImgList
        // at bean.position.
        photoShowView.setImageUrls(attachments).setClickCallback(bean -> previewImages(bean));
    }

    private void previewImages(BigImgBean bean) {
        ImagePagerLauncher.startImagePager(getContext(), bean.absolutelyImgList, bean.position);
    }

    public static final String IMAGE_INDEX_KEY = "image_index";
    public static final String IMAGE_URLS_KEY = "image_urls";

    @Override
    public void showPaidServiceCloseOrder(PaidServiceCloseOrderDTO data) {
        // The fragment is itself subscribed, so this post also reaches its own payEvent while it
        // is registered.
        EventBus.getDefault().post(new PayResultEvent("cancel"));
        finishFragment();
    }

    @Override
    public void showLoadFailure() {

    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate so no event is delivered to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void exitPage() {
        // Delegates so that this exit path and the back press share the same "pay_case"
        // confirmation.
        isBackIntercepted();
    }

    @Override
    public boolean isBackIntercepted() {
        // For "pay_case" the dialog decides: cancel keeps the page and OK finishes it. Every other
        // tag finishes at once, and true is returned in every branch, so the back press is always
        // reported as handled.
        if ("pay_case".equalsIgnoreCase(from)) {
            DialogHelper.showCustomDialog(getContext(), getString(R.string.health_record_is_pay_later), true, getString(R.string.health_record_pay_later_tip), getString(R.string.health_record_cancel), new ActionCallback() {
                @Override
                protected void execute(Object... objects) {

                }
            }, getString(R.string.health_record_ok), new ActionCallback() {
                @Override
                protected void execute(Object... objects) {
                    finishFragment();
                }
            });
        } else {
            finishFragment();
        }
        return true;
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayResultEvent payResultEvent) {
        finishFragment();
    }
}
