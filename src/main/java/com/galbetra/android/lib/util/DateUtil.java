/*
 * Parses time text by trying epoch milliseconds, then UTC ISO patterns, then local patterns until
 * one reads it, and formats Dates with SimpleDateFormat in the device's zone. Most public methods
 * are aliases that pick a pattern and go through formatDate(String, String). Unreadable text gives
 * null, 0, the epoch or the text itself, depending on the method. Duration helpers and
 * current-time getters use Calendar and String.format with no parsing.
 */
package com.galbetra.android.lib.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses the backend's time strings (ISO 8601 in UTC such as 2017-07-03T02:24:12.000Z, or
 * local "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd", or epoch milliseconds) and
 * formats them in the device's time zone.
 */
public class DateUtil {
    /**
     * The DEFAULT, DATE and FORMAT constants below all hold this same day-only pattern.
     */
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd";
    public static final String DEFAULT_FORMAT = DEFAULT_PATTERN;
    public static final String DATE_PATTERN = DEFAULT_PATTERN;
    public static final String DATE_FORMAT = DEFAULT_PATTERN;
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String DATE_TIME_FORMAT = DATE_TIME_PATTERN;
    public static final String TIME_PATTERN = "HH:mm";
    public static final String PATTERN_TIME = TIME_PATTERN;
    /**
     * Start and end patterns are the same, showing month, day and time without the year.
     */
    public static final String START_TIME_PATTERN = "MM-dd HH:mm";
    public static final String END_TIME_PATTERN = "MM-dd HH:mm";
    private static final String DISPLAY_PATTERN = "yyyy.MM.dd";
    private static final String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * The Z is matched as a literal, so these patterns take only text ending in Z; tryParse gives
     * them the UTC zone so the fields are read as UTC.
     */
    private static final String[] UTC_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"};
    /**
     * Longer patterns come first because SimpleDateFormat.parse(String) accepts trailing text:
     * with yyyy-MM-dd first, a value with a time would parse as midnight and lose its time. Text
     * with a T but no trailing Z, such as ...T02:24:12.000, fails both UTC patterns and is read by
     * the first pattern here as local time, the fraction ignored.
     */
    private static final String[] LOCAL_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss", FULL_PATTERN,
            "yyyy/MM/dd HH:mm:ss", DATE_TIME_PATTERN, DEFAULT_PATTERN, "yyyy/MM/dd"};

    private static Date tryParse(String text, String pattern, boolean utc) {
        // A new formatter per call because SimpleDateFormat keeps mutable state and is not safe to
        // share across threads.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them into
        // the next year.
        format.setLenient(false);
        if (utc) {
            // Without a zone set, the formatter uses the device's default zone.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Returns the time the text stands for, or null for null, empty or unreadable text.
     */
    public static Date parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        text = text.trim();
        // Nine or more digits alone are taken as epoch milliseconds, and shorter runs fall through
        // to the patterns; Long.parseLong throws NumberFormatException for a run too long for a
        // long, which is not caught here.
        if (text.matches("\\d{9,}")) {
            return new Date(Long.parseLong(text));
        }
        // UTC before local so text ending in Z keeps its offset: 02:24:12Z shows as 10:24 on a
        // device set to UTC+8.
        for (String pattern : UTC_PATTERNS) {
            Date date = tryParse(text, pattern, true);
            if (date != null) return date;
        }
        for (String pattern : LOCAL_PATTERNS) {
            Date date = tryParse(text, pattern, false);
            if (date != null) return date;
        }
        return null;
    }

    public static Date parseDate(String text) {
        return parse(text);
    }

    /**
     * Epoch milliseconds of the text, or 0 when it can't be read.
     */
    public static long parseToMillis(String text) {
        Date date = parse(text);
        return date == null ? 0L : date.getTime();
    }

    /**
     * A calendar at the text's time; at the epoch when the text can't be read.
     */
    public static Calendar toCalendar(String text) {
        Calendar calendar = Calendar.getInstance();
        // A readable time is kept in the device's zone; unreadable text gives 0 from
        // parseToMillis.
        calendar.setTimeInMillis(parseToMillis(text));
        return calendar;
    }

    public static String formatDate(Date date, String pattern) {
        // Null gives "" instead of formatting; the pattern is applied in the device's default
        // zone.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(Date date) {
        return formatDate(date, DEFAULT_PATTERN);
    }

    public static String formatDate(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    public static String formatDate(long millis) {
        return formatDate(millis, DEFAULT_PATTERN);
    }

    /**
     * Formats the time text with the pattern: "" for null or empty text, the text itself when it
     * can't be read.
     */
    public static String formatDate(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        Date date = parse(text);
        // Unreadable text passes through unchanged, so a label shows the raw value instead of
        // going blank.
        return date == null ? text : formatDate(date, pattern);
    }

    public static String formatDate(String text) {
        return formatDate(text, DEFAULT_PATTERN);
    }

    public static String format(String text, String pattern) {
        return formatDate(text, pattern);
    }

    public static String format(String text) {
        return formatDate(text, DEFAULT_PATTERN);
    }

    public static String formatWithPattern(String text, String pattern) {
        return formatDate(text, pattern);
    }

    public static String formatDateTime(String text) {
        return formatDate(text, DATE_TIME_PATTERN);
    }

    public static String formatTime(String text) {
        // Uses the date-and-time pattern, the same as formatDateTime.
        return formatDate(text, DATE_TIME_PATTERN);
    }

    public static String formatTime(String text, String pattern) {
        return formatDate(text, pattern);
    }

    public static String formatCreateTime(String text) {
        return formatDate(text, DATE_TIME_PATTERN);
    }

    public static String formatDisplayDate(String text) {
        return formatDate(text, DISPLAY_PATTERN);
    }

    /**
     * A duration in seconds as m:ss, or h:mm:ss from one hour on.
     */
    public static String formatDuration(long seconds) {
        // Negative input is clamped to 0, giving 00:00.
        seconds = Math.max(0L, seconds);
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long rest = seconds % 60;
        // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as 1:02:05; 65
        // seconds has no hours and shows as 01:05.
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, rest);
    }

    public static String formatDuration(double seconds) {
        // The cast drops the fraction toward zero, so 59.9 seconds shows as 00:59.
        return formatDuration((long) seconds);
    }

    /**
     * A count of seconds as HH:mm:ss, as a countdown shows it.
     */
    public static String formatSeconds(long seconds) {
        seconds = Math.max(0L, seconds);
        // Hours are not wrapped at 24: 90000 seconds gives 25:00:00.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * Now, as yyyy-MM-dd HH:mm:ss local time.
     */
    public static String getCurrentTime() {
        return formatDate(new Date(), FULL_PATTERN);
    }

    public static String currentTime() {
        return getCurrentTime();
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * The current month, counted from 0 as Calendar does.
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    /**
     * Whether both times fall on the same local day; false when either is null.
     */
    public static boolean isSameDay(Date first, Date second) {
        if (first == null || second == null) {
            return false;
        }
        // Compares the yyyy-MM-dd text of both in the device's zone, so two times an hour apart on
        // either side of local midnight are different days.
        return formatDate(first).equals(formatDate(second));
    }
}
