/*
 * Message model for a call from a web page. It names a kind of request, an action, a source id,
 * the acting role, a token for switching accounts, a branch center id and a free-form data object.
 * The public static strings give the known values for these fields. The private fields are read
 * and written through getters and setters.
 */
package com.common.base.model.web;

public class WebCallbackSyn {

    public static String TYPE_APPLY_MSL = "applyMSL";
    public static String RECOMMEND_SCIENCE_PUSH_POPULAR = "pushPopular";
    public static String SELECT_HOME_MEMBER = "selectHomeMember";
    public static String HOME_DOCTOR = "familyDoctor";
    public static String PUBLISH_ARTICLE="publishArticle";
    public static String PUBLISH_CASE="publishCase";
    public static String PARTICIPATE_RESEARCH="participateResearch";
    public static String ADD_PRODUCT_FEEDBACK="addProductFeedback";
    public static String HISTORY_CASE="historyCase";
    public static String HEALTH_CONSULTANT="healthConsultant";
    public static String ENTER_FULL_SCREEN="enterFullScreen";
    public static String MED_BRAIN_CHART="medBrainChart";
    public static String ON_MED_BRAIN_READY="onMedBrainReady";
    public static String EXIT_FULL_SCREEN="exitFullScreen";

    /**
     * 用户信息发生变更
     */
    public static String USER_INFO_CHANGE = "updateUserBasicInfo";

    /**
     * 切换账号方式
     */
    public static String SWITCH_ACCOUNT = "switchAccount";


    public static String ACTION_APPLY="apply";
    public static String ACTION_CANCEL="cancel";

    /**
     * Role values are upper case, while the type and action values are lower camel case, so a
     * comparison must match that case.
     */
    public  static  String ROLE_DOCTOR="DOCTOR";
    public  static  String ROLE_PATIENT="PATIENT";

    public static String ACTION_LIKE = "like";
    public static String ACTION_DISLIKE = "dislike";
    public static String ACTION_COMMENT = "comment";
    public static String ACTION_DELETE_COMMENT="deleteComment";

    private String type;//业务类型
    private String action;//操作方式
    private String sourceId;//类型id
    private String role;//操作人类型
    private String runAsUserToken;//切换账号专用
    private String branchCenterId;
    /**
     * Untyped payload; whoever reads it must know its concrete type from type and action.
     */
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getBranchCenterId() {
        return branchCenterId;
    }

    public void setBranchCenterId(String branchCenterId) {
        this.branchCenterId = branchCenterId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * The accessors are named RunAsToken while the field is runAsUserToken. Mapping by field sees
     * runAsUserToken, and mapping by accessor sees runAsToken.
     */
    public String getRunAsToken() {
        return runAsUserToken;
    }

    public void setRunAsToken(String runAsUserToken) {
        this.runAsUserToken = runAsUserToken;
    }
}
