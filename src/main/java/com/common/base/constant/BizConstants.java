/*
 * Groups shared string and integer codes into nested interfaces, one per kind of value, so callers
 * compare server fields, extras and routes against named constants. Almost every field is a
 * literal, so it is a compile-time constant that the compiler copies into each class reading it,
 * and changing a value means rebuilding those classes. DiagnoseMethods and RegionLabels differ:
 * their fields are texts fetched through SessionStore when that nested interface first
 * initializes. Many groups reuse one literal, such as CREATED or VIDEO, so a value alone does not
 * reveal its group.
 */
package com.common.base.constant;

import com.common.base.R;
import com.common.base.app.SessionStore;

/**
 * 常量
 */

public interface BizConstants {
    /**
     * 视频类型
     */
    public interface VideoTypes {
        /**
         * Same literals as ContentTypes.VIDEO and ContentTypes.LIVE_VIDEO, so a value compared
         * against this pair also matches those constants.
         */
        String VIDEO = "VIDEO"; // 视频
        String LIVE_VIDEO = "LIVE_VIDEO"; // 直播视频
    }

    /**
     * 选择类型
     */
    public interface SelectTypes {
        /**
         * These three values are distinct, so a single equals check picks exactly one input kind,
         * and any other string matches none of them.
         */
        String SELECT = "SELECT"; // 单选or多选
        String STAR = "STAR"; // 星级
        String INPUT = "INPUT"; // 输入框
    }

    /**
     * 分享弹窗展示类型
     */
    public interface ShowTypes {
        /**
         * 全部(微信、朋友圈、二维码分享)
         */
        String ALL = "ALL";
        /**
         * 简单(微信、朋友圈 无URL)
         */
        String SIMPLE = "SIMPLE";
    }

    /**
     * 时间单位
     */
    public interface DateUnits {
        String YEAR = "YEAR"; //年
        String MONTH = "MONTH"; // 月
        String DAY = "DAY"; // 日
    }

    /**
     * 服务类型字典（dCloud 服务）
     */
    public interface DcloudServiceTypes {
        String DCLOUD_SERVICE = "DCLOUD_SERVICE"; // dCloud 服务
    }

    /**
     * 家庭医生类型字典
     */
    public interface HomeDoctorTypes {
        String HOME_DOCTOR = "HOME_DOCTOR"; // 家庭医生
    }

    /**
     * 我的工单的状态 问题单状态
     */
    public interface ProblemStatus {
        /**
         * OPEN is also the literal of PaymentStatus.OPEN, and RESOLVED that of
         * ResolveStatus.RESOLVED, so the status string alone does not say which kind of record it
         * belongs to.
         */
        String OPEN = "OPEN"; // 待处理
        String CANCELED = "CANCELED"; // 已关闭
        String PROCESSING = "PROCESSING"; // 处理中
        String RESOLVED = "RESOLVED"; // 已解决
    }

    /**
     * 我的发票状态
     */
    public interface PaymentStatus {
        String PAID = "PAID"; // 如果pdf文件生成了，显示是已开,并显示查询详情
        String OPEN = "OPEN"; // 表示刚提交，显示是未开
        String OVERDUE_CLOSED = "OVERDUE_CLOSED"; // 过期
        /**
         * CANCELLED here is spelled with two Ls, unlike the CANCELED of ProblemStatus, so the two
         * statuses never compare equal.
         */
        String CANCELLED = "CANCELLED"; // 已取消
        String REFUND = "REFUND"; //已退款
    }

    /**
     * 跳转分院的类型
     */
    public interface BranchCenterTypes {
        /**
         * Upper-case BRANCH_CENTER, while RouteActions.BRANCH_CENTER is the lower-case
         * branch_center; String.equals is case-sensitive, so the two never match.
         */
        String BRANCH_CENTER = "BRANCH_CENTER";
    }

