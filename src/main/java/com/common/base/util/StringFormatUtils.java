/*
 * Static helpers that check and convert the strings and numbers an app shows on screen: null-like
 * tests, number parsing checks, joining, number and file-size formatting, code-to-label mapping,
 * and removal of characters that XML does not allow. The methods keep no state and share only a
 * few inner helpers. emptyIfNull and isEmptyOrNull sit under most of the null handling, and
 * weekSlotLabels builds on weekSlotLabel and joinWithComma. Every label lookup reads string
 * resources through SessionStore.getInstance(), so those methods need that instance to be ready
 * before they are called.
 */
package com.common.base.util;

import android.text.TextUtils;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.galbetra.android.lib.util.DateUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串格式化工具类.
 */
public class StringFormatUtils {

    /**
     * 字符串判断空或为"null".
     *
     * @param string 原始字符
     * @return true 字符为空或者为"null"，否则false
     */
    public static boolean isEmptyOrNull(String string) {
        // The literal text "null" counts as empty as well, because such values can arrive as
        // strings.
        return TextUtils.isEmpty(string) || "null".equals(string);
    }

    public static boolean isBlank(String string) {
        // Whitespace-only input such as "   " also counts as blank, because after the first check
        // the value is trimmed.
        return isEmptyOrNull(string) || string.trim().length() == 0;
    }

    /**
     * Returns true at the first null, "" or "null" argument, and false when no arguments are
     * given.
     */
    public static boolean anyEmpty(String... string) {
        for (String s : string) {
            if (isEmptyOrNull(s)) return true;
        }
        return false;
    }

    /**
     * 是否为非0数字
     */
    public static boolean isNonZeroNumber(String number) {
        // "-3" passes through the int check and "0.5" through the decimal check. "-3.5", "0" and
        // "0.0" fail both. A whole number beyond int range, such as "3000000000", also fails,
        // because it has no dot for the decimal path.
        return number != null && (isNonZeroInt(number) || isPositiveDecimal(number));
    }

    /**
     * 是否为非0整数
     */
    public static boolean isNonZeroInt(String number) {
        boolean nonzero;
        try {
            // Any text that is not an int, including null, overflow and "1.0", throws
            // NumberFormatException and so gives false.
            nonzero = Integer.parseInt(number) != 0;
        } catch (NumberFormatException e) {
            nonzero = false;
        }
        return nonzero;
    }

    /**
     * 是否为非0整数
     */
    public static boolean isNonZeroLong(String number) {
        boolean nonzero;
        try {
            nonzero = Long.parseLong(number) != 0;
        } catch (NumberFormatException e) {
            nonzero = false;
        }
        return nonzero;
    }

    /**
     * 是否为0以上的小数
     */
    public static boolean isPositiveDecimal(String number) {
        boolean positive;
        try {
            double value = Double.parseDouble(number);
            // A dot is required, so "5" and "1e3" give false even though they parse. A negative
            // value such as "-1.5" also gives false.
            positive = number.contains(".") && value > 0;
        } catch (NumberFormatException e) {
            positive = false;
        }
        return positive;
    }

    /**
     * 预览多个关键字.
     *
     * @param keyWordList 关键字列表
     * @return 关键字
     */
    public static String joinPreview(List<String> keyWordList) {
        // A null or empty list gives "".
        if (keyWordList == null || keyWordList.size() <= 0) return "";

        String keyWord = "";

        for (int i = 0; i < keyWordList.size(); i++) {
            if (i == 0) {
                keyWord = keyWordList.get(0);
            } else {
                keyWord += " " + keyWordList.get(i);
            }

            // Stops once the text passes 30 characters, but the word that crossed the limit is
            // kept. With words of 20 and 15 characters the result is 36 characters long, and any
            // later words are dropped.
            if (keyWord.length() > 30) {
                break;
            }
        }

        return keyWord;
    }

    public static String joinWithComma(List<String> strings) {
        return join(strings, ",");
    }

