/*
 * Collects the string keys that name screens and modules, grouped by area into nested interfaces
 * so that a reference reads as RoutePaths.CasePaths.CASE_DETAIL. Every field is implicitly public,
 * static and final, and each is initialised with a literal. Each is therefore a compile-time
 * constant that Java inlines into any class reading it, so a changed value reaches only classes
 * recompiled afterwards. No value is built from another, and nothing here checks that values are
 * unique or share a prefix. Several simple names repeat across groups with different values, so
 * qualify each use with its enclosing interface.
 */
package com.lorvario.router;

public interface RoutePaths {

    /**
     * These are single-segment area names. No path below is built from them; each path literal
     * spells its own first segment. For example, CASE is "case", while CasePaths values begin with
     * "case/", "myCase", "user/" or bare names.
     */
    interface ModulePaths {
        String DOCTOR_CLOUD = "doctorCloud";
        String CASE = "case";
        /**
         * SEARCH has the same literal as SearchPaths.SEARCH, so comparing either constant with the
         * string "search" gives the same result.
         */
        String SEARCH = "search";
        String MEDICAL_SCIENCE = "medicalScience";
        String OTHERS = "others";
        String INTEGRAL_CENTER = "integralCenter";
        String PEOPLE_CENTER = "peopleCenter";
        String LOGIN = "login";
        String FOLLOW_UP = "followUp";
        /**
         * Here DOCTOR_SHOW is "doctorShow", while PeopleCenterPaths.DOCTOR_SHOW is
         * "certify/doctor/show". A bare DOCTOR_SHOW depends on which one is imported, so qualify
         * it.
         */
        String DOCTOR_SHOW = "doctorShow";
        String HEALTH_RECORD = "healthRecord";
        String PAY = "pay";
        String IM = "im";
        String MALL = "mall";
        String MEDICAL_INQUIRE = "medicalInquire";
        String RE = "re";
    }

    /**
     * This group has a single entry, with no slash in its value.
     */
    interface WxLoginPaths {
        String WX_LOGIN = "wxLogin";
    }

