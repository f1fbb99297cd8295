/*
 * Turns an HTML string into styled text: null yields an empty SpannableString, Android N and later
 * use FROM_HTML_MODE_LEGACY, and older versions use the one-argument fromHtml.
 */
package com.common.base.util;

import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

public class HtmlUtils {

    /**
     * 兼容获取HTML内容
     */
    public static Spanned fromHtml(String source) {
        if (source == null) {
            return new SpannableString("");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
            } else {
                return Html.fromHtml(source);
            }
        }
    }
}
