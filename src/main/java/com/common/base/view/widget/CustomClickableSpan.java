/*
 * Builds strings with one clickable tail whose span recolours its text, drops the underline and
 * passes its own text to a listener.
 */
package com.common.base.view.widget;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable span drawn in the main colour without underline that reports its own text.
 */
public class CustomClickableSpan extends ClickableSpan {

    public interface ClickListener {
        void onClick(String txt);
    }

    private final String text;
    private final ClickListener listener;

    public CustomClickableSpan(String text, ClickListener listener) {
        this.text = text;
        this.listener = listener;
    }

    /**
     * Returns text followed by clickText, where only clickText is clickable. The TextView needs
     * LinkMovementMethod for the taps to arrive.
     */
    public static SpannableString createText(String text, ClickListener listener, String clickText) {
        // Null parts count as empty. With text "Read " and clickText "terms", the span covers
        // offsets 5 to 10, and an empty clickText gives a zero-length span.
        String prefix = text == null ? "" : text;
        String link = clickText == null ? "" : clickText;
        SpannableString spannable = new SpannableString(prefix + link);
        spannable.setSpan(new CustomClickableSpan(link, listener), prefix.length(), prefix.length() + link.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(text);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the default link look without calling super, so only the colour and the
        // underline are changed on the paint.
        ds.setColor(Color.parseColor("#27AD9A"));
        ds.setUnderlineText(false);
    }
}
