/*
 * Holds one form tree for the health-record table in a lazily created shared instance and answers
 * lookups against it. Callers store the tree with setFormData. Every finder, tag builder and
 * contains check then reads that stored field, so calling them before it is set, or after reset,
 * yields null or false. The tree is read as a root, then module nodes matched by the module ID
 * constants below, then the fields under each module. Tag lists are rebuilt from a field's
 * dataSource strings on every call, with each entry unselected. The contains checks serialize one
 * module to JSON with Gson and run a plain substring search on it.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.text.TextUtils;

import com.common.base.model.HealthTableFormData;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.medicalScience.Disease;
import com.galbetra.android.lib.util.ListUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康档案表格数据管理
 */
public class HealthTableDataManager {

    // 组件类型 - 标签组件
    public static final int tagType = 1;
    // 组件类型 - 含子节点的分组
    public static final int groupType = 2;
    // 组件类型 - 无子节点的最小单元
    public static final int leafType = 3;
    // 未知类型
    public static final int unknownType = -1;

    // 身体信息 模块 componentId
    public static final String bodyInfoPart = "bodyInfo";
    // 异常指标 模块 componentId
    public static final String exceptionIndicatorPart = "exceptionIndicatorPart";
    // 家族遗传 模块 componentId
    public static final String familyHeredityPart = "familyHeredityPart";
    // 疾病史 模块 componentId
    public static final String diseaseHistoryPart = "diseaseHistoryPart";
    // 用药情况 模块 componentId
    public static final String usedProductPart = "usedProductPart";

    /**
     * Created on the first getInstance call; reset drops it so the next call builds a new manager.
     */
    private static HealthTableDataManager instance;

    /**
     * Root of the form tree; its fields are the modules that every lookup in this class starts
     * from.
     */
    private HealthTableFormData formData;

    public static HealthTableDataManager getInstance() {
        if (instance == null) {
            instance = new HealthTableDataManager();
        }
        return instance;
    }

    /**
     * Only the static reference is cleared: the next getInstance returns a fresh manager with no
     * form data, while any caller still holding this object keeps its old tree.
     */
    public void reset(){
        instance = null;
    }

    public void setFormData(HealthTableFormData formData) {
        this.formData = formData;
    }

    public HealthTableFormData getFormData() {
        return formData;
    }

    /**
     * 在直接子节点及其下一层子节点中查找指定ID的节点
     */
    public HealthTableFormData findNestedField(HealthTableFormData composite, String id) {
        // An empty or null id never matches, so the search is skipped.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        HealthTableFormData healthTableFormData = null;

        // Searches two levels below composite but not composite itself. Each direct child is
        // compared before its own children, so a direct child wins over a deeper node with the
        // same id. IDs are compared ignoring case.
        if (composite != null && !ListUtils.isEmpty(composite.fields)) {
            for (HealthTableFormData child : composite.fields) {
                // 找到目标，直接返回
                if (id.equalsIgnoreCase(child.id)) {
                    return child;
                }
                // 查找下一层子节点
                if (child != null && !ListUtils.isEmpty(child.fields)) {
                    for (HealthTableFormData childChild : child.fields) {
                        if (id.equalsIgnoreCase(childChild.id)) {
                            return childChild;
                        }
                    }

                }
            }
        }
        // Reached only when nothing matched, so this is still null.
        return healthTableFormData;
    }

    public HealthTableFormData findField(String id) {
        HealthTableFormData healthTableFormData = null;
        // Runs findNestedField on each module under the root, so it matches a module's children
        // and grandchildren but never a module itself; e.g. root → bodyInfo → symptom finds
        // symptom in the first level of the nested search. The first module that yields a hit
        // wins.
        if (formData != null && !ListUtils.isEmpty(formData.fields)) {
            for (HealthTableFormData child : formData.fields) {
                if (child != null) {
                    healthTableFormData = findNestedField(child, id);
                    if (healthTableFormData != null) {
                        return healthTableFormData;
                    }
                }
            }
        }
        return healthTableFormData;
    }