    /**
     * Values in this group begin with "personalCenter/", "peopleCenter/", "certify/", "user/" or
     * "mine/", and some are bare names. Locate a screen by its full value rather than by an
     * assumed prefix.
     */
    interface PeopleCenterPaths {
        String MY_VIDEO_LIST = "personalCenter/myVideo/list";
        String ATTENTION_DYNAMIC_LIST = "personalCenter/attention/dynamic/list";
        String ARTICLE_MY_PUBLISH = "personalCenter/article/myPublish";
        String HELP_AND_FEEDBACK = "personalCenter/helpAndFeedback";
        String HELP = "personalCenter/help";
        String WRITE_QUESTION = "personalCenter/writeQuestion";
        /**
         * HELP_DETAIL begins with "user/" even though HELP begins with "personalCenter/".
         */
        String HELP_DETAIL = "user/help/detail";
        String MORE_SETTING = "personalCenter/moreSetting";
        String STRING_LIST = "personalCenter/stringList";
        String CHANGE_INFO_WITH_UNIT = "personalCenter/changeInfo/withUnit";
        String CHANGE_INFO_CHILDREN_COUNT="personalCenter/changeInfo/childrenCount";
        String MY_QR_CODE="personalCenter/myQRCode";
        String AVATAR="personalCenter/avatar";
        String PICTURE="personalCenter/picture";
        String BASIC_INFO = "basicInfo";
        String MY_ACADEMIC = "myAcademic";
        String MY_MORE = "myMore";
        String ADD_HOSPITAL="addHospital";
        String OPERATOR_CENTER="operatorCenter";
        /**
         * The first segment here starts with an uppercase "OperatorCenter", while OPERATOR_CENTER
         * is "operatorCenter". Java string equality is case-sensitive, so the two values do not
         * match.
         */
        String OPERATOR_CENTER_MSL_WORK="OperatorCenter/MSLWork";
        String LIVE_ADDRESS_EDIT = "user/liveAddress/edit";
        String NAME_EDIT="personalCenter/nameEdit";
        String DR_SERVICE_CARD_LIST="peopleCenter/drServiceCard/list"; // 服务卡列表
        String DR_SERVICE_CARD_DETAIL = "peopleCenter/drServiceCard/detail";  //服务卡详情
        String DR_SERVICE_RECORD_LIST = "peopleCenter/drServiceRecord/list";  //服务记录列表
        String DR_SERVICE_RECORD_ADD = "peopleCenter/drServiceRecord/add";  //服务记录添加
        /**
         * SETTING is "peopleCenter/setting" and SETTINGS below is "personalCenter/settings". These
         * are two distinct values, not singular and plural forms of one path.
         */
        String SETTING = "peopleCenter/setting";  // 设置
        String SETTING_BIND_PHONE = "peopleCenter/setting/bindPhone";  // 设置绑定手机
        String SETTING_CHANGE_PHONE = "peopleCenter/setting/changePhone";  // 修改绑定手机
        String SETTING_CHANGE_PASSWORD = "peopleCenter/setting/changePassWord";  // 修改密码
        String SETTING_ABOUT = "peopleCenter/setting/about";
        String FEEDBACK_LIST = "mine/feedbackList";
        String WRITE_FEEDBACK = "writeFeedback"; //写反馈
        String APPLY_CERTIFY = "certify/applyCertify";
        String APPLY_CERTIFY_PHOTO = "certify/applyCertifyPhoto";
        String REAL_NAME_SELECT = "certify/realName/select";  // 实名认证选择
        String CERTIFY_CHOOSE="user/certify/choose";
        String REAL_NAME="user/certify/realName";
        String REAL_NAME_RESULT="certify/realNameResult";
        String DOCTOR="certify/doctor";
        /**
         * This DOCTOR_SHOW differs from ModulePaths.DOCTOR_SHOW; see the note there.
         */
        String DOCTOR_SHOW="certify/doctor/show";
        String DR_MISSION="certify/drMission";
        String DR_MISSION_SHOW="certify/drMission/show";
        String SETTINGS="personalCenter/settings";
        String SETTINGS_CHANGE_GENDER="personalCenter/settings/changeGender";
        String SETTINGS_CHANGE_SOME_INFO="personalCenter/settings/changeSomeInfo";
        String SETTINGS_CHANGE_ADDRESS="personalCenter/settings/changeAddress";
        String SETTINGS_SEE_MY_SML="personalCenter/settings/seeMySml";
    }


    /**
     * CHOOSE uses "treatment_center" with an underscore, while ONLINE_TEST uses "treatmentCenter",
     * so the group shares no common first segment.
     */
    interface TreatmentCenterPaths {
        String CHOOSE = "treatment_center/choose";
        String CREATE_CENTER = "createCenter";
        String MEC_APPLY = "mec/apply";

        String ONLINE_TEST="treatmentCenter/onlineTest";
    }

    /**
     * The video entries use "video/" and the hospital upload uses "hospitalVideo/", rather than
     * the "medicalScience/" prefix of the rest of the group.
     */
    interface MedicalSciencePaths {
        String VIDEO_LIST = "medicalScience/video/list";
        String VOD_UPLOAD = "medicalScience/vodUpload";
        String HOSPITAL_VIDEO_VOD_UPLOAD="hospitalVideo/vodUpload";
        String CHOOSE_MEDICINE = "medicalScience/chooseMedicine";
        String VIDEO_DETAIL = "video/detail";
        String VIDEO_DETAIL_COVER = "video/detailCover";
        String VIDEO_LIVE_DETAIL = "video/live/detail";
        String VIDEO_LIVE_LIST="video/live/list";
        // 医学素材编辑
        String MATERIAL_EDIT = "medicalScience/material/edit";
        String MY_SCIENCE_MATERIAL = "medicalScience/myScienceMaterial";
        String SCIENCE_MATERIAL = "medicalScience/scienceMaterial";
        String SCIENCE_MATERIAL_PUSH_RECORD = "medicalScience/scienceMaterial/pushRecord";
        String SCIENCE_MATERIAL_PUSH_MEDICAL_SCIENCE = "medicalScience/scienceMaterial/pushMedical_science";
        String HEALTHY_EDUCATION="medicalScience/healthyEducation"; //健康宣教
        String MATERIAL_DESCRIBE="medicalScience/material/describe";

