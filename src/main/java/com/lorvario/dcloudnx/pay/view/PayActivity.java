/*
 * Payment screen for one order that lets the user choose among the integral, Alipay and wxpay
 * options and drives the presenter through a check-status-then-pay sequence. initData reads the
 * order id from the Intent, requests the order detail, and wires the option rows and the pay
 * button; the presenter answers through the show* callbacks. Pressing pay first loads the order
 * status, and only an open order is sent to the selected channel. Channel success or a
 * WXPayResultEvent leads back to checkOrderStatus, and a confirmed payment posts events, opens the
 * optional success link and finishes. selectedPayType and the three selected markers form shared
 * selection state that every selector keeps in step.
 */
package com.lorvario.dcloudnx.pay.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.app.SessionStore;
import com.common.base.event.WebRefreshEvent;
import com.common.base.event.pay.PayResultEvent;
import com.common.base.event.pay.WXPayResultEvent;
import com.common.base.model.WXPayResult;
import com.common.base.model.healthRecord.IntegralPayBody;
import com.common.base.model.pay.PaymentDetail;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.support.PaymentStatusChecker;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.lorvario.dcloudnx.pay.R;
import com.lorvario.dcloudnx.pay.R2;
import com.lorvario.dcloudnx.pay.contract.PaymentContract;
import com.lorvario.dcloudnx.pay.presenter.PaymentPresenterImpl;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.DeepLinkHelper;
import com.galbetra.android.lib.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity implements PaymentContract.PaymentView {
    @BindView(R2.id.tv_pay_reason)
    TextView payReasonTv;
    @BindView(R2.id.tv_pay_price)
    TextView payPriceTv;
    @BindView(R2.id.ll_integral_pay)
    LinearLayout integralPayLayout;
    @BindView(R2.id.ll_alipay)
    LinearLayout aliPayLayout;
    @BindView(R2.id.im_pay_integral_icon)
    ImageView integralIconTv;
    @BindView(R2.id.tv_pay_integral_text)
    TextView integralTextTv;
    @BindView(R2.id.tv_integral_warn)
    TextView integralWarnTv;
    @BindView(R2.id.im_integral_pay_selected)
    ImageView integralPaySelectedImg;
    @BindView(R2.id.im_alipay_selected)
    ImageView aliPaySelectedImg;
    @BindView(R2.id.btn_pay)
    TextView payTv;
    @BindView(R2.id.ll_wxpay)
    LinearLayout llWXPay;
    @BindView(R2.id.im_wxpay_selected)
    ImageView imWXPaySelected;

    public static final String PAY_TYPE_INTEGRAL = "integral";
    public static final String PAY_TYPE_ALIPAY = "alipay";
    public static final String PAY_TYPE_WXPAY = "wxpay";

    /**
     * Stays true until showIntegralPaid answers; while it is true, tapping the integral row only
     * shows a waiting toast.
     */
    private boolean integralRequesting = true;
    /**
     * Result of the last integral availability answer; it decides whether a tap on the integral
     * row selects integral or greys it out again.
     */
    private boolean integralAvailable = false;


    /**
     * Optional deep link opened after a successful payment; when it is null the screen just
     * finishes.
     */
    private String paidSuccessRouter;
    private String paymentOrderId;
    /**
     * Starts as Alipay and is rewritten by each selector; showOrderStatus compares it against the
     * three PAY_TYPE constants.
     */
    private String selectedPayType = PAY_TYPE_ALIPAY;
    private PaymentDetail paymentDetail;

    public static final String EXTRA_TOAST_STRING = "toastString";
    /**
     * Intent extra; when it is present, leaving the page asks for confirmation with this text
     * instead of closing directly.
     */
    private String toastString;


    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }

    /**
     * Supplies the presenter that createPresenter returns; every other use casts presenter to
     * PaymentContract.PaymentPresenter, so whatever this returns must implement that interface.
     */
    protected PaymentContract.PaymentPresenter showGroupEmpty() {
        return new PaymentPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_activity_pay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(getString(R.string.pay_pay));
        // Registered here and unregistered in onDestroy, so onWXPayResult receives events only
        // while the screen exists.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            paymentOrderId = intent.getStringExtra("paymentOrderId");
            paidSuccessRouter = intent.getStringExtra("paidSuccessRouter");
            toastString = intent.getStringExtra(EXTRA_TOAST_STRING);
            // A missing order id ends the screen, because every presenter call is keyed by it.
            if (paymentOrderId == null) {
                ToastUtils.showMessage("mPaymentOrderId is null");
                finish();
            }
        } else {
            ToastUtils.showMessage("intent is null");
            finish();
        }
        ((PaymentContract.PaymentPresenter) presenter).loadPaymentDetail(paymentOrderId);
        // The integral icon starts selected, and integralRequesting stays true until
        // showIntegralPaid decides whether integral remains usable.
        integralIconTv.setSelected(true);
        integralRequesting = true;
        // Before the availability answer arrives, taps only show a toast. Afterwards they either
        // reselect integral or grey it out and fall back to Alipay.
        integralPayLayout.setOnClickListener(v -> {
            if (integralRequesting) {
                ToastUtils.showToast(this, getString(R.string.pay_is_requesting_integral));
                return;
            }
            if (integralAvailable) {
                openNetworkSettings();
            } else {
                showDownloadButton();
            }
        });
        aliPayLayout.setOnClickListener(v -> {
            selectAliPay();
        });
        llWXPay.setOnClickListener(v -> {
            selectWxPay();
        });
        // Alipay is the initial choice, so selectedPayType and the markers agree from the start.
        selectAliPay();
        // Paying never goes straight to a channel; it first asks for the order status, which is
        // handled in showOrderStatus.
        payTv.setOnClickListener(v -> {
            ((PaymentContract.PaymentPresenter) presenter).loadOrderStatus(paymentOrderId);
        });
    }

    /**
     * Clears the other two markers before marking wxpay, so exactly one option stays marked.
     */
    private void selectWxPay() {
        if (integralPaySelectedImg.isSelected()) {
            integralPaySelectedImg.setSelected(false);
        }
        if (aliPaySelectedImg.isSelected()) {
            aliPaySelectedImg.setSelected(false);
        }
        imWXPaySelected.setSelected(true);
        selectedPayType = PAY_TYPE_WXPAY;
    }

    /**
     * Writes the price, formatted by formatDecimal, into a localized placeholder string and shows
     * it in the price view.
     */
    private void showPayPrice(double price, double integral) {
        String pricePlaceHolder = String.format(SessionStore.getInstance().getString(R.string.common_pay_placeholder_yuan_placeholder_integral), StringFormatUtils.formatDecimal(price));
        payPriceTv.setText(pricePlaceHolder);
    }

    /**
     * Hands the string from the presenter straight back to payByAlipay together with this
     * activity.
     */
    @Override
    public void showPayResult(String s) {
        ((PaymentContract.PaymentPresenter) presenter).payByAlipay(this, s);
    }

    /**
     * The WXPayResult delivered here goes straight back to payByWxPay together with this activity.
     */
    @Override
    public void showWxPayInfo(WXPayResult wxPayResult) {
        ((PaymentContract.PaymentPresenter) presenter).payByWxPay(this, wxPayResult);
    }

    @Override
    public void showLoadError() {
        ToastUtils.showErrorToast(this, getString(R.string.pay_request_order_info_failed));
    }

    @Override
    public void showOrderStatus(String orderStatus) {
        // Only an open order is paid, and the branch then depends on selectedPayType; for example,
        // wxpay leads to loadWxPayInfo. A paid order counts as success, while cancelled, overdue,
        // refunded or unknown states only show a toast and leave the screen open.
        if (PaymentStatusChecker.isOpen(orderStatus)) {
            // TextUtils.equals tolerates null; a type that matches none of the constants does
            // nothing.
            if (TextUtils.equals(selectedPayType,PAY_TYPE_ALIPAY)){
                ((PaymentContract.PaymentPresenter) presenter).loadPayResult(paymentOrderId);
            }else if(TextUtils.equals(selectedPayType,PAY_TYPE_INTEGRAL)){
                // Integral payment needs only the order id, wrapped in the request body.
                IntegralPayBody integralPayBody = new IntegralPayBody(paymentOrderId);
                ((PaymentContract.PaymentPresenter) presenter).payByIntegral(integralPayBody);
            }else if (TextUtils.equals(selectedPayType,PAY_TYPE_WXPAY)){
                ((PaymentContract.PaymentPresenter) presenter).loadWxPayInfo(paymentOrderId);
            }
        } else if (PaymentStatusChecker.isPaid(orderStatus)){
            ToastUtils.showToast(SessionStore.getInstance().getString(R.string.order_already_pay));
            // An already-paid order takes the same success path as a fresh payment, so the same
            // events and deep link fire.
            onPaySucceeded();
        } else if (PaymentStatusChecker.isOverdueOrCancelled(orderStatus)) {
            ToastUtils.showToast(SessionStore.getInstance().getString(R.string.order_already_cancel));
        } else if (PaymentStatusChecker.isRefund(orderStatus)) {
            ToastUtils.showToast(SessionStore.getInstance().getString(R.string.order_already_refund));
        }else {
            ToastUtils.showMessage(SessionStore.getInstance().getString(R.string.common_unknow_type));
        }
    }


    @Override
    public void showOrderPaid(boolean isPaid) {
        // On success the screen closes only after the user confirms the dialog; on failure it
        // stays open for another try.
        if (isPaid) {
            DialogHelper.showKnowMeDialog(this, SessionStore.getInstance().getString(R.string.pay_pay_success),
                    SessionStore.getInstance().getString(R.string.common_confirm), new ActionCallback() {
                        @Override
                        protected void execute(Object... objects) {
                            onPaySucceeded();
                        }
                    });
        } else {
            ToastUtils.showToast(SessionStore.getInstance().getString(R.string.pay_pay_failed));
        }
    }

    @Override
    public void showPaymentDetail(PaymentDetail paymentDetail) {
        // The detail is kept; billSubject goes to the reason view and totalAmount to the price
        // view.
        if (paymentDetail != null) {
            this.paymentDetail = paymentDetail;
            TextViewUtils.setTextOrEmpty(payReasonTv, this.paymentDetail.billSubject);
            showPayPrice(this.paymentDetail.totalAmount, this.paymentDetail.totalAmount);
        } else {
            ToastUtils.showMessage("order info is null || serviceOrderDTO is null");
        }
    }

    /**
     * Posts PayResultEvent with "success" and the order id, plus a WebRefreshEvent, then opens
     * paidSuccessRouter if it is set; finish comes last, after the link has been launched from
     * this context.
     */
    private void onPaySucceeded() {
        EventBus.getDefault().post(new PayResultEvent("success", paymentOrderId));
        EventBus.getDefault().post(new WebRefreshEvent());
        if (paidSuccessRouter != null) {
            DeepLinkHelper.openLink(getContext(), paidSuccessRouter);
        }
        finish();
    }

    @Override
    public void showIntegralPaid(boolean isAble) {
        integralRequesting = false;
        if (isAble) {
            integralAvailable = true;
            openNetworkSettings();
        } else {
            integralAvailable = false;
            showDownloadButton();
        }
    }

    /**
     * Marks integral as unavailable: the icon is unselected, the text is greyed, the warning is
     * shown, and the selection falls back to Alipay.
     */
    public void showDownloadButton() {
        integralIconTv.setSelected(false);
        integralTextTv.setTextColor(Color.parseColor("#cccccc"));
        integralWarnTv.setVisibility(View.VISIBLE);
        integralPaySelectedImg.setSelected(false);
        selectAliPay();
    }

    /**
     * Selects integral payment: the text turns dark, the warning is hidden, the other two markers
     * are cleared and selectedPayType is set to integral.
     */
    public void openNetworkSettings() {
        integralIconTv.setSelected(true);
        integralTextTv.setTextColor(Color.parseColor("#333333"));
        integralWarnTv.setVisibility(View.GONE);
        integralPaySelectedImg.setSelected(true);
        aliPaySelectedImg.setSelected(false);
        imWXPaySelected.setSelected(false);
        selectedPayType = PAY_TYPE_INTEGRAL;
    }

    /**
     * Mirror of selectWxPay for Alipay: it clears the other markers first, then marks Alipay.
     */
    private void selectAliPay() {
        if (integralPaySelectedImg.isSelected()) {
            integralPaySelectedImg.setSelected(false);
        }
        if (imWXPaySelected.isSelected()) {
            imWXPaySelected.setSelected(false);
        }
        aliPaySelectedImg.setSelected(true);
        selectedPayType = PAY_TYPE_ALIPAY;
    }

    @Override
    public void showPaySuccess() {
        requestPayment();
    }

    /**
     * Passes selectedPayType along with the id, so the check knows which channel was used.
     */
    private void requestPayment() {
        ((PaymentContract.PaymentPresenter) presenter).checkOrderStatus(paymentOrderId,selectedPayType);
    }

    @Override
    public void showPayError(PaymentPresenterImpl.PayErrorInfo payErrorInfo) {
        ToastUtils.showErrorToast(payErrorInfo.getTitle());
    }

    /**
     * Delivered on the main thread so views can be updated; success checks the order again, while
     * failure only shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayResult(WXPayResultEvent wxPayResultEvent) {
        if (wxPayResultEvent.success) {
            requestPayment();
        } else {
            ToastUtils.showErrorToast(SessionStore.getInstance().getString(R.string.pay_pay_failed));
        }

    }


    @Override
    protected void onDestroy() {
        // Balances the register in initData; without it the bus would keep referencing the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void closeActivity() {
        // With a toastString, closing asks first. The pay_order_delay button posts WebRefreshEvent
        // and finishes, while the pay_now_to button does nothing and leaves the user on the page.
        if (toastString != null) {
            DialogHelper.showDualButtonDialog(this,
                    toastString,
                    getString(R.string.pay_order_delay),
                    new ActionCallback() {
                        @Override
                        protected void execute(Object... objects) {
                            EventBus.getDefault().post(new WebRefreshEvent());
                            PayActivity.this.finish();
                        }
                    },
                    getString(R.string.pay_now_to),
                    new ActionCallback() {
                        @Override
                        protected void execute(Object... objects) {
                        }
                    });
        }else {
            super.closeActivity();
        }
    }
}
