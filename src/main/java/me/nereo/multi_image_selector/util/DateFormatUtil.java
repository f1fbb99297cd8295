package me.nereo.multi_image_selector.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间格式化工具
 */
public class DateFormatUtil {
    /**
     * 格式化日期
     * @param millis 毫秒数
     * @param pattern 样式
     * @return String 类型返回日期
     */
    public static String formatDate(long millis, String pattern) {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe. The fixed
        // locale keeps the output independent of the device language.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
        return formatter.format(new Date(millis));
    }

    /**
     * 以 yyyy-MM-dd 格式化日期
     * @param millis 毫秒数
     * @return String 类型返回日期
     */
    public static String formatDate(long millis) {
        return formatDate(millis, "yyyy-MM-dd");
    }

    // 文件最后修改日期，文件不存在时返回 1970-01-01
    public static String formatFileDate(String path) {
        File file = new File(path);
        if (file.exists()) {
            return formatDate(file.lastModified());
        }
        // This is a constant, so it does not shift with the device time zone.
        return "1970-01-01";
    }
}