    /**
     * 链接字符串.
     *
     * @param strings   字符串数组
     * @param separator 分隔符
     * @return 链接字符串
     */
    public static String join(List<String> strings, String separator) {
        // Null and empty items are skipped, and the separator only goes between items that are
        // added. For example ["a", "", "b"] with "," gives "a,b", and a null list gives "".
        StringBuffer sb = new StringBuffer("");
        if (strings != null) {

            int size = strings.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    String value = strings.get(i);

                    if (sb.length() == 0 && !TextUtils.isEmpty(value)) {
                        sb.append(value);
                    } else if (!TextUtils.isEmpty(value)) {
                        sb.append(separator);
                        sb.append(value);
                    }
                }
            }
        }
        return sb.toString();
    }

    public static String defaultEmpty(String s) {
        // Gives the same result as one emptyIfNull call: null, "" and "null" become "".
        return emptyIfNull(emptyIfNull(s));
    }

    /**
     * 链接多个字符串，能对字符串为null的进行处理.
     *
     * @param strings 字符串集合
     * @return 连接的字符串
     */
    public static String concatNonNull(String... strings) {
        StringBuilder result = new StringBuilder();

        if (strings != null) {
            for (String string : strings) {
                // Each null, "" or "null" argument adds nothing, so ("a", null, "null", "b") gives
                // "ab".
                result.append(emptyIfNull(string));
            }
        }

        return result.toString();
    }

    /**
     * 字符串Null值时转化为空.
     *
     * @param value 原始字符
     * @return 空字符串或原始字符
     */
    public static String emptyIfNull(String value) {
        return isEmptyOrNull(value) ? "" : value;
    }

    /**
     * 转化时间格式.
     *
     * @param strFormat 格式
     * @param strDate   原始字符
     * @return 转换后的字符
     */
    @Deprecated
    public static String wrapFormat(String strFormat, String strDate) {
        // Hands the work straight to DateUtil.formatDate, with the format argument first.
        return DateUtil.formatDate(strFormat, strDate);
    }

    /**
     * 将html br标签转化为换行符.
     *
     * @param htmlText html
     * @return 转化后的字符串
     */
    public static String htmlBrToNewline(String htmlText) {
        // Matches only the exact text "<br/>". "<br>" and "<br />" are left as they are, and null
        // input throws.
        return htmlText.replaceAll("<br/>", "\n");
    }

    /**
     * 转化性别值code为中文.
     *
     * @param sex MALE 或 FEMALE
     * @return 性别中文
     */
    public static String genderToLabel(String sex) {
        if (sex == null) {
            return "";
        }

        // Matching ignores case, so "male" and "Male" give the same label. Any other code gives
        // "".
        if (sex.equalsIgnoreCase("MALE")) {
            return SessionStore.getInstance().getString(R.string.male);
        } else if (sex.equalsIgnoreCase("FEMALE")) {
            return SessionStore.getInstance().getString(R.string.female);
        } else {
            return "";
        }
    }

    /**
     * 返回性别和年龄的拼接字符串.
     *
     * @param genderCode 性别编码
     * @param age        年龄
     * @param ageUnit    年龄单位
     * @return 性别和年龄的拼接字符串，如“男,10岁”
     */
    public static String genderAgeLabel(String genderCode, int age, String ageUnit) {
        // A missing gender code gives only the age text. Otherwise the gender label, a comma and
        // the age text are joined, using ageText's default unit when ageUnit is empty.
        return isEmptyOrNull(genderCode) ? ageText(age, ageUnit) : (genderToLabel(genderCode) + "," + ageText(age, ageUnit));
    }

    /**
     * 转换性别中文为编码MALE或FEMALE
     *
     * @param sex 性别值中文
     * @return MALE 或 FEMALE
     */
    public static String labelToGender(String sex) {
        if (sex == null) {
            return "";
        }

        // Works as the inverse of genderToLabel: the input is compared, ignoring case, with the
        // same resource strings.
        if (sex.equalsIgnoreCase(SessionStore.getInstance().getString(R.string.male))) {
            return "MALE";
        } else if (sex.equalsIgnoreCase(SessionStore.getInstance().getString(R.string.female))) {
            return "FEMALE";
        } else {
            return "";
        }
    }

    /**
     * 验证手机号码是否合法.
     *
     * @param string 手机号码
     * @return false手机号格式不正确
     */
    public static boolean isMobilePhone(String string) {
        boolean result = true;

        // Accepts exactly 11 digits where the first digit is 1. The pattern is compiled on each
        // call, and null input throws.
        Pattern pattern = Pattern.compile("^(10|11|12|13|14|15|16|17|18|19)\\d{9}$");
        Matcher match1 = pattern.matcher(string);
        if (!match1.matches()) {
            result = false;
        }

        return result;
    }

    /**
     * 对数值进行数量格式化(###,###.##).
     *
     * @param number 数字
     */
    public static String formatGrouped(Double number) {
        if (number == null) {
            return "";
        }
        // Groups the integer part by threes and keeps at most two decimals, rounding half up.
        // 1234567.5 gives "1,234,567.5" and 1000.0 gives "1,000". The separators follow the
        // default locale.
        DecimalFormat decimalFormat = new DecimalFormat(",###.##");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String p = decimalFormat.format(number);
        return p;
    }

    /**
     * 对数值进行数量格式化(###.##).
     *
     * @param number 数字
     */
    public static String formatDecimal(Double number) {
        if (number == null) {
            return "";
        }
        // Keeps at most two decimals with no grouping: 3.456 gives "3.46" and 2.0 gives "2".
        DecimalFormat decimalFormat = new DecimalFormat("###.##");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String p = decimalFormat.format(number);
        return p;
    }

    public static String formatDecimal(Float number) {
        if (number == null) {
            return "";
        }
        DecimalFormat decimalFormat = new DecimalFormat("###.##");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String p = decimalFormat.format(number);
        return p;
    }

    public static String formatDecimal(Object number) {
        if (number != null) {
            DecimalFormat decimalFormat = new DecimalFormat("###.##");
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            try {
                // Only a Double gets past this cast. Any other type, such as an Integer, ends up
                // in the catch block and gives "".
                return decimalFormat.format(((Double) number).doubleValue());
            } catch (Exception e) {

            }
        }
        return "";
    }

    /**
     * 为数值前补"0".
     *
     * @param number 数字
     */
    public static String padTwoDigits(int number) {
        String numberString = String.valueOf(number);
        // 7 gives "07". Values from 10 upward are returned unchanged.
        return (number < 10) ? ("0" + number) : numberString;
    }

    /**
     * 验证身份证号是否合法.
     *
     * @param number 身份证号
     * @return true身份证号合法
     */
    public static boolean isIdCard(String number) {
        // Checks only the shape: 15 digits, 18 digits, or 17 digits followed by X or x. No check
        // digit is computed, and null input throws.
        if (number.matches("[0-9]{17}X") || number.matches("[0-9]{17}x")
                || number.matches("[0-9]{18}") || number.matches("[0-9]{15}")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 拼接出年龄.
     *
     * @param age  年龄
     * @param year 年龄单位
     * @return 年龄
     */
    public static String ageText(int age, String year) {
        // An empty unit falls back to the common_year_old resource, so (10, null) gives "10"
        // followed by that text.
        return age + (isEmptyOrNull(year) ? SessionStore.getInstance().getString(R.string.common_year_old) : year);
    }

    /**
     * 转化年龄.
     *
     * @param age  年龄
     * @param year 年龄单位
     * @return 年龄
     */
    public static String formatAgeWithDefault(String age, String year) {
        String ageStr = isEmptyOrNull(year) ? SessionStore.getInstance().getString(R.string.common_year_old) : year;
        // A null, "" or "null" age becomes "", so the result can be just the unit text.
        return defaultEmpty(age) + ageStr;
    }

    /**
     * 转化数字为99 或 该数字+（数量>99）
     *
     * @param number 数字
     * @return 数字
     */
    public static String capAt99(long number) {
        // 99 gives "99" and 100 gives "99+".
        return number > 99 ? "99+" : number + "";
    }

    /**
     * 转化数字为9999 或 该数字+（数量>9999）
     *
     * @param number 数字
     * @return 数字
     */
    public static String capAt9999(long number) {
        // 9999 gives "9999" and 10000 gives "9999+".
        return number >= 10000 ? "9999+" : number + "";
    }

    /**
     * 保留两位为小数.
     *
     * @param number 数字
     * @return 格式化后的字符串
     */
    public static String formatTwoDecimals(String number) {
        if (isEmptyOrNull(number)) {
            return "-";
        }

        // The default rounding mode, HALF_EVEN, applies here. "3.1" gives "3.10", and text that is
        // not a number is caught and gives "-".
        DecimalFormat df = new DecimalFormat("0.00");

        String result = "-";
        try {
            result = df.format(Double.parseDouble(number));
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * 对大额度数字显示为万级.
     *
     * @param number 数字
     * @return 数字
     */
    public static String formatTenThousand(String number) {
        if (isEmptyOrNull(number)) {
            return "-";
        }

        try {
            Double a = Double.parseDouble(number);
            // Values over 10000 are divided and cut to a whole number, not rounded, so "25000"
            // gives 2 followed by the ten-thousand label. Other values print as a Double, so "500"
            // gives "500.0".
            return a > 10000 ? (int) (a / 10000) + SessionStore.getInstance().getString(R.string.common_ten_thousand) : (a
                    + "");
        } catch (Exception e) {
            // 非数字
            return "-";
        }
    }

    /**
     * 完成状态值转化为中文.
     *
     * @param key FINISHED_EFFECTIVE, FINISHED_INEFFECTIVE, FINISHED_UNKNOWN,
     *            UNFINISHED, UN_PROVIDED
     * @return 对应的状态文字
     */
    public static String finishStatusLabel(String key) {
        if (key == null) {
            return null;
        }

        String value = null;

        // Keys not listed here leave value as null. UN_PROVIDED maps to "" on purpose.
        switch (key) {
            case "FINISHED_EFFECTIVE":
                value = SessionStore.getInstance().getString(R.string.complete_effect);
                break;

            case "FINISHED_INEFFECTIVE":
                value = SessionStore.getInstance().getString(R.string.complete_invalid);
                break;

            case "FINISHED_UNKNOWN":
                value = SessionStore.getInstance().getString(R.string.complete_un_know);
                break;

            case "UNFINISHED":
                value = SessionStore.getInstance().getString(R.string.unfinished);
                break;
            case "UN_PROVIDED":
                value = "";
                break;
        }

        return value;
    }

    /**
     * 问答状态转中文.
     *
     * @param key ANSWERED, NOT_ANSWERED, CLOSED
     * @return 对应的状态文字
     */
    public static String answerStatusLabel(String key) {
        if (key == null) {
            return null;
        }

        String value = null;

        // Any other key returns null.
        switch (key) {
            case "ANSWERED":
                value = SessionStore.getInstance().getString(R.string.common_solve_ok);
                break;

            case "CLOSED":
                value = SessionStore.getInstance().getString(R.string.already_reject);
                break;

            case "NOT_ANSWERED":
                value = SessionStore.getInstance().getString(R.string.not_answer);
                break;
        }

        return value;
    }

    /**
     * 对数值进行数量格式化(###.#).
     *
     * @param number 数字
     */
    public static String formatOneDecimal(Double number) {
        if (number == null) {
            return "";
        }
        // Keeps at most one decimal, rounding half up: 3.14 gives "3.1" and 5.0 gives "5".
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String p = decimalFormat.format(number);
        return p;
    }

    /**
     * 获取所匹配的字!.
     *
     * @param base_str_pull 被查找的字符串
     * @param str           要查找的字符串
     * @return 返回匹配到的所有字索引
     */
    public static List<Integer> indexesOf(String base_str_pull, String str) {
        List<Integer> indexs = new ArrayList<>();

        if (base_str_pull != null && str != null) {
            int fromIndex = 0;

            // Moving forward by one after each hit finds overlapping matches, so ("aaa", "aa")
            // gives [0, 1]. An empty search string matches at every position from 0 to length, so
            // ("ab", "") gives [0, 1, 2]. The length bound ends that case.
            while (fromIndex <= base_str_pull.length() && base_str_pull.indexOf(str, fromIndex) != -1) {
                int index = base_str_pull.indexOf(str, fromIndex);
                indexs.add(index);
                fromIndex = index + 1;
            }
        }
        return indexs;
    }

    /**
     * 把多余的文字变为"...".
     *
     * @param text 文字
     * @return 返回处理后的文字
     */
    public static String ellipsize(String text) {
        // Text of exactly 7 characters is kept. "abcdefgh" (8 characters) becomes "abcdef...", so
        // only the first 6 characters remain.
        if (text != null && text.length() > 7) {
            return text.substring(0, 6) + "...";
        } else {
            return text;
        }
    }


    /**
     * 比较两个字符串值是否相等.
     *
     * @return boolean
     */
    public static boolean equalsTrimmed(String a, String b) {
        // Two empty or null values never count as equal. " a" and "a " are equal once trimmed.
        return !isEmptyOrNull(a) && !isEmptyOrNull(b) && a.trim().equals(b.trim());
    }

    /**
     * 把字节转成兆.
     *
     * @param bytes 字节
     * @return 数字
     */
    public static String bytesToMegabytes(double bytes) {
        // Divides twice by 1024: 1572864 bytes gives "1.5".
        double megabytes = bytes / (double) 1024 / (double) 1024;
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String p = decimalFormat.format(megabytes);

        return p;
    }

    /**
     * 格式化文件大小.
     *
     * @param size 大小
     * @return 数字
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("######0.00");
        // The limits are strict, so exactly 1024 gives "1024B". 1536 gives "1.50K", and the
        // pattern always shows two decimals above the byte range.
        if (size > 1024 * 1024 * 1024) {
            return df.format(((double) size) / (1024 * 1024 * 1024)) + "G";
        } else if (size > 1024 * 1024) {
            return df.format(((double) size) / (1024 * 1024)) + "M";
        } else if (size > 1024) {
            return df.format(((double) size) / 1024) + "K";
        } else {
            return size + "B";
        }
    }

    /**
     * 判断状态开关是on.
     *
     * @param status 状态值
     * @return 是否打开
     */
    public static boolean isOn(String status) {
        // Matches only "ON" in upper case. Null gives false.
        return TextUtils.equals(status, "ON");
    }

    /**
     * Only nulls are skipped here, unlike concatNonNull, which also drops "" and "null". The
     * builder is returned so the caller can append more.
     */
    public static StringBuilder concatThree(String a, String b, String c) {
        StringBuilder sb = new StringBuilder();
        if (a != null) {
            sb.append(a);
        }
        if (b != null) {
            sb.append(b);
        }
        if (c != null) {
            sb.append(c);
        }
        return sb;
    }

    /**
     * 得到星期时间段显示.
     *
     * @param weekTime 星期描述
     * @return 得到时间段
     */
    public static String weekSlotLabel(String weekTime) {
        if (weekTime == null) return "";
        // Each key fills the %s of a morning, afternoon or all-day template with the weekday
        // character, so "Tue.PM" uses week_afternoon with "二".
        switch (weekTime) {
            case "Mon.AM":
                return String.format(SessionStore.getInstance().getString(R.string.week_morning), "一");
            case "Mon.PM":
                return String.format(SessionStore.getInstance().getString(R.string.week_afternoon), "一");
            case "Tue.AM":
                return String.format(SessionStore.getInstance().getString(R.string.week_morning), "二");
            case "Tue.PM":
                return String.format(SessionStore.getInstance().getString(R.string.week_afternoon), "二");
            case "Wed.AM":
                return String.format(SessionStore.getInstance().getString(R.string.week_morning), "三");
            case "Wed.PM":
                return String.format(SessionStore.getInstance().getString(R.string.week_afternoon), "三");
            case "Web.AM":
                return String.format(SessionStore.getInstance().getString(R.string.week_morning), "三");
            case "Web.PM":
                return String.format(SessionStore.getInstance().getString(R.string.week_afternoon), "三");
            case "Thu.AM":
                return String.format(SessionStore.getInstance().getString(R.string.week_morning), "四");
            case "Thu.PM":
                return String.format(SessionStore.getInstance().getString(R.string.week_afternoon), "四");
            case "Fri.AM":
                return String.format(SessionStore.getInstance().getString(R.string.week_morning), "五");
            case "Fri.PM":
                return String.format(SessionStore.getInstance().getString(R.string.week_afternoon), "五");
            case "Sat.AM":
                return String.format(SessionStore.getInstance().getString(R.string.week_morning), "六");
            case "Sat.PM":
                return String.format(SessionStore.getInstance().getString(R.string.week_afternoon), "六");
            case "Sun.AM":
                return String.format(SessionStore.getInstance().getString(R.string.week_morning), "日");
            case "Sun.PM":
                return String.format(SessionStore.getInstance().getString(R.string.week_afternoon), "日");
            case "Mon.ALL":
                return String.format(SessionStore.getInstance().getString(R.string.week_all_day), "一");
            case "Tue.ALL":
                return String.format(SessionStore.getInstance().getString(R.string.week_all_day), "二");
            case "Wed.ALL":
                return String.format(SessionStore.getInstance().getString(R.string.week_all_day), "三");
            case "Thu.ALL":
                return String.format(SessionStore.getInstance().getString(R.string.week_all_day), "四");
            case "Fri.ALL":
                return String.format(SessionStore.getInstance().getString(R.string.week_all_day), "五");
            case "Sat.ALL":
                return String.format(SessionStore.getInstance().getString(R.string.week_all_day), "六");
            case "Sun.ALL":
                return String.format(SessionStore.getInstance().getString(R.string.week_all_day), "日");
        }
        // Any key not listed above gets the unknown label, not "".
        return SessionStore.getInstance().getString(R.string.common_un_know);
    }

    /**
     * 得到时间段占位符组合.
     *
     * @param weeks 星期描述集合
     * @return 以逗号连接的时间段
     */
    public static String weekSlotLabels(List<String> weeks) {
        if (weeks == null || weeks.size() == 0) {
            return "";
        }
        List<String> strings = new ArrayList<>();
        for (String week : weeks) {
            // Unmatched entries turn into the unknown label and are kept. Only empty labels are
            // dropped later by join.
            String slot = weekSlotLabel(week);
            strings.add(slot);
        }
        return joinWithComma(strings);
    }

    /**
     * 得到字母列号.
     *
     * @param index 选项中的索引数
     * @return A ~ Z
     */
    public static String indexToLetter(int index) {
        // Adds 64 so that 1 maps to 'A' (65) and 26 maps to 'Z'. 0, negative numbers and 27 or
        // more give "".
        return (index <= 0 || index >= 27) ? "" : String.valueOf((char) (index + 64));
    }

    /**
     * 连接数字字符串.
     *
     * @param a 数字
     * @param b 数字
     * @return 如果为空则显示为- 组合以 / 连接
     */
    public static String formatPair(Integer a, Integer b) {
        String aString = a != null ? String.valueOf(a) : null;
        String bString = b != null ? String.valueOf(b) : null;
        // A null number becomes null here, so joinSlash shows it as "-".
        return joinSlash(aString, bString);
    }

    /**
     * 连接斜杠字符串.
     *
     * @param a 数字
     * @param b 数字
     * @return 如果为空则显示为- 组合以 / 连接
     */
    public static String joinSlash(String a, String b) {
        StringBuilder pairString = new StringBuilder();
        // (3, null) gives "3/-", (null, 5) gives "-/5", and two empty values give "".
        if (!TextUtils.isEmpty(a)) {
            pairString.append(a);
            pairString.append("/");
            if (!TextUtils.isEmpty(b)) {
                pairString.append(b);
            } else {
                pairString.append("-");
            }
        } else if (!TextUtils.isEmpty(b)) {
            pairString.append("-");
            pairString.append("/");
            pairString.append(b);
        }
        return pairString.toString();
    }

    /**
     * 移除无效字符.
     *
     * @param str 需要处理的字符串
     * @return 处理后的字符串
     */
    public static String removeInvalidChars(String str) {
        // str must not be null, because the scan calls length(). When nothing is invalid, the same
        // instance is returned.
        if (!hasInvalidChar(str)) {
            return str;
        }

        StringBuilder builder = null;
        int length = str.length();

        for (int idx = 0; idx < length; ++idx) {
            char ch = str.charAt(idx);
            if (!isInvalidXmlChar(ch)) {
                if (builder == null) {
                    // The builder is created only when the first valid character appears. If it
                    // stays null, every character was invalid and the result is "".
                    builder = new StringBuilder(str.length());
                }
                builder.append(ch);
            }
        }

        if (builder == null) {
            return "";
        }
        if (builder.length() == length) {
            return str;
        }
        return builder.toString();
    }

    private static boolean hasInvalidChar(String str) {
        int length = str.length();
        for (int idx = 0; idx < length; ++idx) {
            char ch = str.charAt(idx);
            if (isInvalidXmlChar(ch)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes each run of c from both ends: "--a--" with '-' gives "a", and a string made only of
     * c gives "". When nothing is cut, the same instance is returned. Null input throws.
     */
    public static String trimChar(String s, char c) {
        int length = s.length();
        int start = 0;
        while (start < length && s.charAt(start) == c) start++;
        while (start < length && s.charAt(length - 1) == c) length--;
        if (start > 0 || length < s.length()) {
            return s.substring(start, length);
        } else { //return the same string
            return s;
        }
    }

    /**
     * 判断字符是否不在XML允许的字符范围内.
     */
    private static boolean isInvalidXmlChar(char ch) {
        // Counts as invalid control characters below a space other than NUL, tab, newline and
        // carriage return, the surrogate range D800 to DFFF, and FFFE and FFFF. Because surrogates
        // are invalid, characters outside the basic plane, such as emoji, are removed whole.
        return ch != 0 && ch != '\t' && ch != '\n' && ch != '\r'
                && (ch < ' ' || ch > '\ud7ff')
                && (ch < '\ue000' || ch > '\ufffd')
                && (ch < 0x10000 || ch > 0x10ffff);
    }

    public static String formatGrouped(Long num) {
        if (num == null) {
            return "";
        }
        // Whole-number grouping: 1234567 gives "1,234,567".
        String p = new DecimalFormat(",###").format(num);
        return p;
    }

    public static String ageUnitCode(String unit) {
        // Null and unknown units fall back to "YEAR".
        String ageUnit = "YEAR";
        if (unit != null) {
            switch (unit) {
                case "岁":
                    ageUnit = "YEAR";
                    break;
                case "月":
                    ageUnit = "MONTH";
                    break;
                case "天":
                    ageUnit = "DAY";
                    break;
                default:
                    break;
            }
        }
        return ageUnit;
    }

    public static String formatTenThousandCount(Long number) {

        // Values up to and including 10000 are returned as plain digits.
        if (number <= 10000L) {
            return "" + number;
        }

        // Formats with Locale.US so the decimal mark is always '.', which Double.valueOf needs in
        // order to parse the text back. 25000 gives 2.5.
        double a = Double.valueOf(String.format(Locale.US, "%.1f", Double.valueOf(number.longValue() / 10000.0F)));

        // A whole result drops its ".0", so 30000 gives 3 followed by the label, while 25000 keeps
        // "2.5".
        return a % 1 == 0 ? ((long) a) + SessionStore.getInstance().getString(R.string.common_ten_thousand) : a + SessionStore.getInstance().getString(R.string.common_ten_thousand);
    }
}
