/*
 * Carries one status int, set by the constructor and public afterwards.
 */
package com.common.base.event;

public class HomeDoctorSignEvent {
    // 1 signed, 0 not signed
    public int status;

    public HomeDoctorSignEvent(int status) {
        this.status = status;
    }
}
