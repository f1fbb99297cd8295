/*
 * Puts a signed-in session in place for tests: a token goes into SessionStore, then a DoctorInfo
 * with the given name is saved through UserInfoManager, and later screens read both singletons.
 */
package com.lorvario.dcloudnx.testing;

import com.common.base.app.SessionStore;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.util.session.UserInfoManager;

/** Signs the tests' doctor in: token "t" and the doctor "u1", as the app keeps them after a login. */
public final class SignIn {
    private SignIn() {
    }

    /** The doctor's name, or null for none. */
    public static void doctor(String name) {
        SessionStore.getInstance().setToken("t");
        DoctorInfo me = new DoctorInfo();
        me.userId = "u1";
        me.name = name;
        // The fields are filled in before the save, so the stored record carries both the id and
        // the name, a null name included.
        UserInfoManager.getInstance().saveDoctorInfo(me);
    }
}
