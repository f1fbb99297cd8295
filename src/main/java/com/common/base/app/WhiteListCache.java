/*
 * Caches two comma-separated lists in private shared preferences, a host-suffix white list and a
 * scheme list, and refreshes each at most once per calendar day. refreshLists downloads a list
 * into a temporary app file only when its saved date is not today. On completion it turns newlines
 * into commas, saves the text, records today's date and deletes the file. isInWhiteList and
 * isInSchemeList check URLs against the saved text, and they let everything through while a list
 * has not been saved.
 */
package com.common.base.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.common.base.constant.ApiConstants;
import com.common.base.util.FileUtil;
import com.common.base.util.download.DownloadHelper;
import com.galbetra.android.lib.util.LogUtil;

import java.io.File;
import java.util.Calendar;

public class WhiteListCache {

    private static final String PREF_NAME = "sp_white_scheme";

    private static final String WHITE_LIST_KEY = "key_white_list";

    private static final String SCHEME_LIST_KEY = "key_scheme_list";

    private static final String WHITE_LIST_TIME_KEY = "key_white_list_time";

    private static final String SCHEME_LIST_TIME_KEY = "key_scheme_list_time";

    private static SharedPreferences getPrefs() {
        return SessionStore.getInstance().getContext().getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * Builds a date string without zero padding; Calendar months start at zero, hence the +1.
     */
    private static String getToday() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) +
                "-" +
                (calendar.get(Calendar.MONTH) + 1) +
                "-" +
                calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static void markSchemeListUpdated() {
        getPrefs().edit().putString(SCHEME_LIST_TIME_KEY, getToday()).apply();
    }

    public static String getSchemeListTime() {
        return getPrefs().getString(SCHEME_LIST_TIME_KEY, null);
    }

    public static void markWhiteListUpdated() {
        getPrefs().edit().putString(WHITE_LIST_TIME_KEY, getToday()).apply();
    }

    public static String getWhiteListTime() {
        return getPrefs().getString(WHITE_LIST_TIME_KEY, null);
    }

    /**
     * True if either list's saved date is not today, including when a list was never saved.
     */
    public static boolean needsUpdate() {
        return !TextUtils.equals(getToday(), getSchemeListTime())
                || !TextUtils.equals(getToday(), getWhiteListTime());
    }

    public static void saveWhiteList(String whiteList) {
        getPrefs().edit().putString(WHITE_LIST_KEY, whiteList).apply();
    }

    public static String getWhiteList() {
        return getPrefs().getString(WHITE_LIST_KEY, null);
    }

    public static void saveSchemeList(String schemeList) {
        getPrefs().edit().putString(SCHEME_LIST_KEY, schemeList).apply();
    }

    public static String getSchemeList() {
        return getPrefs().getString(SCHEME_LIST_KEY, null);
    }

    public static void refreshLists() {
        // A failed download deletes the file and leaves the date unchanged, so the next call
        // retries. The date is written only after the text has been saved.
        if (!TextUtils.equals(getToday(), getWhiteListTime())) {
            //更新白名单
            File file = FileUtil.getAppFile("a1b2c3d4e5");
            DownloadHelper.enqueueDownload(ApiConstants.WHITE_LIST_URL, file,
                    new DownloadHelper.DownloadListener() {
                        @Override
                        public void onProgress(long current, long total, boolean finished) {

                        }

                        @Override
                        public void onFailure() {
                            file.delete();
                        }

                        @Override
                        public void onComplete() {
                            // The file is read asynchronously, so the list and its date are stored
                            // after refreshLists has already returned.
                            FileUtil.readFileTextAsync(file, (str) -> {
                                String w = str.replaceAll("\\n", ",");
                                LogUtil.e("whiteList=========" + w);
                                WhiteListCache.saveWhiteList(w);
                                WhiteListCache.markWhiteListUpdated();
                                file.delete();
                            });
                        }
                    });
        }
        // Checked separately from the white list, so one list can be refreshed without the other.
        if (!TextUtils.equals(getToday(), getSchemeListTime())) {
            //更新scheme名单
            File file = FileUtil.getAppFile("a1b2c3d4e5aaaa");
            DownloadHelper.enqueueDownload(ApiConstants.SCHEME_LIST_URL, file,
                    new DownloadHelper.DownloadListener() {
                        @Override
                        public void onProgress(long current, long total, boolean finished) {

                        }

                        @Override
                        public void onFailure() {
                            file.delete();
                        }

                        @Override
                        public void onComplete() {
                            FileUtil.readFileTextAsync(file, (str) -> {
                                String w = str.replaceAll("\\n", ",");
                                LogUtil.e("schemeList============" + w);
                                WhiteListCache.saveSchemeList(w);
                                WhiteListCache.markSchemeListUpdated();
                                file.delete();
                            });
                        }
                    });
        }
    }

    /**
     * An empty or missing list, or an empty url, passes; otherwise the url passes when any entry
     * matches as a host suffix.
     */
    public static boolean isInWhiteList(String url) {
        String whiteList = WhiteListCache.getWhiteList();
        if (TextUtils.isEmpty(whiteList) || TextUtils.isEmpty(url)) {
            return true; //没有白名单校验
        }
        String[] list = whiteList.split(",");
        if (list != null) {
            for (String suffix : list) {
                if (matchesSuffix(url, suffix)) return true;
            }
        }
        return false;
    }

    /**
     * Matches against the parsed host when there is one, otherwise against the raw string. The
     * character before the suffix must not be a letter, digit, '-' or '_'. With host
     * api.example.com and suffix example.com, start is 15 - 11 = 4 and the character before is
     * '.', so it matches. badexample.com has 'd' before the suffix and fails. A suffix starting
     * with '.', or one equal to the whole host, matches directly.
     */
    private static boolean matchesSuffix(String url, String suffix) {
        String host = Uri.parse(url).getHost();
        if (host != null) url = host;
        if (TextUtils.isEmpty(suffix) || !url.endsWith(suffix)) return false;
        int start = url.length() - suffix.length();
        if (start == 0 || suffix.charAt(0) == '.') return true;
        char before = url.charAt(start - 1);
        return !Character.isLetterOrDigit(before) && before != '-' && before != '_';
    }

    /**
     * A list that was never saved (null) allows everything. Otherwise the url passes when it
     * appears anywhere inside the saved comma-joined text, not only as a whole entry.
     */
    public static boolean isInSchemeList(String url) {
        String schemeList = WhiteListCache.getSchemeList();
        return schemeList == null || schemeList.contains(url);
    }


}
