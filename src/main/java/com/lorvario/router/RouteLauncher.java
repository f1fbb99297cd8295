/*
 * Declares the app's screen-navigation operations as one interface, so callers can open screens
 * through a RouteLauncher reference without depending on whatever class implements it. Each method
 * takes the launching Context, Activity or support-library Fragment first. The remaining arguments
 * are the values the target screen needs: ids, titles, flags, model objects from
 * com.common.base.model, or an int request code. The interface declares no fields and no default
 * methods, so it holds no shared state and imposes no order of calls. Several names are
 * overloaded, and the argument count picks the variant.
 */
package com.lorvario.router;

import android.app.Activity;
import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 路由的工具
 */
public interface RouteLauncher {

    /**
     * Every method from here through openSecondTreatmentList takes only a Context and no other
     * argument, so the caller hands the screen nothing about what to show.
     */
    void openMedicalAdd(Context context);

    void openMyCaseSolve(Context context);

    void openMyCaseSubmit(Context context);

    void openFavourite(Context context);

    void openRaceAnswerList(Context context);

    void openRaceAnswer(Context context);

    void openMyPublishedCase(Context context);

    void openPublishCase(Context context);

    void openEditCheckReport(Context context);

    void openSelectTag(Context context);

    void openClassificationSelectTag(Context context);

    void openSelectCaseDisease(Context context);

    void openChoosePatients(Context context);

    void openInfectSickDiseaseSearch(Context context);

    void openCheckSearch(Context context);

    void openOtherDiseaseSearch(Context context);

    void openUserCaseConfirm(Context context);

    void openCaseDetailUserConfirm(Context context);

    void openMarketList(Context context);

    void openRepetitionCaseList(Context context);

    void openConsultationLive(Context context);

    void openCaseConsultation(Context context);

    void openSelectConsultationCase(Context context);

    void openSelectConsultationDoctor(Context context);

    void openCaseConsultationShow(Context context);

    void openSecondTreatmentList(Context context);

    /**
     * From here the first parameter narrows to Activity. An Activity is the type Android's
     * startActivityForResult needs, so this signature lets an implementation start the screen for
     * a result.
     */
    void goAddDrServiceCard(Activity activity);

    /**
     * If the implementation starts the screen for a result, Android echoes requestCode back to the
     * caller's onActivityResult. Each launch site should therefore use a value distinct from that
     * caller's other request codes.
     */
    void openHealthConsultantList(Activity activity, int requestCode);

    /**
     * mAddress is the Address being edited. openEditTypedAddress takes the same model plus an
     * extra string, so the choice between the two depends on whether the caller has that extra
     * value.
     */
    void startAddressEdit(Activity activity, Address mAddress, int requestCode);

    void openEditTypedAddress(Activity activity, Address mAddress, String extra, int requestCode);

    /**
     * Here mAddress is a RealNameInfo, not an Address. isCertify and isAllowedEdit are adjacent
     * booleans, so swapping them still compiles; keep the declared order at call sites.
     */
    void goPatientInfo(Activity activity, RealNameInfo mAddress, RelationTypeBean relation, boolean isCertify, boolean isAllowedEdit, int requestCode);

    void openChangeText(Activity activity, String title);

    void openWriteInquiryFeedback(Activity activity, String inquiryId, int requestCode);

    void openSimpleEditForResult(Activity activity, String title, String info, int requestCode);

    void openOriginalPointList(Activity activity, String id, String name, int type, int requestCode);

    /**
     * selectedList and mediumSelectedList share the type List<SignedPatientInfo>, so the compiler
     * cannot catch them being passed in the wrong order.
     */
    void openAddTagMember(Activity activity, String caseId, String doctorId, List<SignedPatientInfo> selectedList, List<SignedPatientInfo> mediumSelectedList, int requestCode);

    /**
     * listCases must be the concrete ArrayList type, not any List. Unlike its neighbours, this
     * method takes no request-code parameter; type and searchTag follow caseId in that order.
     */
    void openEditForResult(Activity activity, String title, ArrayList<String> listCases, String caseId, int type, String searchTag);

    void openGroupMemberForResult(Activity activity, String caseId, boolean canAitAll, int requestCode);

    void startMedicinalSearch(Activity activity, List<Medicinal> data, int requestCode);

    /**
     * The Activity parameter is named context here and in openPatientListForSelect. Scanning has
     * three entry points: this one with a back flag, fromType and request code; openScanner with
     * an int type; and openScannerWithCounselor with a counselor id.
     */
    void openScannerForResult(Activity context,boolean shouldBack,int fromType,int requestCode);

    /**
     * The list kind is chosen by a String type here, while the scanner methods use an int
     * fromType.
     */
    void openPatientListForSelect(Activity context,boolean shouldSkillPermission,String type,int requestCode);

    void openVideoList(Context context);

