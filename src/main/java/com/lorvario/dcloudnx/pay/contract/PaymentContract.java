/*
 * Declares the payment screen's pair of roles. The presenter loads order details, checks payment
 * state and starts integral, WeChat or Alipay payment, and the view receives the outcomes through
 * its show methods. Fetch calls pair with a view callback. For example, loadWxPayInfo feeds
 * showWxPayInfo, and the WXPayResult shown there is what payByWxPay takes to launch the payment.
 * The view interface depends on the presenter implementation through its nested error type.
 */
package com.lorvario.dcloudnx.pay.contract;

import android.app.Activity;
import android.content.Context;

import com.common.base.model.WXPayResult;
import com.common.base.model.healthRecord.IntegralPayBody;
import com.common.base.model.pay.PaymentDetail;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.pay.presenter.PaymentPresenterImpl;

public interface PaymentContract {

    interface PaymentView extends BaseView {
        void showLoadError();

        void showPaymentDetail(PaymentDetail payBean);

        /**
         * Uses the implementation's nested PayErrorInfo, which carries a code plus the title and
         * message to show.
         */
        void showPayError(PaymentPresenterImpl.PayErrorInfo errorInfo);

        void showPayResult(String type);

        /**
         * showIntegralPaid gets false both for an unpaid order and for a failed check.
         */
        void showIntegralPaid(boolean paid);

        void showOrderStatus(String status);

        /**
         * showOrderPaid is a yes/no derived from the order status, whereas showOrderStatus above
         * receives the raw status string.
         */
        void showOrderPaid(boolean paid);

        void showPaySuccess();

        void showWxPayInfo(WXPayResult info);
    }

    interface PaymentPresenter extends Presenter<PaymentView> {

        /**
         * 获取支付页面信息
         */
        void loadPaymentDetail(String orderId);

        /**
         * 查询积分是否支付完成
         */
        void checkIntegralPaid(String orderId);

        /**
         * 积分支付
         */
        void payByIntegral(IntegralPayBody body);

        /**
         * 获取支付后结果
         */
        void loadPayResult(String orderId);

        /**
         * 获取微信支付信息
         */
        void loadWxPayInfo(String orderId);

        /**
         * 调用微信支付
         */
        void payByWxPay(Context context, WXPayResult info);

        /**
         * 获取订单状态
         */
        void loadOrderStatus(String orderId);

        /**
         * 按支付方式检查订单是否已支付
         */
        void checkOrderStatus(String orderId, String paymentWay);

        /**
         * 调用支付宝支付
         */
        void payByAlipay(Activity pas, String orderInfo);
    }


}
