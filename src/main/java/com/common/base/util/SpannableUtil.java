/*
 * Static helpers that wrap text in a SpannableString or SpannableStringBuilder with colored, bold
 * or clickable spans. Color arguments are color resource ids resolved through the given Context,
 * not ARGB values. The substring helpers lead to colorSubstringAt, and the color range helpers
 * lead to clickableRange. Each helper returns a new object, except colorSubstringInto, which adds
 * to a spannable that is passed in.
 */
package com.common.base.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.common.base.R;

public class SpannableUtil {
    /**
     * 第一次出现的字符串改色
     */
    public static SpannableString colorSubstring(Context context, CharSequence source, CharSequence find, int color) {
        return colorSubstringAt(context, source, find, 0, color);
    }

    /**
     * 添加必填 *
     */
    public static SpannableString appendRequiredMark(Context context, CharSequence source) {
        // Example: Phone becomes Phone *, and the star at index 6 gets the mark color. A star
        // already in source would be colored instead, because only the first one is found.
        return colorSubstring(context, source + " *", "*", R.color.common_dd4c28);
    }

    /**
     * 指定位置第一次出现的字符串改色
     */
    public static SpannableString colorSubstringAt(Context context, CharSequence source, CharSequence find, int offset, int color) {
        // A null or empty source gives an empty result. find must not be null, since toString is
        // called on it.
        if (source == null || StringFormatUtils.isEmptyOrNull(source.toString())) {
            return new SpannableString("");
        }
        String stringSource = source.toString();
        String stringFind = find.toString();
        SpannableString spannableString = new SpannableString(source.toString());
        ForegroundColorSpan spanBlack = new ForegroundColorSpan(context.getResources().getColor(color));
        // The search starts at offset. Example: source a-b-c, find -, offset 2 finds index 3 and
        // colors 3..4. No match leaves the text uncolored.
        int index = stringSource.indexOf(stringFind, offset);
        if (index >= 0) {
            // With the end-inclusive flag, text inserted at the span end takes the color, but only
            // once this text is copied into editable text.
            spannableString.setSpan(spanBlack,
                    index, index + stringFind.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    /**
     * start and end must lie within source, with start not after end, or setSpan throws. The color
     * span is always set; the click span is set only when a listener is given.
     */
    public static SpannableString clickableRange(Context context, CharSequence source, int start, int end, int color, OnSpanClickListener listener) {
        SpannableString spannableString = new SpannableString(source);
        ForegroundColorSpan spanBlack = new ForegroundColorSpan(context.getResources().getColor(color));
        spannableString.setSpan(spanBlack,
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (listener != null) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Clicks reach this only if the TextView uses a movement method such as
                    // LinkMovementMethod.
                    listener.onClick();
                }

                // The empty override keeps ClickableSpan from applying its default link color and
                // underline, so the range shows only the foreground color.
                @Override
                public void updateDrawState(TextPaint ds) {
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Adds the span to spannableString when one is given, so several substrings can be colored on
     * one object. The index is found in source, so source has to hold the same text. The search
     * always starts at 0.
     */
    public static SpannableString colorSubstringInto(Context context, SpannableString spannableString, CharSequence source, CharSequence find, int color) {
        // An empty source returns a new empty string and drops any spannableString that was passed
        // in.
        if (source == null || StringFormatUtils.isEmptyOrNull(source.toString())) {
            return new SpannableString("");
        }
        String stringSource = source.toString();
        String stringFind = find.toString();
        if (spannableString == null) {
            spannableString = new SpannableString(source.toString());
        }

        ForegroundColorSpan spanBlack = new ForegroundColorSpan(context.getResources().getColor(color));
        int index = stringSource.indexOf(stringFind);
        if (index >= 0) {
            spannableString.setSpan(spanBlack,
                    index, index + stringFind.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    public static SpannableString colorRange(Context context, CharSequence source, int start, int end, int color) {
        return clickableRange(context, source, start, end, color, null);
    }

    public static SpannableString clickableAll(Context context, CharSequence source, int color, OnSpanClickListener listener) {
        // An empty source gives the range 0..0, so no span is visible.
        return clickableRange(context, source, 0, TextUtils.isEmpty(source) ? 0 : source.length(), color, listener);
    }

    public static SpannableString colorAll(Context context, CharSequence source, int color) {
        return clickableAll(context, source, color, null);
    }

    public static SpannableString colorRangeOrange(Context context, CharSequence source, int start, int end) {
        return colorRange(context, source, start, end, R.color.common_text_orange);
    }

    public static SpannableString colorRangeGreen(Context context, CharSequence source, int start, int end) {
        // Uses the same color resource as colorRangeTeal, so both give identical results.
        return colorRange(context, source, start, end, R.color.common_27ad9a);
    }

    public static SpannableString boldRange(CharSequence source, int start, int end) {
        SpannableString spannableString = new SpannableString(source);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * sppanFlg goes unchanged to both spans, and the color is fixed to R.color.common_27ad9a. A
     * builder is returned, so more text can still be appended.
     */
    public static SpannableStringBuilder boldColorRange(Context context, CharSequence source, int start, int end, int sppanFlg) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(source);

        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.common_27ad9a));
        spannableStringBuilder.setSpan(styleSpan, start, end, sppanFlg);
        spannableStringBuilder.setSpan(colorSpan, start, end, sppanFlg);
        return spannableStringBuilder;
    }

    public static SpannableString boldAll(CharSequence source) {
        return boldRange(source, 0, TextUtils.isEmpty(source) ? 0 : source.length());
    }

    public static SpannableString colorRangeTeal(Context context, CharSequence source, int start, int end) {
        return colorRange(context, source, start, end, R.color.common_27ad9a);
    }

    public interface OnSpanClickListener {
        void onClick();
    }
}
