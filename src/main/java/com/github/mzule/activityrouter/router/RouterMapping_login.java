/*
 * Registers the single route "login/loginWeb" to LoginWebActivity, with a new ExtraTypes whose
 * transfer is null.
 */
package com.github.mzule.activityrouter.router;

final public class RouterMapping_login {
	public final static void map() {
		ExtraTypes extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("login/loginWeb", com.lorvario.dcloudnx.login.view.LoginWebActivity.class, null, extras);
	}
}
