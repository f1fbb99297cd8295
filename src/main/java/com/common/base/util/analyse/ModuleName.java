/*
 * Holds module name strings for client analytics as plain interface constants, so unlike PageName
 * there is no StringDef and any String is accepted where these are used.
 */
package com.common.base.util.analyse;

/**
 * 客户端埋点之模块名称
 */
public interface ModuleName {
    String CASE_STORE = "CASE_STORE";//"病例库模块"
    String USER_HOMEPAGE = "USER_HOMEPAGE";//"患者首页模块"
    String USER_PATIENT_INFO = "USER_PATIENT_INFO";//"患者信息模块"
    String HEALTHY_INQUIRE_DETAIL = "HEALTHY_INQUIRE_DETAIL";//" 健康咨询详情页"
    String INSPECTION_FACTOR = "INSPECTION_FACTOR";//检验因子
    String MSL_LEADER_WORKBENCH = "MSL_LEADER_WORKBENCH";//MSL经理工作台
    String MY_SML = "MY_SML";//我的MSL
    String OPERATOR_CENTER_MSL_WORK = "OPERATOR_CENTER_MSL_WORK";//MSL工作台
    String MEC_DETAIL = "MEC_DETAIL";//服务详情
    String MESSAGE_CENTER = "MESSAGE_CENTER";//消息中心
}
