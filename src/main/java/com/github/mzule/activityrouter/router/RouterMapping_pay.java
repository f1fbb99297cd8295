/*
 * Registers the single route "pay/payPage" to PayActivity, with a new ExtraTypes whose transfer is
 * null.
 */
package com.github.mzule.activityrouter.router;

final public class RouterMapping_pay {
	public final static void map() {
		ExtraTypes extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("pay/payPage", com.lorvario.dcloudnx.pay.view.PayActivity.class, null, extras);
	}
}
