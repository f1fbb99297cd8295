/*
 * Builds the addresses of the web pages the app opens, grouped by feature in nested interfaces,
 * most of them EDU_URL plus a path. Many contain %s or %d placeholders, filled by String.format in
 * left-to-right order. Some interfaces also hold page titles read through SessionStore, and
 * because none of their fields is a compile-time constant, reading any one field of such an
 * interface runs all of its initializers, so ApiConfig and SessionStore must both be ready before
 * then.
 */
package com.common.base.constant;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.net.ApiConfig;

/**
 * 常量
 *
 * H5 页面地址
 */

public interface H5Urls {

    /**
     * 根目录URL
     */
    String API_ROOT_URL = ApiConfig.getService().getBaseUrl().replaceAll("/+$", "");
    /**
     * API_ROOT_URL is read from ApiConfig once, when H5Urls initializes, and every URL below is
     * built from it. A base URL changed in ApiConfig later is not picked up. The root drops the
     * base URL's trailing '/', as the paths joined to it begin with one: a base R/ gives EDU_URL
     * R/edu/, and NEWS_VIEW becomes R/edu/news/view/%s.
     */
    String EDU_URL = API_ROOT_URL + "/edu/";

    /**
     * Request code under which the login web page is opened (WebNavigator.openLoginWeb).
     */
    int LOGIN_PAGE = 0;

    /**
     * 调研样本信息页面
     */
    public interface ResearchSampleUrls {
        // 基础共用
        String URL_FORMAT = EDU_URL + "research/sample/detail/%s?templateCode=%s";
    }

    /**
     * 健康相关页面
     */
    public interface HealthUrls{
        // 基础共用 已添加
        String TEST_RESULT = EDU_URL + "health/health-analyze-running/%s?showAddEntry=true";
        // 基础共用 已添加
        String ONLINE_TEST_RESULT = EDU_URL + "health/health-analyze-running/%s?healthTestId=%d&showAddEntry=true";
        // 基础共用 已添加
        String SPECIAL_EXPERTS_ADD = EDU_URL + "to_c/special_experts/add";
        // 基础共用 已添加
        String HEALTH_SELF_TEST = EDU_URL + "to_c/diagnosticfactor/healthselftest";
        // 基础共用 已添加
        String SELF_TEST_RECORD = EDU_URL + "to_c/diagnosticfactor/healthselftest/record";

        // 基础共用 已添加
        String SELECT_TARGET = EDU_URL + "to_c/family-member/select?selectedId=%s";
    }

    /**
     *  一般报告
     */
    public interface PereportUrls{
        // 基础共用 已添加
        String detailUrl = EDU_URL + "pereport/detail/%s";
        // 基础共用 已添加
        String PEREPORT_LIST = EDU_URL + "pereport/list";
    }


    /**
     *  健康币-增减详情
     */
    public interface IntegralUrls{
        // 基础共用 已添加
        String INTEGRAL_RULE = EDU_URL + "integral/rule";
    }

    /**
     * 用户信息等
     */
    public interface DoctorUrls{
        // 基础共用 已添加
        String DOCTOR_DETAIL = EDU_URL + "doctor/detail/";
        // 基础共用 已添加
        String TOPIC_DETAIL = EDU_URL + "topic/detail?topicId=%s";
        // 基础共用 用户主页
        String DOCTOR_HOME_PAGE = EDU_URL + "user/homepage/%s";
    }

    /**
     * 登录获取Token
     */
    public interface OauthUrls{
        // 基础共用 已添加
        String LOGIN_WEB_URL = ApiConfig.getService().getIdpBaseUrl()
                + "/idp/oauth2/authorize?response_type=id_token token&scene=doctor_cloud"
                + "&client_id=YOUR_CLIENT_ID&redirect_uri=http://native.redirect&"
                + "scope=openid profile&state=af0ifjsldkj";
    }