    /**
     * 院士视频权限
     */
    public interface AcademicianVideoTypes {
        /**
         * VIDEO here carries the same literal as VideoTypes.VIDEO, so one stored value can be
         * tested against either group.
         */
        String ACADEMICIAN_VIDEO = "ACADEMICIAN_VIDEO";
        String VIDEO = "VIDEO";
    }

    /**
     * 内容类型
     */
    public interface ContentTypes {
        String LIVE_VIDEO = "LIVE_VIDEO"; // 直播视频
        String ARTICLE = "ARTICLE"; // 学术文章
        String DYNAMIC_EVENT = "DYNAMIC_EVENT"; // 动态事件
        String NEWS = "NEWS";   // 资讯类文章
        String VIDEO = "VIDEO"; // 视频 - 仅包含 视频类别是 VIDEO 并且 审核状态是 APPROVED 或者视频类别是 LIVE_VIDEO 并且审核状态是 REVIEW_STATUS(dZJ) PUBLISHED DEMO_COMPLETE OFFLINE FINISHED CANCELD
        String CASE = "CASE"; // 病例
        String BANNER = "BANNER"; // 广告类型
        String ALBUM = "ALBUM"; // 相册
    }

    /**
     * 开关状态
     */
    public interface SwitchStates {
        String OFF = "OFF"; // 关闭
        String ON = "ON"; // 打开
    }

    /**
     * 流类型
     */
    public interface StreamTypes {
        /**
         * Four distinct stream kinds; a switch over them falls to its default branch for any other
         * value.
         */
        String DZJ_SINGLE_STREAM = "DZJ_SINGLE_STREAM"; // dZJ 单路流
        String DZJ_MULTI_MIX_STREAM = "DZJ_MULTI_MIX_STREAM"; // dZJ 多路混合流
        String GENSEE = "GENSEE"; // GENSEE
        String EXTERNAL_LINK = "EXTERNAL_LINK"; // 外部链接
    }

    /**
     * 一沙视频 直播类型
     */
    public interface LiveStatus {
        /**
         * All six live states are different literals; CREATED is shared with ApprovalStatus,
         * ResolveStatus and other groups.
         */
        String CREATED = "CREATED"; // 已创建
        String ONLINE = "ONLINE"; // 当前在线
        String STARTED = "STARTED"; // 已开启
        String ENDED = "ENDED"; // 已结束
        String ARCHIVED = "ARCHIVED"; // 已归档
        String PAUSED = "PAUSED";   // 暂停
    }

    /**
     * 运动类型
     */
    public interface LikeSportTypes {
        String LIKE_SPORT = "LIKE_SPORT"; // 运动
    }

    /**
     * 云侧数据 healthData唯一标识
     */
    public interface HealthDataKeys {
        /**
         * Each health-data key is a distinct literal identical to its own constant name.
         */
        String STEPS = "STEPS"; // 步数
        String RUNNING_STEPS = "RUNNING_STEPS"; // 运动步数
        String FLOORS = "FLOORS"; // 楼层
        String TOTAL_SLEEP = "TOTAL_SLEEP"; // 总睡眠
        String DEEP_SLEEP = "DEEP_SLEEP"; // 深睡眠
        String SHALLOW_SLEEP = "SHALLOW_SLEEP"; // 浅睡眠
        String MINIMUMPRESSURE = "MINIMUMPRESSURE"; // 最小压力
        String MAXIMUMPRESSURE = "MAXIMUMPRESSURE"; // 最大压力
        String HEART_RATE = "HEART_RATE"; // 心率
        String TEMPERATURE = "TEMPERATURE"; // 温度
        String TODAY_WORKING_HOURS = "TODAY_WORKING_HOURS"; // 工作时间
        String TODAY_SPORTING = "TODAY_SPORTING"; // 今日运动(卡路里)
        String TODAY_SPORT_TIMES = "TODAY_SPORT_TIMES"; // 今日运动次数

