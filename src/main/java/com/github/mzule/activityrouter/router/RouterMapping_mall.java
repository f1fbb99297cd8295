/*
 * Registers the single route "yzmall" to MallActivity, with an ExtraTypes whose transfer is null.
 */
package com.github.mzule.activityrouter.router;

final public class RouterMapping_mall {
	public final static void map() {
		ExtraTypes extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("yzmall", com.lorvario.dcloudnx.mall.view.MallActivity.class, null, extras);
	}
}