    /**
     *  系统发现
     */
    public interface SubjectUrls{
        // 基础共用 已添加
        String SUBJECT_LIST = EDU_URL + "subject/list";
    }

    /**
     * PediaUrls mixes URL formats with TITLE, a resource string; even reading URL_FORMAT
     * initializes the interface and so runs the SessionStore lookup for TITLE.
     */
    public interface PediaUrls {
        // 基础共用 已添加
        String URL_FORMAT = EDU_URL + "pedia/medicine/view/%s";
        /**
         * Resolved from a string resource rather than built from EDU_URL, so it holds whatever
         * text SessionStore returns at initialization.
         */
        String TITLE = SessionStore.getInstance().getString(R.string.common_drug_detail);

        /**
         * 疾病详情页
         */
        // 基础共用 已添加
        String DISEASE_DETAIL = EDU_URL + "pedia/disease/view/%s";
        /**
         * 疾病详情页（from=ysy）
         */
        // 基础共用 已添加
        String DISEASE_VIEW_FROM_YSY = EDU_URL + "pedia/disease/view/%s?from=ysy";
    }

    /**
     * HISTORIC_CASE_VIEW_BAR is HISTORIC_CASE_VIEW with a fixed bar query appended, so both take
     * the same single id argument.
     */
    public interface HistoricCaseUrls {
        // 基础共用 已添加
        String HISTORIC_CASE_VIEW = EDU_URL + "historic_case/view/%s";
        // 基础共用 已添加
        String NATIVE_CASE_DETAIL = EDU_URL + "native/case/detail/%s";

        /**
         * Same string resource as MarketCaseUrls.DETAIL_PAGE and MiscH5Urls.CASE_DETAIL_TITLE, but
         * each is looked up separately when its own interface initializes.
         */
        String CASE_DETAIL_TITLE = SessionStore.getInstance().getString(R.string.case_detail);
        /**
         * 病例详情
         */
        // 基础共用 已添加
        String HISTORIC_CASE_VIEW_BAR = EDU_URL + "historic_case/view/%s?bar=HistoricCase";
    }

    /**
     * 学术推广
     */
    public interface PromotionUrls{
        // 基础共用 已添加
        String ACADEMIC = EDU_URL + "promotion/academic/%s";
    }

    /**
     * ARTICLE_DETAIL gives the same address as MiscH5Urls.REJECTED_ARTICLE_DETAIL; they are
     * separate constants, so editing one leaves the other unchanged.
     */
    public interface AcademicArticleUrls {
        // 基础共用 已添加
        String ARTICLE_DETAIL = EDU_URL + "academic/article/view/%s";
        // 基础共用
        String COURSE_DETAIL = EDU_URL + "academic/course/detail/%s";
    }

    /**
     * 学术文章
     */
    public interface MarketAcademicUrls {
        /**
         * 学术文章列表
         */
        // 基础共用 已添加
        String url = EDU_URL + "market/academic";
        /**
         *  学术文章详情
         */
        // 基础共用 已添加
        String DETAIL_URL = EDU_URL + "market/academic/view/%s";
        /**
         * DETAIL_PAGE and PAY_PAGE are titles, not URLs; they are resolved from string resources
         * when MarketAcademicUrls first initializes and keep that text afterwards.
         */
        String DETAIL_PAGE = SessionStore.getInstance().getString(R.string.article_detail);
        /**
         * 学术文章预览(精选预览)
         */
        // 基础共用 已添加
        String PAY_URL = EDU_URL + "market/academic/preview/%s?subjectCode%s";
        String PAY_PAGE = SessionStore.getInstance().getString(R.string.article_describe);
        /**
         * 学术文章预览(普通预览)
         */
        // 基础共用 已添加
        String ACADEMIC_PREVIEW = EDU_URL + "market/academic/preview/%s";
    }

