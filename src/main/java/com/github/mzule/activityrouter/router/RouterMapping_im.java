/*
 * Registers two messagecenter routes, to ConversationActivity and IMGroupMemberActivity, each with
 * its own ExtraTypes whose transfer is null.
 */
package com.github.mzule.activityrouter.router;

final public class RouterMapping_im {
	public final static void map() {
		ExtraTypes extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("messagecenter/conversation", com.lorvario.dcloudnx.im.view.activity.ConversationActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("messagecenter/groupMember", com.lorvario.dcloudnx.im.view.activity.IMGroupMemberActivity.class, null, extras);
	}
}
