/*
 * Null-safe helpers that put values into TextViews and blank, hide or style the view depending on
 * the value. The plain setters turn any object into text with String.valueOf and treat null and
 * empty the same way. The status-style helpers run setTextWithStyle over setTextOrHide to show a
 * tag with one of two frame-and-color pairs. The doctor-title helpers choose that pair by checking
 * the title list with containsString.
 */
package com.common.base.util;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.util.support.DoctorStatusUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * TextView文本设置封装类,防null
 */

public class TextViewUtils {

    /**
     * Values go through String.valueOf, so spans on a CharSequence are lost; null or empty shows
     * "".
     */
    public static void setTextOrEmpty(TextView textView, Object text) {
        if (text == null) {
            textView.setText("");
            return;
        }
        String textStr = String.valueOf(text);
        if (TextUtils.isEmpty(textStr)) {
            textView.setText("");
            return;
        }
        textView.setText(textStr);
    }

    /**
     * Checks emptiness on the string form but sets the Spanned itself, so its spans are kept.
     */
    public static void setSpannedTextOrEmpty(TextView textView, Spanned spanned) {
        if (spanned == null) {
            textView.setText("");
            return;
        }
        String textStr = String.valueOf(spanned);
        if (TextUtils.isEmpty(textStr)) {
            textView.setText("");
            return;
        }
        textView.setText(spanned);
    }

    /**
     * Behaves the same as setTextOrEmpty.
     */
    public static void setTextOrBlank(TextView textView, Object text) {
        if (text == null) {
            textView.setText("");
            return;
        }
        String textStr = String.valueOf(text);
        if (TextUtils.isEmpty(textStr)) {
            textView.setText("");
            return;
        }
        textView.setText(textStr);
    }


    /**
     * Strips trailing zeros and avoids exponent form, so 2.50 shows as "2.5" and 100.0 as "100";
     * null shows as empty.
     */
    public static void setDoubleText(TextView textView, Double value) {
        String text = "";
        if (value != null) {
            text = BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
        }
        setTextOrBlank(textView, text);
    }

    /**
     * @param nameStr  名称
     * @param unitStr  单位
     */
    public static void setConcatText(TextView textView, String nameStr, String unitStr) {
        // Skips null or empty parts, so when both are missing the view shows "" rather than
        // "null".
        StringBuffer text = new StringBuffer();
        if (!StringFormatUtils.isEmptyOrNull(nameStr))
            text.append(nameStr);
        if (!StringFormatUtils.isEmptyOrNull(unitStr))
            text.append(unitStr);
        textView.setText(text.toString());
    }

    /**
     * A null value shows only the suffix, and an empty string value shows "--" before it; for
     * example ("", "kg") gives "--kg".
     */
    public static void setTextWithSuffix(TextView textView, Object value, String attachText) {
        if (value == null) {
            textView.setText("" + attachText);
            return;
        }
        String textStr = String.valueOf(value);
        if (TextUtils.isEmpty(textStr)) {
            textView.setText("--" + attachText);
            return;
        }
        textView.setText(textStr + attachText);
    }

    /**
     * 根据text值设置控件显示隐藏
     */
    public static void setTextOrHide(TextView textView, Object text) {
        // Hiding leaves the previous text in place; only a non-empty value makes the view visible
        // again.
        if (textView == null) return;
        if (text == null) {
            textView.setVisibility(View.GONE);
            return;
        }
        String textStr = String.valueOf(text);
        if (TextUtils.isEmpty(textStr)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(textStr);
    }

    /**
     * 根据text值设置控件显示隐藏
     */
    public static void setTextWithStyle(Context context, TextView textView, CharSequence text, int bgRes, int colorId) {
        // The background and color are applied even when the view was just hidden. A null context
        // skips the styling but not the text.
        TextViewUtils.setTextOrHide(textView, text);
        if (context == null) return;
        textView.setBackgroundResource(bgRes);
        textView.setTextColor(context.getResources().getColor(colorId));
    }

    public static void applyStatusStyle(Context context, TextView textView, CharSequence text, boolean supply) {
        // supply selects the gold frame and gold color; otherwise the other frame and color pair
        // is used.
        if (supply) {
            setTextWithStyle(context, textView, text
                    , R.drawable.common_shape_radius_25_frame_gold_e1c078
                    , R.color.common_gold_e1c078);
        } else {
            setTextWithStyle(context, textView, text
                    , R.drawable.common_shape_radius_25_frame_27ad9a
                    , R.color.common_27ad9a);
        }
    }


    /**
     * 专家头衔展示
     */
    public static void applyDoctorTitle(Context context, TextView tvTitle, List<String> titles) {
        // The gold style is chosen when any title equals the academician or national physician
        // string. The first string is read from the context and the second from the session store.
        applyStatusStyle(context, tvTitle
                , DoctorStatusUtil.joinWithSeparator(titles)
                , (containsString(titles, context.getString(R.string.academician))
                        || containsString(titles, SessionStore.getInstance().getString(R.string.national_physician))));
    }

    /**
     * Same as applyStatusStyle, but the non-supply pair is the white frame with white text.
     */
    public static void applyStatusStyleWhite(Context context, TextView textView, CharSequence text, boolean supply) {
        if (supply) {
            setTextWithStyle(context, textView, text
                    , R.drawable.common_shape_radius_25_frame_gold_e1c078
                    , R.color.common_gold_e1c078);
        } else {
            setTextWithStyle(context, textView, text
                    , R.drawable.common_shape_radius_25_frame_ffffff
                    , R.color.common_white);
        }
    }

    /***
     * 专家头衔展示
     */
    public static void applyDoctorTitleOnWhite(Context context, TextView tvTitle, List<String> titles) {
        applyStatusStyleWhite(context, tvTitle
                , DoctorStatusUtil.joinWithSeparator(titles)
                , (containsString(titles, context.getString(R.string.academician))
                        || containsString(titles, SessionStore.getInstance().getString(R.string.national_physician))));
    }


    /**
     * Uses exact matching through TextUtils.equals, so a null entry matches a null string; a null
     * list gives false.
     */
    public static boolean containsString(List<String> strings, String string) {
        if (strings == null) return false;
        for (int i = 0; i < strings.size(); i++) {
            if (TextUtils.equals(strings.get(i), string)) {
                return true;
            }
        }
        return false;
    }
}
