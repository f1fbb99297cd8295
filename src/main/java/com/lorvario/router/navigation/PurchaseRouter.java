/*
 * Decides whether a marketplace item opens its detail web page or its pay page, then opens it
 * through WebNavigator. Every method keeps one rule: the item gets the detail page when it is
 * purchased, free (price exactly 0), or created by the signed-in user; otherwise it gets the pay
 * page. The signed-in user is found by comparing UserInfoManager's user id with the item's creator
 * id. Case items use the MarketCaseUrls templates and academic items use MarketAcademicUrls. The
 * pay URL takes the product id and a subject suffix, which is either empty or "=" followed by the
 * subject code. All methods are static and keep no state.
 */
package com.lorvario.router.navigation;

import android.content.Context;
import android.text.TextUtils;

import com.common.base.constant.H5Urls;
import com.common.base.model.cases.AcademicMarket;
import com.common.base.model.cases.CaseMarket;
import com.common.base.model.cases.ProductSummaryDTOV2;
import com.common.base.model.doctor.DoctorPublish;
import com.common.base.model.doctor.HotArticle;
import com.common.base.util.session.UserInfoManager;

public class PurchaseRouter {
    public static void openProductById(android.content.Context context, String listMarketId, boolean purchased, double price, long productId) {
        // Unlike the other methods, this compares case-sensitively and calls getUserId without a
        // null check, so a signed-in user is needed here.
        boolean tag = UserInfoManager.getInstance().getUserId().equals(listMarketId);
        if (purchased || price == 0 || tag) {
            WebNavigator.openWeb(context, H5Urls.MarketCaseUrls.DETAIL_PAGE, String.format(H5Urls.MarketCaseUrls.DETAIL_URL, productId));
        } else {
            // Case pay URLs from this method never carry a subject suffix.
            WebNavigator.openWeb(context, H5Urls.MarketCaseUrls.PAY_PAGE, String.format(H5Urls.MarketCaseUrls.PAY_URL, productId, ""));
        }
    }

    public static void openHotArticle(Context context,HotArticle hotArticle){
        boolean tag = false;
        HotArticle.PublishedByBean publishedBy = hotArticle.publishedBy;
        if (publishedBy!=null) {
            if (UserInfoManager.getInstance().getUserId() != null) {
                // If the publisher is missing or no user is signed in, tag stays false, so only
                // purchased or free items skip the pay page.
                tag = UserInfoManager.getInstance().getUserId().equalsIgnoreCase(publishedBy.id);
            }
        }
        if (hotArticle.purchased || hotArticle.price == 0 || tag){
            WebNavigator.openWeb(context, H5Urls.MarketAcademicUrls.DETAIL_PAGE, String.format(H5Urls.MarketAcademicUrls.DETAIL_URL,  hotArticle.productId));
        }else{
            WebNavigator.openWeb(context,
                    H5Urls.MarketAcademicUrls.PAY_PAGE,
                    String.format(H5Urls.MarketAcademicUrls.PAY_URL, hotArticle.productId,(TextUtils.isEmpty(hotArticle.medicalSubjectCode)?"":"="+hotArticle.medicalSubjectCode)));
        }
    }
    public static void openAcademicMarket(Context context, AcademicMarket academicMarket) {
        boolean tag = false;
        AcademicMarket.PublishedByBean publishedBy = academicMarket.publishedBy;
        if (publishedBy!=null) {
            if (UserInfoManager.getInstance().getUserId() != null) {
                tag = UserInfoManager.getInstance().getUserId().equalsIgnoreCase(publishedBy.id);
            }
        }
        if (academicMarket.purchased || academicMarket.price == 0 || tag){
            WebNavigator.openWeb(context, H5Urls.MarketAcademicUrls.DETAIL_PAGE, String.format(H5Urls.MarketAcademicUrls.DETAIL_URL,  academicMarket.productId));
        }else{
            // The subject code comes from the nested summary rather than the item itself. A
            // missing summary or an empty code leaves the suffix empty.
            AcademicMarket.SummaryBean summary = academicMarket.summary;
            String subjectCode = "";
            if (summary != null) {
                if (!TextUtils.isEmpty(summary.medicalSubjectCode)) {
                    subjectCode = "=" + summary.medicalSubjectCode;
                }
            }
            WebNavigator.openWeb(context,
                    H5Urls.MarketAcademicUrls.PAY_PAGE,
                    String.format(H5Urls.MarketAcademicUrls.PAY_URL, academicMarket.productId, subjectCode));
        }
    }


    public static void openProductSummary(Context context, ProductSummaryDTOV2 model) {
        boolean tag = false;
        if (model!=null){
            if (UserInfoManager.getInstance().getUserId()!=null){
                // Ownership is checked against creatorUserId, ignoring case, instead of a
                // publisher object.
                tag = UserInfoManager.getInstance().getUserId().equalsIgnoreCase(model.creatorUserId);
            }
        }
        if (model==null||model.purchased || model.price == 0 || tag){
            WebNavigator.openWeb(context, H5Urls.MarketAcademicUrls.DETAIL_PAGE, String.format(H5Urls.MarketAcademicUrls.DETAIL_URL,  model.productId));
        }else{
            WebNavigator.openWeb(context,
                    H5Urls.MarketAcademicUrls.PAY_PAGE,
                    String.format(H5Urls.MarketAcademicUrls.PAY_URL, model.productId,(TextUtils.isEmpty(model.medicalSubjectCode)?"":"="+model.medicalSubjectCode)));
        }
    }

