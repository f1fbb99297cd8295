/*
 * Stores boolean flags by key in one private preferences file shared by every key. The nested
 * holder class creates a single instance on the first getInstance call. The key names live in
 * DeclareKeys.
 */
package com.common.base.util.support;

import android.content.Context;

import javax.annotation.Nonnull;

/**
 * 申明
 */
public class DeclareStore {

    static private final String PREF_NAME = "DECLARE_NAME";

    static private class InstanceHolder {
        static private final DeclareStore INSTANCE = new DeclareStore();
    }

    static public DeclareStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A null context reads as false, and so does a key that was never set.
     */
    public boolean isDeclared(Context context, @Nonnull String key) {
        if (context == null) return false;
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(key, false);
    }

    /**
     * A null context makes this a silent no-op, and the write is applied asynchronously.
     */
    public void setDeclared(Context context, @Nonnull String key, boolean isDeclared) {
        if (context == null) return;
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, isDeclared)
                .apply();
    }

    public interface DeclareKeys {
        String inquireSelectCounselor = "INQUIRE_SELECT_COUNSELOR";

        String inspectionFactor = "INSPECTION_FACTOR";

        String reResearchMeaning = "RE_RESEARCH_MEANING";

        String homeDoctorDeclare = "HOME_DOCTOR_DECLARE";
    }

}