    /**
     * NEWS_VIEW also appears in MiscH5Urls with the identical path; each takes one id, e.g. id 42
     * formats to EDU_URL followed by news/view/42.
     */
    public interface NewsUrls {
        // 基础共用 已添加
        String NEWS_VIEW = EDU_URL + "news/view/%s";

        String NEWS_DETAIL_TITLE = SessionStore.getInstance().getString(R.string.news_detail);
    }

    /**
     * DETAIL formats one value into the path, e.g. 7 gives EDU_URL plus notice/7;
     * SYSTEM_ANNOUNCEMENT_TITLE is a resource lookup done when NoticeUrls initializes.
     */
    public interface NoticeUrls {
        // 基础共用
        String DETAIL = EDU_URL + "notice/%s";
        // 系统公告
        String SYSTEM_ANNOUNCEMENT_TITLE = SessionStore.getInstance().getString(R.string.system_announcement);
    }

    /**
     * 市场（市场病例-预览、精选预览）
     */
    public interface MarketCaseUrls {
        /**
         *  病例详情
         */
        // 基础共用
        String DETAIL_URL = EDU_URL + "market/case/view/%s";

        /**
         * Case-detail title from the same resource as HistoricCaseUrls.CASE_DETAIL_TITLE.
         */
        String DETAIL_PAGE = SessionStore.getInstance().getString(R.string.case_detail);

        /**
         * 病例预览(精选预览)
         */
        // 基础共用
        String PAY_URL = EDU_URL + "market/case/preview/%s?medicalSubjectCode%s";

        String PAY_PAGE = SessionStore.getInstance().getString(R.string.case_describe);
    }

    /**
     * MiscH5Urls holds six SessionStore title lookups among its URLs, so the first read of any URL
     * here also resolves all six strings; several entries repeat addresses defined elsewhere under
     * other names.
     */
    public interface MiscH5Urls {
        // 空白页面
        String BLANK_PAGE = EDU_URL + "blank";

        // 专辑详情（分享链接）
        String ALBUM_DETAIL = EDU_URL + "pedia/album/detail/%s";

        // 基础共用 已添加
        String CONTACT_APPLY = EDU_URL + "user/contact/apply";

        String MEDICAL_CONTACT_APPLY_TITLE = SessionStore.getInstance().getString(R.string.medical_contact_apply);
        // 会议报名列表
        String BUSINESS_LIST = EDU_URL + "list/business";
        /**
         * 三级诊疗
         */
        // 基础共用 已添加
        String TRIAGE_CASE_VIEW = EDU_URL + "triagecase/view?caseId=%s&centerId=%s";

        /**
         * A third copy of the case-detail title, looked up independently of the other two.
         */
        String CASE_DETAIL_TITLE = SessionStore.getInstance().getString(R.string.case_detail);

        /**
         * 行会公告(h5)
         */
        // 基础共用 已添加
        String CENTER_NOTICE = EDU_URL + "center/notice/%s";
        /**
         * 手术专家招募协议申请
         */
        // 基础共用 已添加
        String agreeUrl = EDU_URL + "applyForOperateExpertProtocol";
        /**
         * 医院病例列表
         */
        // 基础共用 已添加
        String HOSPITAL_CASE_LIST = EDU_URL + "hospital_case/list/%s";


        /**
         * 企业详情
         */
        // 基础共用 已添加
        String COMPANY_DETAILS = EDU_URL + "company/details/%s";

        /**
         * 企业动态列表
         */
        // 基础共用 已添加
        String COMPANY_NEWS_DETAIL_FORMAT = EDU_URL + "company/dynamic/%s";

        /**
         * Display text for the company news page; like the other titles here it comes from
         * SessionStore, not from EDU_URL.
         */
        String COMPANY_NEWS_DETAIL = SessionStore.getInstance().getString(R.string.enterprise_dynamic);

        /**
         * 市场（市场病例-详情）
         */
        // 基础共用
        String MARKET_CASE_VIEW = EDU_URL + "market/case/view/%s";