    void openScanner(Context context, int type);

    /**
     * channelId is a primitive long here and in openMessageList, but a String in openPayCaseOrder,
     * openPayOrder and the video methods. Callers holding one form must convert it.
     */
    void openConsultationLiveById(Context context,long channelId);

    /**
     * id is a primitive long, so there is no null value; goEvaluationResult takes the same
     * pageFromType string alongside a QuestionSubmitResult.
     */
    void goEvaluation(Context context, long id, String pageFromType);

    /**
     * teamId is a primitive long here but a String in openGroupInfo, so a team id moving between
     * the two screens must be converted; for example 42L becomes "42".
     */
    void openMessageList (Context context,long channelId,String title,long teamId,int treatmentMode);

    void openPayCaseOrder(Context context,PayCaseOrder payCaseOrder,String channelId);

    void goConfirmCase(Context context,WriteCaseV1 writeCase);

    /**
     * This overloads openCheckReport(Context) further down. Any two-argument call, even
     * openCheckReport(ctx, null), resolves to this variant, because the one-argument form cannot
     * accept it.
     */
    void openCheckReport(Context context, CheckReport checkReport);

    /**
     * The second parameter is a whole CheckReport object despite its name reportId. flags and
     * pageFrom are plain strings passed alongside it.
     */
    void openWriteReport(Context context, CheckReport reportId, String flags, String pageFrom);

    void goHospitalAddress(Context context,SearchHospital searchHospital);

    /**
     * This overloads openOperatorCenter(Context). The same count-based resolution applies to
     * openOnlineTest and openPathologicalSigns, each of which also has a Context-only form.
     */
    void openOperatorCenter(Context context,OperatorCenterMSL operatorCenterMSL);

    void goEvaluationResult(Context context,QuestionSubmitResult result,String pageFromType);

    void openOnlineTest(Context context,OnlineTest onlineTest);

    void openSearch(Context context,String hotBean);

    void openPathologicalSigns(Context context, String sex, PathologicalSigns categoryChoose);

    void openVideoDetail(Context context, String channelId, String id);

    void openUserContentList(Context context, String id, String title, int type);

    void openVideoDetailFromSource(Context context, String cresource, String channelId, String source);

    /**
     * infectionId is a boxed Long, so null is a legal argument, unlike the primitive long ids of
     * goEvaluation and openMessageList.
     */
    void openSurveillanceReportDetail(Context context, String id, String typeName, String startTime, Long infectionId);

    void openVodUpload(Context context, String fileSpace, String localPath, String videoCoverUrl, String title);

    void openRemoteFile(Context context, String id, String title, boolean hasLike, String url, String resume);

    void openSetPatientTag(Context context, String patientId, List<String> dataList);

    void openCheckReportList(Context context, List<CheckReport> checkReports);

    /**
     * selectedPage is an int position paired with urlList, so the two must describe the same list.
     */
    void openImagePager(Context context,List<String> urlList,int selectedPage);

    void openBackLogs(Context context, List<BackLogs> backLogs, String caseClassify, String caseId);

    /**
     * The single boolean is the only extra argument, as in openBasicInfoCertify. The two certify
     * screens differ only in which method is called.
     */
    void openDoctorCertify(Context context,boolean doctorCertify);

    void openScannerWithCounselor(Context context, boolean shouldSkillPermission, int fromType, String counselorId);

    /**
     * These four methods take android.support.v4.app.Fragment. A framework android.app.Fragment is
     * a different type and will not compile here.
     */
    void startHelpSubmit(Fragment context, int code);

    void startFragmentSearchHospital(Fragment context, SearchHospital searchHospitalBean, int code);

    void openSearchHospitalWithType(Fragment context, SearchHospital searchHospitalBean, String type, int code);

    void startHelpDetail(Fragment context, String path, int requestCode);

    /**
     * This Context-only form overloads the five-argument openOriginalPointList above. An Activity
     * passed alone resolves here, because Activity is a Context.
     */
    void openOriginalPointList(Context context);

    void openSecondTreatmentAdd(Context context);

    void openCaseSecondTreatmentList(Context context);

    /**
     * Of the Activity methods from here to openChildrenEditForResult, only the last two carry a
     * request code.
     */
    void goSelectDoctorTitle(Activity context);

    void goToModifyNameForResult(Activity context, int requestCode);

    void openChildrenEditForResult(Activity context, String title, String info, int requestCode);

    void openMyCase(Context context);

    void openCaseDetail(Context context,String caseId);

    void openCaseDetailWithType(Context context, String caseId, String pageType);

    /**
     * userId, caseId and forCaseId are three adjacent Strings, so an argument in the wrong
     * position still compiles.
     */
    void toPay(Context context,String userId,String caseId,String forCaseId);

    void openHistoryCase(Context context,String caseId,String taskId,String caseType,String title);

