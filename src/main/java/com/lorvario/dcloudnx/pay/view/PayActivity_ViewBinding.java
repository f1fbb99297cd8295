/*
 * Binds PayActivity's view fields to views from its layout and clears them again. The one-argument
 * constructor searches the window's decor view, and each lookup requires the id to exist with the
 * given type, so a layout missing any of the twelve ids fails at construction. unbind nulls every
 * field and drops the target, so it must follow binding and run only once.
 */
package com.lorvario.dcloudnx.pay.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.pay.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  public PayActivity_ViewBinding(PayActivity target) {
    // The decor view spans the whole window, so the lookups find the layout only after the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception raised when the view is absent or
    // has another type.
    target.payReasonTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_reason, "field 'payReasonTv'", TextView.class);
    target.payPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'payPriceTv'", TextView.class);
    target.integralPayLayout = Utils.findRequiredViewAsType(source, R.id.ll_integral_pay, "field 'integralPayLayout'", LinearLayout.class);
    target.aliPayLayout = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'aliPayLayout'", LinearLayout.class);
    target.integralIconTv = Utils.findRequiredViewAsType(source, R.id.im_pay_integral_icon, "field 'integralIconTv'", ImageView.class);
    target.integralTextTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_integral_text, "field 'integralTextTv'", TextView.class);
    target.integralWarnTv = Utils.findRequiredViewAsType(source, R.id.tv_integral_warn, "field 'integralWarnTv'", TextView.class);
    target.integralPaySelectedImg = Utils.findRequiredViewAsType(source, R.id.im_integral_pay_selected, "field 'integralPaySelectedImg'", ImageView.class);
    target.aliPaySelectedImg = Utils.findRequiredViewAsType(source, R.id.im_alipay_selected, "field 'aliPaySelectedImg'", ImageView.class);
    target.payTv = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'payTv'", TextView.class);
    target.llWXPay = Utils.findRequiredViewAsType(source, R.id.ll_wxpay, "field 'llWXPay'", LinearLayout.class);
    target.imWXPaySelected = Utils.findRequiredViewAsType(source, R.id.im_wxpay_selected, "field 'imWXPaySelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields inside PayActivity sees null.
    target.payReasonTv = null;
    target.payPriceTv = null;
    target.integralPayLayout = null;
    target.aliPayLayout = null;
    target.integralIconTv = null;
    target.integralTextTv = null;
    target.integralWarnTv = null;
    target.integralPaySelectedImg = null;
    target.aliPaySelectedImg = null;
    target.payTv = null;
    target.llWXPay = null;
    target.imWXPaySelected = null;
  }
}
