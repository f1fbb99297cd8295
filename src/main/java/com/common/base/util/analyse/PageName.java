/*
 * Defines page name strings, each equal to its constant name, with a source-only StringDef so lint
 * flags any other literal passed to a @PageName parameter or field. The annotation leaves no trace
 * at runtime.
 */
package com.common.base.util.analyse;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * All eighteen constants appear here; a new page needs both a constant below and an entry in this
 * list, or lint rejects it.
 */
@StringDef({PageName.HOME_PAGE, PageName.DOCTOR_WBENCH_PAGE, PageName.PHARMACIST_WBENCH_PAGE,
        PageName.USER_WBENCH_PAGE, PageName.MSL_WBENCH_PAGE, PageName.EDU_CENTRE_HOME_PAGE, PageName.EDU_CENTRE_DETAIL_PAGE,
        PageName.EDU_CENTRE_SEARCH_PAGE, PageName.GLOBAL_SEARCH_PAGE, PageName.TODAY_ATTENTION_HOME_PAGE,
        PageName.MEDICAL_VIDEO_HOME_PAGE, PageName.CASE_DB_HOME_PAGE, PageName.ARTICLE_DB_HOME_PAGE,
        PageName.MESSAGE_CENTRE_HOME_PAGE, PageName.DIA_FACTOR_HOME_PAGE, PageName.PERSONAL_DATA_HOME_PAGE,
        PageName.IP_HOME_PAGE, PageName.QR_SCAN_PAGE})
@Retention(RetentionPolicy.SOURCE)
public @interface PageName {

    // Workbench pages for each role, using the WBENCH spelling in both the name and the value.
    String HOME_PAGE = "HOME_PAGE";//首页
    String DOCTOR_WBENCH_PAGE = "DOCTOR_WBENCH_PAGE";//医生工作台
    String PHARMACIST_WBENCH_PAGE = "PHARMACIST_WBENCH_PAGE";//药师工作台
    String USER_WBENCH_PAGE = "USER_WBENCH_PAGE";//患者工作台
    String MSL_WBENCH_PAGE = "MSL_WBENCH_PAGE";//MSL工作台

    String EDU_CENTRE_HOME_PAGE = "EDU_CENTRE_HOME_PAGE";//教育中心首页
    String EDU_CENTRE_DETAIL_PAGE = "EDU_CENTRE_DETAIL_PAGE";//教育中心详情页面
    String EDU_CENTRE_SEARCH_PAGE = "EDU_CENTRE_SEARCH_PAGE";//教育中心搜索页面

    String GLOBAL_SEARCH_PAGE = "GLOBAL_SEARCH_PAGE";//全局搜索页面

    String TODAY_ATTENTION_HOME_PAGE = "TODAY_ATTENTION_HOME_PAGE";//今日关注首页
    String MEDICAL_VIDEO_HOME_PAGE = "MEDICAL_VIDEO_HOME_PAGE";//今日视界首页

    String CASE_DB_HOME_PAGE = "CASE_DB_HOME_PAGE";//病例知识库首页
    String ARTICLE_DB_HOME_PAGE = "ARTICLE_DB_HOME_PAGE";//文章知识库首页

    String MESSAGE_CENTRE_HOME_PAGE = "MESSAGE_CENTRE_HOME_PAGE";//消息中心首页

    String DIA_FACTOR_HOME_PAGE = "DIA_FACTOR_HOME_PAGE";//检验因子首页
    String IP_HOME_PAGE = "IP_HOME_PAGE";//知识产权首页

    // The StringDef lists PERSONAL_DATA_HOME_PAGE before IP_HOME_PAGE while the declarations put
    // it after; lint does not care about list order.
    String PERSONAL_DATA_HOME_PAGE = "PERSONAL_DATA_HOME_PAGE";//个人信息首页

    String QR_SCAN_PAGE = "QR_SCAN_PAGE";//扫码页面
}
