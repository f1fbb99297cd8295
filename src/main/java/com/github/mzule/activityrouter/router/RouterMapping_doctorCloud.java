/*
 * Registers this module's route strings with Routers. One route, wxLogin, runs code through a
 * MethodInvoker, and each of the others binds a path to an activity class. Every route gets its
 * own ExtraTypes with a null transfer, and map is the single entry point that performs all the
 * registrations.
 */
package com.github.mzule.activityrouter.router;

import android.content.Context;
import android.os.Bundle;

import com.lorvario.dcloudnx.view.activity.HealthyEducationActivity;
import com.lorvario.dcloudnx.view.activity.ImageCropUtilActivity;
import com.lorvario.dcloudnx.view.activity.LaunchAct;
import com.lorvario.dcloudnx.view.activity.MainActivity;
import com.lorvario.dcloudnx.view.activity.MessageCenterActivityV2;
import com.lorvario.dcloudnx.view.activity.NotificationListActivityV2;
import com.lorvario.dcloudnx.view.activity.OnlineTestActivity;
import com.lorvario.dcloudnx.view.activity.SearchResearchActivity;
import com.lorvario.dcloudnx.view.activity.TestActivity;
import com.lorvario.dcloudnx.view.activity.WorkPublishActivity;
import com.lorvario.dcloudnx.wxapi.WxAuthHelper;
import com.lorvario.dcloudnx.zxing.ScannerActivity;

public final class RouterMapping_doctorCloud {
  public static final void map() {
    ExtraTypes extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    // The class argument is null and a MethodInvoker is given, so this route hands the caller's
    // context and bundle to WxAuthHelper.sendAuthRequest instead of naming an activity.
    Routers.map("wxLogin", null, new MethodInvoker() {
      @Override
      public void invoke(Context context, Bundle bundle) {
        WxAuthHelper.sendAuthRequest(context, bundle);
      }
    }, extraTypes);
    // A fresh ExtraTypes for each route keeps the entries from sharing one instance, so a change
    // to one route's settings cannot reach another.
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("message/list", NotificationListActivityV2.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("work/publish", WorkPublishActivity.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("treatmentCenter/onlineTest", OnlineTestActivity.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    // Paths are plain strings: some are nested, like treatmentCenter/onlineTest, and others are
    // single words, like main or launch.
    Routers.map("main", MainActivity.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("search/research", SearchResearchActivity.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("imageCropUtil", ImageCropUtilActivity.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("message", MessageCenterActivityV2.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("test", TestActivity.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("launch", LaunchAct.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("zxingScan", ScannerActivity.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("medicalScience/healthyEducation", HealthyEducationActivity.class, null, extraTypes);
  }
}