        /**
         * Another SessionStore title; no code here ties it to a URL, so the caller decides which
         * page it labels.
         */
        String ONLINE_ACADEMIC_TITLE = SessionStore.getInstance().getString(R.string.online_academic);

        /**
         * 学术研究
         */
        // 基础共用 已添加
        String RESEARCH_ACADEMIC = EDU_URL + "research/academic/%s";

        // 公共页面
        String APPLY_CREDIT = EDU_URL + "apply/credit";

        /**
         * One path argument, placed after academic/article/add/.
         */
        String PUBLISH_ARTICLE_URL = EDU_URL + "academic/article/add/%s";
        String PUBLISHED_ARTICLE_TITLE = SessionStore.getInstance().getString(R.string.published_article);

        /**
         * 广告详情
         */
        // 基础共用 已添加
        String ADVERTISEMENT_DETAIL = EDU_URL + "view/advertising/%s";

        String ADVERTISEMENT_TITLE = SessionStore.getInstance().getString(R.string.advertising_for_details);

        /**
         * 医生消息
         */
        // 基础共用 已添加
        String DOCTOR_INFORMATION_URL = EDU_URL + "doctor/news/%s";

        /**
         * 直播详情
         */
        // 基础共用 已添加
        String LIVE_DETAIL = EDU_URL + "pedia/live/detail/%s";

        /**
         *  学术文章详情
         */
        // 基础共用 已添加
        String REJECTED_ARTICLE_DETAIL = EDU_URL + "academic/article/view/%s";

        // 行会邀请
        String CENTER_INVITE = EDU_URL + "center/invite/%s";

        /**
         * 任务板 MSL
         */
        // 基础共用 已添加
        String TASKBOARD_MSL = EDU_URL + "taskboard/msl";

        /**
         * 医生任务
         */
        // 基础共用 已添加
        String TASKBOARD_DOCTOR_MISSION = EDU_URL + "taskboard/doctor/mission";

        /**
         * 任务详情
         */
        // 基础共用 已添加
        String TASKBOARD_DETAIL = EDU_URL + "taskboard/detail/%s";

        /**
         * 医生任务详情
         */
        // 基础共用 已添加
        String TASKBOARD_DOCTOR_MISSION_DETAIL = EDU_URL + "taskboard/detail/%s?type=doctor_mission";

        /**
         * 上传信息的医生列表
         */
        // 基础共用 已添加
        String MSL_UPLOAD_DOCTOR_LIST = EDU_URL + "msl/uploadDoctorList/%s/%s";

        /**
         * 工作台 - MSL 医院
         */
        String WORKBENCH_MSL_HOSPITAL = EDU_URL + "workbench/msl/hospital";

        /**
         * MSL 医生列表
         */
        String MSL_DOCTOR_LIST = EDU_URL + "msl/doctor/list";

        /**
         *  MSL审批
         */
        String MSL_LEADER_MSL_LIST = EDU_URL + "mslleader/msl/list";
        /**
         * The mslleader list pages take no arguments and can be opened as they are, without
         * String.format.
         */
        String MSL_LEADER_LOGON_DOCTOR_LIST = EDU_URL + "mslleader/logon_doctor/list";
        /**
         * Split across two lines only for length; the value is a single concatenation resolved at
         * initialization.
         */
        String MSL_LEADER_REGISTER_INITIATOR_LIST =
                EDU_URL + "mslleader/register_initiator/list";
        String MSL_LEADER_REGISTER_DZJ_LIST = EDU_URL + "mslleader/register_dzj/list";
        String MSL_LEADER_REGISTER_SUBJECT_LEADER_LIST =
                EDU_URL + "mslleader/register_subject_leader/list";

        /**
         * 查看保单
         */
        String BOOK_DETAIL = EDU_URL + "doctor/book/detail/%s";