        String MATERIAL_SEARCH = "medicalScience/material/search"; //素材搜索

        String MATERIAL_PUSH = "medicalScience/material/push"; //素材推送
    }


    /**
     * CATEGORY_LIST, "categoryList", is also the first segment of MY_MEDICAL_INQUIRE_LIST. A check
     * that matches by prefix would therefore treat both as the same screen.
     */
    interface InquiryPaths {
        String CATEGORY_LIST = "categoryList";
        String MY_MEDICAL_INQUIRE_LIST = "categoryList/myMedicalInquireList";
        String WRITER_MEDICAL_INQUIRE = "writerMedicalInquire";
        String SELECT_SNATCH_ANSWER_INQUIRE_LIST = "selectSnatchAnswerInquireList";
        String WAIT_ANSWER_MEDICAL_INQUIRE_LIST = "waitAnswerMedicalInquireList";
        String PHARMACY_INQUIRY_DETAIL = "pharmacy/inquiryDetail";
        String HEALTH_CONSUL_TO_ANSWER = "healthConsul/toAnswer";
        String HEALTH_CONSUL_RESOLVED = "healthConsul/resolved";
    }


    /**
     * INTEGRAL_CENTER is all lowercase "integrallcenter". The other entries start with
     * "integrallCenter/", and ModulePaths.INTEGRAL_CENTER is "integralCenter". No two of these
     * three strings are equal.
     */
    interface IntegralCenterPaths {
        String PAY_DATA_LIST = "payDataList";
        String INTEGRAL_CENTER = "integrallcenter";
        String BANK_CARD_LIST = "integrallCenter/bankCardList"; //银行卡资料绑定列表
        String BANK_CARD_ADD = "integrallCenter/bankCardList/addCard"; //银行卡资料绑定添加
        String BANK_CARD_ADD_CHOOSE = "integrallCenter/bankCardList/addCard/choose"; //银行卡资料绑定选择
        String BANK_CARD_RELIEVE = "integrallCenter/bankCardList/relieve"; //银行卡资料绑定解除绑定
        String DETAILS_LIST = "integrallCenter/detailsList"; //明细列表
        String DETAILS = "integrallCenter/details"; //明细
        String REALIZATION_LIST = "integrallCenter/realizationList"; //变现列表
        String REALIZATION_DETAIL = "integrallCenter/realizationList/detail"; //变现列表明细
        String WITHDRAW = "integrallCenter/withdraw"; //提现
    }

    /**
     * SEARCH_DISEASE is "search/disease", while MainPaths.SEARCH_DISEASES is "search/diseases".
     * The values differ only by the final s.
     */
    interface SearchPaths{
        String SEARCH = "search";
        String SEARCH_DOCTOR = "search/doctor";
        String SEARCH_DISEASE = "search/disease";
        String SEARCH_RESEARCH = "search/research";
    }

    /**
     * RESEARCH_SAMPLE_EDIT and DOC_DETAIL do not start with "others/" like the doctor-list
     * entries.
     */
    interface OthersPaths {

        String WEBVIEW = "webview";

        String DOCTOR_LIST_CREATOR="others/doctorList/creator";
        String RESEARCH_SAMPLE_EDIT="research/sample/edit";
        String DOCTOR_LIST_DOCTOR="others/doctorList/doctor";
        String DOCTOR_LIST_DEPARTMENT="others/doctorList/doctor/department";
        String SELECT_MY_CASE="others/selectMyCase";

        String DOC_DETAIL= "doc/detail";
    }

