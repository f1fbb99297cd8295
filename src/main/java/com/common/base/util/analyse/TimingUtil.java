/*
 * Measures elapsed milliseconds like a pausable stopwatch. When a SharedPreferences file name is
 * given, it carries the total across instances by saving it under one key. The clock starts in the
 * constructor. flushElapsed folds the running time into the saved value, pause and finishTiming
 * fold the saved value back in and clear it, and restart resumes the clock. Without a file name,
 * saving and reading are skipped and the saved part counts as 0.
 */
package com.common.base.util.analyse;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class TimingUtil {
    public final static String DRAFT_CASE_CLINICAL_NAME_KEY = "DRAFT_CASE_CLINICAL_NAME";
    private final String timeKey = "SP_KEY_TIME";
    private Context context;
    private long startMillis; //开始时间戳
    private long elapsedMillis; //已经过的时间
    private boolean paused = false;
    private String spName;

    public TimingUtil(Context context) {
        this(context, null);
    }

    /**
     * A null spName turns off saving; a null context throws here rather than at the first read or
     * write.
     */
    public TimingUtil(Context context, String spName) {
        if (context == null) {
            throw new NullPointerException("context not allow null");
        }
        this.context = context;
        this.spName = spName;
        startMillis = Calendar.getInstance().getTimeInMillis();
    }

    public void saveElapsed(long time) {
        if (spName == null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(timeKey, time);
        editor.apply();
        // Restarting the clock keeps the span just saved from being counted again by the next
        // computeElapsed.
        startMillis = Calendar.getInstance().getTimeInMillis();
    }

    public long readSavedElapsed() {
        if (spName == null) {
            return 0;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(timeKey, 0);
    }

    public void clearSaved() {
        if (spName == null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().apply();
    }

    private long computeElapsed() {
        // Example: while running, with startMillis 1000, elapsedMillis 500 and now 4000, it
        // returns 3500; once paused it returns elapsedMillis unchanged.
        return paused ? elapsedMillis : Calendar.getInstance().getTimeInMillis() - startMillis + elapsedMillis;
    }

    public void flushElapsed() {
        // Example: with 2000 already saved and 3000 run since start, it writes 5000; the in-memory
        // elapsed is zeroed because it is now part of the saved value.
        long elapsedMillis = computeElapsed() + readSavedElapsed();
        saveElapsed(elapsedMillis);
        if (spName != null) {
            this.elapsedMillis = 0;
        }
    }

    public long finishTiming() {
        long elapsedMillis = computeElapsed() + readSavedElapsed();
        // clear() empties the whole preferences file, not just the time key.
        clearSaved();
        return elapsedMillis;
    }

    public void restart() {
        // elapsedMillis is kept, so time after a restart adds to the paused total.
        startMillis = Calendar.getInstance().getTimeInMillis();
        paused = false;
    }

    public void pause() {
        // The saved value is folded into memory and cleared, so a paused total lives only in
        // elapsedMillis until the next flush.
        long elapsedMillis = finishTiming();
        this.elapsedMillis = elapsedMillis;
        paused = true;
    }

}