    void openBodySignList(Context context, List<BodySign> bodySignList);

    void openHomeDoctor(Context context, boolean shouldSkillPermission);

    void openChangeGender(Activity context);

    void selectBodySign(Activity context, int requestCode);

    void openMyInquiries(Context context);

    void openCaseInquiry(Context context,String userId);

    void openPayOrder(Context context,String channelId,String tradeOrderId);

    void openUserHomepageWithType(Context context,String userId,String userName,String customUserHomeType);

    void openBasicInfoCertify(Context context, boolean doctorCertify);

    void openSeeMySml(Activity context);

    void openCollectList(Context context);

    void openMyVideoList(Context context,String doctorId);

    void openFollowList(Context context,String doctorId,String name);

    /**
     * inquireId, patientId and userId are all Strings with no type distinction; keep the declared
     * order.
     */
    void openInquiryDetail(Context context,String inquireId,String patientId,String userId);

    void goToContactAddress(Context context,boolean canEdit);

    void openSettings(Context context);

    void openCreateHealthyInquireForDoctor(Context context,String doctorId);

    void openFansList(Context context,String doctorId,String type);

    void openFeedback(Context context);

    void openCreateSpecialInquiry(Context context,String channelId);

    void openLocalFile(Context context,String selectTitle,String url);

    void openHelpAndFeedback(Context context);

    void openUserHomepage(Context context,String userId);

    void openPushPopularScience(Context context,String channelId,String id);

    void openHelp(Context context);

    void openUserTransfer(Context context,String inquiryId);

    void openHealthyInquireDetail(Context context,String inquiryId,String forUserId);

    /**
     * This is the Context-only overload. openPathologicalSigns(Context, String, PathologicalSigns)
     * above also passes a sex string and a preselected category.
     */
    void openPathologicalSigns(Context context);

    void openCreateHomeDoctor(Context context,String userType);

    void openHealthInquireSubmit(Context context,String draftId,String isPayRachel);

    void openCreateHealthyInquire(Context context);

    void openPatientInfo(Context context,String forLookUserId);

    void openCertifyChoose(Context context);

    void openUserBookList(Context context,String userId);

    void openRealNameCertify(Context context);

    void openMyHealthConsultantFor(Context context,String userId);

    void openRealNameResult(Context context);

    void openHealthCounselorRelateList(Context context,String callEventId);

    void openDoctorCertifyShow(Context context);

    void openAvatar(Context context, String avatarUrl);

    void openApplyCertifyPhoto(Context context);

    void openLiveDetail(Context context,String livingId);

    void openDoctorMission(Context context);

    void openMall(Context context, String customUrl);

    void openDoctorMissionShow(Context context);

    void openWmClinicalInquiry(Context context, String caseId);

    void openHealthConsultList(Context context);

    void openDeclare(Context context, String declareId);

    void openRelateHomeDoctor(Context context);

    void openInspectionFactorForType(Context context, String useType);

    void openHomeDoctorSearch(Context context);

    void openGroupInfo(Context context,String teamId);

    void openCommitHomeDoctorInfo(Context context);

    void openPatientTag(Context context,String patientId);

    void openPersonalSettings(Context context);

    void openMaterialPush(Context context, String scienceId);

    void openMoreSettings(Context context);

    void toEvaluate(Context context,String caseId);

    void openHealthSetting(Context context);

    void openDiseaseSearch(Context context,String editNamePrefix);

    void openMyHealthConsultant(Context context);

    void openAlbum(Context context, String vodId);

    void openAboutPage(Context context);

    void openCheckReport(Context context);

    void openHomeDoctorBootPage(Context context);

    void openHomeDoctorRelate(Context context);

    void openInspectionFactor(Context context);

    void openMedicalProductList(Context context);

    void openMedicalTreatmentHistory(Context context);

    void openMessage(Context context);

    void openOperatorCenter(Context context);

    void openAnswerQuestion(Context context);

    void openDebug(Context context);

    void openEditDynamic(Context context);

    void openAddCheckReport(Context context);

    void openMyRelease(Context context);

    void openMedicalInquire(Context context);

    void openBasicInfo(Context context);

    void openHealthyEducation(Context context);

    void openHealthyTest(Context context);

    void openMaterialDescribe(Context context);

    void openMaterialSearch(Context context);

    void openMyAcademic(Context context);

    void openMyMore(Context context);

    void openOnlineTest(Context context);

    void openPatientList(Context context);

    void openPatientTagList(Context context);

    void openResolvedInquiries(Context context);

    void openHome(Context context);

    void openCaseHistory(Context context);

    void openCaseTag(Context context);

    /**
     * openChat and openSeekHelp each take one String id. Because every id in this interface is a
     * plain String or number, the compiler cannot tell one kind of id from another.
     */
    void openChat(Context context, String userId);

    void openSeekHelp(Context context, String healthInquiryId);
}