        /**
         * 普通用户-调研中的列表
         */
        String PLAIN_RESEARCH_LIST = EDU_URL + "plain/research/list";
        // news_view 带入推送参数
        String POPULAR_MATERIAL_DETAIL =
                EDU_URL + "news/view/%s?pusherName=%s&pusherTag=%s&pushType=%s&pushId=%s";

        // 健康科普列表
        String PLAIN_HEALTH_POPULAR_LIST = EDU_URL + "plain/health/popular/list";   // 类型 - 普通用户
        /**
         * Doctor counterpart of the plain-user list above; only the first path segment differs.
         */
        String MEDICAL_POPULAR_LIST = EDU_URL + "doctor/health/popular/list";    // 类型 - 医生
        String CARD_COUPONS = EDU_URL + "user/ticket/list";
        /**
         * CLICK_SCORE and CLICKPOINT_CENTER_ALT below hold the same address.
         */
        String CLICK_SCORE = EDU_URL + "user/clickpoint/center";

        /**
         * 研究列表页
         */
        String SUBJECT_RESEARCH = EDU_URL + "doctor/research/list";
        /**
         * MSL_LEADER_LIVE_LIST and RESEARCH_LIST take no arguments, while SERVE_RESEARCH_LIST
         * needs a company id.
         */
        String MSL_LEADER_LIVE_LIST = EDU_URL + "mslleader/live/list";
        String RESEARCH_LIST = EDU_URL + "research/list";
        /**
         * The companyId value goes straight after the = in the query; String.format inserts it as
         * given, without URL encoding.
         */
        String SERVE_RESEARCH_LIST = EDU_URL + "serve/research/list?companyId=%s";

        /**
         * 工作台中的模块
         */
        String WORKBENCH_DOCTOR_LIST = EDU_URL + "workbench/doctor/list?type=%s";

        /**
         * 健康科普详情（普通用户）
         */
        String MY_HEALTH_POPULAR_DETAIL = EDU_URL + "my/health/popular/detail/%s";

        /** 健康科普详情（医生） */
        String DOCTOR_HEALTH_POPULAR_DETAIL = EDU_URL + "doctor/health/popular/detail/%s";

        /** SMO */
        String CREDIT_CONVERT = EDU_URL + "credit/convert?companyId=%s&provinceCode=%s";
        /**
         * Takes no argument, unlike SMO_ORDER_LIST below, which needs one.
         */
        String SMO_SALESMAN_MSL_ORDER_LIST = EDU_URL + "enterprise/smo/salesman/mslorder/list";
        /**
         * One path argument; e.g. formatting with 5 yields EDU_URL plus
         * enterprise/smo/order/list/5.
         */
        String SMO_ORDER_LIST = EDU_URL + "enterprise/smo/order/list/%s";
        /**
         * Single id argument in the path.
         */
        String SMO_PAID_TREATMENT_VIEW =
                EDU_URL + "smo/paidtreatment/view/%s";   // 付费病例查看

        /**
         *  直播间详情
         */
        String CASE_DISCUSSION_LIVE = EDU_URL + "case/discussion/live/%s";

        /**
         * 用户空间（公用主页）
         */
        String DOCTOR_QR_CODE = EDU_URL + "user/homepage/%s";

        /**
         * MSL 考评系统
         */
        String IP_LIST = EDU_URL + "ip/list";

        /** 个人资料 */
        String PERFECT_INFO = EDU_URL + "user/info";

        /**
         * 上传信息
         */
        String UPLOAD_DOCTOR_LIST = EDU_URL + "upload/doctor/list?role=HOSPITAL&hospitalId=%s";
        /**
         * Three placeholders filled in the order type, hospitalId, category, e.g. A, 9, B gives
         * ?type=A&hospitalId=9&category=B; passing fewer than three arguments to String.format
         * throws MissingFormatArgumentException.
         */
        String WORKBENCH_DOCTOR_LIST_BY_HOSPITAL = EDU_URL + "workbench/doctor/list?type=%s&hospitalId=%s&category=%s";

