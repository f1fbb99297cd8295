/*
 * Maps each navigation request in the app to a route string and starts the screen registered for
 * it. Every method takes one of two forms. Calls without extras hand the route to
 * RouterHelper.openRoute, or to openRouteForResult with a fixed request code. The others ask
 * RouterHelper.resolveRouteIntent for an Intent, stop when it is null, attach extras under string
 * keys, and launch it from the given Context, Activity or Fragment. The class has no fields, so
 * calls are independent and can come in any order. The string keys are the only contract with the
 * target screens. Several routes are reached from more than one method with different key sets, so
 * a target screen sees whichever combination its caller sent.
 */
package com.lorvario.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.common.base.model.cases.Address;
import com.common.base.model.cases.BackLogs;
import com.common.base.model.cases.PayCaseOrder;
import com.common.base.model.cases.WriteCaseV1;
import com.common.base.model.doctorShow.SignedPatientInfo;
import com.common.base.model.healthRecord.BodySign;
import com.common.base.model.healthRecord.CheckReport;
import com.common.base.model.healthRecord.PathologicalSigns;
import com.common.base.model.healthRecord.RealNameInfo;
import com.common.base.model.healthRecord.RelationTypeBean;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.model.peopleCenter.OperatorCenterMSL;
import com.common.base.model.re.QuestionSubmitResult;
import com.common.base.model.search.Medicinal;
import com.common.base.model.treatmentCenter.OnlineTest;
import com.lorvario.router.navigation.RouterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RouteLauncher without fields or shared state. Each method builds its own Intent,
 * fills it and launches it within the call, so one instance can serve every caller and
 * thread-unsafe state cannot arise here.
 */
