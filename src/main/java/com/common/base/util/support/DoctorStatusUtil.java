/*
 * Static checks on the current user's type, certification and roles, plus the string constants
 * they compare against. Each method that needs doctor info fetches it fresh from UserInfoManager
 * on every call, so results follow the latest stored info rather than a cached copy. Type and
 * status comparisons ignore case, while the role lookup uses exact list containment.
 */
package com.common.base.util.support;

import android.text.TextUtils;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.session.UserInfoManager;

import java.util.List;

public class DoctorStatusUtil {

    public static String getRealNameStatus() {
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (doctorInfo == null) {
            // Returns "" only when there is no doctor info. Otherwise it returns whatever the
            // status field holds.
            return "";
        } else {
            return doctorInfo.realNameIdentifyStatus;
        }
    }

    // 是否已经实名认证
    public static boolean isRealNameCertified() {
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (doctorInfo == null) {
            return false;
        } else {
            return "CERTIFIED".equalsIgnoreCase(doctorInfo.realNameIdentifyStatus);
        }
    }

    // 判断类型 是否为 "PLAIN"
    public static boolean isPlainType(String userType) {
        // The empty check also rejects null, and equalsIgnoreCase on the literal would return
        // false for null as well.
        return !TextUtils.isEmpty(userType) && "PLAIN".equalsIgnoreCase(userType);
    }

    // 判断类型 是否为 "PHARMACIST"
    public static boolean isPharmacistType(String userType) {
        return !TextUtils.isEmpty(userType) && "PHARMACIST".equalsIgnoreCase(userType);
    }

    // 判断类型 是否为医生类型
    public static boolean isDoctorType(String userType) {
        // Four user types count as doctors: UNCERTIFIED_DOCTOR, CERTIFIED_DOCTOR, DZJ and HIM, all
        // matched without regard to case.
        return !TextUtils.isEmpty(userType) && (
                "UNCERTIFIED_DOCTOR".equalsIgnoreCase(userType) ||
                        "CERTIFIED_DOCTOR".equalsIgnoreCase(userType) ||
                        "DZJ".equalsIgnoreCase(userType) ||
                        "HIM".equalsIgnoreCase(userType)
        );
    }

    public static boolean isDzjUser() {
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (doctorInfo == null) {
            return false;
        } else {
            return "DZJ".equalsIgnoreCase(doctorInfo.getUserType());
        }
    }

    public static boolean isAcademician(String userType) {
        // This check has no empty guard, but a null type still returns false through
        // equalsIgnoreCase.
        return "ACADEMICIAN".equalsIgnoreCase(userType);
    }

    public static boolean isDzjOrHimUser() {
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (doctorInfo == null) {
            return false;
        } else {
            return "DZJ".equalsIgnoreCase(doctorInfo.getUserType()) ||
                    "HIM".equalsIgnoreCase(doctorInfo.getUserType());
        }
    }


    /**
     * Package-private names for the user type strings that the type checks compare against.
     */
    interface UserTypeCode {
        public static final String DZJ_TYPE = "DZJ";

        public static final String HIM_TYPE = "HIM";

        public static final String CERTIFIED_DOCTOR_TYPE = "CERTIFIED_DOCTOR";

        public static final String PHARMACIST_TYPE = "PHARMACIST";

        public static final String UNCERTIFIED_DOCTOR_TYPE = "UNCERTIFIED_DOCTOR";

    }

    /**
     * Package-private names for doctor level strings.
     */
    interface DoctorLevel {
        public static final String PRIMARY_LEVEL = "PRIMARY";

        public static final String MIDDLE_LEVEL = "MIDDLE";

        public static final String SUB_ADVANCED_LEVEL = "SUB_ADVANCED";

        public static final String ADVANCED_LEVEL = "ADVANCED";
    }

    /**
     * 用户角色类型
     */
    public interface RoleType {
        /**
         * These values are compared exactly against the entries of DoctorInfo.roles, so any change
         * must match those entries in spelling and case.
         */
        String PLAIN_ROLE = "PLAIN";
        String DOCTOR_ROLE = "DOCTOR";

        String PHARMACIST_ROLE = "PHARMACIST";
        String DZJ_ASSISTANT_ROLE = "DZJ_ASSISTANT";
        String USER_ROLE = "USER";

        String MSL_ROLE = "MSL";
        String MSL_LEADER_ROLE = "MSL_LEADER";
        String ENTERPRISE_OPERATOR_ROLE = "ENTERPRISE_OPERATOR";


        String DR_MISSION_OPERATOR_ROLE = "DR_MISSION_OPERATOR";
        String OPERATOR_ADMIN_ROLE = "OPERATOR_ADMIN";
        String OPERATOR_ROLE = "OPERATOR";

        /**
         * 机构角色
         */
        String ORGANIZATION_ROLE = "ORGANIZATION";
    }

    /**
     * Returns "" for a null or empty list. Otherwise it passes the tags to StringFormatUtils.join
     * with " | " as the separator.
     */
    public static String joinWithSeparator(List<String> tags) {
        if (tags != null && tags.size() > 0) {
            return StringFormatUtils.join(tags, " | ");
        } else {
            return "";
        }
    }

    public static boolean isCertified() {
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (doctorInfo == null) {
            return false;
        } else {
            return "CERTIFIED".equalsIgnoreCase(doctorInfo.getCertifyStatus());
        }
    }

    /**
     * Reads the real-name status field, not the certify status that isCertified uses.
     */
    public static boolean isCertifying() {
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (doctorInfo == null) {
            return false;
        } else {
            return "CERTIFYING".equalsIgnoreCase(doctorInfo.realNameIdentifyStatus);
        }
    }

    // 是否是 体检医生工号
    public static boolean isPhysicalExaminationDoctor() {
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (doctorInfo == null) {
            return false;
        } else {
            return doctorInfo.isPhsicalExaminationDoctor();
        }
    }

    /**
     * Applies the same rule as the session object's hasDoctorRole, but against freshly fetched
     * info.
     */
    public static boolean hasDoctorRole() {
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (doctorInfo == null || doctorInfo.roles == null) {
            return false;
        } else {
            return doctorInfo.roles.contains(RoleType.DOCTOR_ROLE);
        }
    }


}
