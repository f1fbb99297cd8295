/*
 * Implements the payment presenter. Most methods build a request from getRequestHelper, run it
 * through executeRequest with a BaseSubscriber, and forward the result to one of the view's show
 * methods; some error handlers also send a fallback callback after the base handling. Two methods
 * start payment outside that path. payByWxPay checks the installed WeChat app and sends a PayReq
 * through its SDK. payByAlipay runs the Alipay PayTask on an io thread and handles its status code
 * on the main thread. buildPayError turns failure codes from Alipay and from integral payment into
 * a localized title and message pair.
 */
package com.lorvario.dcloudnx.pay.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.common.base.app.SessionStore;
import com.common.base.model.OrderStatus;
import com.common.base.model.WXPayResult;
import com.common.base.model.healthRecord.IntegralPayBody;
import com.common.base.model.pay.PaymentDetail;
import com.common.base.model.BaseResponse;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.pay.R;
import com.lorvario.dcloudnx.pay.contract.PaymentContract;
import com.lorvario.dcloudnx.pay.crypto.AlipayResult;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.LogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PaymentPresenterImpl extends BasePresenter<PaymentContract.PaymentView> implements PaymentContract.PaymentPresenter {

    @Override
    public void loadPaymentDetail(String orderId) {
        // Unlike loadPayResult and loadWxPayInfo, the order id is passed on without an empty
        // check.
        Observable<BaseResponse<PaymentDetail>> observable = getRequestHelper().getPaymentDetail(orderId);
        executeRequest(observable, new BaseSubscriber<PaymentDetail>(this) {
            @Override
            public void onNext(PaymentDetail paymentDetail) {
                onDetailLoaded(paymentDetail);
            }

            public void onDetailLoaded(PaymentDetail payBean) {
                view.showPaymentDetail(payBean);
            }

        });
    }

    /**
     * 检查积分订单支付情况
     */
    @Override
    public void checkIntegralPaid(String orderId) {
        Observable observable = getRequestHelper().isIntegralPaid(orderId);
        // onNext forwards the boolean unchanged, and a failed request is reported to the view as
        // unpaid.
        executeRequest(observable, new BaseSubscriber<Boolean>(this, false) {
            @Override
            public void onNext(Boolean paid) {
                onPaidResult(paid);
            }

            public void onPaidResult(Boolean paid) {
                view.showIntegralPaid(paid);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then the fallback callback, so both take
                // effect.
                super.onError(e);
                view.showIntegralPaid(false);
            }
        });
    }

    @Override
    public void payByIntegral(IntegralPayBody body) {
        Observable observable = getRequestHelper().integralPay(body);
        executeRequest(observable, new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                view.showPaySuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The fixed code 7001 makes buildPayError keep the generic failure title and pick
                // the integral-payment-exception message.
                view.showPayError(buildPayError("7001"));
            }
        });
    }


    @Override
    public void loadPayResult(String orderId) {
        // A null or empty order id is reported as a load error and no request is sent.
        if (TextUtils.isEmpty(orderId)) {
            view.showLoadError();
            return;
        }
        Observable<BaseResponse<String>> observable = getRequestHelper().getPayResult(orderId);
        executeRequest(observable, new BaseSubscriber<String>(this, false) {
            @Override
            public void onNext(String emrRegisterResult) {
                onPayResult(emrRegisterResult);
            }

            public void onPayResult(String type) {
                view.showPayResult(type);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request reaches the view as the same load error used for a missing
                // order id.
                view.showLoadError();
            }
        });
    }

    @Override
    public void loadWxPayInfo(String orderId) {
        // The same empty-id guard as loadPayResult applies before any request is made.
        if (TextUtils.isEmpty(orderId)) {
            view.showLoadError();
            return;
        }
        Observable observable = getRequestHelper().getWxPayInfo(orderId);
        executeRequest(observable, new BaseSubscriber<WXPayResult>(this) {
            @Override
            public void onNext(WXPayResult wxPayInfo) {
                onWxPayInfo(wxPayInfo);
            }

            public void onWxPayInfo(WXPayResult info) {
                view.showWxPayInfo(info);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showLoadError();
            }
        });
    }

    @Override
    public void payByWxPay(Context context, WXPayResult info) {
        // A null info returns without any view callback.
        if (info != null) {
            IWXAPI api = WXAPIFactory.createWXAPI(context, info.getAppid(), false);
            if (!api.isWXAppInstalled()) {
                // Both guards report the same code 2116 and differ only in the hint string.
                view.showError(2116, SessionStore.getInstance().getString(R.string.wx_pay_uninstall_hint));
                return;
            }
            // minimum WeChat API level that supports payment
            if (api.getWXAppSupportAPI() < 570425345) {
                view.showError(2116, SessionStore.getInstance().getString(R.string.wx_pay_version_nonsupport_hint));
                return;
            }
            // The app id from the server's pay info is used both to create the API object and to
            // register it before sending the request.
            api.registerApp(info.getAppid());
            PayReq req = new PayReq();
            req.appId = info.getAppid();
            req.partnerId = info.getPartnerid();
            req.prepayId = info.getPrepayid();
            // The package value is a fixed literal; every other request field is copied from info
            // as received.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = info.getNoncestr();
            req.timeStamp = info.getTimestamp();
            req.sign = info.getSign();
            // Only the request is dispatched here; nothing is reported to the view from this
            // method after sending.
            api.sendReq(req);
        }

    }

    @Override
    public void loadOrderStatus(String orderId) {
        Observable observable = getRequestHelper().getOrderStatus(orderId);
        executeRequest(observable, new BaseSubscriber<OrderStatus>(this) {
            @Override
            public void onNext(OrderStatus status) {
                onOrderStatus(status);
            }

            public void onOrderStatus(OrderStatus status) {
                // A null status object is shown as an empty string rather than skipped.
                String s = status != null ? status.status : "";
                view.showOrderStatus(s);
            }
        });
    }

    @Override
    public void checkOrderStatus(String orderId, String paymentWay) {
        Observable<BaseResponse<OrderStatus>> observable = null;
        // paymentWay picks the status endpoint: integral uses the plain order status, while wxpay
        // and alipay each use their own query.
        if (TextUtils.equals(paymentWay, "integral")) {
            observable = getRequestHelper().getOrderStatus(orderId);
        } else if (TextUtils.equals(paymentWay, "wxpay")) {
            observable = getRequestHelper().getWxPayOrderStatus(orderId);
        } else if (TextUtils.equals(paymentWay, "alipay")) {
            observable = getRequestHelper().getAlipayOrderStatus(orderId);
        }
        executeRequest(observable, new BaseSubscriber<OrderStatus>(this) {

            @Override
            public void onNext(OrderStatus status) {
                onOrderStatus(status);
            }

            public void onOrderStatus(OrderStatus status) {
                // Only the exact string PAID counts as paid; any other value, including a null
                // status field, reports false.
                if (TextUtils.equals("PAID", status.status)) {
                    view.showOrderPaid(true);
                } else {
                    view.showOrderPaid(false);
                }
            }
        });
    }


    @Override
    public void payByAlipay(Activity activity, String orderInfo) {
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // PayTask.payV2 is a blocking call, which is why this subscribe body is moved onto
                // the io scheduler below.
                PayTask alipay = new PayTask(activity);
                Map<String, String> payResult = alipay.payV2(orderInfo, true);
                LogUtil.log("pay result", payResult.toString());
                // The raw result map is parsed, and only its result status code travels
                // downstream.
                AlipayResult result = new AlipayResult(payResult);
                result.parse();
                e.onNext(result.getResultStatus());
                e.onComplete();
            }
        });

        // The Alipay work runs on the io scheduler, and the result is delivered on the main thread
        // where the view is updated.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String payResult) {
                        onPayCode(payResult);
                    }

                    public void onPayCode(String code) {
                        // 9000 is the only code treated as success; every other code, including
                        // null, goes through buildPayError.
                        if (TextUtils.equals(code, "9000")) {
                            // 支付成功后，展示成功提示信息
                            view.showPaySuccess();
                        } else {
                            view.showPayError(buildPayError(code));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 构建支付错误信息
     */
    private PayErrorInfo buildPayError(String code) {
        // Starts from the generic failure title and the other-failure message. Codes 8000 and 6004
        // replace both with the pay-result title and processing tips. Codes 4000, 5000, 6001, 6002
        // and 7001 keep the failure title and swap only the message. For example, 6001 yields
        // common_pay_failure with common_user_cancel_pay, and an unlisted code such as 1234 keeps
        // both defaults.
        String title = SessionStore.getInstance().getString(R.string.common_pay_failure);
        String message = SessionStore.getInstance().getString(R.string.common_other_pay_failure);
        if (TextUtils.equals(code, "8000") || TextUtils.equals(code, "6004")) {
            title = SessionStore.getInstance().getString(R.string.common_pay_result);
            message = SessionStore.getInstance().getString(R.string.common_pay_result_processing_tips);
        } else if (TextUtils.equals(code, "4000")) {
            message = SessionStore.getInstance().getString(R.string.common_order_pay_failure);
        } else if (TextUtils.equals(code, "5000")) {
            message = SessionStore.getInstance().getString(R.string.common_repeat_request);
        } else if (TextUtils.equals(code, "6001")) {
            message = SessionStore.getInstance().getString(R.string.common_user_cancel_pay);
        } else if (TextUtils.equals(code, "6002")) {
            message = SessionStore.getInstance().getString(R.string.common_net_connect_error);
        } else if (TextUtils.equals(code, "7001")) {
            message = SessionStore.getInstance().getString(R.string.common_integral_pay_exception);
        }
        return new PayErrorInfo(code, title, message);
    }

    /**
     * Holds the code exactly as received, including unlisted ones, together with the resolved
     * title and message that the view's showPayError displays.
     */
    public static class PayErrorInfo {
        private String code;
        private String title;
        private String message;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public PayErrorInfo(String code, String title, String message) {
            this.code = code;
            this.title = title;
            this.message = message;
        }
    }


}