        String SIGN_EXPRESSION = "SIGN_EXPRESSION"; // 签名算法表达时
        String SIGN_KEY = "RCNUYSLV";
    }

    /**
     * 解决状态
     */
    public interface ResolveStatus {
        String CREATED = "CREATED"; // 已创建
        String RESOLVED = "RESOLVED"; // 已解决
    }

    /**
     * 路由动作
     */
    public interface RouteActions {
        /**
         * Route actions are lower-case, unlike most other values here; SOLVE has the same literal
         * as CertifyStatus.SOLVE.
         */
        String SOLVE = "solve"; // jumpDetail 需要
        String BRANCH_CENTER = "branch_center"; // 跳转分院
        String SHOW = "show"; // 跳转行会会员详情
        String WAIT_SNATCH = "wait_snatch"; // 待抢单 -> 菜单管理
    }

    /**
     * 功效主治 类型
     */
    public interface MedicineTypes {
        /**
         * STANDARD, TCM, NURSING and PHARMACY are four distinct literals; AskTypes uses other
         * spellings such as ONLINE_ASK_TCM, so a medicine type never equals an ask type.
         */
        String STANDARD = "STANDARD"; // 西医
        String TCM = "TCM"; // 中医
        String NURSING = "NURSING"; // 护理
        String PHARMACY = "PHARMACY"; // 药学
    }

    /**
     * 诊断方法
     */
    public interface DiagnoseMethods {
        // 望诊
        String LOOK = SessionStore.getInstance().getString(R.string.inspection);
        // 闻诊
        String SMELL = SessionStore.getInstance().getString(R.string.smelling_diagnose);
        // 问诊
        String QUESTION = SessionStore.getInstance().getString(R.string.ask_diagnose);
        // 切脉
        String TOUCH = SessionStore.getInstance().getString(R.string.pulse_feeling);
    }

    /**
     * 审批状态
     */
    public interface ApprovalStatus {
        /**
         * ApprovalStatus, CreateStatus and OrderApprovalStatus hold the same three literals, so a
         * value from one compares equal to the same-named constant of the others.
         */
        String CREATED = "CREATED"; // 已创建
        String APPROVED = "APPROVED"; // 已审批
        String REJECTED = "REJECTED"; // 已拒绝
    }

    /**
     * 回答状态
     */
    public interface AnswerStatus {
        /**
         * CLOSED differs from ProblemStatus.CANCELED, which that group labels as closed, so the
         * two closed states are different strings.
         */
        String NOT_ANSWERED = "NOT_ANSWERED"; // 未回答
        String ANSWERED = "ANSWERED"; // 已回答
        String CLOSED = "CLOSED"; // 已关闭
    }

    /**
     * 完成状态
     */
    public interface FinishStatus {
        /**
         * Five distinct completion states; a startsWith check on FINISHED_ matches exactly the
         * first three, since UNFINISHED does not begin with that prefix.
         */
        String FINISHED_EFFECTIVE = "FINISHED_EFFECTIVE"; //完成(有效)
        String FINISHED_INEFFECTIVE = "FINISHED_INEFFECTIVE"; //完成(无效)
        String FINISHED_UNKNOWN = "FINISHED_UNKNOWN"; // 完成(未知)
        String UNFINISHED = "UNFINISHED"; // 未完成
        String UN_PROVIDED = "UN_PROVIDED"; // 未提供
    }

    /**
     * 药踪订单审批状态
     */
    public interface OrderApprovalStatus {
        /**
         * CREATED is labelled as under approval in this group, while ApprovalStatus labels the
         * same literal as created.
         */
        String CREATED = "CREATED"; // 审批中
        String APPROVED = "APPROVED"; // 通过
        String REJECTED = "REJECTED"; // 拒绝
    }

