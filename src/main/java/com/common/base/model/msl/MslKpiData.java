/*
 * Holds four KPI figures, each kept as a left and a right string, and turns each pair into one
 * display string through the private joiner, so all four getters share one format.
 */
package com.common.base.model.msl;

import com.common.base.util.StringFormatUtils;

public class MslKpiData {
    public String registerDoctorLeft;
    public String registerDoctorRight;
    public String loginDoctorLeft;
    public String loginDoctorRight;
    public String teachDoctorLeft;
    public String teachDoctorRight;
    public String userOnLineLeft;
    public String userOnLineRight;

    /**
     * Worked example, following the joiner's documented rule: left "12" with right "30" gives
     * "12/30", and an empty right side gives "12/-".
     */
    public String getRegisterDoctor() {
        return getNumber(registerDoctorLeft, registerDoctorRight);
    }

    public String getLoginDoctor() {
        return getNumber(loginDoctorLeft, loginDoctorRight);
    }

    public String getTeachDoctor() {
        return getNumber(teachDoctorLeft, teachDoctorRight);
    }

    public String getUserOnLine() {
        return getNumber(userOnLineLeft, userOnLineRight);
    }

    /**
     * Two parts joined by "/", left first; an empty side shows "-" (StringFormatUtils.joinSlash).
     */
    private String getNumber(String left, String right) {
        return StringFormatUtils.joinSlash(left, right);
    }
}