    /**
     * This is the largest group, and its values use several forms: "case/...", "myCase...",
     * "user/...", "originalPoint/...", "pending...", "mine/..." and bare PascalCase names such as
     * ChoseHospital.
     */
    interface CasePaths {
        String MY_CASE_DISTRIBUTED = "myCase/distributed";
        String MY_CASE_SOLVE = "myCase/solve";
        String MY_CASE_SUBMIT = "myCase/submit";
        /**
         * The value is capitalised "Collect" and has no area prefix.
         */
        String COLLECT = "Collect";
        String RACE_ANSWER_LIST = "case/race/answer/list";
        String RACE_ANSWER = "case/race/answer";
        String MY_PUBLISH = "case/myPublish";
        String PUBLISH = "case/publish";
        String EDIT_CHECK_REPORT="case/editCheckReport";
        String SELECT_TAG="case/selectTag";
        String CLASSIFICATION_SELECT_TAG="case/classificationSelectTag";
        String SELECT_CASE_DISEASE="case/selectCaseDisease";
        String CHOOSE_PATIENTS="case/Choose_patients"; //选择就诊人
        String INFECT_SICK_DISEASE_SEARCH="case/infectSickDiseaseSearch";
        String CHECK_SEARCH="case/checkSearch";
        String OTHER_DISEASE_SEARCH="case/otherDiseaseSearch";
        String USER_CASE_CONFIRM="case/UserCaseConfirm";
        String CASE_DETAIL_USER_CONFIRM="case/caseDetailUserConfirm";
        String MARKET_LIST="case/market/list"; // 病例广场列表
        String REPETITION_CASE_LIST="case/repetitionCaseList"; // 反复发作病例列表
        String CONSULTATION_LIVE="case/consultation/live";  // 病例会诊直播
        String CONSULTATION_LIST="case/consultation/list";  // 病例会诊列表
        String SELECT_CONSULTATION_CASE="case/selectConsultationCase";  // 会诊选择病例
        String SELECT_CONSULTATION_DOCTOR="case/selectConsultationDoctor";  // 会诊选择专家
        String CASE_CONSULTATION_SHOW="case/caseConsultationShow";
        String SECOND_TREATMENT_LIST="case/secondTreatment/list";  // 二诊列表
        String WM_CLINICAL_INQUIRE="case/inquire/wm_clinical";  // 问诊西医临证
        /**
         * ORIGINAL_POINT_LIST lacks the "case/" prefix of its neighbours. SECOND_TREATMENT_ADD on
         * the next line does keep that prefix.
         */
        String ORIGINAL_POINT_LIST="originalPoint/list"; // 病例标签列表
        String SECOND_TREATMENT_ADD="case/secondTreatment/add"; // 病例标签列表-添加二诊
        String TMC_CLINICAL_INQUIRE="case/inquire/tmc_clinical";  // 问诊中医临证
        String TMC_NURSE_INQUIRE="case/inquire/tmc_nurse";  // 问诊中医护理
        String MEDICINE_INQUIRE="case/inquire/medicine";  // 问诊药问
        String WRITER_PAY_CASE="writerPayCase"; // 填写支付病历
        String SMO_ADD="case/smo/add";  // 转让工具
        String CONSULTATION_CREATE="case/consultation/create";  //医生看病历-创建会诊
        String WM_TECHNOLOGY_INQUIRE="case/inquire/wm_technology";  //问诊西医技术
        String USER_CASE_HOSPITAL_UPLOAD="user/case/hospital/upload";  //上传病历-本院上传
        String REJECT_EDIT="case/reject/edit";  //被拒绝修改
        /**
         * INQUIRE, "case/inquire", is a prefix of the four "case/inquire/..." entries above it.
         * Prefix matching on it would cover all of them.
         */
        String INQUIRE="case/inquire"; // 问诊
        String LOCATION_CITY="LocationCity"; //区域导航页面
        String LOCATION_CITY_DISTRICT="LocationCityDistrict"; //选择区域页面
        String LOCATION_CITY_ITEM="LocationCityItem"; //区域列表页面
        String CHOSE_HOSPITAL="ChoseHospital"; //选择医院页面
        String CASE_DETAIL="case/detail";  // 病例详情
        String PENDING_WORK = "pending/work"; //待办工作
        String SINGLE_LIST_SHOW="SingleListShow"; //默认显示界面
        String PENDING_CASE_ALL = "pendingCase/all";//待办病例全部列表
        String ADD_MORE_FILL_FROM="addMore/fillFrom";//添加更多表单
        /**
         * The value's last segment is "inqueries", which does not match the constant name, so
         * search for this screen by its value.
         */
        String MINE_INQUIRES="mine/inqueries";  //我的问诊
        String USER_INQUIRES="case/user/inquires";  //我的发布
        String CASE_DYNAMIC_LIST="CaseDynamicList"; //问诊对话
        /**
         * MY_CASE, "myCase", is the first segment of MY_CASE_DISTRIBUTED, MY_CASE_SOLVE,
         * MY_CASE_SUBMIT and MY_CASE_HISTORIC.
         */
        String MY_CASE = "myCase"; //我的病例
        String MY_CASE_HISTORIC = "myCase/historic";
        String ARCHIVE_EDIT_LIST="archiveEditList"; //归档编辑
      }