    /**
     * 只查找formData下的直接子节点
     */
    public HealthTableFormData findTopLevelField(String id) {
        HealthTableFormData result = null;
        if (formData != null && !ListUtils.isEmpty(formData.fields)) {
            for (HealthTableFormData child : formData.fields) {
                // There is no break, so when several modules share the id (ignoring case) the last
                // one is kept.
                if (child != null && id.equalsIgnoreCase(child.id)) {
                    result = child;
                }
            }
        }
        return result;
    }

    /**
     * 判断组件类型 - 四种类型
     *
     * @return tagType/groupType/leafType/unknownType
     */
    public int getFieldType(HealthTableFormData composite, String id) {
        // Only the direct children of composite are checked; a deeper field with this id gives
        // unknownType.
        if (TextUtils.isEmpty(id)) {
            return unknownType;
        }

        if (composite != null && !ListUtils.isEmpty(composite.fields)) {
            for (HealthTableFormData child : composite.fields) {
                if (id.equalsIgnoreCase(child.id)) {
                    // 找到目标
                    // 方式1：通过componentId判断标签组件
                    if (isTagComponent(child.id)) {
                        return tagType;
                    }
                    // 方式2：判断子节点
                    if (!ListUtils.isEmpty(child.fields)) {
                        return groupType;
                    }
                    return leafType;
                }
            }
        }
        return unknownType;
    }

    /**
     * 判断是否是标签组件
     */
    public boolean isTagComponent(String componentId) {
        // Case-insensitive match against a fixed set of five component IDs; a null argument gives
        // false because equalsIgnoreCase(null) is false.
        return "symptom".equalsIgnoreCase(componentId) || "exceptionIndicator".equalsIgnoreCase(componentId)
                || "diseaseHistory".equalsIgnoreCase(componentId) || "familyHeredity".equalsIgnoreCase(componentId)
                || "usedProduct".equalsIgnoreCase(componentId);
    }

