/*
 * Converts three kinds of case beans into the shared UnifiedCase shape. Each public method takes a
 * list, skips null items and passes each remaining item to the private transform overload for its
 * type, collecting results in a new list. Unlike ArticleTransform there is no cache: every call
 * builds new UnifiedCase objects. The three overloads fill different subsets of fields, so which
 * fields stay null depends on the source.
 */
package com.common.base.model.transfrom;

import com.common.base.model.cases.CaseMarket;
import com.common.base.model.cases.ProductSummaryDTOV2;
import com.common.base.model.doctor.DoctorPublish;
import com.common.base.model.unifiedModel.UnifiedCase;
import com.common.base.util.support.DoctorStatusUtil;
import com.galbetra.android.lib.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class CaseTransform {
    /**
     * 转换{@link  ProductSummaryDTOV2} 数据
     *
     * @param list list
     * @return list
     */
    public static List<UnifiedCase> transformProduct(List<ProductSummaryDTOV2> list) {
        // A null or empty input gives a new empty list, never null, so callers can iterate without
        // a check.
        if (list == null || list.size() == 0) {
            return new ArrayList<>();
        }
        List<UnifiedCase> data = new ArrayList<>();
        for (ProductSummaryDTOV2 groupBean : list) {
            if (groupBean == null) {
                continue;
            }
            // Overload choice follows the static type, here transform(ProductSummaryDTOV2); since
            // null items were skipped it never returns null, so the list has no null entries.
            // Example: [a, null, b] gives two items.
            data.add(transform(groupBean));
        }
        return data;
    }

    /**
     * 转换{@link CaseMarket} 数据
     *
     * @param list 列表
     * @return list
     */
    public static List<UnifiedCase> transformCaseMarket(List<CaseMarket> list) {
        // Same contract as transformProduct: an empty list for null or empty input, and null items
        // dropped.
        if (list == null || list.size() == 0) {
            return new ArrayList<>();
        }
        List<UnifiedCase> data = new ArrayList<>();
        for (CaseMarket bean : list) {
            if (bean == null) {
                continue;
            }
            data.add(transform(bean));
        }
        return data;
    }

    /**
     * 转换{@link DoctorPublish} 数据
     *
     * @param list 列表
     * @return list
     */
    public static List<UnifiedCase> transformDoctorPublish(List<DoctorPublish> list) {
        if (list == null || list.size() == 0) {
            return new ArrayList<>();
        }
        List<UnifiedCase> data = new ArrayList<>();
        for (DoctorPublish groupBean : list) {
            if (groupBean == null) {
                continue;
            }
            data.add(transform(groupBean));
        }
        return data;
    }


    /**
     * {@link  ProductSummaryDTOV2} transform
     *
     * @param bean bean
     * @return item
     */
    private static UnifiedCase transform(ProductSummaryDTOV2 bean) {
        // Copies fields straight from the summary bean; the author type comes from joining
        // creatorTags with DoctorStatusUtil, and no highlighted fields are set.
        if (bean == null) {
            return null;
        }

        UnifiedCase unifiedCase = new UnifiedCase();

        unifiedCase.title = bean.diseaseName;

        unifiedCase.medicalSubjectCode = bean.medicalSubjectCode;
        unifiedCase.content = bean.diagnosisAdvice;

        unifiedCase.publishedByName = bean.creatorName;
        unifiedCase.publishedByHospitalName = bean.hospitalName;
        unifiedCase.publishedByUserType = DoctorStatusUtil.joinWithSeparator(bean.creatorTags);
        unifiedCase.attachments = bean.attachments;
        unifiedCase.featuredReasons = bean.featuredReasons;
        unifiedCase.visitCount = bean.visitCount;
        unifiedCase.likeCount = bean.likeCount;
        // Time comes from onlineDate as a date. The other two sources show publishedTime with its
        // time of day.
        unifiedCase.publishedTime = DateUtil.formatDate(bean.onlineDate);
        unifiedCase.creatorUserId = bean.creatorUserId;
        unifiedCase.purchased = bean.purchased;
        unifiedCase.price = bean.price;
        unifiedCase.productId = bean.productId;
        return unifiedCase;
    }

    /**
     * Search-result variant: uses the highlighted title, content and author name, and fills no
     * plain title, content, counts or featured reasons; author fields stay null when publishedBy
     * is null.
     */
    private static UnifiedCase transform(DoctorPublish bean) {
        if (bean == null) {
            return null;
        }

        UnifiedCase unifiedCase = new UnifiedCase();


        if (bean.publishedBy != null) {
            unifiedCase.publishedByNameHighLight = bean.publishedBy.nameHighLight;
            unifiedCase.publishedByHospitalName = bean.publishedBy.hospitalName;
            unifiedCase.publishedByUserType = bean.publishedBy.levelDesc;
        }

        if (bean.publishedBy != null) {
            unifiedCase.creatorUserId = bean.publishedBy.id;
        }
        // purchased, price and productId are copied whether or not publishedBy is present.
        unifiedCase.purchased = bean.purchased;
        unifiedCase.price = bean.price;
        unifiedCase.productId = bean.productId;
        unifiedCase.attachments = bean.attachments;

        unifiedCase.contentHighLight = bean.diagnosisAdviceHighLight;
        unifiedCase.publishedTime = DateUtil.formatTime(bean.publishedTime);
        unifiedCase.titleHighLight = bean.productNameHighLight;
        return unifiedCase;
    }


    /**
     * {@link  CaseMarket} transform
     *
     * @param bean bean
     * @return item
     */
    private static UnifiedCase transform(CaseMarket bean) {
        if (bean == null) {
            return null;
        }

        UnifiedCase unifiedCase = new UnifiedCase();

        // Without a summary, attachments and title stay null.
        if (bean.summary != null) {
            unifiedCase.attachments = bean.summary.attachments;
            unifiedCase.title = bean.summary.diseaseName;
        }


        if (bean.publishedBy != null) {

            unifiedCase.publishedByName = bean.publishedBy.name;
            unifiedCase.publishedByHospitalName = bean.publishedBy.hospitalName;
            unifiedCase.publishedByUserType = DoctorStatusUtil.joinWithSeparator(bean.publishedBy.tags);
        } else {
            unifiedCase.publishedByName = "";
            unifiedCase.publishedByHospitalName = "";
            unifiedCase.publishedByUserType = "";
        }

        if (bean.publishedBy != null) {
            unifiedCase.creatorUserId = bean.publishedBy.id;
        }
        unifiedCase.purchased = bean.purchased;
        unifiedCase.price = bean.price;
        unifiedCase.productId = bean.productId;
        unifiedCase.featuredReasons = bean.featuredReasons;

        // Content, counts and featured reasons come from the top-level bean, not from summary.
        unifiedCase.content = bean.diagnosisAdvice;
        unifiedCase.visitCount = bean.visitCount;
        unifiedCase.likeCount = bean.likeCount;
        unifiedCase.publishedTime = DateUtil.formatTime(bean.publishedTime);
        return unifiedCase;
    }

}