    /**
     * Both entries share the "messagecenter/" prefix, which is all lowercase.
     */
    interface MessagePaths {
        String CONVERSATION = "messagecenter/conversation";
        String GROUP_MEMBER = "messagecenter/groupMember";
    }




    /**
     * This group mixes slash paths, bare camelCase and PascalCase names, and the all-caps
     * "CAMERA". Since matching on these strings is case-sensitive, copy values exactly.
     */
    interface MainPaths {
        String MAIN = "main";
        String MESSAGE = "message"; //消息
        String MESSAGE_SYSTEM = "message/system"; //系统消息
        String IMAGE_PAGER="ImagePager"; //图片浏览
        String INQUIRY_LIST="inquiryList";  //问诊列表
        String SEARCH_DISEASES="search/diseases"; //选择疾病页面
        String SEARCH_OLD_DOCTOR="SearchOldDoctor"; //选择循证数据库页面
        String SAVE_CASE_DETAIL="SaveCaseDetail"; //保存病例明细页面
        String SEARCH_DRUGS_NAME="SearchDrugsName"; //选择药品用量
        String SEE_BIG_IMG="SeeBigImg"; //查看大图
        String TALK="Talk"; //'问诊
        String CAMERA="CAMERA"; //图片添加
        String OCR_RESULT_EDIT="OCRResultEdit"; //ocr识别结果编辑
        String IMAGE_CROP="ImageCrop"; // 图片编辑裁剪
        String MY_PAY_TREATMENT="myPayTreatment"; //我的服务包
        String SELECT_CUSTOM_LIST="SelectCustomList"; //高级搜索页面
        String CHOOSE_JOB="chooseJob";  //选择出诊工作
        String LAUNCH="launch";
        String IMAGE_CROP_UTIL="imageCropUtil"; //图片裁剪工具
        String ZXING_SCAN="zxingScan"; //扫描
        String PREACH_LIST="preach/list";  //宣讲列表
        String PREACH_CREATE="preach/create";  //宣讲创建编辑
        String PREACH_DETAIL="preach/detail";  //宣讲详情
        String MESSAGE_LIST="message/list";  //消息中心列表
        String WORK_PUBLISH="work/publish";  // 新的发布
        String TEST="test";
          }

    /**
     * 诊管家/随访路径
     */
    interface FollowUpPaths {

        String RECORD_LIST="followUp/recordList"; //随访记录列表
        String RECOVERY_DIARY="followUp/recoveryDiary"; // 康复日记
        String CREATE_CASE="followUp/createCase"; // 病历档案册
        String CREATE_CASE_SELECT_SCALE="followUp/createCase/select/scale"; // 选择已订阅量表
        String CASE_SHOW="followUp/caseShow";  //随访总结
        String CREATE_CASE_ADD_MEDICINAL="followUp/createCase/addMedicinal";  // 随访--用药录入
        String CREATE_CASE_ADD_MEDICINAL_V2="followUp/createCase/addMedicinalV2";  // 随访--用药录入--带新的选择用量标准
        String ADD_NON_MEDICINAL="followUp/addNonMedicinal";  // 随访--非用药录入
        String SCAN_AUTH="followUp/scanAuth";  // 随访--登录授权
        String DOCTOR_ADVICE="followUp/doctorAdvice";  // 随访--团队贴
        String SCHEDULE="followUp/schedule"; // 随访计划
        String SCHEDULE_RECOVER_EVALUATION="followUp/schedule/recoverEvaluation"; // 恢复评估
        String SCHEDULE_RECOVER_EVALUATION_RESULT="followUp/schedule/recoverEvaluation/result"; // 恢复评估
        String SCHEDULE_RECOVER_EVALUATION_DETAIL="followUp/schedule/recoverEvaluation/detail"; // 恢复评估
        String DOCTOR_SCHEDULE="followUp/doctorSchedule"; // 随访团队
        /**
         * WRITE_SUMMERY sits under "followUp/shcedule/", not "followUp/schedule/", so prefix-based
         * grouping of schedule paths leaves it out.
         */
        String WRITE_SUMMERY="followUp/shcedule/writeSummery"; // 写总结
    }