    public static void openDoctorPublish(Context context, DoctorPublish doctorPublish) {
        boolean tag = false;
        DoctorPublish.PublishedByBean publishedBy = doctorPublish.publishedBy;

        if (publishedBy != null) {
            if (UserInfoManager.getInstance().getUserId() != null) {
                tag = UserInfoManager.getInstance().getUserId().equalsIgnoreCase(publishedBy.id);
            }
        }
        if (doctorPublish.price == 0 || doctorPublish.purchased || tag) {
            WebNavigator.openWeb(context, H5Urls.MarketAcademicUrls.DETAIL_PAGE, String.format(H5Urls.MarketAcademicUrls.DETAIL_URL, doctorPublish.productId));
        } else {
            WebNavigator.openWeb(context,
                    H5Urls.MarketAcademicUrls.PAY_PAGE,
                    String.format(H5Urls.MarketAcademicUrls.PAY_URL, doctorPublish.productId, (TextUtils.isEmpty(doctorPublish.medicalSubjectCode) ? "" : "=" + doctorPublish.medicalSubjectCode)));
        }
    }


    /**
     * Applies the same rule as openDoctorPublish, but with the case URL templates, and reads the
     * subject code through its getter.
     */
    public static void openDoctorPublishDetail(Context context, DoctorPublish doctorPublish) {
        boolean tag = false;
        DoctorPublish.PublishedByBean publishedBy = doctorPublish.publishedBy;

        if (publishedBy != null) {
            if (UserInfoManager.getInstance().getUserId() != null) {
                tag = UserInfoManager.getInstance().getUserId().equalsIgnoreCase(publishedBy.id);
            }
        }
        if (doctorPublish.price == 0 || doctorPublish.purchased || tag) {
            WebNavigator.openWeb(context, H5Urls.MarketCaseUrls.DETAIL_PAGE, String.format(H5Urls.MarketCaseUrls.DETAIL_URL, doctorPublish.productId));
        } else {
            WebNavigator.openWeb(context,
                    H5Urls.MarketCaseUrls.PAY_PAGE,
                    String.format(H5Urls.MarketCaseUrls.PAY_URL, doctorPublish.productId, (TextUtils.isEmpty(doctorPublish.getMedicalSubjectCode()) ? "" : "=" + doctorPublish.getMedicalSubjectCode())));
        }
    }

    public static void openCaseMarket(Context context, CaseMarket doctorPublish) {
        // A null item opens nothing.
        if (doctorPublish == null) {
            return;
        }
        boolean tag = false;
        CaseMarket.PublishedByBean publishedBy = doctorPublish.publishedBy;
        if (publishedBy != null) {
            if (UserInfoManager.getInstance().getUserId() != null) {
                tag = UserInfoManager.getInstance().getUserId().equalsIgnoreCase(publishedBy.id);
            }
        }
        if (doctorPublish.purchased || doctorPublish.price == 0 || tag) {
            WebNavigator.openWeb(context, H5Urls.MarketCaseUrls.DETAIL_PAGE, String.format(H5Urls.MarketCaseUrls.DETAIL_URL, doctorPublish.productId));
        } else {
            WebNavigator.openWeb(context,
                    H5Urls.MarketCaseUrls.PAY_PAGE,
                    String.format(H5Urls.MarketCaseUrls.PAY_URL, doctorPublish.productId, ""));
        }
    }

    public static void openCreatorProduct(Context context, String createUserId, double price, boolean purchased, String medicalSubjectCode, String productId) {
        boolean tag = false;

        if (UserInfoManager.getInstance().getUserId() != null) {
            tag = UserInfoManager.getInstance().getUserId().equalsIgnoreCase(createUserId);
        }
        // This test is the negation of the detail rule, so the outcome matches the other methods.
        // For example, purchased=false, price 5 and another creator give the pay page.
        if (!purchased && price != 0 && !tag) {
            WebNavigator.openWeb(context,
                    H5Urls.MarketAcademicUrls.PAY_PAGE,
                    String.format(H5Urls.MarketAcademicUrls.PAY_URL, productId, (TextUtils.isEmpty(medicalSubjectCode) ? "" : "=" + medicalSubjectCode)));
        } else {
            WebNavigator.openWeb(context, H5Urls.MarketAcademicUrls.DETAIL_PAGE, String.format(H5Urls.MarketAcademicUrls.DETAIL_URL, productId));
        }
    }

    /**
     * Applies the same decision with the case templates, through the openWeb overload that takes
     * only a URL.
     */
    public static void openCreatorProductAlt(Context context, String createUserId, double price, boolean purchased, String medicalSubjectCode, String productId) {
        boolean tag = false;

        if (UserInfoManager.getInstance().getUserId() != null) {
            tag = UserInfoManager.getInstance().getUserId().equalsIgnoreCase(createUserId);
        }
        if (!purchased && price != 0 && !tag) {
            WebNavigator.openWeb(context,
                    String.format(H5Urls.MarketCaseUrls.PAY_URL, productId, (TextUtils.isEmpty(medicalSubjectCode) ? "" : "=" + medicalSubjectCode)));
        } else {
            WebNavigator.openWeb(context, String.format(H5Urls.MarketCaseUrls.DETAIL_URL, productId));
        }
    }

    /**
     * Always opens the case detail URL, with no purchase or ownership check.
     */
    public static void showPurchaseTip(Context context, String productId){
        WebNavigator.openWeb(context, String.format(H5Urls.MarketCaseUrls.DETAIL_URL, productId));
    }

}