    /**
     * 评论类型
     */
    public interface CommentTypes {
        /**
         * VOTE and AT share this group with the comment kinds; AT is the two-letter literal AT,
         * not the @ sign.
         */
        String COMMENT = "COMMENT"; // 评论
        String REPLY_COMMENT = "REPLY_COMMENT"; // 回复评论
        String VOTE = "VOTE"; // 审批
        String AT = "AT";   // @
    }


    /**
     * historyCase
     */
    public interface HistoryCaseKeys {
        /**
         * Lower-case keys, unlike the upper-case codes elsewhere; the first four carry a
         * history_case_ prefix while the last three end in _case.
         */
        String HISTORY_CASE_DOCTOR = "history_case_doctor"; // 医生
        String HISTORY_CASE_OPERATOR = "history_case_operator"; // 手术者
        String HISTORY_CASE_ASSISTANT = "history_case_assistant"; // 协助者
        String HISTORY_CASE_HOSPITAL = "history_case_hospital"; // 某医院
        String CLINICAL_CASE = "clinical_case"; // clinical_case
        String PAY_CASE = "pay_case"; // pay_case
        String TECHNOLOGY_CASE = "technology_case"; // technology_case
    }

    /**
     * 分享类型
     */
    public interface ShareTypes {
        /**
         * LIVEVIDEO has no underscore, so it never equals ContentTypes.LIVE_VIDEO; turning a
         * content type into a share type needs an explicit mapping.
         */
        String VIDEO = "VIDEO";
        String CASE = "CASE";
        String LIVEVIDEO = "LIVEVIDEO";
        String PRODUCT = "PRODUCT"; // 生活健康类的内容
        String ACTIVITY = "ACTIVITY"; // 活动类型
        String ARTICLE = "ARTICLE"; // 学术文章
        // 评论的分享
        String TOPIC = "TOPIC"; // 这里是topic即帖子
        /**
         * COMMENT equals CommentTypes.COMMENT, so a shared comment and a comment-type check use
         * the same string.
         */
        String COMMENT="COMMENT";
    }

    /**
     * 页面传参
     */
    public interface IntentKeys {
        /**
         * Mostly upper-case keys, but TYPE, DZJ_ID, DZJ_NAME, COMPANY_ID, IS_MULTISELECT,
         * SELECTED_CASE, TREATMENT_DETAIL and CHOOSE_PATIENT are camel or lower case; extras are
         * looked up by exact string, so the writer and reader must use the same constant.
         */
        String DOCTOR_DETAIL = "DOCTOR_DETAIL"; // 医生详情
        String CATEGORY = "CATEGORY"; // 内容类目
        String IS_NEED_PLATFORM_DOCTOR = "IS_NEED_PLATFORM_DOCTOR"; // 只需要平台内部医生
        String CONTAIN_SELF_TIP = "CONTAIN_SELF_TIP"; // 包含自己提示
        String TYPE = "type"; // 类型
        String TEMPLATE_TYPE = "TEMPLATE_TYPE"; // 模板类型
        String DZJ_ID = "dzjId"; // dzjId
        String DZJ_NAME = "dzjName"; // dzjName
        String COMPANY_ID = "companyId"; // 公司ID
        String SETION_LIST = "SETION_LIST";
        String IS_MULTISELECT = "isMultiselect";
        String SELECTED_CASE = "selectedCase";
        String TREATMENT_DETAIL = "treatmentDetail"; // 诊疗详情
        String CHOOSE_PATIENT = "choose_patient";
        /**
         * The five request codes are distinct, but 993 and 1000 also appear as
         * CertifyStatus.CODE_993 and CODE_1000, so a handler seeing those numbers cannot tell from
         * the value alone which constant was meant.
         */
        int REQUEST_CODE_101=101;
        int REQUEST_CODE_991=991; // 去登陆
        int REQUEST_CODE_992=992; // 千牛客服
        int REQUEST_CODE_993=993; // 分享
        int REQUEST_CODE_1000=1000; // 拍照
    }