    /**
     * CONCERNS and FANS begin with "doctorShow/", which equals ModulePaths.DOCTOR_SHOW. The others
     * use "user/", "patient/", "topic/" or "mine/".
     */
    interface UserPaths {
        String CONCERNS="doctorShow/concerns";  // 关注
        String FANS="doctorShow/fans";  // 粉丝
        String HOMEPAGE="user/homepage";  // 用户信息-用户主页
        /**
         * This PATIENT_INFO is "user/patient/info", while HealthRecordPaths.PATIENT_INFO is
         * "patient/info". They are distinct values under the same simple name.
         */
        String PATIENT_INFO ="user/patient/info";  // 用户信息-就诊人个人信息
        String DATA_LIST ="user/data/list";  // 患者资料列表
        String BOOK_LIST ="user/bookList";  // 书籍列表
        String SURVEILLANCE_REPORT_DETAIL ="patient/surveillanceReport/detail";  // 监测报告详情
        String TOPIC_DETAIL ="topic/detail";  // 专栏详情
        String USER_INFO_TRANSFER ="user/userInfo/transfer";  // 问诊转接
        String HOME_DOCTOR ="user/homeDoctor";  // 家庭-家庭医生团队
        String RELATE_HOME_DOCTOR ="user/relateHomeDoctor";  // 家庭-关联家庭医生
        String HOME_DOCTOR_SEARCH ="user/homeDoctor/search";  // 家庭-家庭医生-搜索关联医生
        String HOME_DOCTOR_SUBMIT ="user/homeDoctor/submit";  // 家庭-家庭医生-提交申请
        String HOME_DOCTOR_CREATE ="user/homeDoctor/create";  // 家庭-家庭医生-创建
        String HOME_DOCTOR_BOOT_PAGE ="user/homeDoctor/bootPage";  // 家庭-家庭医生-引导页
        String HOME_DOCTOR_RELATE ="user/homeDoctor/relate";  // 家庭-家庭医生-我的
        String HOME_DOCTOR_PERSONAL_INFO ="user/homeDoctor/personalInfo";  // 家庭-家庭医生-个人中心
        String HEALTH_CONSULT_LIST="mine/healthConsult/list";

    }

    interface PayPaths {
        String PAY_PAGE="pay/payPage";
    }


