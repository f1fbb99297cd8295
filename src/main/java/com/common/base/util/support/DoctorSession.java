/*
 * Caches the current doctor info from UserInfoManager in a single eagerly created instance and
 * answers certification and role questions from that copy. The copy changes only on refresh or
 * clearDoctorInfo, so refresh must be called after the stored user info changes or the answers
 * stay stale. Every check returns false while the cached info, or its roles list, is null.
 */
package com.common.base.util.support;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.util.session.UserInfoManager;

/**
 * 人员信息
 */
public class DoctorSession {

    private static DoctorSession INSTANCE = new DoctorSession();

    public static DoctorSession getInstance() {
        return INSTANCE;
    }

    private DoctorInfo doctorInfo;

    private DoctorSession() {
        // If the manager has no doctor info when the class is first used, the field stays null
        // until refresh.
        doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
    }

    /**
     * 刷新
     */
    public void refresh() {
        doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
    }

    public boolean isRealNameCertified() {
        if (doctorInfo == null) {
            return false;
        } else {
            // The comparison ignores case, so "certified" also counts.
            return "CERTIFIED".equalsIgnoreCase(doctorInfo.realNameIdentifyStatus);
        }
    }

    public boolean isCertified() {
        if (doctorInfo == null) {
            return false;
        } else {
            return "CERTIFIED".equalsIgnoreCase(doctorInfo.getCertifyStatus());
        }
    }


    public boolean hasDoctorRole() {
        if (doctorInfo == null || doctorInfo.roles == null) {
            return false;
        } else {
            // Role names are matched with the list's contains, so spelling and case must equal the
            // RoleType constant exactly.
            return doctorInfo.roles.contains(DoctorStatusUtil.RoleType.DOCTOR_ROLE);
        }
    }

    public boolean hasPharmacistRole() {
        if (doctorInfo == null || doctorInfo.roles == null) {
            return false;
        } else {
            return doctorInfo.roles.contains(DoctorStatusUtil.RoleType.PHARMACIST_ROLE);
        }
    }

    public boolean hasOperatorAdminRole() {
        if (doctorInfo == null || doctorInfo.roles == null) {
            return false;
        } else {
            return doctorInfo.roles.contains(DoctorStatusUtil.RoleType.OPERATOR_ADMIN_ROLE);
        }
    }

    public boolean hasOperatorRole() {
        if (doctorInfo == null || doctorInfo.roles == null) {
            return false;
        } else {
            return doctorInfo.roles.contains(DoctorStatusUtil.RoleType.OPERATOR_ROLE);
        }
    }

    public boolean hasMslRole() {
        if (doctorInfo == null || doctorInfo.roles == null) {
            return false;
        } else {
            return doctorInfo.roles.contains(DoctorStatusUtil.RoleType.MSL_ROLE);
        }
    }

    public boolean hasEnterpriseOperatorRole() {
        if (doctorInfo == null || doctorInfo.roles == null) {
            return false;
        } else {
            return doctorInfo.roles.contains(DoctorStatusUtil.RoleType.ENTERPRISE_OPERATOR_ROLE);
        }
    }

    public boolean hasDrMissionOperatorRole() {
        if (doctorInfo == null || doctorInfo.roles == null) {
            return false;
        } else {
            return doctorInfo.roles.contains(DoctorStatusUtil.RoleType.DR_MISSION_OPERATOR_ROLE);
        }
    }

    /**
     * Returns true only when none of six roles is present. OPERATOR is not among the six, so an
     * account whose only role is OPERATOR still counts as plain, and so does one with null info.
     */
    public boolean isPlainUser() {
        if (hasDoctorRole()) return false;
        if (hasPharmacistRole()) return false;
        if (hasMslRole()) return false;
        if (hasDrMissionOperatorRole()) return false;
        if (hasOperatorAdminRole()) return false;
        return ! hasEnterpriseOperatorRole();
    }


    public boolean isDoctorOrPharmacist() {
        return hasDoctorRole() || hasPharmacistRole();
    }

    /**
     * After this, every check returns false until refresh reloads the info.
     */
    public void clearDoctorInfo() {
        doctorInfo = null;
    }
}