    /**
     * 院士类型
     */
    public interface AcademicianTypes {
        String ACADEMICIAN = "ACADEMICIAN"; //院士标识
    }

    /**
     * 发问类型
     */
    public interface AskTypes {
        /**
         * Nine distinct ask types; the clinical variants share the ONLINE_ASK_ prefix with
         * ONLINE_ASK_NON_CLINICAL, so a startsWith check cannot separate clinical from
         * non-clinical.
         */
        String ONLINE_ASK = "ONLINE_ASK"; // 发起问诊
        String ONLINE_ASK_NON_CLINICAL = "ONLINE_ASK_NON_CLINICAL"; // 非临床问诊
        String OFFLINE_HISTORIC = "OFFLINE_HISTORIC"; // 添加线下病例
        String COST_CONFIRM_CASE = "COST_CONFIRM_CASE"; // 资费确认
        String ONLINE_ASK_WM = "ONLINE_ASK_WM"; // 发起临床西医问诊
        String ONLINE_ASK_TCM = "ONLINE_ASK_TCM"; // 发起临床中医问诊
        String ONLINE_ASK_PHARMACY = "ONLINE_ASK_PHARMACY"; // 发起临床药学问诊
        String ONLINE_ASK_NURSING = "ONLINE_ASK_NURSING"; // 发起临床护理问诊
        String FOLLOW_UP_CASE = "FOLLOW_UP_CASE";   // 病例追问
    }

    /**
     * 消息类型
     */
    public interface MessageTypes {
        /**
         * Seven distinct message codes, none of them shared with another group in this interface.
         */
        String CASE_UPLOAD = "CASE_UPLOAD"; // 新在线问诊
        String CASE_SOLVE = "CASE_SOLVE"; // 在线问诊解决
        String VIDEO_UPLOAD = "VIDEO_UPLOAD"; // 视频上传
        String HISTORIC_CASE_PUBLISH = "HISTORIC_CASE_PUBLISH"; // 病例发布
        String USER_JOIN = "USER_JOIN"; // 学生会员加入用户成长
        String USER_SHARE_CASE = "USER_SHARE_CASE"; // 用户分享病例
        String USER_SHARE_VIDEO = "USER_SHARE_VIDEO"; // 用户分享视频
    }

    /**
     * 收藏类型
     */
    public interface CollectTypes {
        /**
         * CASE, PRODUCT, VIDEO and USER repeat literals from ContentCategories and ShareTypes;
         * MATERIAL appears only here.
         */
        String CASE = "CASE"; // 病例收藏
        String PRODUCT = "PRODUCT"; // 产品收藏
        String VIDEO = "VIDEO"; // 视频收藏!!!
        String USER = "USER"; // 医生详情，即用户收藏
        String MATERIAL = "MATERIAL"; // 资料收藏
    }

    /**
     * 病例模块
     */
    public interface CaseSectionTypes {
        String GENERAL = "GENERAL"; // 基础资料
        String SYMPTOM = "SYMPTOM"; // 症状
        String PAST_MEDICAL_HISTORY = "PAST_MEDICAL_HISTORY"; // 既往史
        String PHISICAL_EXAMINATION = "PHISICAL_EXAMINATION"; // 体格检查
        String PERSONAL_HISTORY = "PERSONAL_HISTORY"; // 个人史
        String ASSISTANT_EXAMINATION = "ASSISTANT_EXAMINATION"; // 辅助检查
    }