    /**
     * First segments here include "healthRecord/", "healthyRecord/", "user/", "special/", "case/",
     * "im/" and bare names. Group membership therefore says nothing about a value's prefix.
     */
    interface HealthRecordPaths {
        String INSPECTION_WRITE_REPORT = "healthRecord/inspection/writeReport"; // 写报告
        String BODY_SIGN="healthRecord/bodySign"; // 体征
        String CHECK_REPORT="healthRecord/checkReport";  // 健康档案-报告
        String BODY_SIGN_SEARCH="healthRecord/bodySign/search";
        String MEDICAL_PRODUCT_LIST="healthRecord/medicalProduct/list"; // 健康档案-医疗器械
        String INSPECTION_FACTOR="healthRecord/inspectionFactor";   // 报告选择指标
        String PATIENT_LIST="user/patient/list";  // 关联家属
        String PATIENT_TAG_LIST="user/patient/tagList";  // 关联家属-标签选择
        String PATIENT_EDIT="user/patient/edit";  // 关联家属-编辑
        String PATIENT_SELECT="user/patient/select";  // 选择就诊人
        String PATIENT_SET_TAG="user/patient/setTag";  // 就诊人设置标签
        /**
         * HOME_DOCTOR_LIST lives here, while the other "user/homeDoctor..." paths are in
         * UserPaths.
         */
        String HOME_DOCTOR_LIST="user/homeDoctor/list";  // 配置家庭医生页面
        String INQUIRE_WRITE_FEEDBACK="healthyRecord/inquire/writeFeedback";  // 健康咨询反馈
        String SEEK_HELP="healthyRecord/seekHelp";  // 健康咨询求助
        String INQUIRE_SPECIAL_EVALUATE="healthyRecord/inquire/specialInquireEvaluate";  // 随诊评估
        String MEDICAL_INFO="healthyRecord/medicalInfo";  // 医疗档案
        String MEDICAL_KIT_LIST="healthyRecord/medicalKitList";  // 检验检查列表
        String PAY_CASE_INFO="healthyRecord/payCaseInfo";  // 随诊附带的病例信息
        String CREATE_HEALTHY_INQUIRE="healthyRecord/createHealthyInquire";  // 健康问诊创建
        String SPECIAL_INQUIRY_CREATE="special/inquiry/create";  // 随访病历-创建随诊询价时间
        /**
         * CASE_HISTORY_CREATE starts with "case/" yet belongs to this group, not to CasePaths.
         */
        String CASE_HISTORY_CREATE="case/history/create";

        String HEALTHY_INQUIRE_DETAIL="healthyRecord/healthyInquireDetail";  // 问诊详情
        String RELATION_MEMBER="healthyRecord/relationMember";  //关联家属
        String DOCTOR_DIDATE_LIST="healthyRecord/doctorDidateList";  //问诊选择平台医生
        String SELECT_INQUIRE_LIST="healthyRecord/selectInquireList";  //问诊选择已有问诊
        String PATHOLOGICAL_SIGNS="healthyRecord/pathologicalSigns";  //要素标签搜索
        String PATHOLOGICAL_SIGNS_INFO="healthyRecord/pathologicalSignsInfo";
        String ROUTER="healthyRecord/router";  //健康档案公共跳转
        String MANAGER="healthyRecord/manager";
        String SEARCH_HOSPITAL="healthyRecord/searchHospital";  //搜索医院
        String IM_CHAT="im/chat";  //健康档案-与医生聊天
        String HEALTHY_TEST="healthyRecord/healthyTest";  //健康档案-测评模块
        String STEP_CHART="healthyRecord/stepChart";  //步数统计

        String MEDICAL_TREATMENT_HISTORY="healthyRecord/medicalTreatmentHistory";  //医疗史
        String HEALTH_SETTING="healthyRecord/healthSetting";  //健康设置
        String HEALTH_CONSULTANT_LIST="user/healthConsultant/list";  //健康顾问列表
        String HEALTH_CONSULTANT_MINE="user/healthConsultant/mine";  //我的健康顾问
        String HEALTH_COUNSELOR_RELATE_LIST="healthCounselorRelateList";  //健康顾问关联列表
        /**
         * See UserPaths.PATIENT_INFO; this value has no "user/" segment.
         */
        String PATIENT_INFO="patient/info";  	//补全就诊人信息
        String DECLARE="declare";
        String INSPECTION_SELECT_REPORT = "healthRecord/inspection/selectReport"; // 选择报告
    }

    interface MallPaths {
       String YZMALL="yzmall";
    }

    /**
     * LOGIN_WEB's first segment, "login", equals ModulePaths.LOGIN.
     */
    interface LoginPaths {

        String LOGIN_WEB = "login/loginWeb";  //网页登录

    }

    /**
     * Each value is the uppercase text of its own constant name, unlike the slash-separated paths
     * elsewhere.
     */
    interface EvaluationPaths{
        String EVALUATION_PATH="EVALUATION";
        String EVALUATION_DECLARE_PATH="EVALUATION_DECLARE";
        String EVALUATION_RESULT_PATH="EVALUATION_RESULT";

    }

}
