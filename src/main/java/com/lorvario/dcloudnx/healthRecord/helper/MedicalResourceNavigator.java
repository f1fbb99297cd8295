/*
 * Opens the screen that belongs to a medical resource, chosen by its type string compared without
 * regard to case. Depending on the type, the resource id goes to a router method, to an intent
 * resolved from a route name, or into a web page URL. openResourceAt picks an item from a list by
 * index and hands it to openResource. An empty or unrecognized type does nothing.
 */
package com.lorvario.dcloudnx.healthRecord.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.common.base.constant.H5Urls;
import com.common.base.model.healthRecord.PathologicalSigns;
import com.common.base.model.inquiry.CaseIntroduction;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;

import java.util.List;

/**
 * 医疗资源跳转帮助类
 */
public class MedicalResourceNavigator {

    public static void openResourceAt(Context context, List<CaseIntroduction> list, int index) {
        // An index equal to or past the list size returns silently, as does a missing context or
        // list.
        if (context == null || list == null || list.size() <= index) return;

        CaseIntroduction introduction = list.get(index);
        if (introduction != null) openResource(context, introduction);
    }

    public static void openResource(Context context, CaseIntroduction medicalRecordItem) {
        if (medicalRecordItem == null) {
            return;
        }
        String medicalResourceType = medicalRecordItem.getMedicalResourceType();
        // An empty type returns early and also keeps the equalsIgnoreCase calls below from running
        // on a null string.
        if (TextUtils.isEmpty(medicalResourceType)) return;
        if (medicalResourceType.equalsIgnoreCase("INQUIRY")) {//问诊
            // This route takes the id as a string, built by concatenation, while the case routes
            // below receive the id unchanged.
            RouterHelper.getRouter().openHealthyInquireDetail(
                    context,
                    medicalRecordItem.getMedicalResourceId() + "",
                    "Noslipping"
            );
        } else if (medicalResourceType.equalsIgnoreCase("CASE")) {//病例
            RouterHelper.getRouter().openCaseDetailWithType(
                    context,
                    medicalRecordItem.getMedicalResourceId(),
                    "solve"
            );
        } else if (medicalResourceType.equalsIgnoreCase("COST_CONFIRM_CASE")) {//订单确认病例
            // An order-confirmed case opens the same case detail screen in the same "solve" mode
            // as a plain case.
            RouterHelper.getRouter().openCaseDetailWithType(
                    context,
                    medicalRecordItem.getMedicalResourceId(),
                    "solve"
            );
        } else if (medicalResourceType.equalsIgnoreCase("ARCHIVE_CASE")) {//归档出院病例
            // The intent is built from a route name and started directly, with the id put in as a
            // string extra.
            Intent intent = RouterHelper.resolveRouteIntent(context, "SaveCaseDetail");
            intent.putExtra("id", medicalRecordItem.getMedicalResourceId() + "");
            context.startActivity(intent);
        } else if (medicalResourceType.equalsIgnoreCase("FOLLOW_UP_CASE")) {//随访
            Intent intent = RouterHelper.resolveRouteIntent(context, "followUp/schedule");
            // Unlike the archived case above, the follow-up screen gets the id extra in its
            // original type, not as a string.
            intent.putExtra("id", medicalRecordItem.getMedicalResourceId());
            context.startActivity(intent);
        } else if (medicalResourceType.equalsIgnoreCase("PHYSICAL_EXAM")) {//体检
            // The detail URL is a format pattern, and String.format puts the resource id into it.
            WebNavigator.openWebLegacy(context, context.getString(R.string.health_record_report_detail), String.format(H5Urls.PereportUrls.detailUrl, medicalRecordItem.getMedicalResourceId()));
        } else if (medicalResourceType.equalsIgnoreCase("BODY_STATUS")) {//体征测量
            // The explicit cast on null picks the router overload that takes a PathologicalSigns
            // argument.
            RouterHelper.getRouter().openPathologicalSigns(context, medicalRecordItem.getMedicalResourceId(), (PathologicalSigns) null);
        }
    }

}
