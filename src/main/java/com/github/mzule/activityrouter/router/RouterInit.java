/*
 * Calls each module's RouterMapping class in turn, so a single call to init registers every
 * module's routes. A module whose map() call is not listed here has none of its routes registered.
 */
package com.github.mzule.activityrouter.router;

/**
 * Registers every module's route keys with Routers (what ActivityRouter's annotation processor
 * generates as RouterInit; Routers calls init() on its first use).
 */
public final class RouterInit {
    public static final void init() {
        RouterMapping_doctorCloud.map();
        RouterMapping_doctorShow.map();
        RouterMapping_healthRecord.map();
        RouterMapping_im.map();
        RouterMapping_login.map();
        RouterMapping_mall.map();
        RouterMapping_medicalScience.map();
        RouterMapping_others.map();
        RouterMapping_pay.map();
        RouterMapping_peopleCenter.map();
        RouterMapping_re.map();
        RouterMapping_search.map();
    }
}
