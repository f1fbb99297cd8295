/*
 * Stores one marker string in private shared preferences so callers can tell whether a stamp was
 * already recorded today; saveTime writes the marker and isDifferentDay rebuilds it and compares.
 */
package com.common.base.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Calendar;

public class DailyTimeStore {

    private static final String PREF_NAME = "sp_activity";

    private static final String TIME_KEY = "key_time";

    private static SharedPreferences getPrefs() {
        return SessionStore.getInstance().getContext().getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * Only the prefix comes from stamp; the date part is read from the current clock, with MONTH
     * shifted by one because Calendar months start at zero.
     */
    public static String formatStamp(long stamp) {
        Calendar calendar = Calendar.getInstance();
        return stamp +
                "-" +
                calendar.get(Calendar.YEAR) +
                "-" +
                (calendar.get(Calendar.MONTH) + 1) +
                "-" +
                calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static void saveTime(long stamp) {
        getPrefs().edit().putString(TIME_KEY, formatStamp(stamp)).apply();
    }

    public static String getSavedTime() {
        return getPrefs().getString(TIME_KEY, null);
    }

    /**
     * True when nothing has been saved yet (null), or when either the stamp or the day differs
     * from the saved marker.
     */
    public static boolean isDifferentDay(long stamp) {
        CharSequence t = formatStamp(stamp);
        return !TextUtils.equals(t, getSavedTime());
    }

}
