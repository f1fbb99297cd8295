package com.common.base.constant;

/**
 * 常量
 *
 * APIs
 */

public interface SearchApiPaths {
    //全局搜索
    String SEARCH_FLAT_URL = "bff/global/search/flat/%s";
    //搜索 主目录
    String SEARCH_BASE_PATH = "bff/global/search/";
    // 热搜词列表
    String HOT_WORD_LIST_PATH = "bdc/hot_word/list";
    //院区搜索接口
    String BRANCH_CENTER_SEARCH_PATH = "bdc/branchcenter/search";
    //医生搜索接口
    String DOCTOR_SEARCH_PATH = "bdc/doctor/search/searchName";
    //疾病搜索接口（找疾病）
    String DISEASE_LIST_PATH = "bdc/disease/search/list";
    //疾病搜索接口(症状找疾病)
    String DISEASE_SYMPTOM_PATH = "bdc/disease/search/symptom";
    //传染病搜索接口
    String INFECTIOUS_DISEASE_PATH="bdc/disease/search/list/infectious";
    //药品搜索接口
    String MEDICINAL_SEARCH_PATH = "bdc/medicinal/search/name/list";
    //体检项搜索接口
    String MEDICAL_EXAMINATION_PATH="csc/medical_examination/list";
}
