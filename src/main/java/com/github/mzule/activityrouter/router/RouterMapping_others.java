/*
 * Registers six routes for the tool screens, a web view and a document detail screen. Each pairs a
 * string with an activity class via Routers.map, using a new ExtraTypes whose transfer is null.
 */
package com.github.mzule.activityrouter.router;

final public class RouterMapping_others {
	public final static void map() {
		ExtraTypes extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("ImageCrop", com.lorvario.dcloudnx.others.tools.view.ImageCropActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("OCRResultEdit", com.lorvario.dcloudnx.others.tools.view.OCRResultEditActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		// The strings in this method mix styles, from "CAMERA" in capitals to "doc/detail" with a
		// slash. Each is handed to Routers.map exactly as written.
		Routers.map("CAMERA", com.lorvario.dcloudnx.others.tools.view.CameraActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("SelectCustomList", com.lorvario.dcloudnx.others.tools.view.CustomListActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("webview", com.lorvario.dcloudnx.others.webview.WebActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("doc/detail", com.lorvario.dcloudnx.others.doc.DocDetailActivity.class, null, extras);
	}
}
