/*
 * Caps hot-patch queries through SophixManager at 100 per local calendar day, counting each query
 * in a preferences file keyed by the date; the first query of a new day clears the older day keys.
 */
package com.lorvario.dcloudnx.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.common.base.app.SessionStore;
import com.taobao.sophix.SophixManager;

import java.util.Calendar;

public class PatchLoader {

    private Application application;

    /**
     * 每日最大访问量
     */
    private final int DAILY_MAX_TIMES = 100;

    /**
     * 轮询熟悉存储
     */
    private final String PREFS_NAME = "alisophix_count";

    private static PatchLoader instance;

    public PatchLoader() {
    }


    public static PatchLoader getInstance() {
        if (instance == null) {
            instance = new PatchLoader();
        }
        return instance;
    }

    public void loadPatch() {
        // The limit is checked before the query and the count is raised after it, so a query
        // counts whether or not it finds a patch.
        if (canLoadToday()) {
            SophixManager.getInstance().queryAndLoadNewPatch();
            recordLoad();
        }
    }

    /**
     * @return true 可以轮询
     */
    public boolean canLoadToday() {
        return isUnderDailyLimit();
    }

    /**
     * @return 今天日期
     */
    private String todayKey() {
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        // Month is made one-based and fields are not padded, so month 3, day 9 gives a key ending
        // in -3-9.
        return y + "-" + m + "-" + d;
    }

    private SharedPreferences prefs() {
        return SessionStore.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void recordLoad() {
        String key = todayKey();
        SharedPreferences sp = prefs();
        int count = sp.getInt(key, 0);

        // A zero count means today has no key yet, so older days are removed; commit finishes the
        // clear before the new count is written.
        if (count == 0) {
            // 新的一天,清理已过期
            sp.edit().clear().commit();
        }

        sp.edit().putInt(key, count + 1).apply();
    }

    /**
     * @return 今天是否还可以获取补丁
     */
    private boolean isUnderDailyLimit() {
        String key = todayKey();
        SharedPreferences sp = prefs();
        int count = sp.getInt(key, 0);
        // Once 100 queries are recorded for today, further ones are blocked until the date
        // changes.
        return count < DAILY_MAX_TIMES;
    }

}