    /**
     * 获取指定模块的标签列表
     */
    private List<CaseTag> buildTagList(String moduleId) {
        // Stays null, not an empty list, when the module is missing or its tag field has no
        // dataSource.
        List<CaseTag> tagList = null;
        if (formData != null && !ListUtils.isEmpty(formData.fields)) {
            for (HealthTableFormData child : formData.fields) {
                // 找到指定模块
                if (child != null && moduleId.equalsIgnoreCase(child.id)) {
                    // 在模块下找标签组件
                    for (HealthTableFormData tagField : child.fields) {
                        // Only the first tag component in the module is read: the break fires even
                        // when its dataSource is empty, so a later tag field is never used.
                        if (HealthTableDataManager.getInstance().isTagComponent(tagField.id)) {
                            if (!ListUtils.isEmpty(tagField.dataSource)) {
                                // A new list of new unselected CaseTags is made on each call, so
                                // changing their selection does not touch the stored dataSource
                                // strings.
                                tagList = new ArrayList<>();
                                for (String item : tagField.dataSource) {
                                    tagList.add(new CaseTag(item, false));
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
        return tagList;
    }

    /**
     * 获取身体信息标签列表
     */
    public List<CaseTag> getBodyInfoTags() {
        return buildTagList(bodyInfoPart);
    }

    /**
     * 获取异常指标列表
     */
    public List<AbnormalStandardBean> getExceptionIndicators() {
        List<AbnormalStandardBean> abnormalIndicatorList = null;
        if (formData != null && !ListUtils.isEmpty(formData.fields)) {
            // 遍历formData的直接子节点
            for (HealthTableFormData child : formData.fields) {
                // 找到异常指标模块
                if (child != null && exceptionIndicatorPart.equalsIgnoreCase(child.id)) {
                    // 在异常指标下找目标（可能是子节点）
                    for (HealthTableFormData tagField : child.fields) {
                        // This field is found by componentType rather than id, and its indicators
                        // list is returned as the same list object, so changes to the returned
                        // list show in the form tree.
                        if ("ExceptionIndicator".equalsIgnoreCase(tagField.componentType)) {
                            abnormalIndicatorList = tagField.indicators;
                            break;
                        }
                    }
                }
            }
        }
        return abnormalIndicatorList;
    }

    /**
     * 获取家族遗传标签列表
     */
    public List<CaseTag> getFamilyHeredityTags() {
        return buildTagList(familyHeredityPart);
    }

    /**
     * 获取疾病史列表
     */
    public List<Disease> getDiseaseHistory() {
        List<Disease> diseaseList = null;
        if (formData != null && !ListUtils.isEmpty(formData.fields)) {
            // 遍历formData的直接子节点
            for (HealthTableFormData child : formData.fields) {
                // 找到疾病史模块
                if (child != null && diseaseHistoryPart.equalsIgnoreCase(child.id)) {
                    // 在疾病史下找疾病史标签（可能是子节点）
                    for (HealthTableFormData tagField : child.fields) {
                        // Same first-tag-component rule as buildTagList, but each string becomes
                        // an unselected Disease named by that string.
                        if (HealthTableDataManager.getInstance().isTagComponent(tagField.id)) {
                            if (!ListUtils.isEmpty(tagField.dataSource)) {
                                diseaseList = new ArrayList<>();
                                for (String item : tagField.dataSource) {
                                    Disease disease = new Disease();
                                    disease.diseaseName = item;
                                    disease.isSelected = false;
                                    diseaseList.add(disease);
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
        return diseaseList;
    }

    /**
     * 获取用药情况标签列表
     */
    public List<CaseTag> getUsedProductTags() {
        return buildTagList(usedProductPart);
    }

    /**
     * 检查身体信息模块数据的JSON是否包含指定字符串
     * 查找范围只在formData的直接子节点
     *
     * @param jsonStr 要查找的字符串
     * @return true: 包含，false: 不包含
     */
    public boolean containsBodyInfo(String jsonStr) {
        // The module is looked up only among the root's direct children.
        HealthTableFormData moduleNode = findTopLevelField(bodyInfoPart);
        return jsonContains(moduleNode, jsonStr);
    }

    /**
     * 检查异常指标模块数据的JSON是否包含指定字符串
     * 查找范围只在formData的直接子节点
     *
     * @param jsonStr 要查找的字符串
     * @return true: 包含，false: 不包含
     */
    public boolean containsExceptionIndicator(String jsonStr) {
        HealthTableFormData moduleNode = findTopLevelField(exceptionIndicatorPart);
        return jsonContains(moduleNode, jsonStr);
    }

    /**
     * 检查家族遗传模块数据的JSON是否包含指定字符串
     * 查找范围只在formData的直接子节点
     *
     * @param jsonStr 要查找的字符串
     * @return true: 包含，false: 不包含
     */
    public boolean containsFamilyHeredity(String jsonStr) {
        HealthTableFormData moduleNode = findTopLevelField(familyHeredityPart);
        return jsonContains(moduleNode, jsonStr);
    }

    /**
     * 检查疾病史模块数据的JSON是否包含指定字符串
     * 查找范围只在formData的直接子节点
     *
     * @param jsonStr 要查找的字符串
     * @return true: 包含，false: 不包含
     */
    public boolean containsDiseaseHistory(String jsonStr) {
        HealthTableFormData moduleNode = findTopLevelField(diseaseHistoryPart);
        return jsonContains(moduleNode, jsonStr);
    }


    /**
     * 检查用药情况模块数据的JSON是否包含指定字符串
     * 查找范围只在formData的直接子节点
     *
     * @param jsonStr 要查找的字符串
     * @return true: 包含，false: 不包含
     */
    public boolean containsUsedProduct(String jsonStr) {
        HealthTableFormData moduleNode = findTopLevelField(usedProductPart);
        return jsonContains(moduleNode, jsonStr);
    }

    /**
     * 判断模块节点的JSON是否包含指定字符串
     *
     * @param moduleNode 要判断的模块节点
     * @return true: 包含，false: 不包含或判断失败
     */
    public boolean jsonContains(HealthTableFormData moduleNode, String jsonStr) {
        try {
            Gson gson = new Gson();
            // The whole module subtree, nested fields included, goes into the JSON, so a match can
            // come from any depth and from key names as well as values. A missing module
            // serializes to the text null, so the search then runs against that word.
            String moduleJson = gson.toJson(moduleNode);
            // A null jsonStr makes contains throw, and the catch turns that into false.
            return moduleJson.contains(jsonStr);
        } catch (Exception e) {
            return false;
        }
    }
}