        /**
         * 医院列表、数据报告
         */
        String HOSPITAL_LIST_MSL = EDU_URL + "hospital/list?role=MSL";
        /**
         * No placeholders; usable without formatting.
         */
        String MSL_DATA_REPORT = EDU_URL + "msl/data/report";
        /**
         * 添加健康指标
         */
        // 血压
        String BLOOD_PRESSURE = EDU_URL + "user/info/blood_pressure?userId=%s";
        // 血糖
        String BLOOD_SUGAR = EDU_URL + "user/info/blood_sugar?userId=%s";
        // 心率
        String HEART_RATE_INFO = EDU_URL + "user/info/heart_rate?userId=%s";
        // 体温
        String TEMPERATURE = EDU_URL + "user/info/temperature?userId=%s";

        /**
         * 调研活动通知
         */
        String ACTIVITY_NOTIFICATION_PLAIN = EDU_URL + "research/activity_notification/plain";

        /**
         * 普通用户-发布产品
         */
        String MEDICAL_PRODUCT_ADD = EDU_URL + "diagnosticfactor/product/add";

        /**
         * 普通用户-产品反馈
         */
        String PRODUCT_FEEDBACK =
                EDU_URL + "diagnosticfactor/product/feedback?medicineId=%s" + "&productName=%s";

        /**
         * 企业工作台
         */
        String WORKBENCH_ENTERPRISE = EDU_URL + "workbench/enterprise/%s";

        /**
         *  基础信息
         */
        String COMPLETE_PERSONAL_INFO = EDU_URL + "user/info/sub?key=basicInfo";

        /**
         * 医生的研究列表
         */
        String RESEARCH_V2_FOR_DOCTOR = EDU_URL + "research/v2/list/for_doctor/from_description";

        /**
         * 健康指标的页面
         */
        String MORE_HEALTH_INFO = EDU_URL + "health/detail";

        /*
            健康科普视频详情页
         */
        String VIDEO_DETAIL = EDU_URL + "pedia/video/detail/%s";

        /**
         * Takes the user id as its only query argument.
         */
        String INFLUENCE_DETAIL = EDU_URL + "my/influence?userId=%s";

        /**
         * 邀请推广
         */
        String INVITE_FRIENDS = EDU_URL + "invite/recUserInvite";

        /**
         * to_c -> 设置 -> 关于
         */
        String USER_SETTING_ABOUT = EDU_URL + "to_c/user/setting/about";

        /*
            产品建议列表（普通用户）
         */
        String PRODUCT_SUGGESTIONS = EDU_URL + "product/suggestion/list?role=plain";

        /**
         * 产品建议详情、列表
         */
        String PRODUCT_SUGGESTION_DETAIL = EDU_URL + "product/suggestion/detail/%s?role=plain";
        /**
         * Same list path as PRODUCT_SUGGESTIONS but with role=doctor and a targetId argument.
         */
        String PRODUCT_ADVICE = EDU_URL + "product/suggestion/list?role=doctor&targetId=%s";

        /**
         *  病历详情里的患者 -> 查看
         */
        String PATIENT_INFO_DETAIL = EDU_URL + "healthrecord/patientInfoDetail/%s";

        /**
         * Fixed address with no argument; opened without formatting.
         */
        String ONLINE_CONSULTANT = EDU_URL + "online/associate/healthConsultant"; // 线上关联

        /*
            健康币规则
         */
        String CLICK_POINT_STRATEGY = EDU_URL + "user/clickpoint/rule";

        /** smo 咨询收费 */
        String SMO_CONSULT_DESCRIPTION = EDU_URL + "smo/consult/description";

        // 普通用户-邀请模块
        String TO_C_INVITE_REC_USER = EDU_URL + "to_c/invite/recuserinvite";

        // 普通用户-收藏
        String MINE_COLLECTION = EDU_URL + "mine/collection?app=ysy";