    /**
     * profile字段
     */
    public interface ProfileKeys {
        /**
         * The first seven keys are camel-case profile field names; the CHANGE_TYPE_ keys below are
         * upper-case and all share that prefix, so a startsWith check on CHANGE_TYPE_ separates
         * the two kinds.
         */
        String BRIEF = "brief"; // 简介
        String COLLAGE = "collage"; // 拼接图 比如：提交的证书等
        String SOCIETY = "society"; // 社会身份
        String ACHIEVEMENT_SUMMARY = "achievementSummary"; // 成就综述
        String EXPERIENCE = "experience"; // 经历
        String ACHIEVEMENT = "achievement"; // 成就
        String FIELD = "field"; // 领域
        // 变更类型　CHANGE_TYPE
        String CHANGE_TYPE_BLOOD_TYPE = "CHANGE_TYPE_BLOOD_TYPE"; // 血型
        String CHANGE_TYPE_HEIGHT = "CHANGE_TYPE_HEIGHT"; // 身高
        String CHANGE_TYPE_WEIGHT = "CHANGE_TYPE_WEIGHT"; // 体重
        String CHANGE_TYPE_EDUCATION = "CHANGE_TYPE_EDUCATION"; // 学历
        String CHANGE_TYPE_JOB = "CHANGE_TYPE_JOB"; // 工作
        String CHANGE_TYPE_DUTY = "CHANGE_TYPE_DUTY";// 职称 <- 职务
        String CHANGE_TYPE_INCOME = "CHANGE_TYPE_INCOME"; // 年收入
        String CHANGE_TYPE_MARRIAGE = "CHANGE_TYPE_MARRIAGE"; // 婚姻状况
        String CHANGE_TYPE_CHILDREN_COUNT = "CHANGE_TYPE_CHILDREN_COUNT"; // 子女个数
        String CHANGE_TYPE_FATHER_AGE = "CHANGE_TYPE_FATHER_AGE"; // 父亲年龄
        String CHANGE_TYPE_MOTHER_AGE = "CHANGE_TYPE_MOTHER_AGE"; // 母亲年龄
        String CHANGE_TYPE_SISTER_BROTHER_COUNT = "CHANGE_TYPE_SISTER_BROTHER_COUNT"; // 兄弟姐妹个数
        String CHANGE_TYPE_RANK_IN_FAMILY = "CHANGE_TYPE_RANK_IN_FAMILY"; // 家中排行
    }

    /**
     * 专业领域
     */
    public interface DiseaseKeys {
        String DISEASES = "diseases"; // 专业所致疾病
        String IS_DISEASE = "isDisease"; // 是否选择所致并治疾病
    }

    /**
     * 角色类型
     */
    public interface RoleTypes {
        /**
         * Role values are capitalised words such as Doctor, not upper-case codes, and
         * String.equals is case-sensitive, so DOCTOR or doctor would not match.
         */
        String DOCTOR = "Doctor"; // 医生
        String PATIENT = "Patient"; // 患者
        String OTHERS = "Others"; // 其他
        String TREATMENT_CENTER = "TreatmentCenter"; // 行会
    }

