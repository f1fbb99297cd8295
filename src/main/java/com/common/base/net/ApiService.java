/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit generates the
 * implementation, and each method turns its arguments into one request through its annotations:
 * @Path fills and percent-encodes URL segments, @Query appends key/value pairs, @Body hands a
 * model to the converter, and @Url replaces the relative path. Every method returns an RxJava
 * Observable, and every method except downloadFile decodes into BaseResponse, almost always with a
 * typed payload. Relative paths resolve against the base URL the Retrofit instance was built with,
 * apart from the few that start with "/". The interface holds no state, and many paths are
 * declared more than once with different parameters or result models, so the method picked decides
 * how the response is read.
 */
package com.common.base.net;

import com.common.base.event.GlobalSetting;
import com.common.base.model.ActivityBean;
import com.common.base.model.AgoraClientCredential;
import com.common.base.model.AlbumDetail;
import com.common.base.model.AlbumVideo;
import com.common.base.model.AppSettingsV2;
import com.common.base.model.BaseResponse;
import com.common.base.model.ChildComment;
import com.common.base.model.City2;
import com.common.base.model.Comment;
import com.common.base.model.CommentBody;
import com.common.base.model.CommentBodyV2;
import com.common.base.model.CommentV2;
import com.common.base.model.CommonBanner;
import com.common.base.model.CommonBannerV2;
import com.common.base.model.Company;
import com.common.base.model.ConcernsCompany;
import com.common.base.model.DislikeBody;
import com.common.base.model.EducationalCourseware;
import com.common.base.model.HealthTestPostBody;
import com.common.base.model.HealthTestResponseBody;
import com.common.base.model.HighDisease;
import com.common.base.model.HomeAnnouncementBean;
import com.common.base.model.HomeConfig;
import com.common.base.model.HomeContentBean;
import com.common.base.model.HomeLogoBean;
import com.common.base.model.HomeResourceBean;
import com.common.base.model.HomeVideo;
import com.common.base.model.I18nData;
import com.common.base.model.MSLKpi;
import com.common.base.model.MedicalVideo;
import com.common.base.model.MslPreachLogBody;
import com.common.base.model.News;
import com.common.base.model.Notices;
import com.common.base.model.OnlineAcademicGroup;
import com.common.base.model.OnlineAcademicModel;
import com.common.base.model.OrderStatus;
import com.common.base.model.PlayAuth;
import com.common.base.model.PolicyPoint;
import com.common.base.model.PreachLog;
import com.common.base.model.ProductSuggestionUserBean;
import com.common.base.model.Subject;
import com.common.base.model.TreatmentCenterDynamic;
import com.common.base.model.UnLoginData;
import com.common.base.model.Update;
import com.common.base.model.UploadInfo;
import com.common.base.model.WXPayResult;
import com.common.base.model.boss.ReportExecuteBody;
import com.common.base.model.boss.ReportResult;
import com.common.base.model.cases.AbnormalBody;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.AcademicMarket;
import com.common.base.model.cases.Address;
import com.common.base.model.cases.AgoraLiveEventCommand;
import com.common.base.model.cases.AppendBody;
import com.common.base.model.cases.AppendInfo;
import com.common.base.model.cases.ArchiveEditBean;
import com.common.base.model.cases.AssessCaseServiceBody;
import com.common.base.model.cases.AssistantCaseCommand;
import com.common.base.model.cases.BackLogs;
import com.common.base.model.cases.Backlog;
import com.common.base.model.cases.CaseAssistanceDTO;
import com.common.base.model.cases.CaseChannelBody;
import com.common.base.model.cases.CaseCheck;
import com.common.base.model.cases.CaseConsultationDetailCreate;
import com.common.base.model.cases.CaseConsultationDetailShow;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.CaseGroupDiscussionDTO;
import com.common.base.model.cases.CaseInfectSickDisease;
import com.common.base.model.cases.CaseMarket;
import com.common.base.model.cases.CasePrice;
import com.common.base.model.cases.CaseRaceResult;
import com.common.base.model.cases.CaseRepeatBody;
import com.common.base.model.cases.CaseRepeatResult;
import com.common.base.model.cases.CaseSimpleDetail;
import com.common.base.model.cases.Cases;
import com.common.base.model.cases.CasesCount;
import com.common.base.model.cases.DoctorDetail;
import com.common.base.model.cases.DoubtDiseaseExecInstanceBody;
import com.common.base.model.cases.EditCaseBody;
import com.common.base.model.cases.EditCaseResult;
import com.common.base.model.cases.ExtensionGetFields;
import com.common.base.model.cases.HealthAssessBody;
import com.common.base.model.cases.HelpDiseaseFactor;
import com.common.base.model.cases.HospitalData;
import com.common.base.model.cases.HotCase;
import com.common.base.model.cases.LiveAddress;
import com.common.base.model.cases.MSLPendingCount;
import com.common.base.model.cases.MedBrainElementBean;
import com.common.base.model.cases.MedicalSubject;
import com.common.base.model.cases.MyAcademic;
import com.common.base.model.cases.MyPublishCase;
import com.common.base.model.cases.OriginalPointBean;
import com.common.base.model.cases.OriginalPointReferenceBean;
import com.common.base.model.cases.PaidCaseBean;
import com.common.base.model.cases.PatientEvaluationBody;
import com.common.base.model.cases.PayCaseDetailBody;
import com.common.base.model.cases.PendingCaseBody;
import com.common.base.model.cases.PendingCaseCount;
import com.common.base.model.cases.PendingCaseDetail;
import com.common.base.model.cases.PraiseBody;
import com.common.base.model.cases.ProductSummaryDTOV2;
import com.common.base.model.cases.PublishBody;
import com.common.base.model.cases.SecondTreatment;
import com.common.base.model.cases.SecondTreatmentBean;
import com.common.base.model.cases.SignedMemberBean;
import com.common.base.model.cases.SmoCaseBean;
import com.common.base.model.cases.SymptomExtractBody;
import com.common.base.model.cases.Talk;
import com.common.base.model.cases.TalkBody;
import com.common.base.model.cases.UserCaseConfirm;
import com.common.base.model.cases.WaitAnswerCase;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.doctor.Banner;
import com.common.base.model.doctor.Diagnosis;
import com.common.base.model.doctor.DoctorCandidateBean;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.doctor.DoctorInfo2;
import com.common.base.model.doctor.DoctorPublish;
import com.common.base.model.doctor.HealthInfo;
import com.common.base.model.doctor.HotArticle;
import com.common.base.model.doctor.HotVideo;
import com.common.base.model.doctor.Influence;
import com.common.base.model.doctor.SubjectClassification;
import com.common.base.model.doctorShow.Book;
import com.common.base.model.doctorShow.ConcernsBean;
import com.common.base.model.doctorShow.CustomHomeDoctorBody;
import com.common.base.model.doctorShow.DoctorInfoCount;
import com.common.base.model.doctorShow.FollowUnFollowBody;
import com.common.base.model.doctorShow.Help;
import com.common.base.model.doctorShow.InstituteInfoBean;
import com.common.base.model.doctorShow.PatientContactInformation;
import com.common.base.model.doctorShow.PatientHelpDiseaseFactorDetailModel;
import com.common.base.model.doctorShow.PatientInfoDiseaseInfo;
import com.common.base.model.doctorShow.PatientInfoHealthRisk;
import com.common.base.model.doctorShow.PatientInfoIndexInfo;
import com.common.base.model.doctorShow.PatientInfoProductInfo;
import com.common.base.model.doctorShow.PatientWarningDisease;
import com.common.base.model.doctorShow.SignedPatientInfo;
import com.common.base.model.followUp.DoctorRecoverySchedule;
import com.common.base.model.followUp.FollowUpAuthBody;
import com.common.base.model.followUp.FollowUpCaseBean;
import com.common.base.model.followUp.FollowUpIDBean;
import com.common.base.model.followUp.FollowUpRecording;
import com.common.base.model.followUp.RecoverEvaluation;
import com.common.base.model.followUp.RecoverEvaluationResult;
import com.common.base.model.followUp.RecoverEvaluationSubmitBody;
import com.common.base.model.followUp.RecoveryCalendar;
import com.common.base.model.followUp.RecoveryCard;
import com.common.base.model.followUp.RecoveryDiary;
import com.common.base.model.followUp.RecoveryFeedbackBody;
import com.common.base.model.followUp.SelfEvaluationScaleBean;
import com.common.base.model.followUp.SignMedicineBody;
import com.common.base.model.followUp.SignMedicineInfo;
import com.common.base.model.followUp.SignMedicineResult;
import com.common.base.model.followUp.Summary;
import com.common.base.model.followUp.WriteSummary;
import com.common.base.model.healthRecord.ChangeCounselorBody;
import com.common.base.model.healthRecord.ChatContent;
import com.common.base.model.healthRecord.ChatSendBody;
import com.common.base.model.healthRecord.CheckReport;
import com.common.base.model.healthRecord.CheckReportOCRResult;
import com.common.base.model.healthRecord.Counselor;
import com.common.base.model.healthRecord.CreateHealthDailyRecordCommand;
import com.common.base.model.healthRecord.CreatePatientTagBody;
import com.common.base.model.healthRecord.CreateRelationBody;
import com.common.base.model.healthRecord.DiseaseSurveillanceExecInstance;
import com.common.base.model.healthRecord.DrugInfo;
import com.common.base.model.healthRecord.DrugInfoBody;
import com.common.base.model.healthRecord.ExpertDoctorBody;
import com.common.base.model.healthRecord.FamilyDrugInfo;
import com.common.base.model.healthRecord.HealthDailyRecordDTO;
import com.common.base.model.healthRecord.HealthInquireAppend;
import com.common.base.model.healthRecord.ImTargetDetail;
import com.common.base.model.healthRecord.InquireAppendBean;
import com.common.base.model.healthRecord.InquireAppendBody;
import com.common.base.model.healthRecord.InquiresPatient;
import com.common.base.model.healthRecord.InspectionTable;
import com.common.base.model.healthRecord.InspectionTableBody;
import com.common.base.model.healthRecord.IntegralPayBody;
import com.common.base.model.healthRecord.Medicines;
import com.common.base.model.healthRecord.MenstruationRecordDTO;
import com.common.base.model.healthRecord.MenstruationRecordDataDTO;
import com.common.base.model.healthRecord.PaidServiceCloseOrderDTO;
import com.common.base.model.healthRecord.PaidServiceGoodBean;
import com.common.base.model.healthRecord.PaintCaseBody;
import com.common.base.model.healthRecord.PathologicalSigns;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.model.healthRecord.PersonalSettingSwitch;
import com.common.base.model.healthRecord.PreCreateBean;
import com.common.base.model.healthRecord.PutTagsToPatientBody;
import com.common.base.model.healthRecord.RealNameInfo;
import com.common.base.model.healthRecord.RealNameInfoBody;
import com.common.base.model.healthRecord.RelationBody;
import com.common.base.model.healthRecord.RelationUser;
import com.common.base.model.healthRecord.RelationsBean;
import com.common.base.model.healthRecord.SearchBodySign;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.model.healthRecord.SelfInfoBody;
import com.common.base.model.healthRecord.SocialQuestion;
import com.common.base.model.healthRecord.SpecialInquiresPatient;
import com.common.base.model.healthRecord.UpdateMenstruationRecordCommand;
import com.common.base.model.healthRecord.UpdatePatientTagBody;
import com.common.base.model.healthRecord.YearMonthlyStepsDTO;
import com.common.base.model.im.DzjHistoryMessage;
import com.common.base.model.im.HistoryMessageBody;
import com.common.base.model.im.IMGroupMember;
import com.common.base.model.im.ImUserInfo;
import com.common.base.model.im.ImUserToken;
import com.common.base.model.im.SaveConversationBody;
import com.common.base.model.inquiry.AskSeekBody;
import com.common.base.model.inquiry.AskSolveBody;
import com.common.base.model.inquiry.CaseIntroduction;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.inquiry.MemberDetail;
import com.common.base.model.inquiry.PatientFeedBackBean;
import com.common.base.model.inquiry.RelationRequest;
import com.common.base.model.integralCenter.BankCard;
import com.common.base.model.integralCenter.BankCardinfo;
import com.common.base.model.integralCenter.BindCardBody;
import com.common.base.model.integralCenter.IntegralUnconfirm;
import com.common.base.model.integralCenter.PaidProductOrdersBean;
import com.common.base.model.integralCenter.PointDetail;
import com.common.base.model.integralCenter.PointModel;
import com.common.base.model.integralCenter.RealizationBody;
import com.common.base.model.integralCenter.WithCardDetail;
import com.common.base.model.integralCenter.WithdrawWInfo;
import com.common.base.model.mall.ClientDTO;
import com.common.base.model.mall.YouzanAuth;
import com.common.base.model.medicalInquire.AnswerMedicalInquireBean;
import com.common.base.model.medicalInquire.MedicalInquireDetailBean;
import com.common.base.model.medicalInquire.MedicalInquireSubmitBean;
import com.common.base.model.medicalScience.AdvertisementDTO;
import com.common.base.model.medicalScience.CollectionBody;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.medicalScience.DiseaseSymptom;
import com.common.base.model.medicalScience.DoctorVideo;
import com.common.base.model.medicalScience.HealthyEducationPushBody;
import com.common.base.model.medicalScience.Live;
import com.common.base.model.medicalScience.LiveCurrentData;
import com.common.base.model.medicalScience.MedicineScienceBody;
import com.common.base.model.medicalScience.MyScienceMaterial;
import com.common.base.model.medicalScience.OneMinuteScience;
import com.common.base.model.medicalScience.RecommendScienceMaterial;
import com.common.base.model.medicalScience.ScienceMaterial;
import com.common.base.model.medicalScience.ScienceMaterialPushBody;
import com.common.base.model.medicalScience.ScienceMaterialPushRecord;
import com.common.base.model.medicalScience.SubscribeAlertBean;
import com.common.base.model.medicalScience.SubscribeBean;
import com.common.base.model.medicalScience.SubscribeResponseBean;
import com.common.base.model.medicalScience.VodUploadAuthAddress;
import com.common.base.model.medicalScience.VodUploadInfo;
import com.common.base.model.message.AllMessage;
import com.common.base.model.message.NotificationDetail;
import com.common.base.model.msl.MslHospitalRelationApplicationDTO;
import com.common.base.model.msl.MslHospitalRelationData;
import com.common.base.model.msl.MslKpiV2DTO;
import com.common.base.model.msl.MslKpiV4;
import com.common.base.model.msl.MslLeadInfo;
import com.common.base.model.others.AcademicSearchIn;
import com.common.base.model.others.AcademicreSearchCaseBean;
import com.common.base.model.others.CreatorDoctor;
import com.common.base.model.others.TopicInfo;
import com.common.base.model.pay.PaymentDetail;
import com.common.base.model.peopleCenter.AddDrServiceBody;
import com.common.base.model.peopleCenter.AddressByCoordinate;
import com.common.base.model.peopleCenter.AddressStreet;
import com.common.base.model.peopleCenter.ApplicableRole;
import com.common.base.model.peopleCenter.ApplyDrMissionBody;
import com.common.base.model.peopleCenter.ApplyDrMissionResult;
import com.common.base.model.peopleCenter.AvatarBody;
import com.common.base.model.peopleCenter.ChangePhoneBody;
import com.common.base.model.peopleCenter.Code;
import com.common.base.model.peopleCenter.CollectNewsPopularScience;
import com.common.base.model.peopleCenter.CompanyInfo;
import com.common.base.model.peopleCenter.DisturbModel;
import com.common.base.model.peopleCenter.DoctorApplyCertBody;
import com.common.base.model.peopleCenter.DoctorCertify;
import com.common.base.model.peopleCenter.DrServiceCard;
import com.common.base.model.peopleCenter.DrServiceCardCost;
import com.common.base.model.peopleCenter.DrServiceRecord;
import com.common.base.model.peopleCenter.HelpDetail;
import com.common.base.model.peopleCenter.HelpReplyBody;
import com.common.base.model.peopleCenter.IdCardBody;
import com.common.base.model.peopleCenter.IdCardInfo;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.model.peopleCenter.MslMemo;
import com.common.base.model.peopleCenter.MyCenterFeedback;
import com.common.base.model.peopleCenter.MyCenterFeedbackBody;
import com.common.base.model.peopleCenter.OldWordPassWordBody;
import com.common.base.model.peopleCenter.OperatorCenterMSL;
import com.common.base.model.peopleCenter.PatientTag;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.model.peopleCenter.PersonalBody;
import com.common.base.model.peopleCenter.SkillField;
import com.common.base.model.peopleCenter.TranceWatchLiveBody;
import com.common.base.model.peopleCenter.TranceWatchVideoBody;
import com.common.base.model.peopleCenter.UserApplyInfo;
import com.common.base.model.peopleCenter.UserCertify;
import com.common.base.model.peopleCenter.VideoCanPublished;
import com.common.base.model.peopleCenter.VideoWatchRecord;
import com.common.base.model.peopleCenter.WriteQuestionBean;
import com.common.base.model.peopleCenter.ZhimaCertifyBody;
import com.common.base.model.peopleCenter.ZhimaCertifyInfo;
import com.common.base.model.peopleCenter.ZhimaCertifyResult;
import com.common.base.model.re.AreaCenterEvaluationBody;
import com.common.base.model.re.AreaCenterPaper;
import com.common.base.model.re.QuestionSubmitResult;
import com.common.base.model.search.HotSearch;
import com.common.base.model.search.Medicinal;
import com.common.base.model.search.SearchAllSimple;
import com.common.base.model.search.SearchBody;
import com.common.base.model.search.SearchDoctor;
import com.common.base.model.treatmentCenter.BaseInfo;
import com.common.base.model.treatmentCenter.BestAnswer;
import com.common.base.model.treatmentCenter.CaseCanPublished;
import com.common.base.model.treatmentCenter.CaseDynamic;
import com.common.base.model.treatmentCenter.CenterMemberV2;
import com.common.base.model.treatmentCenter.CenterMemberV3;
import com.common.base.model.treatmentCenter.CenterMemberWithSearch;
import com.common.base.model.treatmentCenter.FollowCenterBody;
import com.common.base.model.treatmentCenter.JoinTreatmentCenterBody;
import com.common.base.model.treatmentCenter.MemberDoctor;
import com.common.base.model.treatmentCenter.OnlineTest;
import com.common.base.model.treatmentCenter.PublishCaseVideoToTreatmentCenterBody;
import com.common.base.model.treatmentCenter.RecommendTreatmentCenter;
import com.common.base.model.treatmentCenter.SearchTreatmentCenter;
import com.common.base.model.treatmentCenter.TreatmentCenter;
import com.common.base.model.treatmentCenter.TreatmentCenterApplyStatus;
import com.common.base.model.treatmentCenter.TreatmentCenterConfig;
import com.common.base.model.treatmentCenter.TreatmentCenterInfo;
import com.common.base.model.treatmentCenter.TreatmentCenterNotice;
import com.common.base.model.treatmentCenter.UnFollowResponse;
import com.common.base.model.user.AgreementsModel;
import com.common.base.model.user.AttentionDynamicModel;
import com.common.base.model.user.HealthConsultant;
import com.common.base.model.user.HomeDoctor;
import com.common.base.model.user.MedicalPopularMaterialDTO;
import com.common.base.model.user.OnlineAcademic;
import com.common.base.model.user.PayTreatment;
import com.common.base.model.user.SkillDiseaseUpdateCondition;
import com.common.base.model.user.SwitchWorkState;
import com.common.base.model.user.TreatyBody;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * Requests the same path as getBankCards further down, but decodes each element as
     * BankCardinfo instead of BankCard. Pick the method whose model carries the fields the caller
     * needs.
     */
    @GET("bdc/users/bank_card/list")
    Observable<BaseResponse<List<BankCardinfo>>> getBankCardInfoList();

    /**
     * Plain offset/limit paging with primitive ints, so both keys always go out.
     * getDoctorMissionNotices and getGlobalNotices read the same Notices model from sibling
     * announcement paths.
     */
    @GET("bdc/announcement/msl")
    Observable<BaseResponse<List<Notices>>> getMslNotices(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * The order id becomes one percent-encoded path segment. getOrderStatus reads the same
     * OrderStatus model from bdc/payment/{paymentOrderId}, without the query_and_sync step in the
     * path.
     */
    @GET("bdc/payment/query_and_sync/{paymentOrderId}")
    Observable<BaseResponse<OrderStatus>> getAlipayOrderStatus(@Path("paymentOrderId") String paymentOrderId);

    /**
     * getTeachVideosByType sends exactly the same request, and only the element model differs
     * (HotVideo here, MedicalTeachVideo there). A null videoType drops that key, while offset and
     * limit are always sent.
     */
    @GET("blobstore/video/list")
    Observable<BaseResponse<List<HotVideo>>> getVideosByType(
            @Query("videoType") String videoType,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * The Java parameter collectionId fills the {resourceId} segment, and the arguments follow
     * path order, so getCollectionCount("42", "T") requests bff/collection/42/T/count. isCollected
     * builds its two segments the same way.
     */
    @GET("bff/collection/{resourceId}/{resourceType}/count")
    Observable<BaseResponse<Integer>> getCollectionCount(
            @Path("resourceId") String collectionId,
            @Path("resourceType") String resourceType
    );

    /**
     * Sends no paging. getFeedbacks requests the same path with offset and limit added.
     */
    @GET("bdc/feedback/self/feedbacks")
    Observable<BaseResponse<List<MyCenterFeedback>>> getMyCenterFeedbacks();

    @GET("bdc/announcement/doctor_mission")
    Observable<BaseResponse<List<Notices>>> getDoctorMissionNotices(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * The id fills one path segment. The same InquiriesShow model is returned by createInquiry,
     * the transform and solve posts and the received-list calls, so a change to that model touches
     * all of them.
     */
    @GET("csc/inquiries/{Id}")
    Observable<BaseResponse<InquiriesShow>> getInquiryById(
            @Path("Id") String Id
    );

    @GET("blobstore/video/list")
    Observable<BaseResponse<List<MedicalTeachVideo>>> getTeachVideosByType(
            @Query("videoType") String videoType,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * symptoms is a single String value, so several symptoms have to fit into that one value in
     * whatever form the server expects. getSymptomSuggestion calls a sibling path that takes
     * userId instead of gender.
     */
    @GET("hrs/disease_surveillance_context/symptom_deducer/provide_info/topNPossibleSymptoms")
    Observable<BaseResponse<List<String>>> getRecommendSymptoms(@Query("symptoms") String symptoms, @Query("gender") String gender);

    @GET("bdc/user/messages/count_unread_messages")
    Observable<BaseResponse<Integer>> getMessageCount();

    @GET("bdc/msl_hospital/relation_application/hospital/list")
    Observable<BaseResponse<List<MslHospitalRelationApplicationDTO>>> getMslHospitalRelationList(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * The query key is lowercase "userid" although the parameter is named userId. A null value
     * leaves the key out entirely.
     */
    @GET("bdc/healthconsultant/user/info")
    Observable<BaseResponse<SignedPatientInfo>> getSignedPatientInfo(@Query("userid") String userId);

    /**
     * getPublishableVideos sends the identical request and decodes each element as
     * VideoCanPublished instead of MedicalTeachVideo.
     */
    @GET("blobstore/video/list/user")
    Observable<BaseResponse<List<MedicalTeachVideo>>> getUserTeachVideos(
            @Query("status") String status,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("hrs/disease_surveillance_context/symptom_deducer/topNPossibleSymptoms")
    Observable<BaseResponse<List<String>>> getSymptomSuggestion(@Query("symptoms") String symptoms, @Query("userId") String userId);

    /**
     * Sends no parameters at all, so nothing in this request names an operator.
     */
    @GET("tsc/Company/searchByOperatorId")
    Observable<BaseResponse<CompanyInfo>> getCompanyByOperator();

    @GET("bdc/healthconsultant/relations")
    Observable<BaseResponse<List<Counselor>>> getCounselorRelations(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * getHealthDataInfo returns the same PatientContactInformation model from
     * health_data_info/{userId}. The path, not the model, tells the two apart.
     */
    @GET("bdc/healthconsultant/student/{userId}")
    Observable<BaseResponse<PatientContactInformation>> getStudentContactInfo(@Path("userId") String userId);

    /**
     * Has the same status/offset/limit shape as getUserTeachVideos, but calls the v2 path and
     * decodes MedicalVideo.
     */
    @GET("blobstore/video/list/user/v2")
    Observable<BaseResponse<List<MedicalVideo>>> getVideoList(
            @Query("status") String status,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Both values are optional query keys, and a null type is simply left out of the URL.
     * postHealthTest posts to health_test under the same online_academic prefix.
     */
    @GET("apc/online_academic_template/type_template_content")
    Observable<BaseResponse<HealthTestResponseBody>> getHealthTestDetail(
            @Query("onlineAcademicId") String onlineAcademicId,
            @Query("type") String type
    );

    @GET("csc/inquiries/preCreate")
    Observable<BaseResponse<PreCreateBean>> getPreCreateInfo();

    /**
     * getCounselorCount counts on the available/count sub-path without paging, so it can size the
     * list this call pages through.
     */
    @GET("bdc/healthconsultant/available")
    Observable<BaseResponse<List<Counselor>>> getCounselors(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bdc/healthconsultant/available/count")
    Observable<BaseResponse<Integer>> getCounselorCount();

    @GET("csc/products/user_publishment_count")
    Observable<BaseResponse<DoctorInfoCount>> getDoctorInfoCount(@Query("userId") String userId);

    @GET("blobstore/video/list/user")
    Observable<BaseResponse<List<VideoCanPublished>>> getPublishableVideos(
            @Query("status") String status,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bff/homepage/news/list")
    Observable<BaseResponse<List<News>>> getHomepageNews();

    @GET("bdc/health_medical_popular/patient/list")
    Observable<BaseResponse<List<MedicalPopularMaterialDTO>>> getMedicalPopularMaterials(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * follow_count here and followed_count in getFollowerCount differ by a single word. With a
     * null userId the key is omitted on both.
     */
    @GET("fsc/user_attention/follow_count")
    Observable<BaseResponse<Integer>> getFollowingCount(@Query("userId") String userId);

    /**
     * Overloaded: the two-argument getAttentionDynamics requests fsc/user_followed_feeds with no
     * user segment. Here userId is a path segment, so null is rejected rather than dropped.
     */
    @GET("fsc/user_followed_feeds/{userId}")
    Observable<BaseResponse<List<AttentionDynamicModel>>> getAttentionDynamics(
            @Path("userId") String userId,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * This count shares the CasesCount model with the solved, answered and created count calls on
     * the csc/cases/mine prefix.
     */
    @GET("csc/cases/mine/distributed/count")
    Observable<BaseResponse<CasesCount>> getDistributedCaseCount();

    @GET("csc/product/summary/newest")
    Observable<BaseResponse<List<ProductSummaryDTOV2>>> getNewestProductSummaries(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("fsc/user_attention/followed_count")
    Observable<BaseResponse<Integer>> getFollowerCount(@Query("userId") String userId);

    /**
     * getBranchCenterInteractionCount counts on the count sub-path with the same branchCenterId
     * key. updateBranchInteraction sends a bodiless PUT to this exact path.
     */
    @GET("bdc/branch_center_interaction")
    Observable<BaseResponse<List<TreatmentCenterNotice>>> getBranchCenterInteractions(
            @Query("branchCenterId") String branchCenterId,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("csc/cases/mine/solved_with_solve_status/count")
    Observable<BaseResponse<CasesCount>> getSolvedCaseCount();

    @GET("csc/knowledge/inquiry/my")
    Observable<BaseResponse<List<MedicalInquireDetailBean>>> getMyMedicalInquiries(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Only the id of the user being checked is sent, and nothing else identifies the other side in
     * the request.
     */
    @GET("fsc/user_attention/is_follow")
    Observable<BaseResponse<Boolean>> isFollowed(@Query("followUserId") String followUserId);

    @GET("tsc/company_follow/list")
    Observable<BaseResponse<List<ConcernsCompany>>> getConcernsCompanies(
            @Query("userId") String userId,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("csc/cases/mine/answered/count")
    Observable<BaseResponse<CasesCount>> getAnsweredCaseCount();

    @GET("csc/knowledge/inquiry/answered")
    Observable<BaseResponse<List<MedicalInquireDetailBean>>> getAnsweredMedicalInquiries(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * updatedField names the field being checked. A null value sends the bare path with no query.
     */
    @GET("bdc/users/skilled_diseases_update_condition")
    Observable<BaseResponse<SkillDiseaseUpdateCondition>> getSkillDiseaseUpdateCondition(@Query("updatedField") String updatedField);

    /**
     * updateCasePatient posts a new status for one case to the sibling csc/case_patient/{caseId}
     * path.
     */
    @GET("csc/case_patient")
    Observable<BaseResponse<List<UserCaseConfirm>>> getCasePatients(
            @Query("status") String status,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * getGrayAppSettings reads the same List<AppSettingsV2> shape from gray_setting instead of
     * global_setting.
     */
    @GET("bff/global_setting/flags/all")
    Observable<BaseResponse<List<AppSettingsV2>>> getAppSettings();

    @GET("csc/knowledge/inquiry/list")
    Observable<BaseResponse<List<MedicalInquireDetailBean>>> getMedicalInquiries(@Query("offset") int offset, @Query("limit") int limit);

    @POST("csc/cases/{caseId}/delay")
    Observable<BaseResponse<Object>> delayCase(
            @Path("caseId") String caseId
    );

    /**
     * A null branchCenterId removes that filter key, while offset and limit still go out.
     */
    @GET("blobstore/live_video/list")
    Observable<BaseResponse<List<Live>>> getLiveList(
            @Query("branchCenterId") String branchCenterId,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bff/gray_setting/flags/all")
    Observable<BaseResponse<List<AppSettingsV2>>> getGrayAppSettings();

    /**
     * getScienceMaterials sends the identical request decoded as ScienceMaterial.
     * searchRecommendedScienceMaterials adds a keywords key, so with null keywords all three
     * produce the same URL.
     */
    @GET("bdc/health_medical_popular/recommendation")
    Observable<BaseResponse<List<RecommendScienceMaterial>>> getRecommendedScienceMaterials(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * submitRaceCase posts to this same path and ignoreRaceCase to its /ignore child. This GET
     * only reads the one case.
     */
    @GET("csc/case_race/{caseId}")
    Observable<BaseResponse<WaitAnswerCase>> getRaceCase(@Path("caseId") String caseId);

    @GET
    Observable<BaseResponse<List<SearchHospital>>> searchHospitalsByUrl(@Url String url,
                                                                        @Query("offset") int offset,
                                                                        @Query("limit") int limit
    );

    @GET("csc/cases/dynamic/isNeedReminder")
    Observable<BaseResponse<Boolean>> isCaseReminderNeeded();

    @GET("bdc/health_medical_popular/recommendation")
    Observable<BaseResponse<List<ScienceMaterial>>> getScienceMaterials(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * diseaseName is percent-encoded as a query value, so spaces, "&" and non-ASCII characters
     * cannot break the URL.
     */
    @GET("csc/cases/template")
    Observable<BaseResponse<ExtensionGetFields>> getCaseTemplate(@Query("diseaseName") String diseaseName);

    @GET("csc/cases/case_content/list")
    Observable<BaseResponse<List<ArchiveEditBean>>> getCaseContentList(
            @Query("status") String status,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("ibs/paidservice/goods")
    Observable<BaseResponse<List<PaidServiceGoodBean>>> getPaidServiceGoods();

    /**
     * getPersonalizedPushRecords lists the same ScienceMaterialPushRecord model from a
     * personalized sub-path, with an extra userId key after the paging.
     */
    @GET("bdc/health_medical_popular/push_record")
    Observable<BaseResponse<List<ScienceMaterialPushRecord>>> getSciencePushRecords(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("blobstore/vod/play_auth")
    Observable<BaseResponse<PlayAuth>> getPlayAuth(
            @Query("videoId") String videoId
    );

    /**
     * Here videoId is the path segment under album_videos, and the list is paged. getAlbumDetail
     * reads the album itself from video/album/{albumId}.
     */
    @GET("blobstore/video/album_videos/{videoId}")
    Observable<BaseResponse<List<MedicalTeachVideo>>> getTeachVideoList(
            @Path("videoId") String videoId,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * isCertified returns only a Boolean, so use this call when the full UserCertify details are
     * needed.
     */
    @GET("bdc/user/real_name/info")
    Observable<BaseResponse<UserCertify>> getUserCertify();

    @GET("bdc/user/real_name/is_certified")
    Observable<BaseResponse<Boolean>> isCertified();

    @GET("apc/online_academic_data/my/committed")
    Observable<BaseResponse<List<SocialQuestion>>> getSocialQuestions(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Returns the same VodUploadAuthAddress as createVodUploadAuth, but it is keyed by videoId
     * alone rather than by a VodUploadInfo body plus spm.
     */
    @GET("blobstore/vod/upload_auth/refresh")
    Observable<BaseResponse<VodUploadAuthAddress>> refreshVodUploadAuth(@Query("videoId") String videoId);

    @GET("csc/product/summary/v2")
    Observable<BaseResponse<List<ProductSummaryDTOV2>>> getProductSummaryBySubject(
            @Query("medicalSubject") String medicalSubject,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bdc/users/certify_info")
    Observable<BaseResponse<DoctorCertify>> getDoctorCertify();

    /**
     * The ended discussion lists take both offset and limit. The ongoing lists further down take
     * offset only.
     */
    @GET("csc/case_group_discussion/sponsored/ended")
    Observable<BaseResponse<List<CaseGroupDiscussionDTO>>> getSponsoredEndedDiscussions(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * The id is a query key here, not a path segment, so a null id requests the bare
     * blobstore/video path.
     */
    @GET("blobstore/video")
    Observable<BaseResponse<MedicalTeachVideo>> getMedicalTeachVideo(@Query("id") String id);

    @GET("bdc/health_medical_popular/my/application/list")
    Observable<BaseResponse<List<MyScienceMaterial>>> getMyScienceMaterials(
            @Query("applicationStatus") String applicationStatus,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bdc/news/hot_news")
    Observable<BaseResponse<List<News>>> getHotNews();

    @GET("csc/case_group_discussion/invited/ended")
    Observable<BaseResponse<List<CaseGroupDiscussionDTO>>> getInvitedEndedDiscussions(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("tsc/company/{userId}/institute_info")
    Observable<BaseResponse<InstituteInfoBean>> getInstituteInfo(@Path("userId") String userId);

    @GET("bdc/health_medical_popular/recommendation")
    Observable<BaseResponse<List<RecommendScienceMaterial>>> searchRecommendedScienceMaterials(
            @Query("keywords") String keywords,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("csc/products/my_collected_count")
    Observable<BaseResponse<Integer>> getCollectedProductCount();

    @GET("csc/case_group_discussion/cases")
    Observable<BaseResponse<List<CaseCanPublished>>> getDiscussionCases(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Returns a Long. getBannerViewTimes reads another Long counter from the same
     * promotion/stats/{companyId} prefix.
     */
    @GET("analytic/promotion/stats/{companyId}/brandedcase/count")
    Observable<BaseResponse<Long>> getBrandedCaseCount(@Path("companyId") String companyId);

    /**
     * record/before here and record/after in getMenstruationDailyList take the same date, offset
     * and limit. Only the path word differs between them.
     */
    @GET("bdc/health_record/menstruation/record/before")
    Observable<BaseResponse<List<MenstruationRecordDTO>>> getMenstruationList(
            @Query("date") String date,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bff/homepage/article/list")
    Observable<BaseResponse<List<HotArticle>>> getHotArticle();

    /**
     * createPreachLog adds a log and getPreachLog reads one back, with an int id in the path.
     */
    @GET("bdc/msl_preachlog/mypreachlog")
    Observable<BaseResponse<List<PreachLog>>> getMyPreachLogs(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("analytic/promotion/stats/{companyId}/bannerview/times")
    Observable<BaseResponse<Long>> getBannerViewTimes(@Path("companyId") String companyId);

    @GET("bdc/health_record/menstruation/record/after")
    Observable<BaseResponse<List<MenstruationRecordDTO>>> getMenstruationDailyList(
            @Query("date") String date,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * getLiveAddress requests this path with a fixed addressType and a different model.
     * getAddresses lists every address from address_list.
     */
    @GET("bdc/users/address")
    Observable<BaseResponse<Address>> getAddress();

    @GET("bdc/msl/operator/list")
    Observable<BaseResponse<List<OperatorCenterMSL>>> getOperatorCenterMslList(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * The parameter named category is sent under the key "resource", while category=CASE is fixed
     * in the path string. getCasePrice("X") requests
     * csc/products/request_publish_price_spec?category=CASE&resource=X.
     */
    @GET("csc/products/request_publish_price_spec?category=CASE")
    Observable<BaseResponse<CasePrice>> getCasePrice(
            @Query("resource") String category
    );

    /**
     * addMslMemo posts the same MslMemo model that each element here is decoded into.
     */
    @GET("bdc/msl/operator/communication/memo/list")
    Observable<BaseResponse<List<MslMemo>>> getMslMemos(@Query("mslId") String mslId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * The addressType is fixed in the annotation, so this method cannot send any other address
     * type.
     */
    @GET("bdc/users/address?addressType=LIVE_NOW_ADDRESS")
    Observable<BaseResponse<LiveAddress>> getLiveAddress();

    /**
     * getLastInspectionReports pages the last/list sub-path and returns the same CheckReport
     * elements.
     */
    @GET("hrs/inspection_report/list")
    Observable<BaseResponse<List<CheckReport>>> getCheckReports(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bdc/branch_center_interaction/count")
    Observable<BaseResponse<Long>> getBranchCenterInteractionCount(@Query("branchCenterId") String branchCenterId);

    /**
     * The Java parameter code fills the {keyword} segment and is percent-encoded, so a keyword
     * containing "/" stays one segment as %2F.
     */
    @GET("hrs/inspection_container_template/search/{keyword}")
    Observable<BaseResponse<List<InspectionTable>>> searchInspectionTable(
            @Path("keyword") String code,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bdc/users/address_list")
    Observable<BaseResponse<List<Address>>> getAddresses();

    @GET("hrs/inspection_report/last/list")
    Observable<BaseResponse<List<CheckReport>>> getLastInspectionReports(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * A null branchCenterId omits the key. getTreatmentCenterConfig takes the same key on
     * mine/config.
     */
    @GET("bdc/branchcenters/mine/apply/info")
    Observable<BaseResponse<TreatmentCenterApplyStatus>> getTreatmentCenterApplyStatus(
            @Query("branchCenterId") String branchCenterId
    );

    /**
     * keyword is a path segment here, unlike most searches in this interface, which send it as a
     * query key. An empty keyword yields bdc/home_doctor/search/ with a trailing slash.
     */
    @GET("bdc/home_doctor/search/{keyword}")
    Observable<BaseResponse<List<HomeDoctor>>> searchHomeDoctors(
            @Path("keyword") String keyword,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Shares the DoctorInfo model with both getDoctorInfo overloads, getDoctorInfos and
     * getInquiryUsers.
     */
    @GET("bdc/users/msl_info")
    Observable<BaseResponse<DoctorInfo>> getMslDoctorInfo();

    @GET("hrs/inspection_container_template/enable/list")
    Observable<BaseResponse<List<InspectionTable>>> getInspectionTables(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * A PUT with no body: Retrofit sends an empty body, and the branch center travels only as a
     * query key.
     */
    @PUT("bdc/branch_center_interaction")
    Observable<BaseResponse<Object>> updateBranchInteraction(@Query("branchCenterId") String branchCenterId);

    /**
     * As in searchHomeDoctors, keyword is a percent-encoded path segment. searchHospitalsByUrl
     * reads the same SearchHospital list from a URL the caller supplies.
     */
    @GET("bdc/hospital/search/{keyword}")
    Observable<BaseResponse<List<SearchHospital>>> searchHospitals(@Path("keyword") String keyword,
                                                                            @Query("offset") int offset,
                                                                            @Query("limit") int limit
    );

    /**
     * Sends no paging at all. getHomeTab reads a count from case_race/display_count.
     */
    @GET("csc/case_race")
    Observable<BaseResponse<List<WaitAnswerCase>>> getWaitAnswerCases();

    @GET("bff/product/suggestion/user/list")
    Observable<BaseResponse<List<ProductSuggestionUserBean>>> getProductSuggestionUsers(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bdc/branchcenters/mine/config")
    Observable<BaseResponse<TreatmentCenterConfig>> getTreatmentCenterConfig(
            @Query("branchCenterId") String branchCenterId
    );

    /**
     * caseId is a query key here. getInquiryAppends reads appends for an inquiry with the id in
     * the path instead.
     */
    @GET("csc/cases/append/list")
    Observable<BaseResponse<List<HealthInquireAppend>>> getHealthInquireAppends(
            @Query("caseId") String caseId,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("analytic/msl/month_kpi_progress")
    Observable<BaseResponse<MSLKpi>> getMonthKpiProgress();

    @GET("bdc/home_doctor/my/doctors")
    Observable<BaseResponse<List<HomeDoctor>>> getHomeDoctors(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("csc/cases/hospital/{companyId}/count")
    Observable<BaseResponse<Long>> getHospitalCaseCount(
            @Path("companyId") String companyId
    );

    /**
     * keyword is a query key, and null drops it. The result is plain strings, as in the other
     * symptom_deducer calls.
     */
    @GET("hrs/disease_surveillance_context/symptom_deducer/search/symptoms")
    Observable<BaseResponse<List<String>>> searchSymptoms(@Query("keyword") String keyword,
                                                          @Query("offset") int offset,
                                                          @Query("limit") int limit);

    @GET("analytic/msl/to_do_overall")
    Observable<BaseResponse<MSLPendingCount>> getMslPendingCount();

    @GET("bdc/home_doctor/recommendation")
    Observable<BaseResponse<List<HomeDoctor>>> getHomeDoctorPage(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("blobstore/video/company/{companyId}/count")
    Observable<BaseResponse<Long>> getCompanyVideoCount(@Path("companyId") String companyId);

    /**
     * Reads a single Integer from case_race/display_count.
     */
    @GET("csc/case_race/display_count")
    Observable<BaseResponse<Integer>> getHomeTab();

    /**
     * Returns a Long from the bdc service, while getFollowerCount on the fsc service returns an
     * Integer.
     */
    @GET("bdc/user/followed_count")
    Observable<BaseResponse<Long>> getUserFollowedCount(@Query("userId") String userId);

    @GET("bff/homepage/baseline")
    Observable<BaseResponse<UnLoginData>> getHomepageBaseline();

    /**
     * Doubles are written with String.valueOf, so 30.25 is sent as "30.25" but 0.0001 goes out as
     * "1.0E-4". Both keys are always present.
     */
    @GET("bff/address/by_coordinate")
    Observable<BaseResponse<AddressByCoordinate>> getAddressByCoordinate(
            @Query("latitude") double latitude,
            @Query("longitude") double longitude
    );

    /**
     * The int becomes a path segment through String.valueOf, so code 110000 requests
     * bdc/hospitals/list/110000.
     */
    @GET("bdc/hospitals/list/{code}")
    Observable<BaseResponse<List<HospitalData>>> getHospitalsByCode(@Path("code") int code);

    @GET("bdc/videos/list")
    Observable<BaseResponse<List<DoctorVideo>>> getDoctorVideos(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * DOCTOR is a fixed segment of the path. getPatientFollowUpDiaries reads the patient side from
     * csc/follow_up/{followUpId}/feedbacks/patient, with a long id.
     */
    @GET("csc/follow_up/feed_back/DOCTOR/list")
    Observable<BaseResponse<List<RecoveryDiary>>> getDoctorRecoveryDiaries(
            @Query("followUpId") int followUpId,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bdc/health_medical_popular/personalized/push_record")
    Observable<BaseResponse<List<ScienceMaterialPushRecord>>> getPersonalizedPushRecords(
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Query("userId") String userId
    );

    /**
     * mySubject and joined are boxed, so null leaves them out, whereas offset and limit are always
     * sent. Boolean values are written as "true" or "false".
     */
    @GET("apc/online_academic/available/disease")
    Observable<BaseResponse<List<OnlineAcademicGroup>>> getOnlineAcademicGroups(
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Query("medicalSubject") String medicalSubject,
            @Query("filter") String filter,
            @Query("my_subject") Boolean mySubject,
            @Query("joined") Boolean joined,
            @Query("type") String type
    );

    /**
     * recommended is a primitive boolean here, so recommended=false or true is always sent and
     * cannot be left out. getOnlineAcademicCount takes it boxed instead.
     */
    @GET("apc/online_academic/available")
    Observable<BaseResponse<List<OnlineAcademicModel>>> getOnlineAcademics(
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Query("diseaseName") String diseaseName,
            @Query("filter") String filter,
            @Query("my_subject") Boolean mySubject,
            @Query("joined") Boolean joined,
            @Query("type") String type,
            @Query("role") String role,
            @Query("recommended") boolean recommended
    );

    /**
     * Same as getOnlineAcademics plus order_by. With a null orderBy the two requests are
     * identical.
     */
    @GET("apc/online_academic/available")
    Observable<BaseResponse<List<OnlineAcademicModel>>> getOrderedAvailableAcademics(
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Query("diseaseName") String diseaseName,
            @Query("filter") String filter,
            @Query("my_subject") Boolean mySubject,
            @Query("joined") Boolean joined,
            @Query("type") String type,
            @Query("role") String role,
            @Query("recommended") boolean recommended,
            @Query("order_by") String orderBy
    );

    /**
     * Same as getOnlineAcademics plus the contentId the academics are listed for.
     */
    @GET("apc/online_academic/available")
    Observable<BaseResponse<List<OnlineAcademicModel>>> getOnlineAcademicsByContent(
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Query("diseaseName") String diseaseName,
            @Query("filter") String filter,
            @Query("my_subject") Boolean mySubject,
            @Query("joined") Boolean joined,
            @Query("type") String type,
            @Query("role") String role,
            @Query("recommended") boolean recommended,
            @Query("contentId") String contentId
    );

    /**
     * homePage is always sent as true or false, as in getNews and getRecommendedProductSummaries.
     */
    @GET("csc/product/excellence/articles")
    Observable<BaseResponse<List<HotArticle>>> getExcellentArticles(
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Query("homePage") boolean homePage
    );

    /**
     * The position is an int and the follow-up id a long, whereas getRecoveryCalendar takes the
     * follow-up id as an int. signMedicine posts a matching sign body.
     */
    @GET("csc/follow_up/medication_sign/info")
    Observable<BaseResponse<SignMedicineInfo>> getMedicationSignInfo(
            @Query("medicationFollowUpPosition") int medicationFollowUpPosition,
            @Query("medicalFollowUpId") long medicalFollowUpId
    );

    /**
     * The parameter named position is sent under the key followUpPosition.
     */
    @GET("csc/follow_up/feed_back/latest")
    Observable<BaseResponse<RecoveryCard>> getLatestRecoveryCard(
            @Query("followUpId") int followUpId,
            @Query("followUpPosition") String position
    );

    /**
     * start and end are sent as given, under medicalFollowUpPositionStart and
     * medicalFollowUpPositionEnd, and a null one is dropped.
     */
    @GET("csc/follow_up/daily_summary/list")
    Observable<BaseResponse<List<RecoveryCalendar>>> getRecoveryCalendar(
            @Query("medicalFollowUpId") int medicalFollowUpId,
            @Query("medicalFollowUpPositionStart") String start,
            @Query("medicalFollowUpPositionEnd") String end
    );

    /**
     * The key just_unreaded is sent exactly as spelled, and it is always present because it is a
     * primitive.
     */
    @GET("bff/announcement/dcloud/homepage")
    Observable<BaseResponse<List<HomeAnnouncementBean>>> getHomeAnnouncements(
            @Query("limit") int limit,
            @Query("just_unreaded") boolean just_unreaded
    );

    /**
     * getFollowUpSummaryById requests the same path with an int id, so both produce the same URL
     * for the same number.
     */
    @GET("csc/follow_up/{id}")
    Observable<BaseResponse<Summary>> getFollowUpSummary(@Path("id") long id);

    @GET("csc/follow_up/{followUpId}/feedbacks")
    Observable<BaseResponse<List<DoctorRecoverySchedule>>> getFollowUpFeedbacks(
            @Path("followUpId") long followUpId,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("csc/follow_up/{followUpId}/feedbacks/patient")
    Observable<BaseResponse<List<RecoveryDiary>>> getPatientFollowUpDiaries(
            @Path("followUpId") long followUpId,
            @Query("medicalFollowUpPosition") long medicalFollowUpPosition,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * A PUT with both a long path id and a full Address body. addAddress POSTs the same model to
     * the collection path without an id.
     */
    @PUT("bdc/users/address/{id}")
    Observable<BaseResponse<Object>> updateAddress(@Path("id") long id, @Body Address address);

    /**
     * Long ids are written in decimal, so inquiry 42 posts to csc/knowledge/answer/42.
     * getMedicalInquiryAnswers reads answers with the id as a query key instead.
     */
    @POST("csc/knowledge/answer/{inquiryId}")
    Observable<BaseResponse<MedicalInquireDetailBean>> answerMedicalInquiry(
            @Path("inquiryId") long inquiryId,
            @Body AnswerMedicalInquireBean answer
    );

    /**
     * Paging uses the String toffset rather than an int offset, and catalogId is a long that is
     * always sent. cleanMessages takes catalogId as a String instead.
     */
    @GET("bdc/user/messages")
    Observable<BaseResponse<List<NotificationDetail>>> getUserMessages(
            @Query("catalogId") long catalogId,
            @Query("toffset") String toffset,
            @Query("limit") int limit
    );

    /**
     * bff/comment returns a Comment. addComment posts a different body type to bff/comment/v2 and
     * returns a ChildComment.
     */
    @POST("bff/comment")
    Observable<BaseResponse<Comment>> postComment(@Body CommentBody commentBody);

    @POST("bff/comment/v2")
    Observable<BaseResponse<ChildComment>> addComment(@Body CommentBodyV2 commentBodyV2);

    @POST("bdc/dislike")
    Observable<BaseResponse<Object>> dislike(@Body DislikeBody dislikeBody);

    /**
     * The result is an untyped Map, so its values come back as whatever generic types the JSON
     * converter produces for Object, such as nested maps and lists.
     */
    @POST("apc/online_academic/health_test")
    Observable<BaseResponse<Map<String, Object>>> postHealthTest(@Body HealthTestPostBody body);

    @POST("bdc/msl_preachlog/mslpreachlog")
    Observable<BaseResponse<PreachLog>> createPreachLog(@Body MslPreachLogBody body);

    /**
     * The path starts with "/", so it resolves from the host root and any path in the base URL is
     * dropped. The same AbnormalBody type also feeds getRelatedAbnormalStandards and
     * saveAbnormalBody.
     */
    @POST("/hrs/family_history/recommend_list")
    Observable<BaseResponse<List<String>>> getFamilyHistoryRecommendations(@Body AbnormalBody abnormalBody);

    @POST("bdc/users/address")
    Observable<BaseResponse<Address>> addAddress(@Body Address address);

    /**
     * getAgoraClientCredential reads credentials from the same multi_mix_stream prefix, using a
     * long id.
     */
    @POST("blobstore/multi_mix_stream/agora_live_event")
    Observable<BaseResponse<Object>> sendAgoraLiveEvent(@Body AgoraLiveEventCommand command);

    /**
     * Posts an append for a case. The inquiry equivalents are addInquireAppend and appendInquiryV2
     * on csc/inquiries/append.
     */
    @POST("csc/cases/append")
    Observable<BaseResponse<AppendInfo>> addAppend(@Body AppendBody info);

    @POST("csc/cases/service_assessment")
    Observable<BaseResponse<Boolean>> assessCaseService(@Body AssessCaseServiceBody body);

    @POST("bff/case/assistance")
    Observable<BaseResponse<CaseAssistanceDTO>> postAssistantCase(@Body AssistantCaseCommand body);

    /**
     * Only a Boolean comes back. The backlog lists are read by caseId through
     * getBacklogAppendDetails and getApplicantBacklogs.
     */
    @POST("csc/backlogs")
    Observable<BaseResponse<Boolean>> createBacklog(@Body Backlog backlog);

    /**
     * A POST that reads data: the body carries the filter and the result is channel names.
     * getCaseChannelList and getAllCaseChannels are plain GETs.
     */
    @POST("csc/case_lib/channel")
    Observable<BaseResponse<List<String>>> getCaseChannels(@Body CaseChannelBody caseChannelBody);

    /**
     * updateCaseGroupDiscussion PUTs the same body type to this path. Both return
     * CaseConsultationDetailShow, the model getCaseConsultationDetail reads.
     */
    @POST("csc/case_group_discussion")
    Observable<BaseResponse<CaseConsultationDetailShow>> createCaseGroupDiscussion(@Body CaseConsultationDetailCreate body);

    @POST("csc/cases/repeat/case")
    Observable<BaseResponse<CaseRepeatResult>> checkCaseRepeat(@Body CaseRepeatBody body);

    /**
     * Returns a Long. getDiseaseSurveillanceExecInstance reads an instance by a Long path id.
     */
    @POST("hrs/disease_surveillance_exec_instance/requestDoubtDiseasesExecInstance")
    Observable<BaseResponse<Long>> createDoubtDiseaseInstance(@Body DoubtDiseaseExecInstanceBody doubtDiseaseExecInstanceBody);

    /**
     * Same POST csc/cases as writeCase and createPaintCase. Only the body type and result model differ,
     * and writeCaseV3 posts to csc/cases/v3 instead.
     */
    @POST("csc/cases")
    Observable<BaseResponse<EditCaseResult>> editCase(@Body EditCaseBody editCaseBody);

    /**
     * Same path as getDiseaseSurveillanceInstanceId. This one sends a body and reads the result
     * as a String, the other sends none and reads a Long.
     */
    @POST("hrs/disease_surveillance_exec_instance/new")
    Observable<BaseResponse<String>> postHealthAssess(@Body HealthAssessBody healthAssessBody);

    @POST("csc/original_point/reference")
    Observable<BaseResponse<Object>> saveOriginalPoint(@Body OriginalPointReferenceBean originalPointReferenceBean);

    /**
     * createSecondTreatmentOrder and getCaseDetail post to the same not_pay path. Which order
     * gets created follows from the body type sent.
     */
    @POST("ibs/paidservice/purchase/not_pay")
    Observable<BaseResponse<PayCaseDetailBody>> createPaidCase(@Body PaidCaseBean body);

    /**
     * getPatientEvaluation reads this same path and model back with a caseId query.
     */
    @POST("csc/cases/mine/case/solution/evaluation")
    Observable<BaseResponse<PatientEvaluationBody>> submitPatientEvaluation(@Body PatientEvaluationBody body);

    /**
     * isPraised and getPraiseCount read vote state under bff/vote/{sourceId}/{sourceType}.
     */
    @POST("bff/vote")
    Observable<BaseResponse<Object>> praise(@Body PraiseBody praiseBody);

    @POST("csc/products/apply_publish_case")
    Observable<BaseResponse<Object>> applyPublishCase(@Body PublishBody body);

    @POST("ibs/paidservice/purchase/not_pay")
    Observable<BaseResponse<PayCaseDetailBody>> createSecondTreatmentOrder(@Body SecondTreatmentBean body);

    /**
     * Same not_pay path as createPaidCase, but the result is read into CaseSimpleDetail
     * instead of PayCaseDetailBody, plus an optional spm.
     */
    @POST("ibs/paidservice/purchase/not_pay")
    Observable<BaseResponse<CaseSimpleDetail>> getCaseDetail(@Body SmoCaseBean body, @Query("spm") String spm);

    @POST("hrs/symptom/extract")
    Observable<BaseResponse<List<String>>> extractSymptoms(@Body SymptomExtractBody symptomExtractBody);

    /**
     * Same path as editCase and createPaintCase, with an extra spm query that is omitted when null.
     */
    @POST("csc/cases")
    Observable<BaseResponse<CaseDetail>> writeCase(@Body WriteCaseV3 writeCase, @Query("spm") String spm);

    /**
     * getMySubmittedHomeDoctorInfo reads a submission back from the my_submited sub-path of this
     * prefix, with a fixed type=HOME_DOCTOR.
     */
    @POST("asc/information_collection")
    Observable<BaseResponse<HomeDoctor>> submitCustomHomeDoctor(@Body CustomHomeDoctorBody body);

    /**
     * unfollow posts the same FollowUnFollowBody type to the unfollow path. Both return a Boolean,
     * and isFollowed reads the current state.
     */
    @POST("fsc/user_attention/follow")
    Observable<BaseResponse<Boolean>> follow(@Body FollowUnFollowBody followUnFollowBody);

    /**
     * isFollowUpAuthorized reads the authorization by caseId from
     * csc/follow_up/{caseId}/isAuhorized, spelled as it is in that path.
     */
    @POST("csc/follow_up/authorize")
    Observable<BaseResponse<Object>> authorizeFollowUp(@Body FollowUpAuthBody followUpAuthBody);

    @POST("csc/follow_up/add_medical_follow_up")
    Observable<BaseResponse<FollowUpIDBean>> addFollowUpCase(@Body FollowUpCaseBean caseBean);

    /**
     * The RecoverEvaluationResult returned here is the same model getEvaluationResult reads by
     * summaryId.
     */
    @POST("csc/self_evaluation_scale/scale/answers")
    Observable<BaseResponse<RecoverEvaluationResult>> submitSelfEvaluationAnswers(@Body RecoverEvaluationSubmitBody recoverEvaluationSubmitBody);

    @POST("csc/follow_up/feed_back")
    Observable<BaseResponse<Object>> submitRecoveryFeedback(@Body RecoveryFeedbackBody recoveryFeedbackBody);

    @POST("csc/follow_up/medication_sign")
    Observable<BaseResponse<SignMedicineResult>> signMedicine(@Body SignMedicineBody bean);

    @POST("csc/follow_up/summary")
    Observable<BaseResponse<Boolean>> writeFollowUpSummary(@Body WriteSummary writeSummary);

    /**
     * Returns the new Counselor. bindCounselor creates a relation, and deleteConsultantRelation
     * removes one by consultantId.
     */
    @POST("bdc/healthconsultant/relation/replace")
    Observable<BaseResponse<Counselor>> changeCounselor(@Body ChangeCounselorBody changeCounselorBody);

    @POST("bdc/home/doctor/discussion")
    Observable<BaseResponse<ChatContent>> sendDoctorDiscussion(@Body ChatSendBody chatSendBody);

    /**
     * Posts to members/put_label in the singular, while putTagsToPatient posts to
     * member/put_labels. The path-based tag calls address tags by name.
     */
    @POST("bdc/health_member_label/members/put_label")
    Observable<BaseResponse<Object>> createPatientTag(@Body CreatePatientTagBody body);

    /**
     * getRelationRequest posts to this same path with a relatedUserId query and a String body, and
     * decodes a different model.
     */
    @POST("bdc/users/relation")
    Observable<BaseResponse<RelationsBean.RelationInfo>> createRelation(@Body CreateRelationBody body);

    /**
     * A POST to csc/medicinekit. getFamilyDrugs GETs the same path with paging.
     */
    @POST("csc/medicinekit")
    Observable<BaseResponse<DrugInfo>> getDrugInfo(@Body DrugInfoBody drugInfoBody);

    /**
     * submitExpertDoctor sends the same body type to expert_doctor/unsign.
     */
    @POST("bdc/expert_doctor/sign")
    Observable<BaseResponse<Object>> signExpertDoctor(@Body ExpertDoctorBody body);

    @POST("csc/inquiries/append")
    Observable<BaseResponse<List<InquireAppendBean>>> addInquireAppend(@Body InquireAppendBody appendBody);

    /**
     * createSpecialInquiry posts to the same path with a SpecialInquiresPatient body. In both, a
     * null spm is left out of the URL.
     */
    @POST("csc/inquiries")
    Observable<BaseResponse<InquiriesShow>> createInquiry(@Body InquiresPatient body, @Query("spm") String spm);

    /**
     * POST creates the report, and updateCheckReport PUTs the same body type to the same
     * path.
     */
    @POST("hrs/inspection_report")
    Observable<BaseResponse<CheckReport>> createCheckReport(@Body InspectionTableBody inspectionTableBody);

    /**
     * isIntegralPaid reads a Boolean from bdc/payment/{paymentOrderId}/point/affordable.
     */
    @POST("bdc/payment/point/pay")
    Observable<BaseResponse<Object>> integralPay(@Body IntegralPayBody body);

    /**
     * The same DTO type serves as both the body and the result.
     */
    @POST("bdc/health_record/menstruation/data")
    Observable<BaseResponse<MenstruationRecordDataDTO>> saveMenstruationData(@Body MenstruationRecordDataDTO dto);

    /**
     * Same POST csc/cases as editCase and writeCase, with a PaintCaseBody and a CaseDetail result.
     * updatePaintCase posts the same body type to a bff path.
     */
    @POST("csc/cases")
    Observable<BaseResponse<CaseDetail>> createPaintCase(@Body PaintCaseBody paintCaseBody);

    /**
     * Body and result are the same PathologicalSigns type. getPathologicalSigns reads one by id
     * from body_detail.
     */
    @POST("csc/medicalJournal/body_status")
    Observable<BaseResponse<PathologicalSigns>> savePathologicalSigns(@Body PathologicalSigns pathologicalSigns);

    /**
     * getPersonalSettingSwitch GETs this path and model. getSwitchedItems reads item names from
     * the switched_items sub-path.
     */
    @POST("bdc/health_record/config/personal")
    Observable<BaseResponse<Object>> updatePersonalSettingSwitch(@Body PersonalSettingSwitch personalSettingSwitch);

    @POST("bdc/health_member_label/member/put_labels")
    Observable<BaseResponse<Object>> putTagsToPatient(@Body PutTagsToPatientBody body);

    @POST("bdc/users/real_name_info/check")
    Observable<BaseResponse<RealNameInfo>> submitRealNameInfo(@Body RealNameInfoBody body);

    /**
     * The path ends with "/", so its URL is not the same as bdc/healthconsultant/relation, which
     * getCounselorByUserId uses.
     */
    @POST("bdc/healthconsultant/relation/")
    Observable<BaseResponse<Counselor>> bindCounselor(@Body RelationBody body);

    @POST("bdc/users/updateHealthInquiryDependentInfo")
    Observable<BaseResponse<Object>> submitSelfInfo(@Body SelfInfoBody body);

    @POST("csc/inquiries")
    Observable<BaseResponse<InquiriesShow>> createSpecialInquiry(@Body SpecialInquiresPatient body, @Query("spm") String spm);

    /**
     * updateMenstruationRecord PUTs the same command type to this path, and getMenstruationRecord
     * GETs it by date.
     */
    @POST("bdc/health_record/menstruation/record")
    Observable<BaseResponse<MenstruationRecordDTO>> addMenstruationRecord(@Body UpdateMenstruationRecordCommand command);

    @PUT("bdc/health_member_label/update_label_or_member")
    Observable<BaseResponse<Object>> updatePatientTag(@Body UpdatePatientTagBody body);

    /**
     * A POST that reads data: the history filter travels in the body.
     */
    @POST("im/message/history")
    Observable<BaseResponse<List<DzjHistoryMessage>>> getMessageHistory(@Body HistoryMessageBody body);

    @POST("im/conversation/save")
    Observable<BaseResponse<Object>> saveConversations(@Body SaveConversationBody body);

    /**
     * Returns a raw BaseResponse, so the payload has no declared type and callers get only what
     * BaseResponse itself exposes. unbindBankCard POSTs with the card id in the path.
     */
    @PUT("bdc/users/bank_card/bind")
    Observable<BaseResponse> bindBankCard(@Body BindCardBody body);

    /**
     * getWithdrawApplications pages the withdraw application list.
     */
    @POST("bdc/users/apply_withdraw")
    Observable<BaseResponse<WithdrawWInfo>> applyWithdraw(@Body RealizationBody body);

    @POST("csc/knowledge/inquiry")
    Observable<BaseResponse<MedicalInquireDetailBean>> submitMedicalInquiry(@Body MedicalInquireSubmitBean body);

    /**
     * cancelCollection posts the same CollectionBody type to bff/collection/cancel.
     */
    @POST("bff/collection")
    Observable<BaseResponse<Object>> addCollection(@Body CollectionBody collectionBody);

    /**
     * pushScienceMaterial posts to the same push path with a ScienceMaterialPushBody, so only the
     * body type tells the two requests apart.
     */
    @POST("bdc/health_medical_popular/push")
    Observable<BaseResponse<Object>> pushHealthyEducation(@Body HealthyEducationPushBody body);

    @POST("bdc/health_medical_popular/user/create")
    Observable<BaseResponse<Object>> submitMedicineScience(@Body MedicineScienceBody body, @Query("spm") String spm);

    @POST("bdc/health_medical_popular/push")
    Observable<BaseResponse<Object>> pushScienceMaterial(@Body ScienceMaterialPushBody body);

    @POST("blobstore/live_video/subscribe/before_start")
    Observable<BaseResponse<SubscribeResponseBean>> subscribeLive(@Body SubscribeAlertBean alert);

    @POST("blobstore/vod/upload_auth")
    Observable<BaseResponse<VodUploadAuthAddress>> createVodUploadAuth(
            @Body VodUploadInfo vodUploadInfo,
            @Query("spm") String spm
    );

    /**
     * The activated DrServiceCard is the same model that getDrServiceCards lists.
     */
    @POST("bdc/users/activate/card")
    Observable<BaseResponse<DrServiceCard>> activateDrServiceCard(@Body AddDrServiceBody addDrServiceBody);

    /**
     * getApplyDrMissionResult reads status feedback from the same case_expert prefix.
     */
    @POST("bdc/case_expert/apply_case_expert")
    Observable<BaseResponse<Object>> applyDrMission(@Body ApplyDrMissionBody body);

    @POST("idp/user/update_image")
    Observable<BaseResponse<Boolean>> updateAvatar(@Body AvatarBody body);

    /**
     * Posts to cellphone/change. changePhone posts the same ChangePhoneBody type to
     * cellphone/reset_password, and sendVerifyCode GETs change/valid_code.
     */
    @POST("idp/user/cellphone/change")
    Observable<BaseResponse<Object>> verifyPhone(@Body ChangePhoneBody body);

    /**
     * getDisturb reads the same DisturbModel back from this path.
     */
    @POST("bdc/personal_settings/do_not_disturb")
    Observable<BaseResponse<Object>> saveDisturb(@Body DisturbModel disturbModel);

    @POST("bdc/users/applyUserCertInfo")
    Observable<BaseResponse> applyDoctorCert(@Body DoctorApplyCertBody body);

    @POST("bdc/issues_and_assistance/response_issues")
    Observable<BaseResponse<HelpDetail.Reply>> replyHelp(
            @Body HelpReplyBody helpReplyBody
    );

    @POST("ocr/idcard")
    Observable<BaseResponse<IdCardInfo>> submitIdCard(@Body IdCardBody body);

    @POST("bdc/msl/operator/communication/memo")
    Observable<BaseResponse<Object>> addMslMemo(@Body MslMemo memo);

    /**
     * Overloaded: the two-argument submitFeedback posts to csc/inquiries/{id}/place_feedback
     * instead, so the argument types pick the endpoint.
     */
    @POST("bdc/feedback")
    Observable<BaseResponse<MyCenterFeedback>> submitFeedback(@Body MyCenterFeedbackBody feedback);

    @POST("idp/user/repwd")
    Observable<BaseResponse<Object>> changePassword(@Body OldWordPassWordBody body);

    /**
     * base_info/settings takes a PersonalBaseInfo and returns Object, while updateBaseInfo posts a
     * PersonalBody to base_info and returns a Boolean.
     */
    @POST("bdc/users/base_info/settings")
    Observable<BaseResponse<Object>> updatePersonalBaseInfo(@Body PersonalBaseInfo body);

    @POST("bdc/users/base_info")
    Observable<BaseResponse<Boolean>> updateBaseInfo(@Body PersonalBody body);

    /**
     * getVideoWatchRecord reads a record for a videoId from the same watch prefix.
     */
    @POST("blobstore/video_live_video_watch/trace_live_video")
    Observable<BaseResponse<Object>> traceWatchLive(@Body TranceWatchLiveBody body);

    @POST("blobstore/video_live_video_watch/trace_video")
    Observable<BaseResponse<Object>> traceWatchVideo(@Body TranceWatchVideoBody body);

    @POST("bdc/user/real_name/apply_v2")
    Observable<BaseResponse<String>> submitUserApply(@Body UserApplyInfo body);

    /**
     * The body and the result share the WriteQuestionBean type. getHelpList and getHelpDetail read
     * issues from the same prefix.
     */
    @POST("bdc/issues_and_assistance/create_issues")
    Observable<BaseResponse<WriteQuestionBean>> commitQuestion(
            @Body WriteQuestionBean writeQuestionBean
    );

    /**
     * getZhimaCertifyResult reads a result by id from the same zhima_certification path.
     */
    @POST("bdc/user/real_name/zhima_certification")
    Observable<BaseResponse<ZhimaCertifyInfo>> submitZhimaCertify(@Body ZhimaCertifyBody body);

    /**
     * getAreaCenterPaper fetches a paper by long id from examination_paper/paper/{paperId}.
     */
    @POST("tsc/examination_paper/answer")
    Observable<BaseResponse<QuestionSubmitResult>> submitAreaCenterEvaluation(@Body AreaCenterEvaluationBody body);

    /**
     * unfollowTreatmentCenter posts to the sibling unfollow path with an UnFollowResponse body.
     */
    @POST("fsc/branchcenters/follow")
    Observable<BaseResponse<Object>> followTreatmentCenter(@Body FollowCenterBody body);

    @POST("bdc/branchcenters/join/apply")
    Observable<BaseResponse<Object>> applyJoinTreatmentCenter(@Body JoinTreatmentCenterBody body);

    @POST("fsc/branch_center/publish/branch_center_dynamic_event")
    Observable<BaseResponse<Object>> publishToTreatmentCenter(@Body PublishCaseVideoToTreatmentCenterBody body);

    @POST("fsc/branchcenters/unfollow")
    Observable<BaseResponse<Object>> unfollowTreatmentCenter(@Body UnFollowResponse body);

    /**
     * getWorkState GETs this same path. Both calls return an untyped Object payload.
     */
    @POST("bdc/users/work_status")
    Observable<BaseResponse<Object>> switchWorkState(@Body SwitchWorkState switchWorkState);

    @GET("bdc/users/work_status")
    Observable<BaseResponse<Object>> getWorkState();

    /**
     * getAgreements checks treaty state by type on bdc/treaty/check, a different path.
     */
    @POST("bdc/treaty_agreement")
    Observable<BaseResponse<Boolean>> agreeTreaty(@Body TreatyBody treatyBody);

    /**
     * The paging values are boxed, so a null offset or limit drops that key.
     */
    @GET("bdc/news/collection")
    Observable<BaseResponse<List<CollectNewsPopularScience>>> getCollectedNews(
            @Query("offset") Integer offset,
            @Query("limit") Integer limit
    );

    // the "status" query is sent twice, once for each value
    @GET("csc/inquiries/received/list")
    Observable<BaseResponse<List<InquiriesShow>>> getHealthInquiries(
            @Query("offset") Integer offset,
            @Query("limit") Integer limit,
            @Query("status") String status,
            @Query("status") String otherStatus
    );

    /**
     * instanceId is a boxed Long used in the path, so null is rejected instead of dropped.
     * createDoubtDiseaseInstance and getDiseaseSurveillanceInstanceId both return Long values.
     */
    @GET("hrs/disease_surveillance_exec_instance/instance/{instanceId}")
    Observable<BaseResponse<DiseaseSurveillanceExecInstance>> getDiseaseSurveillanceExecInstance(
            @Path("instanceId") Long instanceId
    );

    @GET("bdc/treaty/check")
    Observable<BaseResponse<AgreementsModel>> getAgreements(@Query("type") String type);

    /**
     * version is a primitive int and is always sent. The inquiry counterpart getInquiryUsers reads
     * csc/inquiry/{id}/userlist with no version.
     */
    @GET("csc/cases/{id}/userlist")
    Observable<BaseResponse<List<DoctorInfo>>> getDoctorInfos(
            @Path("id") String caseId,
            @Query("version") int version
    );

    @GET
    Observable<BaseResponse<List<SearchAllSimple>>> getGlobalSearch(
            @Url String url,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bdc/news/list")
    Observable<BaseResponse<List<News>>> getNews(
            @Query("newsType") String newsType,
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Query("homePage") boolean homePage
    );

    /**
     * Pages by the String tOffset plus a direction value rather than an int offset.
     * getInquiryDiscussions uses the same keys on the singular csc/inquiry path, and
     * postCaseDiscussion writes to csc/case/{Id}/discussion.
     */
    @GET("csc/case/{Id}/discussions")
    Observable<BaseResponse<List<Talk>>> getCaseDiscussions(
            @Path("Id") String Id,
            @Query("limit") int limit,
            @Query("tOffset") String tOffset,
            @Query("direction") String direction
    );

    /**
     * The parameter named code is sent under the key name. age is a primitive int and is always
     * present, even when it is 0.
     */
    @GET("hrs/inspection_element/name")
    Observable<BaseResponse<List<AbnormalStandardBean>>> searchAbnormalStandards(
            @Query("name") String code,
            @Query("age") int age,
            @Query("ageUnit") String ageUnit,
            @Query("gender") String gender,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Same search as searchAbnormalStandards, filtered by the patient's gender and department
     * instead of an age unit.
     */
    @GET("hrs/inspection_element/name")
    Observable<BaseResponse<List<AbnormalStandardBean>>> getAbnormalStandardList(
            @Query("name") String name,
            @Query("age") int age,
            @Query("gender") String gender,
            @Query("department") String department,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * The report_type segment picks the report, and the ReportExecuteBody body travels with it.
     */
    @POST("analytic/report/execute/{report_type}")
    Observable<BaseResponse<ReportResult>> getReport(
            @Path("report_type") String reportType,
            @Body ReportExecuteBody body
    );

    @POST("csc/case/{Id}/discussion")
    Observable<BaseResponse<Object>> postCaseDiscussion(@Path("Id") String Id, @Body TalkBody talkBody);

    /**
     * submitInquiryAsk posts to this same transform path with an AskSeekBody, so the body type
     * decides which request goes out.
     */
    @POST("csc/inquiries/{Id}/transform")
    Observable<BaseResponse<InquiriesShow>> transformInquiryToCase(
            @Path("Id") String Id,
            @Body WriteCaseV3 writeCase
    );

    /**
     * solveCase posts the same Diagnosis body type to csc/cases/{Id}/solve.
     */
    @POST("csc/cases/{caseId}/reject")
    Observable<BaseResponse<Object>> rejectCase(
            @Path("caseId") String Id,
            @Body Diagnosis diagnosis
    );

    @POST("csc/inquiries/{Id}/transform")
    Observable<BaseResponse<InquiriesShow>> submitInquiryAsk(
            @Path("Id") String Id,
            @Body AskSeekBody askSeekBody
    );

    @POST("csc/inquiries/{Id}/solve")
    Observable<BaseResponse<InquiriesShow>> submitInquirySolve(
            @Path("Id") String Id,
            @Body AskSolveBody askSolveBody
    );

    /**
     * The parameter Id fills the lowercase {id} placeholder. Retrofit matches the annotation's
     * name, not the Java name.
     */
    @POST("csc/inquiries/{id}/place_feedback")
    Observable<BaseResponse<InquiriesShow>> submitFeedback(
            @Path("id") String Id,
            @Body PatientFeedBackBean placeFeedbackBody
    );

    @POST
    Observable<BaseResponse<List<DoctorDetail>>> searchDoctorsByUrl(
            @Url String url,
            @Body SearchDoctor detail
    );

    /**
     * getSignedMembers requests the same path without consultantid and with primitive paging. With
     * a null consultantId and the same paging values, the two URLs match.
     */
    @GET("bdc/healthconsultant/consultant/relation")
    Observable<BaseResponse<List<SignedPatientInfo>>> getSignedPatients(
            @Query("consultantid") String consultantId,
            @Query("offset") Integer offset,
            @Query("limit") Integer limit
    );

    /**
     * app=dcloud is fixed in the path string, and version and channel are appended after it with
     * "&". Either one is dropped when null.
     */
    @GET("bdc/app/android/needTurnOffFeaturesForIOSOnlineApplication?app=dcloud")
    Observable<BaseResponse<Boolean>> changeDaVinciTenant(
            @Query("version") String version,
            @Query("channel") String channel
    );

    // "part" is appended directly after "csc", so it carries its own leading slash
    @GET("csc{part}")
    Observable<BaseResponse<List<PendingCaseDetail>>> getPendingCasesByPart(
            @Path(value = "part", encoded = true) String part,
            @Query("status") String status,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * doctor_limit is always sent as an int, together with offset and limit, after whatever query
     * the url already holds.
     */
    @GET
    Observable<BaseResponse<List<SubjectClassification>>> getSubjectClassifications(
            @Url String url,
            @Query("category") String category,
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Query("doctor_limit") int doctorLimit
    );

    /**
     * startCommentId is boxed, so null sends no start key. limit, replyOffset, replyLimit and
     * onlyFeatured are primitives and always go out.
     */
    @GET("bff/comment/list")
    Observable<BaseResponse<List<CommentV2>>> getComments(
            @Query("resourceId") String resourceId,
            @Query("resourceType") String resourceType,
            @Query("limit") int limit,
            @Query("replyOffset") int replyOffset,
            @Query("replyLimit") int replyLimit,
            @Query("startCommentId") Long startCommentId,
            @Query("onlyFeatured") boolean onlyFeatured
    );

    /**
     * startCommentId is a primitive long here and is always sent. getCommentsBefore mirrors this
     * call on list_before.
     */
    @GET("bff/comment/list_after")
    Observable<BaseResponse<List<Comment>>> getCommentsAfter(
            @Query("resourceId") String resourceId,
            @Query("resourceType") String resourceType,
            @Query("startCommentId") long startCommentId,
            @Query("limit") int limit
    );

    /**
     * Two path segments, templateId then onlineAcademicId, matching the argument order.
     * getAcademicSample reads the same AcademicreSearchCaseBean model by sampleId.
     */
    @POST("apc/online_academic_data/{templateId}/{onlineAcademicId}")
    Observable<BaseResponse<Object>> submitOnlineAcademicData(
            @Path("templateId") String templateId,
            @Path("onlineAcademicId") String onlineAcademicId,
            @Body AcademicreSearchCaseBean caseBean
    );

    /**
     * Every filter is nullable here, recommended included. getOnlineAcademicTotalCount requests
     * this path with no query, which equals this call with all arguments null.
     */
    @GET("apc/online_academic/available/count")
    Observable<BaseResponse<Integer>> getOnlineAcademicCount(
            @Query("medicalSubject") String medicalSubject,
            @Query("filter") String filter,
            @Query("my_subject") Boolean mySubject,
            @Query("joined") Boolean joined,
            @Query("recommended") Boolean recommended,
            @Query("role") String role,
            @Query("type") String type
    );

    @GET("csc/original_point/list")
    Observable<BaseResponse<List<OriginalPointBean>>> getOriginalPoints(
            @Query("disease") String disease,
            @Query("type") String type,
            @Query("offset") Integer offset,
            @Query("limit") Integer limit
    );

    /**
     * app=dcloudnx is fixed in the path string, so version, terminal and channel are appended
     * after it with "&".
     */
    @GET("bdc/sys_info/update?app=dcloudnx")
    Observable<BaseResponse<Update>> checkUpdate(
            @Query("version") String version,
            @Query("terminal") String terminal,
            @Query("channel") String channel
    );

    @GET("bff/comment")
    Observable<BaseResponse<List<Comment>>> getBranchComments(
            @Query("branchCenterId") String branchCenterId,
            @Query("resourceId") String resourceId,
            @Query("resourceType") String resourceType,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * The path ends in "/". specRevisionNumber is a boxed Long and is omitted when null.
     */
    @GET("hrs/disease_tip_hints/")
    Observable<BaseResponse<PatientHelpDiseaseFactorDetailModel>> getDiseaseFactorDetail(
            @Query("patientId") String patientId,
            @Query("diseaseName") String diseaseName,
            @Query("specId") String specId,
            @Query("specRevisionNumber") Long specRevisionNumber
    );

    /**
     * startDate and endDate are sent exactly as given, and this interface enforces no date format.
     */
    @GET("hrs/health_record/daily_record/dateType")
    Observable<BaseResponse<List<HealthDailyRecordDTO>>> getHealthDailyRecords(
            @Query("userId") String userId,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate,
            @Query("dataKey") String dataKey
    );

    /**
     * isForDoctor, offset and limit are always sent, while type, topType and productQueryType drop
     * out when null.
     */
    @GET
    Observable<BaseResponse<SearchBody>> search(
            @Url String url,
            @Query("type") String type,
            @Query("isForDoctor") boolean isForDoctor,
            @Query("topType") String topType,
            @Query("productQueryType") String productQueryType,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * fieldNames repeats its key once per element, so [a, b] adds fieldNames=a&fieldNames=b after
     * userId.
     */
    @GET("bdc/users/relation/personal_info")
    Observable<BaseResponse<PersonalInfo>> getGroupPersonalInfo(
            @Query("userId") String userId,
            @Query("fieldNames") List<String> fieldNames
    );

    /**
     * getBannerByGroup and getBannersPaged call the same path with a groupId or paging instead of
     * homePage.
     */
    @GET("bdc/banner/info")
    Observable<BaseResponse<List<CommonBanner>>> getBanners(
            @Query("area") String area,
            @Query("homePage") boolean homePage
    );

    /**
     * The body is a whole List, serialized as one array. The result is Gson's LinkedTreeMap from
     * String keys to String values.
     */
    @POST("hrs/health_record/daily_record")
    Observable<BaseResponse<LinkedTreeMap<String, String>>> createHealthDailyRecords(@Body List<CreateHealthDailyRecordCommand> body);

    /**
     * status is repeated once per element, as in getPersonalInfo. A null or empty list sends no
     * status filter at all. getHealthInquiries hits the same path with at most two statuses.
     */
    @GET("csc/inquiries/received/list")
    Observable<BaseResponse<List<InquiriesShow>>> getInquiriesByStatus(
            @Query("status") List<String> status,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * medicineTypes repeats its key once per element, and a null or empty list adds nothing.
     */
    @GET("bdc/medicinal/search/name/list")
    Observable<BaseResponse<List<Medicinal>>> searchMedicinalNames(
            @Query("medicineTypes") List<String> medicineTypes,
            @Query("keyword") String keyword
    );

    @Multipart
    @POST("blobstore/oss")
    Observable<BaseResponse<List<UploadInfo>>> uploadOss(@PartMap Map<String, RequestBody> images);

    /**
     * getHomepageCompanyList reads the same Company list from bff/homepage/company/list, with no
     * homePage flag.
     */
    @GET("tsc/businesspartners/homePage/company")
    Observable<BaseResponse<List<Company>>> getHomepageCompanies(@Query("homePage") boolean homePage);

    /**
     * refresh and limit are always sent. getMoreHomeContents reads the same HomeContentBean
     * elements from top_resource_dcloud with no parameters.
     */
    @GET("bff/recommendation/homepage/dcloud")
    Observable<BaseResponse<List<HomeContentBean>>> getHomeContents(
            @Query("refresh") boolean refresh,
            @Query("resourceTypeTag") String resourceTypeTag,
            @Query("limit") int limit
    );

    @GET("csc/case_group_discussion/feature_enabled")
    Observable<BaseResponse<Boolean>> isGroupDiscussionEnabled();

    /**
     * listIds is a single String. The result maps each key to its I18nData list in a Gson
     * LinkedTreeMap, which keeps keys in insertion order.
     */
    @GET("bdc/front/i18n/listItemGroup")
    Observable<BaseResponse<LinkedTreeMap<String, List<I18nData>>>> getI18nData(
            @Query("listIds") String listIds
    );

    @GET("bdc/homePage/dcloud/content_display/configuration")
    Observable<BaseResponse<List<HomeConfig>>> getHomeConfigs();

    /**
     * The type value is percent-encoded as one path segment, and that includes "/".
     * getFieldValue("home_doctor_service_desc") requests the same URL as getFieldHint.
     * getFieldValue("impact_factor/brief") sends impact_factor%2Fbrief, which is not the path used
     * by getFieldList.
     */
    @GET("bdc/global_setting/text/{type}")
    Observable<BaseResponse<String>> getFieldValue(
            @Path("type") String type
    );

    /**
     * getRelationUsers lists RelationUser from relation/list. createRelation returns
     * RelationsBean.RelationInfo, a type nested in this result's model.
     */
    @GET("bdc/users/relation/all")
    Observable<BaseResponse<RelationsBean>> getRelations();

    /**
     * Here the id is a String path segment. createCheckReport and updateCheckReport return the
     * same CheckReport model.
     */
    @GET("hrs/inspection_report/{id}")
    Observable<BaseResponse<CheckReport>> getCheckReport(
            @Path("id") String id
    );

    @GET("bdc/health_archive/portrait/check_required_fields")
    Observable<BaseResponse<String>> getHealthForm();

    /**
     * code is a path segment here. searchInspectionTable searches by keyword, and
     * getInspectionTables pages enable/list.
     */
    @GET("hrs/inspection_container_template/enable/{code}")
    Observable<BaseResponse<InspectionTable>> getInspectionTable(
            @Path("code") String code
    );

    @GET("hrs/global_setting/disease_surveillance_introduction_page")
    Observable<BaseResponse<String>> getHomeMessage();

    /**
     * The path ends in "/". getAllWarningDiseaseNames lists only names, from disease_name/warning.
     */
    @GET("hrs/disease_surveillance_report/disease/warning/")
    Observable<BaseResponse<List<PatientWarningDisease>>> getPatientWarningDisease(@Query("patientId") String patientId);

    @GET("bdc/global_setting/text/home_doctor_service_desc")
    Observable<BaseResponse<String>> getFieldHint();

    /**
     * With an empty specId this requests hrs/disease_tip_hints/, which is the same path
     * getDiseaseFactorDetail uses, but with none of its query parameters and a different result model.
     */
    @GET("hrs/disease_tip_hints/{id}")
    Observable<BaseResponse<List<HelpDiseaseFactor>>> getHelpDiseaseFactors(@Path("id") String specId);

    @GET("apc/online_academic/description_dcloud")
    Observable<BaseResponse<String>> getOnlineAcademicText();

    @GET("bdc/healthconsultant/health_data_info/{userId}")
    Observable<BaseResponse<PatientContactInformation>> getHealthDataInfo(
            @Path("userId") String userId
    );

    @GET("bff/medicine/list")
    Observable<BaseResponse<Medicines>> getMedicines();

    @GET("bdc/topic/details/{id}")
    Observable<BaseResponse<TopicInfo>> getTopicInfo(@Path("id") String id);

    @GET("bdc/global_setting/show/sign_expression")
    Observable<BaseResponse<List<String>>> getBodySignNames();

    /**
     * getPatientInquiries pages the same patient's inquiries under csc/inquiries/{patientId}/list.
     */
    @GET("csc/inquiries/{patientId}/unsolved/count")
    Observable<BaseResponse<Integer>> getPatientCount(
            @Path("patientId") String patientId
    );

    @GET("hrs/disease_surveillance_report/disease_name/warning")
    Observable<BaseResponse<List<String>>> getAllWarningDiseaseNames();

    /**
     * Sends no paging keys, only keyword, which is dropped when null.
     */
    @GET("bff/health_consultant/member/search")
    Observable<BaseResponse<List<SignedPatientInfo>>> searchSignedPatients(
            @Query("keyword") String keyword
    );

    @GET("apc/online_academic/available/count")
    Observable<BaseResponse<Integer>> getOnlineAcademicTotalCount();

    /**
     * getPatientIndexInfo and getPatientHealthRisk read the health_index and health_risk paths
     * under the same bff/user/{userId} prefix.
     */
    @GET("bff/user/{userId}/disease")
    Observable<BaseResponse<PatientInfoDiseaseInfo>> getPatientDiseaseInfo(@Path("userId") String userId);

    @GET("bff/health_consultant/concerned_members/count")
    Observable<BaseResponse<Integer>> getConcernedMemberCount();

    @GET("bff/medicine/patient/{patientId}")
    Observable<BaseResponse<PatientInfoProductInfo>> getPatientProductInfo(@Path("patientId") String patientId);

    @GET("hrs/global_setting")
    Observable<BaseResponse<GlobalSetting>> getGlobalSetting();

    @GET("bff/user/{userId}/health_index")
    Observable<BaseResponse<PatientInfoIndexInfo>> getPatientIndexInfo(@Path("userId") String userId);

    /**
     * A POST with no body, so Retrofit sends an empty body and the Long is the only thing that
     * comes back.
     */
    @POST("hrs/disease_surveillance_exec_instance/new")
    Observable<BaseResponse<Long>> getDiseaseSurveillanceInstanceId();

    @GET("bff/user/{userId}/health_risk")
    Observable<BaseResponse<PatientInfoHealthRisk>> getPatientHealthRisk(@Path("userId") String userId);

    /**
     * Reads a String. getCityList, getStreets and getCommittees read the division data itself.
     */
    @GET("bdc/division/version")
    Observable<BaseResponse<String>> getCityVersion();

    @GET("bdc/healthconsultant/is_student/{userId}")
    Observable<BaseResponse<Boolean>> getPatientState(@Path("userId") String userId);

    @GET("bdc/division/provinces")
    Observable<BaseResponse<List<City2>>> getCityList();

    /**
     * getGroupMembers pages the members of the same imTargetId and adds an optional name filter.
     */
    @GET("im/conversation/members/count")
    Observable<BaseResponse<Integer>> getGroupMemberCount(@Query("imTargetId") String imTargetId);

    /**
     * There are three getPatientTags overloads. This one and the offset/limit one call the same
     * list path, and the memberId one reads one member's labels. With null offset and limit, the
     * paged overload sends this exact URL.
     */
    @GET("bdc/health_member_label/list")
    Observable<BaseResponse<List<PatientTag>>> getPatientTags();

    /**
     * getCaseDetailById and getCaseById send the same GET. The other getCaseDetail overload is a
     * POST to ibs/paidservice/purchase/not_pay.
     */
    @GET("csc/cases/{id}")
    Observable<BaseResponse<CaseDetail>> getCaseDetail(@Path("id") String id);

    @GET("bdc/healthconsultant/my_student/count")
    Observable<BaseResponse<Integer>> getSignedPatientCount();

    @GET("csc/inquiry/{id}/userlist")
    Observable<BaseResponse<List<DoctorInfo>>> getInquiryUsers(
            @Path("id") String inquiryId);

    /**
     * Same path as getHomeDoctors but with no offset or limit sent.
     */
    @GET("bdc/home_doctor/my/doctors")
    Observable<BaseResponse<List<HomeDoctor>>> getHomeDoctors();

    /**
     * The parameter order_id fills {sales_order_id}. createPaidCase returns the same
     * PayCaseDetailBody model.
     */
    @GET("ibs/paidservice/sales_orders/{sales_order_id}/info")
    Observable<BaseResponse<PayCaseDetailBody>> getPayCaseDetail(
            @Path("sales_order_id") String order_id
    );

    @GET("asc/information_collection/my_submited?type=HOME_DOCTOR")
    Observable<BaseResponse<HomeDoctor>> getMySubmittedHomeDoctorInfo();

    /**
     * The tag name is a path segment, so it is percent-encoded: a space becomes %20 and "/"
     * becomes %2F.
     */
    @GET("bdc/health_member_label/{name}/members/count")
    Observable<BaseResponse<Integer>> getPatientCountByTag(@Path("name") String name);

    @POST("bdc/user/real_name/open_alipay")
    Observable<BaseResponse<Boolean>> openAlipay();

    @GET("bdc/health_member_label/member/{memberId}/labels")
    Observable<BaseResponse<List<String>>> getPatientTags(@Path("memberId") String memberId);

    @GET("bff/global/material/department")
    Observable<BaseResponse<List<Subject>>> getDepartmentSubjects();

    /**
     * Same encoding of the name as getPatientCountByTag. Tag names are used in the path, not ids.
     */
    @DELETE("bdc/health_member_label/{name}")
    Observable<BaseResponse<Object>> deletePatientTag(@Path("name") String name);

    @DELETE("bdc/health_member_label/{name}")
    Observable<BaseResponse<Object>> submitPatientTag(@Path("name") String name);

    @GET("bff/global/material/diseases")
    Observable<BaseResponse<List<HighDisease>>> getHighDiseases();

    // raw response body of an arbitrary URL
    @GET("")
    Observable<ResponseBody> downloadFile(@Url String url);

    @GET("bdc/global_setting/text/impact_factor/brief")
    Observable<BaseResponse<String>> getFieldList();

    @GET("bdc/health_archive/completion_rate")
    Observable<BaseResponse<Integer>> getArchiveCompletionRate(@Query("userId") String userId);

    /**
     * The dotted name is one fixed path segment. getPageResourceBanner can request the same URL
     * but decodes it as CommonBannerV2.
     */
    @GET("bff/page_resource_list/wechat_mp.home_page.health_hot_spot")
    Observable<BaseResponse<HomeResourceBean>> getHealthHotSpotResource();

    /**
     * getInfluenceSummary requests the same path without userId, so a null userId makes the two
     * calls identical.
     */
    @GET("fsc/influence")
    Observable<BaseResponse<Influence>> getInfluence(
            @Query("userId") String userId
    );

    @GET("bff/page_resource_list/wechat_mp.home_page.logo.top.region")
    Observable<BaseResponse<HomeLogoBean>> getHomeLogo();

    @GET("bdc/expert_doctor/is_expert_doctor")
    Observable<BaseResponse<Boolean>> isExpertDoctor(@Query("userId") String userId);

    @GET("bdc/case_expert/case_expert_status_feedback")
    Observable<BaseResponse<ApplyDrMissionResult>> getApplyDrMissionResult();

    /**
     * id is a path segment here. getCaseIntroductions pages the bare list path and returns the
     * same CaseIntroduction elements.
     */
    @GET("csc/medicalJournal/list/{id}")
    Observable<BaseResponse<List<CaseIntroduction>>> getJournalList(@Path("id") String id);

    @GET("bdc/users/roles/applicable")
    Observable<BaseResponse<ApplicableRole>> getApplicableRole();

    @GET("csc/medicalJournal/body_detail")
    Observable<BaseResponse<PathologicalSigns>> getPathologicalSigns(@Query("id") String id);

    @GET("bff/homepage/company/list")
    Observable<BaseResponse<List<Company>>> getHomepageCompanyList();

    @GET("apc/online_academic_data/sample_show/{sampleId}")
    Observable<BaseResponse<AcademicreSearchCaseBean>> getAcademicSample(@Path("sampleId") String sampleId);

    /**
     * getRecommendedTreatmentCenters calls the same path with offset and limit. This one sends
     * neither.
     */
    @GET("bff/branchcenter/landingpage/recommends")
    Observable<BaseResponse<List<RecommendTreatmentCenter>>> getLandingRecommendedCenters();

    @GET("apc/online_academic/case/{caseId}")
    Observable<BaseResponse<List<AcademicSearchIn>>> getCaseAcademics(@Path("caseId") String caseId);

    @GET("bff/homepage/user_followed_feeds/list")
    Observable<BaseResponse<List<AttentionDynamicModel>>> getHomepageFollowedFeeds();

    @GET("blobstore/video/album/{albumId}")
    Observable<BaseResponse<AlbumDetail>> getAlbumDetail(@Path("albumId") String albumId);

    @GET("bdc/branchcenters/count")
    Observable<BaseResponse<Long>> getTreatmentCenterCount();

    /**
     * Reads the same AdvertisementDTO as getAdvertisement, keyed by a videoId path segment instead
     * of resourceId and resourceType.
     */
    @GET("tsc/a_safe_d/{videoId}")
    Observable<BaseResponse<AdvertisementDTO>> getTeachVideoAdvertisement(@Path("videoId") String videoId);

    @GET("bdc/personal_settings/do_not_disturb")
    Observable<BaseResponse<DisturbModel>> getDisturb();

    @GET("csc/backlogs/append/detail/list/applicant")
    Observable<BaseResponse<List<BackLogs>>> getApplicantBacklogs(@Query("caseId") String caseId);

    @GET("bdc/users/relation/list")
    Observable<BaseResponse<List<RelationUser>>> getRelationUsers();

    /**
     * getImUserInfoList returns the same ImUserInfo elements from conversation/list/v2.
     */
    @GET("im/user/info")
    Observable<BaseResponse<ImUserInfo>> getImUserInfo(@Query("imUserId") String imUserId);

    @GET("csc/medicalJournal/amount")
    Observable<BaseResponse<Long>> getJournalAmount();

    /**
     * getPlayStreams and getLiveCurrentData read other sub-paths for the same live id. The stream
     * result is the nested Live.PlayStreamsBean.
     */
    @GET("blobstore/live_video/{id}")
    Observable<BaseResponse<Live>> getLive(@Path("id") String id);

    @GET("bdc/msl_leader/hospitalNum")
    Observable<BaseResponse<Long>> getMslLeaderHospitalCount();

    /**
     * checkLiveSubscribed reads a plain Boolean for the same id, from a path that starts with "/"
     * and so resolves from the host root.
     */
    @GET("blobstore/live_video/{id}/subscribe/status")
    Observable<BaseResponse<SubscribeBean>> getLiveSubscribeStatus(@Path("id") String id);

    @GET("bdc/policy/point/doctor")
    Observable<BaseResponse<PolicyPoint>> getDoctorPolicyPoint();

    @GET("/blobstore/live_video/{id}/subscribe/subscribed_or_not")
    Observable<BaseResponse<Boolean>> checkLiveSubscribed(@Path("id") String id);

    @GET("im/user/token")
    Observable<BaseResponse<ImUserToken>> getImUserToken();

    @GET("blobstore/live_video/{id}/play_stream")
    Observable<BaseResponse<Live.PlayStreamsBean>> getPlayStreams(@Path("id") String id);

    @GET("bff/homepage/video/list")
    Observable<BaseResponse<HomeVideo>> getHomepageVideos();

    @GET("blobstore/live_video/{id}/status")
    Observable<BaseResponse<LiveCurrentData>> getLiveCurrentData(@Path("id") String id);

    @GET("bdc/msl_leader/msl")
    Observable<BaseResponse<MslLeadInfo>> getMslLeadInfo();

    @GET("bdc/user/real_name/zhima_certification/{id}")
    Observable<BaseResponse<ZhimaCertifyResult>> getZhimaCertifyResult(@Path("id") String id);

    @GET("bdc/msl_hospital/relation_application/count")
    Observable<BaseResponse<MslHospitalRelationData>> getMslHospitalRelationCount();

    @GET("blobstore/video_live_video_watch/record_video/{videoId}")
    Observable<BaseResponse<VideoWatchRecord>> getVideoWatchRecord(@Path("videoId") String videoId);

    @GET("eshop/promotion/received/count")
    Observable<BaseResponse<Integer>> getPointCount();

    /**
     * deleteHelp POSTs to close/{issueId} under the same prefix. replyHelp returns the nested
     * HelpDetail.Reply.
     */
    @GET("bdc/issues_and_assistance/{issueId}")
    Observable<BaseResponse<HelpDetail>> getHelpDetail(
            @Path("issueId") String issueId
    );

    @GET("bdc/healthconsultant/mine")
    Observable<BaseResponse<HealthConsultant>> getMyHealthConsultant();

    @POST("bdc/issues_and_assistance/close/{issueId}")
    Observable<BaseResponse<Object>> deleteHelp(
            @Path("issueId") String issueId
    );

    /**
     * A POST with no body. getMallClient reads a ClientDTO from the same eshop/youzan prefix.
     */
    @POST("eshop/youzan/auth")
    Observable<BaseResponse<YouzanAuth>> getYouzanAuth();

    /**
     * Sends no body, so the id in the path is the only input. The result is the same DTO that
     * getMslHospitalRelationList pages.
     */
    @POST("bdc/msl_hospital/relation_application/{id}")
    Observable<BaseResponse<MslHospitalRelationApplicationDTO>> postMslHospitalRelation(@Path("id") String id);

    @GET("eshop/youzan/client")
    Observable<BaseResponse<ClientDTO>> getMallClient();

    @DELETE("bdc/healthconsultant/relation/{consultantId}")
    Observable<BaseResponse<Object>> deleteConsultantRelation(@Path("consultantId") String consultantId);

    @GET("csc/case_lib/channel/list")
    Observable<BaseResponse<List<String>>> getCaseChannelList();

    /**
     * The key is lowercase "userid", as in getSignedPatientInfo.
     */
    @GET("bdc/healthconsultant/relation")
    Observable<BaseResponse<Counselor>> getCounselorByUserId(@Query("userid") String userId);

    @GET("csc/case_lib/channel/list/all")
    Observable<BaseResponse<List<String>>> getAllCaseChannels();

    @GET("bdc/health_medical_popular/personalized/recommendation")
    Observable<BaseResponse<List<RecommendScienceMaterial>>> getPersonalizedRecommendations(@Query("userId") String userId);

    @GET("bff/homepage/case/list")
    Observable<BaseResponse<List<ProductSummaryDTOV2>>> getHomepageCases();

    @GET("bdc/health_record/menstruation/record")
    Observable<BaseResponse<MenstruationRecordDTO>> getMenstruationRecord(@Query("date") String date);

    @GET("csc/knowledge/inquiry/count")
    Observable<BaseResponse<Integer>> getMedicalInquiryCount();

    /**
     * Only createTime is sent. The date-range form is the four-argument getHealthDailyRecords.
     */
    @GET("hrs/health_record/daily_record")
    Observable<BaseResponse<List<HealthDailyRecordDTO>>> getDailyRecords(
            @Query("createTime") String createTime
    );

    @GET("bdc/msl_management/kpi")
    @Deprecated
    Observable<BaseResponse<MslKpiV2DTO>> getMslKpiLegacy();

    /**
     * dataKeys is one String parameter here, unlike the single dataKey in the four-argument getHealthDailyRecords.
     */
    @GET("hrs/health_record/newest/daily_record")
    Observable<BaseResponse<List<HealthDailyRecordDTO>>> getHealthDailyRecords(@Query("dataKeys") String dataKeys);

    @GET("bdc/msl_management/kpi_v3")
    Observable<BaseResponse<MslKpiV4>> getMslKpiV3();

    /**
     * The parameter is sent under the key tagId.
     */
    @GET("bdc/front/i18n/tags")
    Observable<BaseResponse<List<String>>> getTagsByType(@Query("tagId") String tagId);

    @GET("bdc/health_record/config/personal")
    Observable<BaseResponse<PersonalSettingSwitch>> getPersonalSettingSwitch();

    @GET("bdc/health_record/config/personal/switched_items")
    Observable<BaseResponse<List<String>>> getSwitchedItems(@Query("settingSwitch") String settingSwitch);

    /**
     * getCaseGroupDiscussion reads this same path with a long id and decodes
     * CaseGroupDiscussionDTO instead.
     */
    @GET("csc/case_group_discussion/{Id}")
    Observable<BaseResponse<CaseConsultationDetailShow>> getCaseConsultationDetail(@Path("Id") String Id);

    @GET("bdc/announcement/global")
    Observable<BaseResponse<List<Notices>>> getGlobalNotices();

    /**
     * Sends only limit; this call has no offset key.
     */
    @GET("csc/cases/mine/backlog")
    Observable<BaseResponse<PendingCaseBody>> getBacklogCases(
            @Query("limit") int limit
    );

    @GET("tsc/examination_paper/visible/list")
    Observable<BaseResponse<List<OnlineTest>>> getVisibleOnlineTests(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("csc/product/summary/recommend/v2")
    Observable<BaseResponse<List<ProductSummaryDTOV2>>> getRecommendedProductSummaries(
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Query("homePage") boolean homePage
    );

    /**
     * The id goes out as the inquiryId query key, whereas answerMedicalInquiry puts it in the
     * path.
     */
    @GET("csc/knowledge/inquiry")
    Observable<BaseResponse<MedicalInquireDetailBean>> getMedicalInquiry(@Query("inquiryId") long id);

    @POST("hrs/inspection_element/recommend_list")
    Observable<BaseResponse<List<AbnormalStandardBean>>> getRelatedAbnormalStandards(@Body AbnormalBody abnormalBody);

    @PUT("csc/case_group_discussion")
    Observable<BaseResponse<CaseConsultationDetailShow>> updateCaseGroupDiscussion(@Body CaseConsultationDetailCreate body);

    /**
     * Takes the same arguments as writeCase but posts to the v3 path. A null spm is omitted.
     */
    @POST("csc/cases/v3")
    Observable<BaseResponse<CaseDetail>> writeCaseV3(@Body WriteCaseV3 writeCase, @Query("spm") String spm);

    @POST("fsc/user_attention/unfollow")
    Observable<BaseResponse<Boolean>> unfollow(@Body FollowUnFollowBody followUnFollowBody);

    @POST("bdc/expert_doctor/unsign")
    Observable<BaseResponse<Object>> submitExpertDoctor(@Body ExpertDoctorBody body);

    /**
     * Same request as addInquireAppend, with the result read into AppendInfo.
     */
    @POST("csc/inquiries/append")
    Observable<BaseResponse<AppendInfo>> appendInquiryV2(@Body InquireAppendBody appendBody);

    @PUT("hrs/inspection_report")
    Observable<BaseResponse<CheckReport>> updateCheckReport(@Body InspectionTableBody inspectionTableBody);

    @POST("bff/health_doctor/instead/cases")
    Observable<BaseResponse<CaseDetail>> updatePaintCase(@Body PaintCaseBody paintCaseBody);

    @PUT("bdc/health_record/menstruation/record")
    Observable<BaseResponse<MenstruationRecordDTO>> updateMenstruationRecord(@Body UpdateMenstruationRecordCommand command);

    @POST("bff/collection/cancel")
    Observable<BaseResponse<Object>> cancelCollection(@Body CollectionBody collectionBody);

    @POST("idp/user/cellphone/reset_password")
    Observable<BaseResponse<Object>> changePhone(@Body ChangePhoneBody body);

    @GET("bdc/health_member_label/list")
    Observable<BaseResponse<List<PatientTag>>> getPatientTags(@Query("offset") Integer offset, @Query("limit") Integer limit);

    /**
     * committeeCode is a boxed Long, so null omits it. getCommittees takes a primitive long
     * streetCode instead.
     */
    @GET("bdc/home_doctor_rule/exist")
    Observable<BaseResponse<Boolean>> checkAddress(@Query("committeeCode") Long committeeCode);

    @GET("csc/cases/optimal")
    Observable<BaseResponse<List<BestAnswer>>> getOptimalAnswers(
            @Query("branchCenterId") String branchCenterId
    );

    @GET("hrs/med_brain_element/match/types")
    Observable<BaseResponse<MedBrainElementBean>> matchMedBrainElements(
            @Query("diseaseName") String diseaseName,
            @Query("limit") int limit
    );

    /**
     * userId is a path segment between list and v2. getVideoList uses the list/user/v2 path with a
     * status key instead.
     */
    @GET("blobstore/video/list/{userId}/v2")
    Observable<BaseResponse<List<MedicalVideo>>> getUserVideoList(
            @Path("userId") String userId,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * onshelf is always sent, so one call covers only one shelf state.
     */
    @GET("bdc/bookstore/book/list")
    Observable<BaseResponse<List<Book>>> getUserBooks(
            @Query("userId") String userId,
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Query("onshelf") boolean onshelf
    );

    @GET("csc/inquiry/{Id}/discussions")
    Observable<BaseResponse<List<Talk>>> getInquiryDiscussions(
            @Path("Id") String Id,
            @Query("limit") int limit,
            @Query("tOffset") String tOffset,
            @Query("direction") String direction
    );

    @POST("csc/inquiry/{Id}/discussion")
    Observable<BaseResponse<Object>> postInquiryDiscussion(@Path("Id") String Id, @Body TalkBody talkBody);

    @POST("csc/cases/{Id}/solve")
    Observable<BaseResponse<Object>> solveCase(
            @Path("Id") String Id,
            @Body Diagnosis diagnosis
    );

    /**
     * Same lowercase "consultantid" key and boxed paging as getSignedPatients, on a bff path.
     */
    @GET("bff/health_consultant/concerned_members")
    Observable<BaseResponse<List<SignedPatientInfo>>> getFocusedPatients(
            @Query("consultantid") String consultantId,
            @Query("offset") Integer offset,
            @Query("limit") Integer limit
    );

    @FormUrlEncoded
    @POST("")
    Observable<BaseResponse<String>> getTextContent(@Url String url, @Field("image") String image);

    /**
     * Same endpoint as getAcademicList. The category value decides the content, and the
     * element model must match it.
     */
    @GET("csc/products/user_publishment")
    Observable<BaseResponse<List<CaseMarket>>> getCaseList(
            @Query("userId") String userId,
            @Query("category") String category,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bff/comment/list_before")
    Observable<BaseResponse<List<Comment>>> getCommentsBefore(
            @Query("resourceId") String resourceId,
            @Query("resourceType") String resourceType,
            @Query("startCommentId") long startCommentId,
            @Query("limit") int limit
    );

    /**
     * Only imTargetId is required; name, offset and limit are dropped when null.
     */
    @GET("im/conversation/members/list")
    Observable<BaseResponse<List<IMGroupMember>>> getGroupMembers(
            @Query("imTargetId") String imTargetId,
            @Query("name") String name,
            @Query("offset") Integer offset,
            @Query("limit") Integer limit
    );

    /**
     * Same path as getCommentCount plus branchCenterId. A null branchCenterId makes the
     * two requests identical.
     */
    @GET("bff/comment/count")
    Observable<BaseResponse<Integer>> getBranchCommentCount(
            @Query("branchCenterId") String branchCenterId,
            @Query("resourceId") String resourceId,
            @Query("resourceType") String resourceType
    );

    @GET
    Observable<BaseResponse<List<Disease>>> searchDiseases(
            @Url String url,
            @Query("keyword") String keyword,
            @Query("showType") String showType,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Same request and model as getPersonalInfo. fieldNames is repeated per element, and an
     * empty list sends none.
     */
    @GET("bdc/users/personal_info")
    Observable<BaseResponse<PersonalInfo>> getPersonalInfoByFields(@Query("fieldNames") List<String> fieldNames);

    @Multipart
    @POST("blobstore/bs/upload_private")
    Observable<BaseResponse<List<UploadInfo>>> uploadPrivate(@PartMap Map<String, RequestBody> images);

    @GET("bff/page_resource_list/patient_workbench.one_minute_video")
    Observable<BaseResponse<OneMinuteScience>> getOneMinuteScience();

    @GET("csc/inquiries/append/{inquiryId}")
    Observable<BaseResponse<List<InquireAppendBean>>> getInquiryAppends(@Path("inquiryId") String inquiryId);

    /**
     * getIpAddressInfo sends the identical request, and getIpAddressV2 uses the v2 path. All three
     * return an untyped Object.
     */
    @GET("bff/address/ip")
    Observable<BaseResponse<Object>> getIpAddress();

    /**
     * A POST with no body, so the id in the path is the only input.
     */
    @POST("bdc/user/messages/{messageId}/click")
    Observable<BaseResponse<Object>> markMessageClicked(
            @Path("messageId") String messageId
    );

    @GET("bff/address/ip/v2")
    Observable<BaseResponse<Object>> getIpAddressV2();

    /**
     * diseaseNames is a single String value, not a repeated key.
     */
    @GET("hrs/disease_surveillance_context/symptom_deducer/diseases/topNPossibleSymptoms")
    Observable<BaseResponse<List<String>>> getDiseaseSymptoms(@Query("diseaseNames") String diseaseNames);

    @GET("bff/user/p2p_distribute_case_enable")
    Observable<BaseResponse<Boolean>> isP2pDistributeCaseEnabled();

    /**
     * A DELETE on revoke/{commentId}. The id is a String here, while the comment list calls take a
     * numeric startCommentId.
     */
    @DELETE("bff/comment/revoke/{commentId}")
    Observable<BaseResponse<Object>> deleteComment(@Path("commentId") String commentId);

    @GET("bff/homepage/top_resource_dcloud")
    Observable<BaseResponse<List<HomeContentBean>>> getMoreHomeContents();

    @GET("bff/company/ningxia")
    Observable<BaseResponse<String>> getNingxiaCompany();

    @GET("bdc/activities/check")
    Observable<BaseResponse<ActivityBean>> checkActivities();

    /**
     * showType is an int and is always sent. The banner/info calls select by area strings instead.
     */
    @GET("bdc/resource/banner_image")
    Observable<BaseResponse<List<Banner>>> getBannerImages(@Query("showType") int showType);

    @GET("csc/products/my_orders")
    Observable<BaseResponse<List<PaidProductOrdersBean>>> getMyPaidOrders(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("csc/knowledge/inquiry/answer")
    Observable<BaseResponse<List<AnswerMedicalInquireBean>>> getMedicalInquiryAnswers(@Query("inquiryId") long inquiryId);

    @POST("hrs/graph/drawing/surveillancePath")
    Observable<BaseResponse<Object>> saveAbnormalBody(@Body AbnormalBody abnormalBody);

    /**
     * The parameter centerId is sent under the key branchCenterId.
     */
    @GET("bff/examination_paper")
    Observable<BaseResponse<List<OnlineTest>>> getBranchExaminationPapers(
            @Query("branchCenterId") String centerId
    );

    @GET
    Observable<BaseResponse<List<HotSearch>>> searchHotSearch(
            @Url String url,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * skipFinished, offset and limit are always sent, and role is dropped when null.
     */
    @GET("apc/online_academic/available_and_participated")
    Observable<BaseResponse<List<OnlineAcademic>>> getAvailableParticipatedAcademics(
            @Query("role") String role,
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Query("skipFinished") boolean skipFinished
    );

    /**
     * The name is encoded the same way as in getPatientCountByTag. The boxed paging drops a null
     * offset or limit.
     */
    @GET("bdc/health_member_label/{name}/members")
    Observable<BaseResponse<List<SignedPatientInfo>>> getPatientsByTag(
            @Path("name") String name,
            @Query("offset") Integer offset,
            @Query("limit") Integer limit
    );

    /**
     * The arguments come type first, but the path puts sourceId first: isPraised("T", "42")
     * requests bff/vote/42/T/is_vote.
     */
    @GET("bff/vote/{sourceId}/{sourceType}/is_vote")
    Observable<BaseResponse<Boolean>> isPraised(@Path("sourceType") String sourceType, @Path("sourceId") String sourceId);

    @GET("csc/products/user_publishment")
    Observable<BaseResponse<List<AcademicMarket>>> getAcademicList(
            @Query("userId") String userId,
            @Query("category") String category,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * year is a String and is sent as given.
     */
    @GET("hrs/health_record/daily_record/year_monthly_sum_data_values")
    Observable<BaseResponse<List<YearMonthlyStepsDTO>>> getYearMonthlySteps(
            @Query("userId") String userId,
            @Query("year") String year,
            @Query("dataKey") String dataKey
    );

    @GET("bdc/users/personal_info")
    Observable<BaseResponse<PersonalInfo>> getPersonalInfo(@Query("fieldNames") List<String> fieldNames);

    @GET("bdc/subjects/not/clinical")
    Observable<BaseResponse<List<MedicalSubject>>> getNonClinicalSubjects();

    @GET("csc/follow_up/{id}")
    Observable<BaseResponse<Summary>> getFollowUpSummaryById(@Path("id") int id);

    /**
     * getCostConfirmNeedAnswerCount counts on a need_answer sub-path of this same list.
     */
    @GET("csc/cases/mine/cost_confirm/list")
    Observable<BaseResponse<List<SecondTreatment>>> getCostConfirmCases(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("csc/case_group_discussion/{Id}")
    Observable<BaseResponse<CaseGroupDiscussionDTO>> getCaseGroupDiscussion(@Path("Id") long id);

    @GET("bdc/branchcenters/info/{branchCenterId}")
    Observable<BaseResponse<BaseInfo>> getBranchCenterInfo(
            @Path("branchCenterId") String branchCenterId
    );

    @GET("tsc/material/lectures")
    Observable<BaseResponse<List<EducationalCourseware>>> getLectures(
            @Query("userId") String userId,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Same argument order as isPraised: sourceType first, even though sourceId comes first in the
     * path. getPraiseCount("T", "42") requests bff/vote/42/T/count.
     */
    @GET("bff/vote/{sourceId}/{sourceType}/count")
    Observable<BaseResponse<Integer>> getPraiseCount(@Path("sourceType") String sourceType, @Path("sourceId") String sourceId);

    /**
     * Uses the same userId, category and paging keys as getCaseList and getAcademicList, but on
     * publishment/list instead of user_publishment.
     */
    @GET("csc/products/publishment/list")
    Observable<BaseResponse<List<DoctorPublish>>> getDoctorPublishments(
            @Query("userId") String userId,
            @Query("category") String category,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("tsc/examination_paper/visible/count")
    Observable<BaseResponse<Integer>> getVisibleOnlineTestCount();

    /**
     * parentId is an int on the villages path, while getStreets and getCommittees take long codes
     * on the division path.
     */
    @GET("bdc/villages/sub_regions")
    Observable<BaseResponse<List<AddressStreet>>> getAddressStreets(@Query("parentId") int parentId);

    /**
     * Requests cost/unsolved, while getCreatedDrServiceRecords requests cost/solved. Both decode
     * DrServiceRecord, as do the health_inquiry solved and unsolved lists.
     */
    @GET("csc/cases/mine/cost/unsolved")
    Observable<BaseResponse<List<DrServiceRecord>>> getResolvedDrServiceRecords(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("blobstore/multi_mix_stream/{id}/agora_client_credential")
    Observable<BaseResponse<AgoraClientCredential>> getAgoraClientCredential(@Path("id") long id);

    /**
     * area is a single path segment, and its dots pass through unchanged.
     * getPageResourceBanner("wechat_mp.home_page.logo.top.region") requests the same path as
     * getHomeLogo but reads the result into CommonBannerV2.
     */
    @GET("bff/page_resource_list/{area}")
    Observable<BaseResponse<CommonBannerV2>> getPageResourceBanner(@Path("area") String area);

    @GET("csc/branch/doctors/list")
    Observable<BaseResponse<List<MemberDoctor>>> getBranchDoctors(
            @Query("branchCenterId") String branchCenterId,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bdc/banner/info")
    Observable<BaseResponse<List<CommonBanner>>> getBannerByGroup(
            @Query("area") String area,
            @Query("groupId") String groupId
    );

    @GET
    Observable<BaseResponse<List<DoctorDetail>>> searchDoctorsByCategory(
            @Url String url,
            @Query("category") String category,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * getTodayCreatedCaseCount reads a String, not a CasesCount, from created/count/today.
     */
    @GET("csc/cases/mine/created/count")
    Observable<BaseResponse<CasesCount>> getCreatedCaseCount();

    /**
     * Sends offset only, with no limit. getInvitedOngoingDiscussions has the same shape.
     */
    @GET("csc/case_group_discussion/sponsored/ongoing")
    Observable<BaseResponse<List<CaseGroupDiscussionDTO>>> getSponsoredOngoingDiscussions(@Query("offset") int offset);

    @GET("csc/cases/mine/cost/solved")
    Observable<BaseResponse<List<DrServiceRecord>>> getCreatedDrServiceRecords(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("tsc/examination_paper/paper/{paperId}")
    Observable<BaseResponse<AreaCenterPaper>> getAreaCenterPaper(
            @Path("paperId") long id
    );

    /**
     * getSkillFields lists the whole medical_fields collection without an id.
     */
    @GET("bdc/medical_fields/{id}")
    Observable<BaseResponse<List<SkillField>>> getSkillFieldsById(@Path("id") String id);

    @GET("bdc/banner/info")
    Observable<BaseResponse<List<CommonBanner>>> getBannersPaged(
            @Query("area") String area,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("tsc/advertisement")
    Observable<BaseResponse<AdvertisementDTO>> getAdvertisement(
            @Query("resourceId") String resourceId,
            @Query("resourceType") String resourceType
    );

    /**
     * categoryList is a single String value, not a repeated key.
     * getPersonalTreatmentCenterDynamics takes a single category instead.
     */
    @GET("fsc/branch_center/dynamic")
    Observable<BaseResponse<List<TreatmentCenterDynamic>>> getTreatmentCenterDynamics(
            @Query("branchCenterId") String branchCenterId,
            @Query("categoryList") String categoryList,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("csc/cases/mine/created/count/today")
    Observable<BaseResponse<String>> getTodayCreatedCaseCount();

    @GET("csc/case_group_discussion/invited/ongoing")
    Observable<BaseResponse<List<CaseGroupDiscussionDTO>>> getInvitedOngoingDiscussions(@Query("offset") int offset);

    @GET("csc/inquiries/mine/health_inquiry/solved")
    Observable<BaseResponse<List<DrServiceRecord>>> getSolvedHealthInquiries(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bdc/division/street_of_district")
    Observable<BaseResponse<List<AddressStreet>>> getStreets(@Query("districtCode") long districtCode);

    @GET("csc/cases/mine/case/solution/evaluation")
    Observable<BaseResponse<PatientEvaluationBody>> getPatientEvaluation(@Query("caseId") String caseId);

    @GET("bdc/users/userCards")
    Observable<BaseResponse<List<DrServiceCard>>> getDrServiceCards(
            @Query("status") String status,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * The body is a plain String handed to the Retrofit converter. rejectRelation posts to
     * relation/reject/{id} with the same shape.
     */
    @POST("bdc/users/relation/approve/{id}")
    Observable<BaseResponse<String>> approveRelation(@Path("id") String id, @Body String body);

    /**
     * getFilteredVideoList uses the v2 form of this path and decodes MedicalVideo.
     */
    @GET("blobstore/video/company/{companyId}/list")
    Observable<BaseResponse<List<MedicalTeachVideo>>> getCompanyTeachVideos(
            @Path("companyId") String companyId,
            @Query("status") String status,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("csc/cases/mine/solved/count/today")
    Observable<BaseResponse<String>> getTodaySolvedCaseCount();

    @GET("bdc/msl_preachlog/singlepreachlog/{logId}")
    Observable<BaseResponse<PreachLog>> getPreachLog(@Path("logId") int logId);

    @GET("csc/inquiries/mine/health_inquiry/unsolved")
    Observable<BaseResponse<List<DrServiceRecord>>> getUnsolvedHealthInquiries(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bdc/division/committee_of_street")
    Observable<BaseResponse<List<AddressStreet>>> getCommittees(@Query("streetCode") long streetCode);

    @GET("csc/cases/{id}")
    Observable<BaseResponse<CaseDetail>> getCaseDetailById(@Path("id") String id);

    @GET("csc/inquiries/{patientId}/list")
    Observable<BaseResponse<List<InquiriesShow>>> getPatientInquiries(
            @Path("patientId") String patientId,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @POST("bdc/users/relation/reject/{id}")
    Observable<BaseResponse<String>> rejectRelation(@Path("id") String id, @Body String body);

    @GET("blobstore/video/company/{companyId}/list/v2")
    Observable<BaseResponse<List<MedicalVideo>>> getFilteredVideoList(
            @Path("companyId") String companyId,
            @Query("status") String status,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("csc/cases/mine/count/backlog")
    Observable<BaseResponse<PendingCaseCount>> getBacklogCount();

    @POST("bdc/announcement/{id}/mark_as_read")
    Observable<BaseResponse<Object>> postTabSelection(
            @Path("id") String id
    );

    @GET("csc/inquiries/creater/list")
    Observable<BaseResponse<List<InquiriesShow>>> getCreatedInquiries(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("csc/backlogs/append/detail")
    Observable<BaseResponse<List<BackLogs>>> getBacklogAppendDetails(@Query("caseId") String caseId);

    /**
     * state is sent as given and dropped when null.
     */
    @GET("csc/follow_up/doctor_followup")
    Observable<BaseResponse<List<FollowUpRecording>>> getDoctorFollowUps(
            @Query("state") String state,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * catalogId is a String here, while getUserMessages takes it as a long. The String body goes
     * through the converter as in approveRelation.
     */
    @POST("bdc/user/messages/clean")
    Observable<BaseResponse<Object>> cleanMessages(
            @Query("catalogId") String catalogId,
            @Body String body
    );

    /**
     * getAlbumVideos sends the same four keys to list/v3 and decodes AlbumVideo.
     */
    @GET("blobstore/video/list/v2")
    Observable<BaseResponse<List<MedicalVideo>>> getVideosBySort(
            @Query("videoTypeTag") String videoTypeTag,
            @Query("sortBy") String sortBy,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("tsc/institute_credit_exchange/credit_appliable")
    Observable<BaseResponse<Boolean>> isCreditAppliable();

    @GET("csc/cases/personal/dynamic")
    Observable<BaseResponse<List<CaseDynamic>>> getPersonalCaseDynamics(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("idp/user/cellphone/change/valid_code")
    Observable<BaseResponse<Code>> sendVerifyCode(@Query("cellphone") String cellphone);

    @GET("bdc/users/{cardId}/cardDetails")
    Observable<BaseResponse<List<DrServiceCardCost>>> getCardDetails(
            @Path("cardId") String cardId,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @POST("bdc/users/relation")
    Observable<BaseResponse<RelationRequest>> getRelationRequest(@Query("relatedUserId") String relatedUserId, @Body String body);

    @GET("blobstore/video/list/v3")
    Observable<BaseResponse<List<AlbumVideo>>> getAlbumVideos(
            @Query("videoTypeTag") String videoTypeTag,
            @Query("sortBy") String sortBy,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("csc/cases/mine/cost_confirm/need_answer/count")
    Observable<BaseResponse<Integer>> getCostConfirmNeedAnswerCount();

    @GET("bdc/users/point_detail/v2")
    Observable<BaseResponse<List<PointDetail>>> getPointDetails(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * The request_reset_password call takes only a String body, with no typed model.
     */
    @POST("idp/user/cellphone/request_reset_password")
    Observable<BaseResponse<Object>> checkPhone(@Body String body);

    /**
     * getCollectedAcademicMarket sends the same request and decodes AcademicMarket, so the
     * category sent has to match the model chosen.
     */
    @GET("csc/products/my_collected")
    Observable<BaseResponse<List<CaseMarket>>> getCollectedCaseMarket(
            @Query("category") String category,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bdc/users/relation/info")
    Observable<BaseResponse<MemberDetail>> getMemberDetail(@Query("phone") String phone, @Query("name") String name);

    @GET
    Observable<BaseResponse<List<SearchTreatmentCenter>>> searchTreatmentCenters(
            @Url String url,
            @Query("keywords") String keywords,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("csc/case_group_discussion/ongoing/count")
    Observable<BaseResponse<Integer>> getOngoingDiscussionCount();

    @GET("bdc/users/withdraw/application/list")
    Observable<BaseResponse<List<WithCardDetail>>> getWithdrawApplications(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Overloaded: the zero-argument getDoctorInfo reads bdc/users/current into the same DoctorInfo
     * model.
     */
    @GET("bdc/doctor/{id}/detail")
    Observable<BaseResponse<DoctorInfo>> getDoctorInfo(@Path("id") String id);

    @GET("csc/products/my_collected")
    Observable<BaseResponse<List<AcademicMarket>>> getCollectedAcademicMarket(
            @Query("category") String category,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Posts to home/doctor/signed with doctorId as a query key and a String body. The result
     * payload is untyped.
     */
    @POST("bdc/home/doctor/signed")
    Observable<BaseResponse<Object>> searchDoctors(
            @Query("doctorId") String doctorId,
            @Body String body
    );

    @GET
    Observable<BaseResponse<List<DiseaseSymptom>>> searchDiseaseSymptoms(
            @Url String url,
            @Query("name") String name,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bdc/users/current")
    Observable<BaseResponse<DoctorInfo>> getDoctorInfo();

    @GET("csc/medicinekit")
    Observable<BaseResponse<List<FamilyDrugInfo>>> getFamilyDrugs(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Sends no body and returns a raw BaseResponse.
     */
    @POST("bdc/users/bank_card/{id}/unbind")
    Observable<BaseResponse> unbindBankCard(@Path("id") String id);

    @GET("bdc/article/list")
    Observable<BaseResponse<List<MyAcademic>>> getMyArticles(
            @Query("publishStatus") String publishStatus,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * The score is a String body rather than a form field or query. ignoreRaceCase posts the same
     * shape to the /ignore child path.
     */
    @POST("csc/case_race/{caseId}")
    Observable<BaseResponse<CaseRaceResult>> submitRaceCase(
            @Path("caseId") String caseId,
            @Body String score
    );

    @GET
    Observable<BaseResponse<List<CaseInfectSickDisease>>> searchInfectiousDiseases(
            @Url String url,
            @Query("keyword") String keyword,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("fsc/influence")
    Observable<BaseResponse<Influence>> getInfluenceSummary();

    @GET("bdc/feedback/self/feedbacks")
    Observable<BaseResponse<List<MyCenterFeedback>>> getFeedbacks(@Query("offset") int offset, @Query("limit") int limit);

    @GET("csc/cases/{caseId}")
    Observable<BaseResponse<CaseDetail>> getCaseById(@Path("caseId") String caseId);

    /**
     * getPurchasedAcademics is the AcademicMarket counterpart on the same path.
     */
    @GET("csc/products/my_purchase")
    Observable<BaseResponse<List<CaseMarket>>> getPurchasedCaseMarket(
            @Query("category") String category,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @POST("csc/case_race/{caseId}/ignore")
    Observable<BaseResponse<Object>> ignoreRaceCase(
            @Path("caseId") String caseId,
            @Body String score
    );

    @GET
    Observable<BaseResponse<List<CaseCheck>>> searchCaseChecks(
            @Url String url,
            @Query("keyword") String keyword,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * getHealthInfo requests the same path and decodes HealthInfo instead.
     */
    @GET("bdc/users/health_extension_info")
    Observable<BaseResponse<DoctorInfo2>> getDoctorInfo2();

    /**
     * getPaidServiceOrdersByStatus adds paymentStatus, and with a null status it sends this same
     * URL.
     */
    @GET("ibs/paidservice/orders")
    Observable<BaseResponse<List<PayTreatment>>> getPaidServiceOrders(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("csc/follow_up/{caseId}/isAuhorized")
    Observable<BaseResponse<Boolean>> isFollowUpAuthorized(@Path("caseId") String caseId);

    @GET("csc/products/my_purchase")
    Observable<BaseResponse<List<AcademicMarket>>> getPurchasedAcademics(
            @Query("category") String category,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bff/comment/count")
    Observable<BaseResponse<Integer>> getCommentCount(
            @Query("resourceId") String resourceId,
            @Query("resourceType") String resourceType
    );

    @GET
    Observable<BaseResponse<List<Medicinal>>> searchByName(
            @Url String url,
            @Query("keyword") String keyword,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bdc/users/health_extension_info")
    Observable<BaseResponse<HealthInfo>> getHealthInfo();

    @GET("bdc/home/doctor/available")
    Observable<BaseResponse<List<DoctorCandidateBean>>> getDoctorCandidates(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * getSelfEvaluationScales lists scales for a disease, and getEvaluationDetail reads the same
     * RecoverEvaluation model by summaryId.
     */
    @GET("csc/self_evaluation_scale/scales/{selfEvaluationScaleId}")
    Observable<BaseResponse<RecoverEvaluation>> getSelfEvaluationScale(@Path("selfEvaluationScaleId") String selfEvaluationScaleId);

    @GET("fsc/branch_center/personal/dynamic")
    Observable<BaseResponse<List<TreatmentCenterDynamic>>> getPersonalTreatmentCenterDynamics(
            @Query("category") String category,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Both keys are optional and are dropped when null.
     */
    @GET("bdc/branchcenters/list")
    Observable<BaseResponse<List<TreatmentCenterInfo>>> getBranchCenterList(
            @Query("userId") String userId,
            @Query("disease") String disease
    );

    /**
     * startTime and endTime are Strings sent as given, and offset and limit are always sent.
     */
    @GET("im/conversation/list/v2")
    Observable<BaseResponse<List<ImUserInfo>>> getImUserInfoList(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bdc/medical_fields")
    Observable<BaseResponse<List<SkillField>>> getSkillFields();

    @GET("csc/cases/mine/answered")
    Observable<BaseResponse<List<CaseDetail>>> getAnsweredCases(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("csc/self_evaluation_scale/evaluation_detail/{summaryId}")
    Observable<BaseResponse<RecoverEvaluation>> getEvaluationDetail(@Path("summaryId") String summaryId);

    /**
     * type is a path segment under bdc/points and is percent-encoded.
     */
    @GET("bdc/points/{type}")
    Observable<BaseResponse<List<IntegralUnconfirm>>> getPointsByType(
            @Path("type") String type,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * branchCenterId is optional and dropped when null. The result is a single CommonBanner, not a
     * list.
     */
    @GET("csc/cases/{caseId}/banner")
    Observable<BaseResponse<CommonBanner>> getCaseBanner(@Path("caseId") String caseId,
                                                         @Query("branchCenterId") String branchCenterId);

    @GET("bdc/branchcenters/member/list")
    @Deprecated
    Observable<BaseResponse<List<CenterMemberV3>>> getBranchMembersV3(
            @Query("branchCenterId") String branchCenterId,
            @Query("memberType") String memberType,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * postStop POSTs with no body to the sibling unread/stop path.
     */
    @GET("csc/inquiries/unread/count")
    Observable<BaseResponse<Integer>> getUnreadCount();

    @GET("bdc/global_setting/text/start_page")
    Observable<BaseResponse<String>> getStartText();

    @POST("csc/inquiries/unread/stop")
    Observable<BaseResponse<Object>> postStop();

    @GET("csc/product/featured/cases")
    Observable<BaseResponse<List<HotCase>>> getFeaturedCases(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("csc/self_evaluation_scale/evaluation_result/{summaryId}")
    Observable<BaseResponse<RecoverEvaluationResult>> getEvaluationResult(@Path("summaryId") String summaryId);

    @GET("ibs/paidservice/orders")
    Observable<BaseResponse<List<PayTreatment>>> getPaidServiceOrdersByStatus(
            @Query("paymentStatus") String paymentStatus,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * A POST with no body: the new status travels as a query key, and Retrofit sends an empty
     * body.
     */
    @POST("csc/case_patient/{caseId}")
    Observable<BaseResponse<Object>> updateCasePatient(
            @Path("caseId") String caseId,
            @Query("status") String status
    );

    @GET("bdc/branchcenter/member/search/{branchCenterId}")
    Observable<BaseResponse<List<CenterMemberWithSearch>>> searchBranchMembers(
            @Path("branchCenterId") String branchCenterId,
            @Query("keyword") String keyword,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Reads a Long from advice/count_unread.
     */
    @GET("hrs/disease_surveillance_exec_instance/advice/count_unread")
    Observable<BaseResponse<Long>> getServerTime();

    @GET("bff/branchcenter/landingpage/entrances")
    Observable<BaseResponse<List<TreatmentCenter>>> getTreatmentCenterEntrances(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("csc/self_evaluation_scale/scales")
    Observable<BaseResponse<List<SelfEvaluationScaleBean>>> getSelfEvaluationScales(@Query("disease") String disease);

    /**
     * getPersonalCaseDynamics pages personal/dynamic without a branchCenterId.
     */
    @GET("csc/cases/dynamic")
    Observable<BaseResponse<List<CaseDynamic>>> getCaseDynamics(
            @Query("branchCenterId") String branchCenterId,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * The url value is a query parameter, so Retrofit percent-encodes it, and an "&" inside it
     * cannot split the query.
     */
    @GET("hrs/case_report_ocr/ocr")
    Observable<BaseResponse<List<CheckReportOCRResult>>> getCheckReportOcrResults(@Query("code") String code, @Query("url") String url);

    /**
     * companyId and orderStatus are optional and are dropped when null.
     */
    @GET("ibs/paidservice/sales_orders/my/commit")
    Observable<BaseResponse<List<CaseSimpleDetail>>> getCommittedSalesOrders(
            @Query("companyId") String companyId,
            @Query("orderStatus") String orderStatus,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bff/address/ip")
    Observable<BaseResponse<Object>> getIpAddressInfo();

    @GET("bff/branchcenter/landingpage/recommends")
    Observable<BaseResponse<List<RecommendTreatmentCenter>>> getRecommendedTreatmentCenters(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bdc/payment/{paymentOrderId}/point/affordable")
    Observable<BaseResponse<Boolean>> isIntegralPaid(@Path("paymentOrderId") String paymentOrderId);

    @GET("csc/cases/mine/created/historic")
    Observable<BaseResponse<List<Cases>>> getHistoricCreatedCases(
            @Query("publishStatus") String publishStatus,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * The query keys are lowercase branchid and group.
     */
    @GET("bdc/branchcenters/manage/group/list")
    Observable<BaseResponse<List<CenterMemberV2>>> getBranchCenterGroupMembers(
            @Query("branchid") String branchid,
            @Query("group") String group
    );

    @GET("ibs/paidservice/orders/remind/count")
    Observable<BaseResponse<Integer>> getOrderRemindCount();

    @GET("fsc/user_followed_feeds")
    Observable<BaseResponse<List<AttentionDynamicModel>>> getAttentionDynamics(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * A POST with no body, so the order id in the path is the only input.
     */
    @POST("ibs/paidservice/order/{orderId}/close")
    Observable<BaseResponse<PaidServiceCloseOrderDTO>> closePaidServiceOrder(@Path("orderId") String orderId);

    @GET("csc/cases/mine/my_publish")
    Observable<BaseResponse<List<MyPublishCase>>> getMyPublishCases(
            @Query("publishStatus") String publishStatus,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("csc/cases/template/label")
    Observable<BaseResponse<List<SearchBodySign>>> searchBodySign(
            @Query("displayName") String displayName,
            @Query("category") String category
    );

    @GET("bdc/global_setting/case/comment_label")
    Observable<BaseResponse<List<String>>> getAssessOptions();

    @GET("csc/cases/mine/publish/branch_center")
    Observable<BaseResponse<List<CaseCanPublished>>> getPublishableBranchCases(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Reads a String from alipay/appPayRequestUrl for the given paymentOrderId.
     */
    @GET("bdc/payment/alipay/appPayRequestUrl")
    Observable<BaseResponse<String>> getPayResult(@Query("paymentOrderId") String paymentOrderId);

    @GET("csc/cases/mine/distributed")
    Observable<BaseResponse<List<CaseDetail>>> getDistributedCases(
            @Query("status") String status,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Sends no body: the doctor id is a path segment and signChannel an optional query key.
     * isHomeDoctorSigned reads a signed flag for a doctor and user pair.
     */
    @POST("bdc/home_doctor/replace_or_sign/{doctorIdToSign}")
    Observable<BaseResponse<Object>> updateHomeDoctor(
            @Path("doctorIdToSign") String doctorIdToSign,
            @Query("signChannel") String signChannel
    );

    /**
     * Sends a GET with no parameters to idp/auth/logout.
     */
    @GET("idp/auth/logout")
    Observable<BaseResponse<Object>> postHomeAction();

    @GET("csc/medicalJournal/list")
    Observable<BaseResponse<List<CaseIntroduction>>> getCaseIntroductions(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * The leading slash makes this path absolute against the host root, so any path in the base
     * URL is dropped. The neighbouring payment calls (getWxPayOrderStatus, getPayResult) are
     * relative and keep it.
     */
    @GET("/bdc/payment/wxpay/apppay")
    Observable<BaseResponse<WXPayResult>> getWxPayInfo(@Query("paymentOrderId") String paymentOrderId);

    @GET("csc/cases/mine/solved_with_solve_status")
    Observable<BaseResponse<List<CaseDetail>>> getSolvedCases(
            @Query("status") String status,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * The path order is doctorId then userId, the same order as the arguments.
     */
    @GET("bdc/expert_doctor/is_signed/{doctorId}/{userId}")
    Observable<BaseResponse<Boolean>> getMessageState(
            @Path("doctorId") String doctorId,
            @Path("userId") String userId
    );

    @GET("bdc/users/academicianList")
    Observable<BaseResponse<List<CreatorDoctor>>> getAcademicians();

    @GET("bdc/healthconsultant/consultant/relation")
    Observable<BaseResponse<List<SignedMemberBean>>> getSignedMembers(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * getOrderStatus GETs this same path and decodes OrderStatus instead of PaymentDetail.
     */
    @GET("bdc/payment/{paymentOrderId}")
    Observable<BaseResponse<PaymentDetail>> getPaymentDetail(
            @Path("paymentOrderId") String paymentOrderId
    );

    @GET("csc/cases/mine/created")
    Observable<BaseResponse<List<CaseDetail>>> getCreatedCases(
            @Query("status") String status,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Both keys are optional query values and are dropped when null.
     */
    @GET("ibs/smo/targetId/v2")
    Observable<BaseResponse<ImTargetDetail>> getImTargetDetail(@Query("toUserId") String toUserId, @Query("caseId") String caseId);

    @GET("bdc/users/point/v2")
    Observable<BaseResponse<PointModel>> getPointModel();

    @GET("bdc/message_catalog/list/v2")
    Observable<BaseResponse<List<AllMessage>>> getAllMessages(@Query("offset") int offset, @Query("limit") int limit);

    @GET("bdc/payment/{paymentOrderId}")
    Observable<BaseResponse<OrderStatus>> getOrderStatus(@Path("paymentOrderId") String paymentOrderId);

    /**
     * getFansList calls the followed_member path with the same keys.
     */
    @GET("fsc/user_attention/follow_member")
    Observable<BaseResponse<List<ConcernsBean>>> getFollowingList(
            @Query("userId") String userId,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Same argument order rule as getMessageState: doctorId first, then userId.
     */
    @GET("bdc/home_doctor/is_signed/{doctorId}/{userId}")
    Observable<BaseResponse<Boolean>> isHomeDoctorSigned(
            @Path("doctorId") String doctorId,
            @Path("userId") String userId
    );

    @GET("bdc/users/bank_card/list")
    Observable<BaseResponse<List<BankCard>>> getBankCards();

    @GET("bdc/issues_and_assistance/list")
    Observable<BaseResponse<List<Help>>> getHelpList(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("bdc/payment/wxpay/result")
    Observable<BaseResponse<OrderStatus>> getWxPayOrderStatus(@Query("paymentOrderId") String paymentOrderId);

    @GET("fsc/user_attention/followed_member")
    Observable<BaseResponse<List<ConcernsBean>>> getFansList(
            @Query("userId") String userId,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * The arguments follow path order here, resourceId then resourceType, unlike isPraised.
     */
    @GET("bff/collection/{resourceId}/{resourceType}/is_collected")
    Observable<BaseResponse<Boolean>> isCollected(@Path("resourceId") String resourceId,
                                                  @Path("resourceType") String resourceType);
}