public final class AppRouterImpl implements RouteLauncher {
    @Override
    public void openSearch(Context context, String value) {
        // resolveRouteIntent turns the route name into an Intent for the target screen. Every
        // method that calls it checks the result for null before touching it, because putExtra on
        // a null reference would throw NullPointerException.
        Intent intent = RouterHelper.resolveRouteIntent(context, "search");
        // A null Intent ends the method quietly. The caller gets no exception, return value or
        // callback, so a route that fails to resolve looks the same as a launch that happened.
        if (intent == null) return;
        intent.putExtra("SEARCH_TYPE_KEY", value);
        // context need not be an Activity. When it is some other Context, Android needs
        // FLAG_ACTIVITY_NEW_TASK on the intent, and no method in this class sets that flag.
        context.startActivity(intent);
    }
    //--------------------------video------------------------------------------
    @Override
    public void openVideoDetail(Context context, String videoId
                                       ,String centerId
    ) {
        // openVideoDetail and openVideoDetailFromSource both resolve "video/detail" with the same
        // "videoId" and "centerId" keys. The only difference the target screen receives is the
        // extra "sourceId" from the second method.
        Intent intent = RouterHelper.resolveRouteIntent(context, "video/detail");
        if (intent == null) return;
        intent.putExtra("videoId", videoId);
        intent.putExtra("centerId", centerId);
        context.startActivity(intent);
    }
    @Override
    public void openVideoDetailFromSource(Context context, String videoId
            ,String centerId, String sourceId
    ) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "video/detail");
        if (intent == null) return;
        intent.putExtra("videoId", videoId);
        intent.putExtra("centerId", centerId);
        intent.putExtra("sourceId", sourceId);
        context.startActivity(intent);
    }
    @Override
    public void openVideoList(Context context) {
        // openRoute receives only the route name, so this screen gets no extras from this class.
        RouterHelper.openRoute(context, "medicalScience/video/list");
    }
    @Override
    public void openVodUpload(Context context, String stringExtra, String companyId, String dzjId, String dzjName) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "medicalScience/vodUpload");
        if (intent == null) return;
        // The parameter stringExtra is sent under the key "title". The other three values use
        // their parameter names as keys, the same trio that openHistoryCase sends.
        intent.putExtra("title", stringExtra);
        intent.putExtra("companyId", companyId);
        intent.putExtra("dzjId", dzjId);
        intent.putExtra("dzjName", dzjName);
        context.startActivity(intent);
    }
    @Override
    public void startMedicinalSearch(Activity context, List<Medicinal> data, int usmle) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "medicalScience/chooseMedicine");
        if (intent == null) return;
        // The cast compiles for any List but succeeds at run time only for an ArrayList or a
        // subclass; another List implementation throws ClassCastException here, before any launch.
        // Generics are erased, so the cast does not check the element type.
        intent.putParcelableArrayListExtra("medicineList", (ArrayList<? extends Parcelable>) data);
        // The request code is forwarded unchanged. With a value of zero or more, the target's
        // result comes back to this activity's onActivityResult under that code. A negative value
        // asks for no result.
        context.startActivityForResult(intent, usmle);
    }
    //------------------------case------------------------------
    @Override
    public void openCaseDetailWithType(Context context, String id, String type) {
        // Three methods launch "case/detail". This one sends caseId plus type, openCaseDetail
        // sends caseId alone, and goConfirmCase sends only "bean". The screen can tell them apart
        // only by which extras are present.
        Intent intent = RouterHelper.resolveRouteIntent(context, "case/detail");
        if (intent == null) return;
        intent.putExtra("caseId", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    @Override
    public void goConfirmCase(Context context, WriteCaseV1 bean) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "case/detail");
        if (intent == null) return;
        // putExtra chooses its overload by the declared type of bean, Parcelable or Serializable.
        // The "case/detail" screen must read it back with the getter for that same kind.
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public void openCaseDetail(Context context, String caseId) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "case/detail");
        if (intent == null) return;
        intent.putExtra("caseId", caseId);
        context.startActivity(intent);
    }

    @Override
    public void openMyCase(Context context) {
        // "myCase" is a separate route from "myCase/historic", "myCase/solve" and "myCase/submit",
        // which have their own methods further down.
        RouterHelper.openRoute(context, "myCase");
    }

    @Override
    public void openMyInquiries(Context context) {
        RouterHelper.openRoute(context, "mine/inqueries");
    }

    @Override
    public void openCaseInquiry(Context context, String userId) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "case/user/inquires");
        if (intent == null) return;
        // userId is sent under the key "patientId", so the target reads it by that name and not by
        // "userId".
        intent.putExtra("patientId", userId);
        context.startActivity(intent);
    }

    @Override
    public void openFavourite(Context context) {
        // openFavourite and openCollectList both open the "Collect" route with no extras, so
        // either method reaches the same screen.
        RouterHelper.openRoute(context, "Collect");
    }
    //----------------------------------setting---------------------------------
    @Override
    public void openSettings(Context context) {
        RouterHelper.openRoute(context, "peopleCenter/setting");
    }
    @Override
    public void openFeedback(Context context) {
        RouterHelper.openRoute(context, "mine/feedbackList");
    }
    @Override
    public void openHelpAndFeedback(Context context) {
        RouterHelper.openRoute(context, "personalCenter/helpAndFeedback");
    }
    @Override
    public void startHelpSubmit(Fragment fragment, int requestCode) {
        // getActivity() returns null while the fragment is not attached, and that null would go
        // straight to resolveRouteIntent. Call this only while the fragment is attached.
        Intent intent = RouterHelper.resolveRouteIntent(fragment.getActivity(), "personalCenter/writeQuestion");
        if (intent == null) return;
        // Launching from the fragment, not from its activity, sends the result to the fragment's
        // own onActivityResult. The support library also needs requestCode to fit in the lower 16
        // bits, or it throws IllegalArgumentException.
        fragment.startActivityForResult(intent, requestCode);
    }
    @Override
    public void startHelpDetail(Fragment fragment, String path, int requestCode) {
        Intent intent = RouterHelper.resolveRouteIntent(fragment.getActivity(), "user/help/detail");
        if (intent == null) return;
        // The parameter path is sent under the key "id".
        intent.putExtra("id", path);
        // This is the same fragment-routed result delivery as startHelpSubmit, on a different fixed
        // route.
        fragment.startActivityForResult(intent, requestCode);
    }
    @Override
    public void openHelp(Context context) {
        RouterHelper.openRoute(context, "personalCenter/help");
    }

    @Override
    public void openMyVideoList(Context context, String companyId) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "personalCenter/myVideo/list");
        if (intent == null) return;
        intent.putExtra("companyId", companyId);
        context.startActivity(intent);
    }
    //-----------pay-----------

    @Override
    public void openPayOrder(Context context, String orderId, String paidSuccessRouter) {
        // Both pay methods use "pay/payPage". toPay differs only by adding
        // "toastString". paidSuccessRouter is forwarded unchanged as a string.
        Intent intent = RouterHelper.resolveRouteIntent(context, "pay/payPage");
        if (intent == null) return;
        intent.putExtra("paymentOrderId", orderId);
        intent.putExtra("paidSuccessRouter", paidSuccessRouter);
        context.startActivity(intent);
    }

    @Override
    public void toPay(Context context, String orderId, String paidSuccessRouter, String toastString) {
        // The extras must match openPayOrder key for key, with only "toastString" added.
        Intent intent = RouterHelper.resolveRouteIntent(context, "pay/payPage");
        if (intent == null) return;
        intent.putExtra("paymentOrderId", orderId);
        intent.putExtra("paidSuccessRouter", paidSuccessRouter);
        intent.putExtra("toastString", toastString);
        context.startActivity(intent);
    }

    @Override
    public void openPathologicalSigns(Context context) {
        // This overload and the one with (String, PathologicalSigns) open different routes: this
        // one opens "healthyRecord/pathologicalSigns" and the other opens
        // "healthyRecord/pathologicalSignsInfo". Which overload is called therefore picks the
        // screen, not only the extras.
        RouterHelper.openRoute(context, "healthyRecord/pathologicalSigns");
    }

    @Override
    public void openPathologicalSigns(Context context, String id, PathologicalSigns pathologicalSigns) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "healthyRecord/pathologicalSignsInfo");
        if (intent == null) return;
        intent.putExtra("pathologicalSignsId", id);
        // As with bean in goConfirmCase, the declared type of pathologicalSigns decides which
        // putExtra overload stores it.
        intent.putExtra("pathologicalSigns", pathologicalSigns);
        context.startActivity(intent);
    }

    @Override
    public void openPayCaseOrder(Context context, PayCaseOrder payCaseOrder, String typeOfClassOne) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "healthyRecord/payCaseInfo");
        if (intent == null) return;
        intent.putExtra("payCaseOrder", payCaseOrder);
        // typeOfClassOne is sent under the key "from", next to the order object under
        // "payCaseOrder".
        intent.putExtra("from", typeOfClassOne);
        context.startActivity(intent);
    }
    @Override
    public void openWriteInquiryFeedback(Activity mActivity, String healthInquiryId, int inquiryRequestCode) {
        Intent intent = RouterHelper.resolveRouteIntent(mActivity, "healthyRecord/inquire/writeFeedback");
        if (intent == null) return;
        intent.putExtra("healthInquiryId", healthInquiryId);
        // The result comes back to mActivity's onActivityResult under inquiryRequestCode. The only
        // extra sent is "healthInquiryId".
        mActivity.startActivityForResult(intent, inquiryRequestCode);
    }

    @Override
    public void openCreateHealthyInquire(Context context) {
        // Shares "healthyRecord/createHealthyInquire" with openCreateHealthyInquireForDoctor. This
        // form sends no extras, and the other adds only "homeDoctorId".
        RouterHelper.openRoute(context, "healthyRecord/createHealthyInquire");
    }

    @Override
    public void openCreateHealthyInquireForDoctor(Context context, String doctorId) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "healthyRecord/createHealthyInquire");
        if (intent == null) return;
        intent.putExtra("homeDoctorId", doctorId);
        context.startActivity(intent);
    }

    @Override
    public void openCreateSpecialInquiry(Context context, String doctorId) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "special/inquiry/create");
        if (intent == null) return;
        // doctorId keeps its parameter name as the key here. openCreateHealthyInquireForDoctor
        // sends its doctor id under "homeDoctorId" on a different route.
        intent.putExtra("doctorId", doctorId);
        context.startActivity(intent);
    }


    @Override
    public void openCertifyChoose(Context context) {
        RouterHelper.openRoute(context, "user/certify/choose");
    }

    @Override
    public void openRealNameCertify(Context context) {
        RouterHelper.openRoute(context, "user/certify/realName");
    }

    @Override
    public void openRealNameResult(Context context) {
        RouterHelper.openRoute(context, "certify/realNameResult");
    }

    @Override
    public void openDoctorCertify(Context context, boolean isOnlyCertify) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "certify/doctor");
        if (intent == null) return;
        // isOnlyCertify is stored as a primitive boolean, so the target must read it with
        // getBooleanExtra. A reader that asks for a String under this key gets null.
        intent.putExtra("ARGUMENT_IS_ONLY_DOCTOR_CERTIFY", isOnlyCertify);
        context.startActivity(intent);
    }

    @Override
    public void openDoctorCertifyShow(Context context) {
        RouterHelper.openRoute(context, "certify/doctor/show");
    }

    @Override
    public void openApplyCertifyPhoto(Context context) {
        RouterHelper.openRoute(context, "certify/applyCertifyPhoto");
    }

    @Override
    public void openDoctorMission(Context context) {
        RouterHelper.openRoute(context, "certify/drMission");
    }

    @Override
    public void openDoctorMissionShow(Context context) {
        RouterHelper.openRoute(context, "certify/drMission/show");
    }

    @Override
    public void openFollowList(Context context, String doctorName, String userId) {
        // openFollowList and openFansList send the same two keys, "doctorName" and "userId". They
        // differ only in route: "doctorShow/concerns" here and "doctorShow/fans" in the next
        // method.
        Intent intent = RouterHelper.resolveRouteIntent(context, "doctorShow/concerns");
        if (intent == null) return;
        intent.putExtra("doctorName", doctorName);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public void openFansList(Context context, String doctorName, String userId) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "doctorShow/fans");
        if (intent == null) return;
        intent.putExtra("doctorName", doctorName);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public void openUserHomepage(Context context, String userId) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "user/homepage");
        if (intent == null) return;
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public void openUserHomepageWithType(Context context, String userId, String type, String counselorId) {
        // Shares "user/homepage" with openUserHomepage, which sends only "userId". This form adds
        // "type" and, from counselorId, "consultantId".
        Intent intent = RouterHelper.resolveRouteIntent(context, "user/homepage");
        if (intent == null) return;
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        // counselorId is sent under "consultantId", the same key that openMyHealthConsultantFor
        // and openHealthCounselorRelateList use.
        intent.putExtra("consultantId", counselorId);
        context.startActivity(intent);
    }

    @Override
    public void openUserTransfer(Context context, String userId) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "user/userInfo/transfer");
        if (intent == null) return;
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public void openHomeDoctor(Context context, boolean forceShowEmptyHomeDoctor) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "user/homeDoctor");
        if (intent == null) return;
        // Sent as a primitive boolean. A target that reads it with getBooleanExtra and a default
        // of false cannot tell false from an intent that lacks the key.
        intent.putExtra("forceShowEmptyHomeDoctor", forceShowEmptyHomeDoctor);
        context.startActivity(intent);
    }
    @Override
    public void openHealthConsultList(Context context) {
        RouterHelper.openRoute(context, "mine/healthConsult/list");
    }
    @Override
    public void openRelateHomeDoctor(Context context) {
        RouterHelper.openRoute(context, "user/relateHomeDoctor");
    }

    @Override
    public void openHomeDoctorSearch(Context context) {
        RouterHelper.openRoute(context, "user/homeDoctor/search");
    }

    @Override
    public void openCommitHomeDoctorInfo(Context context) {
        RouterHelper.openRoute(context, "user/homeDoctor/submit");
    }

    @Override
    public void openCreateHomeDoctor(Context context, String doctorId) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "user/homeDoctor/create");
        if (intent == null) return;
        intent.putExtra("doctorName", doctorId);
        context.startActivity(intent);
    }

    @Override
    public void openPatientInfo(Context context, String userId) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "user/patient/info");
        if (intent == null) return;
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }
    @Override
    public void openUserContentList(Context context, String userId,String userName,int type) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "user/data/list");
        if (intent == null) return;
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        // Here "type" carries an int, while most other methods put a String under "type". This
        // route must therefore be read with getIntExtra.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void openUserBookList(Context context, String userId) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "user/bookList");
        if (intent == null) return;
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public void openSurveillanceReportDetail(Context context, String userId, String diseaseName, String specId, Long specRevisionNumber) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "patient/surveillanceReport/detail");
        if (intent == null) return;
        intent.putExtra("userId", userId);
        intent.putExtra("diseaseName", diseaseName);
        intent.putExtra("specId", specId);
        // specRevisionNumber is a boxed Long. Overload resolution first tries without unboxing, so
        // this call binds to putExtra(String, Serializable), not putExtra(String, long). A null
        // value is stored as null rather than throwing on unboxing.
        intent.putExtra("specRevisionNumber", specRevisionNumber);
        context.startActivity(intent);
    }

    @Override
    public void openPersonalSettings(Context context) {
        RouterHelper.openRoute(context, "personalCenter/settings");
    }

    @Override
    public void openMoreSettings(Context context) {
        RouterHelper.openRoute(context, "personalCenter/moreSetting");
    }

    @Override
    public void openHealthSetting(Context context) {
        RouterHelper.openRoute(context, "healthyRecord/healthSetting");
    }

    @Override
    public void openHealthConsultantList(Activity activity, int requestCode) {
        Intent intent = RouterHelper.resolveRouteIntent(activity, "user/healthConsultant/list");
        if (intent == null) return;
        // No extras are sent. Any result the list screen sets comes back through activity's
        // onActivityResult under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openMyHealthConsultant(Context context) {
        RouterHelper.openRoute(context, "user/healthConsultant/mine");
    }

    @Override
    public void openMyHealthConsultantFor(Context context, String consultantId) {
        // Shares "user/healthConsultant/mine" with openMyHealthConsultant, which sends nothing.
        // This form adds consultantId under "consultantId".
        Intent intent = RouterHelper.resolveRouteIntent(context, "user/healthConsultant/mine");
        if (intent == null) return;
        intent.putExtra("consultantId", consultantId);
        context.startActivity(intent);
    }

    @Override
    public void openHealthCounselorRelateList(Context context, String consultantId) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "healthCounselorRelateList");
        if (intent == null) return;
        intent.putExtra("consultantId", consultantId);
        context.startActivity(intent);
    }

    @Override
    public void openEditForResult(Activity activity, String title, ArrayList<String> list, String defaultValue, int requestCode, String type) {
        Intent intent = RouterHelper.resolveRouteIntent(activity, "personalCenter/stringList");
        if (intent == null) return;
        intent.putExtra("title", title);
        // list is declared as ArrayList<String>, which is Serializable, so this binds to
        // putExtra(String, Serializable). openImagePager instead calls putStringArrayListExtra for
        // its list.
        intent.putExtra("list", list);
        // defaultValue goes under "oldValue", the same key openSimpleEditForResult uses for its
        // current value on a different route.
        intent.putExtra("oldValue", defaultValue);
        intent.putExtra("type", type);
        // type is a String here and is written after the other three extras. The order does not
        // matter, since each key is stored independently.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openSimpleEditForResult(Activity activity, String changeType, String defaultValue, int requestCode) {
        Intent intent = RouterHelper.resolveRouteIntent(activity, "personalCenter/changeInfo/withUnit");
        if (intent == null) return;
        // changeType tells the "withUnit" edit screen what to edit. The result comes back to
        // activity under requestCode.
        intent.putExtra("changeType", changeType);
        intent.putExtra("oldValue", defaultValue);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openChildrenEditForResult(Activity activity, String maleOldInfo, String femaleOldInfo, int requestCode) {
        Intent intent = RouterHelper.resolveRouteIntent(activity, "personalCenter/changeInfo/childrenCount");
        if (intent == null) return;
        // maleOldInfo and femaleOldInfo are Strings sent under "boyCount" and "girlCount", so the
        // counts travel as text, not ints. The target must parse them and handle a null or
        // non-numeric value.
        intent.putExtra("boyCount", maleOldInfo);
        intent.putExtra("girlCount", femaleOldInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openAboutPage(Context context) {
        RouterHelper.openRoute(context, "peopleCenter/setting/about");
    }

    @Override
    public void openAvatar(Context context, String url) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "personalCenter/avatar");
        if (intent == null) return;
        intent.putExtra("userId", url);
        context.startActivity(intent);
    }

    @Override
    public void startAddressEdit(Activity activity, Address address, int requestCode) {
        // This shares the route with openEditTypedAddress. Only that method adds "type".
        Intent intent = RouterHelper.resolveRouteIntent(activity, "personalCenter/settings/changeAddress");
        if (intent == null) return;
        // address travels under "ADDRESS_EXTRA". The same key is used by openEditTypedAddress on
        // this route.
        intent.putExtra("ADDRESS_EXTRA", address);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openEditTypedAddress(Activity activity, Address address, String type, int requestCode) {
        Intent intent = RouterHelper.resolveRouteIntent(activity, "personalCenter/settings/changeAddress");
        if (intent == null) return;
        intent.putExtra("ADDRESS_EXTRA", address);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openSeeMySml(Activity activity) {
        RouterHelper.openRoute(activity, "personalCenter/settings/seeMySml");
    }

    @Override
    public void goToModifyNameForResult(Activity activity, int requestCode) {
        Intent intent = RouterHelper.resolveRouteIntent(activity, "personalCenter/nameEdit");
        if (intent == null) return;
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startFragmentSearchHospital(Fragment fragment, SearchHospital info, int requestCode) {
        // The fragment variants open "healthyRecord/searchHospital". goHospitalAddress(Context,
        // ...) uses "addHospital" under the same "searchHospital" key, which is a different
        // screen.
        Intent intent = RouterHelper.resolveRouteIntent(fragment.getActivity(), "healthyRecord/searchHospital");
        if (intent == null) return;
        // info is stored under "searchHospital", the key goHospitalAddress also uses on its
        // "addHospital" route.
        intent.putExtra("searchHospital", info);
        // The result returns to the fragment, as in startHelpSubmit.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openSearchHospitalWithType(Fragment fragment, SearchHospital info, String type, int requestCode) {
        // Same fragment launch and "searchHospital" extra as startFragmentSearchHospital, plus
        // "type". The result goes to the fragment's onActivityResult.
        Intent intent = RouterHelper.resolveRouteIntent(fragment.getActivity(), "healthyRecord/searchHospital");
        if (intent == null) return;
        intent.putExtra("searchHospital", info);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openMedicalAdd(Context context) {
        RouterHelper.openRoute(context, "addHospital");
    }

    @Override
    public void goHospitalAddress(Context context, SearchHospital info) {
        // This shares "addHospital" with openMedicalAdd. Only this form sends
        // "searchHospital".
        Intent intent = RouterHelper.resolveRouteIntent(context, "addHospital");
        if (intent == null) return;
        intent.putExtra("searchHospital", info);
        context.startActivity(intent);
    }

    @Override
    public void openImagePager(Context context, List<String> arrayList, int countIndex) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "ImagePager");
        if (intent == null) return;
        // arrayList must be an ArrayList at run time, or this cast throws ClassCastException
        // before the launch. countIndex travels as an int under "image_index".
        intent.putStringArrayListExtra("image_urls", (ArrayList<String>) arrayList);
        intent.putExtra("image_index", countIndex);
        context.startActivity(intent);
    }

    @Override
    public void openMyRelease(Context context) {
        RouterHelper.openRoute(context, "personalCenter/article/myPublish");
    }

    @Override
    public void openHistoryCase(Context context, String type, String companyId, String dzjId, String dzjName) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "case/history/create");
        if(intent==null)return;
        // Sends "companyId", "dzjId" and "dzjName" under the same keys as openVodUpload, with
        // "type" in place of "title".
        intent.putExtra("type",type);
        intent.putExtra("companyId",companyId);
        intent.putExtra("dzjId",dzjId);
        intent.putExtra("dzjName",dzjName);
        context.startActivity(intent);
    }

    @Override
    public void openLiveDetail(Context context, String id) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "video/live/detail");
        if (intent == null) return;
        // id is sent under the key "liveId".
        intent.putExtra("liveId",id);
        context.startActivity(intent);
    }

    @Override
    public void openMessage(Context context) {
        RouterHelper.openRoute(context,"message");
    }

    @Override
    public void openMall(Context context, String url) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "yzmall");
        if (intent == null) return;
        // url is forwarded unchanged under "url" to the "yzmall" route, with no check that it is
        // well formed or non-null.
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    @Override
    public void openScanner(Context context, int type) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "zxingScan");
        if (intent == null) return;
        // type is an int extra under "laser_line_mode". Of the three methods that resolve
        // "zxingScan", only this one leaves out "return_scanner_result".
        intent.putExtra("laser_line_mode",type);
        context.startActivity(intent);
    }

    @Override
    public void openScannerForResult(Activity activity, boolean returnScanResult, int type, int requestId) {
        Intent intent = RouterHelper.resolveRouteIntent(activity, "zxingScan");
        if (intent == null) return;
        intent.putExtra("return_scanner_result",returnScanResult);
        intent.putExtra("laser_line_mode",type);
        // Only this scanner method uses startActivityForResult, so only here can a scan result
        // come back to the caller, under requestId.
        activity.startActivityForResult(intent,requestId);
    }

    @Override
    public void openScannerWithCounselor(Context context, boolean returnScanResult, int type, String councelorId) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "zxingScan");
        if (intent == null) return;
        intent.putExtra("return_scanner_result",returnScanResult);
        intent.putExtra("laser_line_mode",type);
        // This form launches with startActivity, so no result reaches a caller's onActivityResult
        // whatever returnScanResult is. councelorId travels under "changeCounselorId".
        intent.putExtra("changeCounselorId", councelorId);
        context.startActivity(intent);
    }

    @Override
    public void openRemoteFile(Context context, String url, String title, boolean isTrack, String resourceId, String resourceType) {
        // This sends the address under "url". openLocalFile sends its address under "path"
        // on the same route, so the target sees a different key depending on the entry point.
        Intent intent = RouterHelper.resolveRouteIntent(context, "doc/detail");
        if (intent == null) return;
        intent.putExtra("url", url);
        intent.putExtra("name", title);
        // String.valueOf turns isTrack into the text "true" or "false", so the target gets a
        // String and must compare or parse it. getBooleanExtra on this key finds a String and
        // falls back to its default.
        intent.putExtra("isTrack", String.valueOf(isTrack));
        intent.putExtra("resourceId", resourceId);
        intent.putExtra("resourceType", resourceType);
        context.startActivity(intent);
    }

    @Override
    public void openLocalFile(Context context, String url, String title) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "doc/detail");
        if (intent == null) return;
        // The value goes under "path", not "url". See openRemoteFile.
        intent.putExtra("path", url);
        intent.putExtra("name", title);
        context.startActivity(intent);
    }

    @Override
    public void openMedicalInquire(Context context) {
        RouterHelper.openRoute(context, "categoryList");
    }
    //----------------------------------medical-----------------------------------------
    @Override
    public void openPushPopularScience(Context context, String userId, String userName) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "medicalScience/scienceMaterial/pushMedical_science");
        if (intent == null) return;
        // userId and userName are sent as "patientId" and "patientName", the same id key that
        // openCaseInquiry uses.
        intent.putExtra("patientId", userId);
        intent.putExtra("patientName", userName);
        context.startActivity(intent);
    }

    @Override
    public void openBackLogs(Context context, List<BackLogs> mList, String caseId, String type) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "addMore/fillFrom");
        if (intent == null) return;
        // mList must be an ArrayList at run time, or this cast throws ClassCastException. The
        // caseId and type extras are set after this call, and the intent is never launched if the
        // cast fails.
        intent.putParcelableArrayListExtra("backLogsList", (ArrayList<? extends Parcelable>) mList);
        intent.putExtra("caseId", caseId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void openMedicalTreatmentHistory(Context context) {
        RouterHelper.openRoute(context, "healthyRecord/medicalTreatmentHistory");
    }

    @Override
    public void openConsultationLiveById(Context context, long id) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "case/consultation/live");
        if (intent == null) return;
        // id is a long extra, so the target must read it with getLongExtra. openConsultationLive
        // opens this same route with no "id" at all.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void openWmClinicalInquiry(Context context, String id) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "case/inquire/wm_clinical");
        if (intent == null) return;
        // The inquiry id goes under "healthInquiryId", the same key that the writeFeedback,
        // seekHelp and healthyInquireDetail routes use.
        intent.putExtra("healthInquiryId", id);
        context.startActivity(intent);
    }

    @Override
    public void openBasicInfo(Context context) {
        RouterHelper.openRoute(context, "basicInfo");
    }

    @Override
    public void openBasicInfoCertify(Context context, boolean certify) {
        // This shares "basicInfo" with openBasicInfo, which sends no "isCertify".
        // goToContactAddress uses the same key name on a different route.
        Intent intent = RouterHelper.resolveRouteIntent(context, "basicInfo");
        if (intent == null) return;
        intent.putExtra("isCertify", certify);
        context.startActivity(intent);
    }

    @Override
    public void openMyAcademic(Context context) {
        RouterHelper.openRoute(context, "myAcademic");
    }

    @Override
    public void openMyMore(Context context) {
        RouterHelper.openRoute(context, "myMore");
    }

    @Override
    public void openOperatorCenter(Context context) {
        // The no-argument form opens "operatorCenter". The overload that takes an
        // OperatorCenterMSL opens a different route.
        RouterHelper.openRoute(context, "operatorCenter");
    }

    @Override
    public void openOperatorCenter(Context context, OperatorCenterMSL mLinkedSML) {
        // Despite the shared method name, this overload resolves "OperatorCenter/MSLWork", not
        // "operatorCenter". It sends mLinkedSML under the key "sml".
        Intent intent = RouterHelper.resolveRouteIntent(context, "OperatorCenter/MSLWork");
        if (intent == null) return;
        intent.putExtra("sml", mLinkedSML);
        context.startActivity(intent);
    }
    @Override
    public void goToContactAddress(Context context, boolean certify) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "user/liveAddress/edit");
        if (intent == null) return;
        intent.putExtra("isCertify", certify);
        context.startActivity(intent);
    }

    @Override
    public void goPatientInfo(Activity activity, RealNameInfo mInfo, RelationTypeBean relationTypeBean, boolean isEdit, boolean refresh, int requestCode) {
        Intent intent = RouterHelper.resolveRouteIntent(activity, "patient/info");
        if (intent == null) return;
        intent.putExtra("realNameInfo",mInfo);
        intent.putExtra("relationTypeBean",relationTypeBean);
        // isEdit is sent under "isSelf" and refresh under "needProvidePersonalInfo", both as
        // primitive booleans. The two model objects use whichever putExtra overload their declared
        // types select.
        intent.putExtra("isSelf",isEdit);
        intent.putExtra("needProvidePersonalInfo",refresh);
        // The result comes back to activity under requestCode. Like the other ForResult-style
        // methods here, this one needs an Activity rather than a plain Context.
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public void openMessageList(Context context, long id, String name,long catalogId,int type) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "message/list");
        if (intent == null) return;
        // id and catalogId are long extras, and the int parameter type goes under "unReadCount". A
        // reader calling getIntExtra on "id" would find a long and fall back to its default.
        intent.putExtra("id",id);
        intent.putExtra("title",name);
        intent.putExtra("catalogId",catalogId);
        intent.putExtra("unReadCount",type);
        context.startActivity(intent);
    }

    @Override
    public void goEvaluation(Context context, long id, String title) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "EVALUATION");
        if (intent == null) return;
        // id is a long here too. The sibling routes "EVALUATION_DECLARE" and "EVALUATION_RESULT"
        // are opened by openOnlineTest(Context, OnlineTest) and goEvaluationResult.
        intent.putExtra("id",id);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    public void openOnlineTest(Context context, OnlineTest event) {
        // This overload resolves "EVALUATION_DECLARE". The no-argument openOnlineTest opens
        // "treatmentCenter/onlineTest", a different route, so the overloads do not share a screen.
        Intent intent = RouterHelper.resolveRouteIntent(context, "EVALUATION_DECLARE");
        if (intent == null) return;
        intent.putExtra("onlineTest",event);
        context.startActivity(intent);
    }

    @Override
    public void goEvaluationResult(Context context, QuestionSubmitResult result, String evaluationTitle) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "EVALUATION_RESULT");
        if (intent == null) return;
        intent.putExtra("result",result);
        // evaluationTitle is sent under "title", the same key goEvaluation uses for its title.
        intent.putExtra("title", evaluationTitle);
        context.startActivity(intent);
    }

    @Override
    public void openOnlineTest(Context context) {
        RouterHelper.openRoute(context, "treatmentCenter/onlineTest");
    }

    @Override
    public void openDeclare(Context context, String bill) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "declare");
        if (intent == null) return;
        // bill is sent under the key "type".
        intent.putExtra("type",bill);
        context.startActivity(intent);
    }

    @Override
    public void openEditDynamic(Context context) {
        RouterHelper.openRoute(context, "work/publish");
    }

    @Override
    public void openDebug(Context context) {
        RouterHelper.openRoute(context, "test");
    }

    @Override
    public void openAddCheckReport(Context context) {
        RouterHelper.openRoute(context, "healthRecord/inspection/selectReport");
    }

    @Override
    public void openCheckReportList(Context context, List<CheckReport> list) {
        // This shares the route with openAddCheckReport. Here the list must be an ArrayList, or the
        // cast throws ClassCastException.
        Intent intent = RouterHelper.resolveRouteIntent(context, "healthRecord/inspection/selectReport");
        if (intent == null) return;
        intent.putParcelableArrayListExtra("reports", (ArrayList<? extends Parcelable>) list);
        context.startActivity(intent);
    }

    @Override
    public void openCheckReport(Context context, CheckReport checkReport) {
        // openCheckReport(Context, CheckReport) and openWriteReport share
        // "healthRecord/inspection/writeReport". This one sends only "checkReport".
        Intent intent = RouterHelper.resolveRouteIntent(context, "healthRecord/inspection/writeReport");
        if (intent == null) return;
        intent.putExtra("checkReport",checkReport);
        context.startActivity(intent);
    }

    @Override
    public void openWriteReport(Context context, CheckReport checkReport, String isWeb, String identify) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "healthRecord/inspection/writeReport");
        if (intent == null) return;
        intent.putExtra("checkReport", checkReport);
        // isWeb goes under "KIsFromWebSelectKey" and identify under "KIsJoinHealthRecord", both as
        // Strings, so any flag meaning they carry is text the target must compare.
        intent.putExtra("KIsFromWebSelectKey", isWeb);
        intent.putExtra("KIsJoinHealthRecord", identify);
        context.startActivity(intent);
    }

    @Override
    public void openBodySignList(Context context, List<BodySign> bodySignList) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "healthRecord/bodySign");
        if (intent == null) return;
        // bodySignList must be an ArrayList at run time, or the cast throws ClassCastException.
        intent.putParcelableArrayListExtra("bodySignList", (ArrayList<? extends Parcelable>) bodySignList);
        context.startActivity(intent);
    }

    @Override
    public void openCheckReport(Context context) {
        // The no-argument openCheckReport opens "healthRecord/checkReport", a different route from
        // its CheckReport overload.
        RouterHelper.openRoute(context, "healthRecord/checkReport");
    }

    @Override
    public void selectBodySign(Activity activity, int requestCode) {
        Intent intent = RouterHelper.resolveRouteIntent(activity, "healthRecord/bodySign/search");
        if (intent == null) return;
        // No extras are sent. Any selection comes back through activity's onActivityResult under
        // requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openMedicalProductList(Context context) {
        RouterHelper.openRoute(context, "healthRecord/medicalProduct/list");
    }

    @Override
    public void openInspectionFactor(Context context) {
        RouterHelper.openRoute(context, "healthRecord/inspectionFactor");
    }

    @Override
    public void openInspectionFactorForType(Context context, String edit) {
        // Shares "healthRecord/inspectionFactor" with openInspectionFactor, adding only
        // "kEditItemType".
        Intent intent = RouterHelper.resolveRouteIntent(context, "healthRecord/inspectionFactor");
        if (intent == null) return;
        intent.putExtra("kEditItemType",edit);
        context.startActivity(intent);
    }

    @Override
    public void openPatientList(Context context) {
        RouterHelper.openRoute(context, "user/patient/list");
    }

    @Override
    public void openPatientListForSelect(Activity activity, boolean needSelectPatient, String userId, int requestCode) {
        // openPatientList opens this route without extras. This form adds the boolean
        // "selectPatient" and "selectPatientId", and asks for a result under requestCode.
        Intent intent = RouterHelper.resolveRouteIntent(activity, "user/patient/list");
        if (intent == null) return;
        intent.putExtra("selectPatient", needSelectPatient);
        intent.putExtra("selectPatientId", userId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openOriginalPointList(Activity activity, String typeId, String caseId, int classify, int requestCode) {
        Intent intent = RouterHelper.resolveRouteIntent(activity, "originalPoint/list");
        if (intent == null) return;
        intent.putExtra("disease",typeId);
        intent.putExtra("type",caseId);
        intent.putExtra("id",classify);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openGroupInfo(Context context, String id) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "messagecenter/groupMember");
        if (intent == null) return;
        intent.putExtra("imTargetId",id);
        context.startActivity(intent);
    }

    @Override
    public void openGroupMemberForResult(Activity activity, String id, boolean needSelectMentionMember, int requestCode) {
        // This shares the route with openGroupInfo. Only this form asks for a result, under
        // requestCode.
        Intent intent = RouterHelper.resolveRouteIntent(activity, "messagecenter/groupMember");
        if (intent == null) return;
        intent.putExtra("imTargetId",id);
        intent.putExtra("selectMentionMember",needSelectMentionMember);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public void openHealthyEducation(Context context) {
        RouterHelper.openRoute(context, "medicalScience/healthyEducation");
    }

    @Override
    public void openMaterialDescribe(Context context) {
        RouterHelper.openRoute(context, "medicalScience/material/describe");
    }

    @Override
    public void openPatientTagList(Context context) {
        RouterHelper.openRoute(context, "user/patient/tagList");
    }

    @Override
    public void openPatientTag(Context context, String id) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "user/patient/edit");
        if (intent == null) return;
        intent.putExtra("tagName",id);
        context.startActivity(intent);
    }

    @Override
    public void openSetPatientTag(Context context, String userId,List<String> tagNames) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "user/patient/setTag");
        if (intent == null) return;
        intent.putExtra("userId",userId);
        // tagNames must be an ArrayList at run time, or this cast throws ClassCastException. The
        // list is sent as a String list under "selectedTags".
        intent.putStringArrayListExtra("selectedTags",(ArrayList<String>)tagNames);
        context.startActivity(intent);
    }

    @Override
    public void openAddTagMember(Activity activity, String type, String oldValue, List<SignedPatientInfo> addMemberList, List<SignedPatientInfo> deleteMemberList, int requestCode) {
        Intent intent = RouterHelper.resolveRouteIntent(activity, "user/patient/select");
        if (intent == null) return;
        intent.putExtra("editType",type);
        intent.putExtra("tagName",oldValue);
        // Both member lists must be ArrayList instances at run time. Unlike the wildcard casts
        // elsewhere in this class, these casts name ArrayList<SignedPatientInfo> directly, which
        // putParcelableArrayListExtra accepts as long as SignedPatientInfo is Parcelable.
        intent.putParcelableArrayListExtra("addMemberList",(ArrayList<SignedPatientInfo>)addMemberList);
        intent.putParcelableArrayListExtra("deleteMemberList",(ArrayList<SignedPatientInfo>)deleteMemberList);
        activity.startActivityForResult(intent, requestCode);
    }
    @Override
    public void openMaterialSearch(Context context) {
        RouterHelper.openRoute(context, "medicalScience/material/search");
    }
    @Override
    public void openMaterialPush(Context context, String id) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "medicalScience/material/push");
        if (intent == null) return;
        // id keeps the key "id" on the material push route.
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    //-------------healthy question-------------------
    @Override
    public void openAnswerQuestion(Context context) {
        RouterHelper.openRoute(context, "healthConsul/toAnswer");
    }

    @Override
    public void openResolvedInquiries(Context context) {
        RouterHelper.openRoute(context, "healthConsul/resolved");
    }

    @Override
    public void openHealthyInquireDetail(Context context, String healthyId, String type) {
        // Three methods resolve "healthyRecord/healthyInquireDetail". This one sends
        // "healthInquiryId" and "slipping", openInquiryDetail adds "identity", and
        // openHealthInquireSubmit sends neither of the first two keys.
        Intent intent = RouterHelper.resolveRouteIntent(context, "healthyRecord/healthyInquireDetail");
        if (intent == null) return;
        intent.putExtra("healthInquiryId", healthyId);
        intent.putExtra("slipping", type);
        context.startActivity(intent);
    }

    @Override
    public void openHealthInquireSubmit(Context context, String id, String userId) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "healthyRecord/healthyInquireDetail");
        if (intent == null) return;
        // id goes under "draftName" and userId under "spm". No "healthInquiryId" is sent, so the
        // detail screen gets a null for that key when this method is the entry point.
        intent.putExtra("draftName", id);
        intent.putExtra("spm", userId);
        context.startActivity(intent);
    }

    @Override
    public void openInquiryDetail(Context context, String healthyId, String identity, String type) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "healthyRecord/healthyInquireDetail");
        if (intent == null) return;
        intent.putExtra("healthInquiryId", healthyId);
        // identity is the only extra that separates this method from openHealthyInquireDetail.
        // type still travels under "slipping".
        intent.putExtra("identity", identity);
        intent.putExtra("slipping", type);
        context.startActivity(intent);
    }

    @Override
    public void toEvaluate(Context context, String id) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "healthyRecord/inquire/specialInquireEvaluate");
        if (intent == null) return;
        // id is sent under "caseId", the same key name the "case/detail" methods use.
        intent.putExtra("caseId", id);
        context.startActivity(intent);
    }

    @Override
    public void openDiseaseSearch(Context context, String sickKey) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "search/disease");
        if (intent == null) return;
        // sickKey is forwarded under "searchKey" to "search/disease", a different route from the
        // plain "search" opened by openSearch.
        intent.putExtra("searchKey", sickKey);
        context.startActivity(intent);
    }

    @Override
    public void openHealthyTest(Context context) {
        RouterHelper.openRoute(context, "healthyRecord/healthyTest");
    }

    @Override
    public void openHomeDoctorBootPage(Context context) {
        RouterHelper.openRoute(context, "user/homeDoctor/bootPage");
    }

    @Override
    public void openHomeDoctorRelate(Context context) {
        RouterHelper.openRoute(context, "user/homeDoctor/relate");
    }

    @Override
    public void openOriginalPointList(Context context) {
        // This no-argument overload of openOriginalPointList opens "user/homeDoctor/personalInfo".
        // The Activity overload opens "originalPoint/list", which openCaseTag also opens.
        RouterHelper.openRoute(context, "user/homeDoctor/personalInfo");
    }

    @Override
    public void openSecondTreatmentAdd(Context context) {
        // openSecondTreatmentAdd and openMarketList both open "case/market/list" without extras.
        RouterHelper.openRoute(context, "case/market/list");
    }

    @Override
    public void openAlbum(Context context, String id) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "video/detailCover");
        if (intent == null) return;
        // id goes under "albumId" on "video/detailCover", a different route from "video/detail".
        intent.putExtra("albumId", id);
        context.startActivity(intent);
    }

    @Override
    public void openCaseSecondTreatmentList(Context context) {
        RouterHelper.openRoute(context, "search/research");
    }

    @Override
    public void goAddDrServiceCard(Activity activity) {
        // The request code 1001 is fixed here and handed to openRouteForResult. The caller's
        // onActivityResult must check for 1001 to recognise this result.
        RouterHelper.openRouteForResult(activity, "peopleCenter/drServiceRecord/add", 1001);
    }

    @Override
    public void goSelectDoctorTitle(Activity activity) {
        // The codes are fixed: 20 here, 21 in openChangeGender and 22 in openChangeText. One
        // activity that uses all three can therefore tell their results apart by code alone.
        RouterHelper.openRouteForResult(activity, "chooseJob", 20);
    }

    @Override
    public void openChangeGender(Activity activity) {
        RouterHelper.openRouteForResult(activity,"personalCenter/settings/changeGender", 21);
    }

    @Override
    public void openChangeText(Activity activity, String intentType) {
        Intent intent = RouterHelper.resolveRouteIntent(activity, "personalCenter/settings/changeSomeInfo");
        if (intent == null) return;
        intent.putExtra("changeType", intentType);
        // 22 is fixed rather than taken as a parameter. A caller that uses 22 for another launch
        // receives both results under the same code.
        activity.startActivityForResult(intent, 22);
    }

    @Override
    public void openCaseConsultation(Context context) {
        RouterHelper.openRoute(context, "case/consultation/list");
    }

    @Override
    public void openCaseConsultationShow(Context context) {
        RouterHelper.openRoute(context, "case/caseConsultationShow");
    }

    @Override
    public void openCaseDetailUserConfirm(Context context) {
        RouterHelper.openRoute(context, "case/caseDetailUserConfirm");
    }

    @Override
    public void openCaseHistory(Context context) {
        RouterHelper.openRoute(context, "myCase/historic");
    }

    @Override
    public void openCaseTag(Context context) {
        RouterHelper.openRoute(context, "originalPoint/list");
    }

    @Override
    public void openCheckSearch(Context context) {
        RouterHelper.openRoute(context, "case/checkSearch");
    }

    @Override
    public void openChoosePatients(Context context) {
        RouterHelper.openRoute(context, "case/Choose_patients");
    }

    @Override
    public void openClassificationSelectTag(Context context) {
        RouterHelper.openRoute(context, "case/classificationSelectTag");
    }

    @Override
    public void openCollectList(Context context) {
        RouterHelper.openRoute(context, "Collect");
    }

    @Override
    public void openConsultationLive(Context context) {
        // Same route as openConsultationLiveById, but without the long "id" extra.
        RouterHelper.openRoute(context, "case/consultation/live");
    }

    @Override
    public void openEditCheckReport(Context context) {
        RouterHelper.openRoute(context, "case/editCheckReport");
    }

    @Override
    public void openHome(Context context) {
        // "main" is opened without extras, like every other openRoute call in this class.
        RouterHelper.openRoute(context, "main");
    }

    @Override
    public void openInfectSickDiseaseSearch(Context context) {
        RouterHelper.openRoute(context, "case/infectSickDiseaseSearch");
    }

    @Override
    public void openMarketList(Context context) {
        RouterHelper.openRoute(context, "case/market/list");
    }

    @Override
    public void openMyCaseSolve(Context context) {
        RouterHelper.openRoute(context, "myCase/solve");
    }

    @Override
    public void openMyCaseSubmit(Context context) {
        RouterHelper.openRoute(context, "myCase/submit");
    }

    @Override
    public void openMyPublishedCase(Context context) {
        RouterHelper.openRoute(context, "case/myPublish");
    }

    @Override
    public void openOtherDiseaseSearch(Context context) {
        RouterHelper.openRoute(context, "case/otherDiseaseSearch");
    }

    @Override
    public void openPublishCase(Context context) {
        RouterHelper.openRoute(context, "case/publish");
    }

    @Override
    public void openRaceAnswer(Context context) {
        RouterHelper.openRoute(context, "case/race/answer");
    }

    @Override
    public void openRaceAnswerList(Context context) {
        RouterHelper.openRoute(context, "case/race/answer/list");
    }

    @Override
    public void openRepetitionCaseList(Context context) {
        RouterHelper.openRoute(context, "case/repetitionCaseList");
    }

    @Override
    public void openSecondTreatmentList(Context context) {
        RouterHelper.openRoute(context, "case/secondTreatment/list");
    }

    @Override
    public void openSelectCaseDisease(Context context) {
        RouterHelper.openRoute(context, "case/selectCaseDisease");
    }

    @Override
    public void openSelectConsultationCase(Context context) {
        RouterHelper.openRoute(context, "case/selectConsultationCase");
    }

    @Override
    public void openSelectConsultationDoctor(Context context) {
        RouterHelper.openRoute(context, "case/selectConsultationDoctor");
    }

    @Override
    public void openSelectTag(Context context) {
        RouterHelper.openRoute(context, "case/selectTag");
    }

    @Override
    public void openUserCaseConfirm(Context context) {
        RouterHelper.openRoute(context, "case/UserCaseConfirm");
    }

    @Override
    public void openChat(Context context, String userId) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "messagecenter/conversation");
        if (intent == null) return;
        intent.putExtra("targetId", userId);
        // conversationType is always the fixed String "PRIVATE", and userId goes under "targetId".
        // No other conversation type can be requested through this method.
        intent.putExtra("conversationType", "PRIVATE");
        context.startActivity(intent);
    }

    @Override
    public void openSeekHelp(Context context, String healthInquiryId) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "healthyRecord/seekHelp");
        if (intent == null) return;
        // healthInquiryId keeps its parameter name as the key, matching the other inquiry routes
        // in this class.
        intent.putExtra("healthInquiryId", healthInquiryId);
        context.startActivity(intent);
    }
}