    /**
     * 病例名称keys
     */
    public interface CaseNameKeys {
        /**
         * Each _PREFIX ends with an underscore for a suffix to be appended, e.g.
         * CLINICAL_TCM_NAME_PREFIX + "X" gives CASE_CLINICAL_TCM_NAME_X; HEALTH_INQUIRE_PREFIX
         * alone lacks the CASE_ start.
         */
        String CLINICAL_STANDARD_NAME_PREFIX = "CASE_CLINICAL_STANDARD_NAME_"; // 临床问诊 - 西医
        String CLINICAL_INQUIRE_NAME_PREFIX = "CASE_CLINICAL_INQUIRE_NAME_"; // 临床问诊 - 西医
        String SMO_NAME_PREFIX = "CASE_SMO_NAME_"; // 学术推广病例
        String SMO_APPEND_PREFIX = "CASE_SMO_APPEND_"; // 学术推广病例
        String HEALTH_INQUIRE_PREFIX = "HEALTH_INQUIRE_"; // 开方
        String SECOND_TREATMENT_NAME_PREFIX = "CASE_SECOND_TREATMENT_NAME_"; // 临床获取二诊方案
        String CLINICAL_TCM_NAME_PREFIX = "CASE_CLINICAL_TCM_NAME_"; // 临床问诊 - 中医
        String CLINICAL_MEDICINE_NAME_PREFIX = "CASE_CLINICAL_MEDICINE_NAME_"; // 临床问诊 - 药师
        String CLINICAL_NURSE_NAME_PREFIX = "CASE_CLINICAL_NURSE_NAME_"; // 临床问诊 - 护士
        String TECHNOLOGY_V2_NAME_PREFIX = "CASE_TECHNOLOGY_V2_NAME_"; // 临床问诊 - 技术咨询
        String PAY_NAME_PREFIX = "CASE_PAY_NAME_"; // 会诊问诊 - 会诊问诊
        String FOLLOW_UP_NAME_PREFIX = "CASE_FOLLOW_UP_NAME_"; // 病例追问
        String HISTORY_NAME_PREFIX = "CASE_HISTORY_NAME_"; // 添加线下病例
        String HISTORY_DOCTOR_NAME_PREFIX = "CASE_HISTORY_DOCTOR_NAME_"; // 添加线下病例 - 该病例,手术者不是你
        String HISTORY_DRMISSION_NAME_PREFIX = "CASE_HISTORY_DRMISSION_NAME_"; // 添加线下病例 - 该病例,手术者是你
        String HISTORY_ASSISTANT_NAME_PREFIX = "CASE_HISTORY_ASSISTANT_NAME_"; // 添加线下病例 - 该病例,协助者是你
        String HOSPITAL_V3_NAME_PREFIX = "CASE_HOSPITAL_V3_NAME_";//院际会诊
        /**
         * No trailing underscore, unlike the prefixes above, so it is used as a complete key
         * rather than a stem.
         */
        String HEALTH_INQUIRE_NAME = "CASE_HEALTH_INQUIRE_NAME"; //健康状况询问 JSON字段名
    }


    /**
     * 列表key名
     */
    public interface ListNames {
        /**
         * List names are PascalCase literals, distinct from each other.
         */
        String SINGLE_LIST_NAME = "SingleListName"; // 单列表的默认名称
        String CASE_MY_BUY_LIST = "CaseMyBuyList"; // 病例-我的购买列表中
        String CASE_MY_COLLECT_LIST = "CaseMyCollectList"; // 病例-我的收藏列表中
        String ACADEMIC_MY_BUY_LIST = "AcademicMyBuyList"; // 视频-我的购买列表中
        String ACADEMIC_MY_COLLECT_LIST = "AcademicMyCollectList"; // 视频-我的收藏列表中
        String ACADEMIC_RELEASED_LIST = "AcademicReleasedList"; // 视频-我的发布列表中
        String ACADEMIC_RELEASING_LIST = "AcademicReleasingList"; // 视频-我的发布中列表中
    }

    /**
     * 评分状态
     */
    public interface RatingStatus {
        String UNRATED = "UNRATED"; // 未评分
        String QUALIFIED = "QUALIFIED"; // 合格
        String UNQUALIFIED = "UNQUALIFIED"; // 不合格
        String FEATURED = "FEATURED"; // 精选
    }

    /**
     * 审核状态
     */
    public interface ReviewStatus {
        /**
         * WAIT_TO_APPROVE, APPROVED and REJECTED reuse CertifyStatus literals, so a review status
         * compares equal to the same-named certify status.
         */
        String WAIT_TO_APPROVE = "WAIT_TO_APPROVE"; // 待审批
        String APPROVED = "APPROVED"; // 审批通过
        String REJECTED = "REJECTED"; // 拒绝(退回)
        String IN_DISTRIBUTION = "IN_DISTRIBUTION"; // 分配中
        String ANSWER_WAIT_TO_ASSESSMENT = "ANSWER_WAIT_TO_ASSESSMENT"; // 回复待评估
        String ANSWER_ACCEPTED = "ANSWER_ACCEPTED"; // 回复被合格
        String ARBITRATION = "ARBITRATION"; // 仲裁中
        String DRAFT = "DRAFT"; // 草稿
        String FOLLOW_UP = "FOLLOW_UP"; // 追问中
        String UNPUBLISH = "UNPUBLISH"; // 暂不发布
    }

