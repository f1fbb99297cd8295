/*
 * Registers the doctor-show routes with Routers, binding each path string to an activity class and
 * giving every route its own ExtraTypes whose transfer is null. No route here uses a
 * MethodInvoker. Two activities have two paths each: CreateCustomHomeDoctorActivity is reached
 * through user/homeDoctor/create and user/homeDoctor/submit, and RelateHomeDoctorActivity through
 * user/relateHomeDoctor and user/homeDoctor/relate.
 */
package com.github.mzule.activityrouter.router;

import com.lorvario.dcloudnx.doctorshow.view.BookListActivity;
import com.lorvario.dcloudnx.doctorshow.view.ConcernsListActivity;
import com.lorvario.dcloudnx.doctorshow.view.CreateCustomHomeDoctorActivity;
import com.lorvario.dcloudnx.doctorshow.view.DoctorInfoActivity;
import com.lorvario.dcloudnx.doctorshow.view.FamilyAdviserActivity;
import com.lorvario.dcloudnx.doctorshow.view.FansListActivity;
import com.lorvario.dcloudnx.doctorshow.view.HomeDoctorActivity;
import com.lorvario.dcloudnx.doctorshow.view.HomeDoctorPageActivity;
import com.lorvario.dcloudnx.doctorshow.view.PatientHelpFactorDetailActivity;
import com.lorvario.dcloudnx.doctorshow.view.PatientInfoActivityV2;
import com.lorvario.dcloudnx.doctorshow.view.SearchHomeDoctorActivity;
import com.lorvario.dcloudnx.doctorshow.view.UserInfoDataListActivity;
import com.lorvario.dcloudnx.doctorshow.view.UserInfoTransferActivity;
import com.lorvario.dcloudnx.doctorshow.view.activity.HealthPersonalInfoActivity;
import com.lorvario.dcloudnx.doctorshow.view.activity.RelateHomeDoctorActivity;

public final class RouterMapping_doctorShow {
  public static final void map() {
    // Each pair of lines builds a new ExtraTypes before the Routers.map call, so no two routes
    // share one settings object. The third argument is null because each route names an activity
    // class.
    ExtraTypes extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("user/homeDoctor/bootPage", HomeDoctorPageActivity.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("user/homeDoctor/search", SearchHomeDoctorActivity.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("user/data/list", UserInfoDataListActivity.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    // This opens the same activity as user/homeDoctor/relate further down, so any change to the
    // extras that RelateHomeDoctorActivity expects affects both paths.
    Routers.map("user/relateHomeDoctor", RelateHomeDoctorActivity.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("user/homeDoctor/personalInfo", HealthPersonalInfoActivity.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("patient/surveillanceReport/detail", PatientHelpFactorDetailActivity.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("user/homepage", DoctorInfoActivity.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("user/bookList", BookListActivity.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    // This shares CreateCustomHomeDoctorActivity with user/homeDoctor/submit. Any difference
    // between creating and submitting must therefore come from what the caller passes, not from
    // the target class.
    Routers.map("user/homeDoctor/create", CreateCustomHomeDoctorActivity.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("mine/healthConsult/list", FamilyAdviserActivity.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("user/patient/info", PatientInfoActivityV2.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("user/homeDoctor/relate", RelateHomeDoctorActivity.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("user/homeDoctor", HomeDoctorActivity.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    // doctorShow/fans and doctorShow/concerns sit outside the user/ prefix and open two separate
    // list activities.
    Routers.map("doctorShow/fans", FansListActivity.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("user/homeDoctor/submit", CreateCustomHomeDoctorActivity.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("doctorShow/concerns", ConcernsListActivity.class, null, extraTypes);
    extraTypes = new ExtraTypes();
    extraTypes.setTransfer(null);
    Routers.map("user/userInfo/transfer", UserInfoTransferActivity.class, null, extraTypes);
  }
}
