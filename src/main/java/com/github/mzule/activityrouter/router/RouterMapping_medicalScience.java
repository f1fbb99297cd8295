/*
 * Registers nine route strings for the medicalScience screens through Routers.map in one static
 * map() method. Each call passes null as the third argument and an ExtraTypes whose transfer is
 * null. Only eight ExtraTypes objects are built, because the two upload routes share one.
 */
package com.github.mzule.activityrouter.router;

final public class RouterMapping_medicalScience {
	public final static void map() {
		ExtraTypes extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("medicalScience/vodUpload", com.lorvario.dcloudnx.medicalscience.view.VodUploadActivity.class, null, extras);
		// Reuses the ExtraTypes from the line above instead of building a new one. As a result,
		// "medicalScience/vodUpload" and "hospitalVideo/vodUpload" both map to VodUploadActivity
		// with the very same ExtraTypes instance.
		Routers.map("hospitalVideo/vodUpload", com.lorvario.dcloudnx.medicalscience.view.VodUploadActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("medicalScience/video/list", com.lorvario.dcloudnx.medicalscience.view.MedicalTeachActivityV2.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("medicalScience/chooseMedicine", com.lorvario.dcloudnx.medicalscience.view.ChooseMedicineActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("video/detail", com.lorvario.dcloudnx.medicalscience.view.VideoDetailActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthConsul/toAnswer", com.lorvario.dcloudnx.medicalscience.view.HealthyInquireActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("video/detailCover", com.lorvario.dcloudnx.medicalscience.view.AlbumVideoActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthConsul/resolved", com.lorvario.dcloudnx.medicalscience.view.HealthyInquireResolvedActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("video/live/detail", com.lorvario.dcloudnx.medicalscience.view.LiveVideoActivity.class, null, extras);
	}
}