    /**
     * 内容类型 - 收藏类型
     */
    public interface ContentCategories {
        /**
         * Shares CASE, ARTICLE, VIDEO and NEWS with ContentTypes and BRANCH_CENTER with
         * BranchCenterTypes; ALL also equals ShowTypes.ALL.
         */
        String USER = "USER"; //用户全部
        String CASE = "CASE"; //病例全部
        String ARTICLE = "ARTICLE"; // 学术文章
        String VIDEO = "VIDEO"; // 视频
        String NEWS = "NEWS";// 资讯类文章
        String DISEASE = "DISEASE"; //疾病
        String MEDICAL = "MEDICAL"; //学术文章 -> 临床指南
        String BRANCH_CENTER = "BRANCH_CENTER"; //分院
        String MEDICAL_POPULAR = "MEDICAL_POPULAR";
        String HOSPITAL = "HOSPITAL"; // 医院
        String ALL = "ALL"; // 全部
    }

    /**
     * Menu类型
     */
    public interface MenuTypes {
        /**
         * Plain int values whose names carry only their number; as compile-time constants they can
         * serve as switch labels.
         */
        int TYPE_7 = 7;
        int TYPE_8 = 8;
        int TYPE_9 = 9;
    }

    /**
     * 地区标记
     */
    public interface RegionLabels {
        /**
         * Unlike the literals elsewhere, each label is read through SessionStore from a string
         * resource when RegionLabels first initializes, so SessionStore must be available by the
         * first read of any of the three, and the text then stays as it was at that moment.
         */
        String PROVINCE_LABEL = SessionStore.getInstance().getString(R.string.locate_province);
        String AREA_LABEL = SessionStore.getInstance().getString(R.string.common_area_live);
        String COUNTRY_LABEL = SessionStore.getInstance().getString(R.string.loacte_country);
    }

    /**
     * 创建状态
     */
    public interface CreateStatus {
        String CREATED = "CREATED"; // 已创建
        String APPROVED = "APPROVED"; // 已审批
        String REJECTED = "REJECTED"; // 拒绝
    }

    /**
     * 认证状态
     */
    public interface CertifyStatus {
        /**
         * SOLVE is lower-case and equals RouteActions.SOLVE; the other status values are
         * upper-case.
         */
        String SOLVE = "solve";
        String CERTIFYING = "CERTIFYING"; // 认证中
        String NOTCERTIFY="NOTCERTIFY";
        String CERTIFIED = "CERTIFIED"; // 已认证
        String REJECTED = "REJECTED"; // 已拒绝
        String NO_RELATED = "NO_RELATED";// 未关联
        String APPROVED = "APPROVED";// 已审批

        String WAIT_TO_APPROVE = "WAIT_TO_APPROVE";// 待审批

        /**
         * Seventeen int codes named after their own values, all distinct, so they can sit together
         * as labels of one switch.
         */
        int CODE_1223 = 1223;
        int CODE_9999 = 9999;
        int CODE_9998 = 9998;
        int CODE_9997 = 9997;
        int CODE_9996 = 9996;
        int CODE_9995 = 9995;
        int CODE_9994 = 9994;
        int CODE_9993 = 9993;
        int CODE_1000 = 1000;
        int CODE_998 = 998;
        int CODE_997 = 997;
        int CODE_996 = 996;
        int CODE_995 = 995;
        int CODE_994 = 994;
        int CODE_993 = 993;
        int CODE_1001 = 1001;

        int CODE_1005=1005;
        /**
         * Lower-case action words, kept apart from the upper-case status values.
         */
        String REJECT_ACTION = "reject";
        String DISTRIBUTE_ACTION = "distribute";
    }


}