        // 普通用户-我的-我的问诊（家庭医生）
        String MY_INQUIRY = EDU_URL + "user/my/inquiry?type=familyDoctor";

        // 普通用户-我的-康豆
        String CLICKPOINT_CENTER_ALT = EDU_URL + "user/clickpoint/center";

        // 普通用户-我的-健康档案
        String HEALTH_RECORD_CONTENT = EDU_URL + "to_c/health-file/index";

        /**
         * 医院详情 普通用户
         */
        String HOSPITAL_DETAIL = EDU_URL + "to_c/hospital/detail/%s";

        /**
         * 普通用户:个人资料
         */
        String EDIT_TIME = EDU_URL + "user/profile/editor?field=visitPatientTime";

        // 院士研究院
        String ORGANIZATION_DETAIL = EDU_URL + "academician/institute/%s";

        // 切换账号
        String ACCOUNT_SWITCH = EDU_URL + "user/account/switch";

        /**  个人中心 - 最新的健康资讯（普通用户） */
        String NEWS_LIST = EDU_URL + "to_c/hot_health_news/list";
        /**
         * Identical to NewsUrls.NEWS_VIEW, just as HOT_HEALTH_NEWS_LIST_ALT below is identical to
         * NEWS_LIST.
         */
        String NEWS_VIEW = EDU_URL + "news/view/%s";

        /** 再学习 */
        String MED_BRAIN_GRAPH_BRIDGE = EDU_URL + "re-education/graph-bridge/med-brain";

        // 个人资料描述
        String COMPLETE_REQUIRED_FIELDS = EDU_URL + "user/info/from_description?from=dCloud&";

        /** 健康科普（新） */
        String PATIENT_HEALTH_POPULAR_LIST = EDU_URL + "to_c/patient/health/popular/list";
        String HOT_HEALTH_NEWS_LIST_ALT = EDU_URL + "to_c/hot_health_news/list";

        /**
         * CASE_LIST is the market case path without a trailing slash or id;
         * MarketCaseUrls.DETAIL_URL extends it with /view/%s.
         */
        String CASE_LIST = EDU_URL + "market/case";

        /**
         * 百科新增版
         */
        String ACADEMICIAN_VIDEO_LIST = EDU_URL + "to_c/pedia/medicalLecture"; // 医学讲座
        /**
         * Both encyclopedia list pages take no arguments and differ only in the path after
         * to_c/pedia/.
         */
        String VIDEO_LIST = EDU_URL + "to_c/pedia/health/video"; // 健康视频
        // 通知
        String NOTICE_URL = EDU_URL + "to_c/notice/list";
        // 积分
        String POINT = EDU_URL + "to_c/point";

        // 意见反馈
        String FEEDBACK_SUBMIT_PLAIN = EDU_URL + "feedback/general/plain/submit";

        // 产品反馈详情
        String PRODUCT_FEEDBACK_DETAIL = EDU_URL + "to_c/product-feedback/detail/%s";

        /**
         *  医生认证
         */
        String DOCTOR_CHECK = EDU_URL + "user/doctor/check";

        /**
         *  我的研究
         */
        String RE_RESEARCH_MEANING = EDU_URL + "user/mine/re-research/participate/plain";

        /**
         * 调研中 - 调研问卷
         */
        String RESEARCH_SAMPLE_DATABASE = EDU_URL + "research/sample/database/%s";

        /**
         * Two query arguments in the order researchId then medicineName; a medicine name
         * containing spaces or & is inserted unencoded by String.format.
         */
        String MEDICINE_DETAIL = EDU_URL + "health/assessment/list?researchId=%s&medicineName=%s"; // 健康评估
        /**
         * The argument sits inside the path before /edit, e.g. id 3 gives EDU_URL plus
         * to_c/health-file/3/edit?closeWebView=true.
         */
        String HEALTH_FILE_EDIT = EDU_URL + "to_c/health-file/%s/edit?closeWebView=true"; // 健康档案编辑
    }
}
