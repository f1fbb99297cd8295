/*
 * Builds ReportExecuteBody requests whose parameter list holds key and value-list pairs, in most
 * builders each value being a one-element string list. The paged builders start from another
 * builder's body and append to its existing list, so they rely on that builder always setting a
 * list. Report names are set only by buildCompanyReportBody, buildReportBody and
 * buildNamedParamBody, which passes null.
 */
package com.common.base.util.support;

import com.common.base.model.boss.ReportExecuteBody;
import com.common.base.model.boss.ReportExecuteBody.ParameterListBean;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.util.session.UserInfoManager;
import com.galbetra.android.lib.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportBodyFactory {

    /**
     * Sets startTime to the first instant of the current month and endTime to the first instant of
     * the next month. In May (month 4) of year Y this gives Y-5-01 00:00:00 and Y-6-01 00:00:00.
     * In December (month 11) it gives Y-12-01 and (Y+1)-1-01. Month numbers are not zero-padded.
     */
    public static ReportExecuteBody buildMonthRangeBody() {
        int nowYear = DateUtil.getYear();
        // getMonth() 从 0 开始计数
        int month = DateUtil.getMonth();
        // Because getMonth counts from 0, the current month number is month + 1 and the next month
        // is month + 2.
        int nextMonth = month + 1;
        int nextYear = nowYear;
        // nextMonth equals 12 only when month is 11, so December wraps to January and the year is
        // advanced.
        if (nextMonth == 12) {
            nextMonth = 1;
            nextYear++;
        } else {
            nextMonth = nextMonth + 1;
        }
        String timeA = nowYear + "-" + (month + 1) + "-01 00:00:00";
        String timeB = nextYear + "-" + nextMonth + "-01 00:00:00";

        ReportExecuteBody body = new ReportExecuteBody();

        List<ParameterListBean> list = new ArrayList<>();

        ParameterListBean l0 = new ParameterListBean();
        l0.setKey("startTime");
        List<String> timeList = new ArrayList<>();
        timeList.add(timeA);
        l0.setValue(timeList);

        ParameterListBean l1 = new ParameterListBean();
        l1.setKey("endTime");
        List<String> timeList1 = new ArrayList<>();
        timeList1.add(timeB);
        l1.setValue(timeList1);

        list.add(l0);
        list.add(l1);
        body.setParameterList(list);

        return body;
    }


    /**
     * Takes the values from the current doctor's medical subject names, a list that may hold
     * several entries. With no doctor info or no names, the parameter list is never set on the
     * body.
     */
    public static ReportExecuteBody buildMedicalSubjectBody(List<String> subjects) {
        ReportExecuteBody body = new ReportExecuteBody();
        List<ParameterListBean> list = new ArrayList<>();
        ParameterListBean l = new ParameterListBean();
        l.setKey("medicalSubjects");
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (doctorInfo != null && doctorInfo.getMedicalSubjectNames() != null) {
            l.setValue(doctorInfo.getMedicalSubjectNames());
            list.add(l);
            body.setParameterList(list);
        }
        return body;
    }

    /**
     * Appends limit with the end value and then offset with the start value to the month-range
     * body. A call of (0, 20) adds limit "20" and then offset "0".
     */
    public static ReportExecuteBody buildPagedBody(int start, int end) {

        ReportExecuteBody body = buildMonthRangeBody();
        List<ParameterListBean> list = body.getParameterList();
        ParameterListBean l0 = new ParameterListBean();
        l0.setKey("limit");
        List<String> pageSizeValue = new ArrayList<>();
        pageSizeValue.add(end + "");
        l0.setValue(pageSizeValue);
        ParameterListBean l1 = new ParameterListBean();
        l1.setKey("offset");
        List<String> pageValue = new ArrayList<>();
        pageValue.add(start + "");
        l1.setValue(pageValue);
        list.add(l0);
        list.add(l1);
        return body;
    }


    /**
     * Adds two one-element entries, diseaseName and originalPointType, in that order.
     */
    public static ReportExecuteBody buildDiseaseBody(String disease,String point) {
        ReportExecuteBody body = new ReportExecuteBody();
        List<ParameterListBean> list = new ArrayList<>();
        ParameterListBean l0 = new ParameterListBean();
        l0.setKey("diseaseName");
        List<String> diseaseNameList = new ArrayList<>();
        diseaseNameList.add(disease);
        l0.setValue(diseaseNameList);

        ParameterListBean l1 = new ParameterListBean();
        l1.setKey("originalPointType");
        List<String> pointList = new ArrayList<>();
        pointList.add(point);
        l1.setValue(pointList);

        list.add(l0);
        list.add(l1);
        body.setParameterList(list);
        return body;
    }

    /**
     * Wraps the ID in a one-element list under provinceCode. Through concatenation, a null ID
     * becomes the string "null".
     */
    public static ReportExecuteBody buildProvinceBody(String provinceId) {
        ReportExecuteBody body = new ReportExecuteBody();
        List<ParameterListBean> list = new ArrayList<>();
        ParameterListBean l = new ParameterListBean();
        l.setKey("provinceCode");

        ParameterListBean l1 = new ParameterListBean();
        List<String> provinceCodeList = new ArrayList<>();
        provinceCodeList.add(provinceId + "");
        l.setValue(provinceCodeList);

        list.add(l);
        body.setParameterList(list);
        return body;
    }

    /**
     * Appends only a limit entry, with no offset, to the province body.
     */
    public static ReportExecuteBody buildProvincePagedBody(String provinceId, int pageSize) {
        ReportExecuteBody body = buildProvinceBody(provinceId);
        List<ParameterListBean> list = body.getParameterList();
        ParameterListBean l0 = new ParameterListBean();
        l0.setKey("limit");
        List<String> pageSizeValue = new ArrayList<>();
        pageSizeValue.add(pageSize + "");
        l0.setValue(pageSizeValue);
        list.add(l0);
        return body;
    }

    /**
     * Has the same shape as the province body, keyed by hospitalId, and a null ID likewise becomes
     * "null".
     */
    public static ReportExecuteBody buildHospitalBody(String hospitalId) {
        ReportExecuteBody body = new ReportExecuteBody();
        List<ParameterListBean> list = new ArrayList<>();
        ParameterListBean l = new ParameterListBean();
        l.setKey("hospitalId");

        ParameterListBean l1 = new ParameterListBean();
        List<String> hospitalIdList = new ArrayList<>();
        hospitalIdList.add(hospitalId + "");
        l.setValue(hospitalIdList);

        list.add(l);
        body.setParameterList(list);
        return body;
    }

    public static ReportExecuteBody buildHospitalPagedBody(String hospitalId, int pageSize) {
        ReportExecuteBody body = buildHospitalBody(hospitalId);
        List<ParameterListBean> list = body.getParameterList();
        ParameterListBean l0 = new ParameterListBean();
        l0.setKey("limit");
        List<String> pageSizeValue = new ArrayList<>();
        pageSizeValue.add(pageSize + "");
        l0.setValue(pageSizeValue);
        list.add(l0);
        return body;
    }

    /**
     * Unlike the province and hospital builders, this adds the ID unchanged, so a null stays null
     * in the list.
     */
    public static ReportExecuteBody buildCompanyBody(String companyId) {
        ReportExecuteBody body = new ReportExecuteBody();
        List<ParameterListBean> list = new ArrayList<>();
        ParameterListBean l = new ParameterListBean();
        l.setKey("companyId");

        ParameterListBean l1 = new ParameterListBean();
        List<String> companyIdList = new ArrayList<>();
        companyIdList.add(companyId);
        l.setValue(companyIdList);

        list.add(l);
        body.setParameterList(list);
        return body;
    }


    /**
     * Adds a single userId entry and stores a null ID as null.
     */
    public static ReportExecuteBody buildUserBody(String userId) {
        ReportExecuteBody body = new ReportExecuteBody();
        List<ParameterListBean> list = new ArrayList<>();
        ParameterListBean l = new ParameterListBean();
        l.setKey("userId");

        List<String> userIdList = new ArrayList<>();
        userIdList.add(userId);
        l.setValue(userIdList);

        list.add(l);
        body.setParameterList(list);
        return body;
    }


    /**
     * Has the same shape, keyed by mslId.
     */
    public static ReportExecuteBody buildMslBody(String mslId) {
        ReportExecuteBody body = new ReportExecuteBody();
        List<ParameterListBean> list = new ArrayList<>();
        ParameterListBean l = new ParameterListBean();
        l.setKey("mslId");

        List<String> userIdList = new ArrayList<>();
        userIdList.add(mslId);
        l.setValue(userIdList);

        list.add(l);
        body.setParameterList(list);
        return body;
    }

    public static ReportExecuteBody buildCompanyReportBody(String companyId) {
        ReportExecuteBody body = new ReportExecuteBody();
        // Sets the literal report name "reportName" with a single companyId entry.
        body.setReportName("reportName");
        List<ParameterListBean> list = new ArrayList<>();
        ParameterListBean l = new ParameterListBean();
        l.setKey("companyId");

        List<String> companyIdList = new ArrayList<>();
        companyIdList.add(companyId);
        l.setValue(companyIdList);

        list.add(l);
        body.setParameterList(list);
        return body;
    }


    /**
     * 可以使用这个方法扩展更多的报表
     */
    public static ReportExecuteBody buildReportBody(String reportName, String key, String companyId) {
        // This is the general single-parameter form. It sets the given report name and one entry
        // whose value list holds just the third argument, under whatever key is passed.
        ReportExecuteBody body = new ReportExecuteBody();
        body.setReportName(reportName);
        List<ParameterListBean> list = new ArrayList<>();
        ParameterListBean l = new ParameterListBean();
        l.setKey(key);

        List<String> companyIdList = new ArrayList<>();
        companyIdList.add(companyId);
        l.setValue(companyIdList);

        list.add(l);
        body.setParameterList(list);
        return body;
    }


    public static ReportExecuteBody buildNamedParamBody(String namedKey, String namedValue) {

        // Produces the same body as buildReportBody with a null report name, so only the named key
        // and value are set.
        return buildReportBody(null, namedKey, namedValue);

    }

}
