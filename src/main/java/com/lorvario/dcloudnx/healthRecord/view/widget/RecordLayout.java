/*
 * Builds its whole row in code: a narrow vertical column holding top line, dot and bottom line,
 * and a text column taking the rest of the width. Callers set the time, description and which
 * lines show for each row; each setter touches only its own view.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvario.dcloudnx.healthRecord.R;

/**
 * A timeline row: a dot joined to the rows above and below by lines, beside a time and a
 * description. The first row hides its top line and the last its bottom line.
 */
public class RecordLayout extends LinearLayout {
    private final View topLine;
    private final View bottomLine;
    private final TextView timeView;
    private final TextView descView;

    public RecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 2 dp rounded down, never below 1 px; at density 3.0 the line is 6 px, the dot 30 px and
        // the column 60 px.
        int lineWidth = Math.max(1, (int) (2 * getResources().getDisplayMetrics().density));
        int dotSize = lineWidth * 5;
        LinearLayout timeline = new LinearLayout(context);
        timeline.setOrientation(VERTICAL);
        timeline.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
        topLine = line(context);
        // Zero height with weight 1 on both lines splits the height left over from the dot
        // equally, which keeps the dot centred.
        timeline.addView(topLine, new LayoutParams(lineWidth, 0, 1));
        View dot = new View(context);
        dot.setBackgroundColor(getResources().getColor(R.color.common_theme_color));
        timeline.addView(dot, new LayoutParams(dotSize, dotSize));
        bottomLine = line(context);
        timeline.addView(bottomLine, new LayoutParams(lineWidth, 0, 1));
        // The column matches the row's height, which the texts set, so the lines reach the rows
        // above and below.
        addView(timeline, new LayoutParams(dotSize * 2, LayoutParams.MATCH_PARENT));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        timeView = new TextView(context);
        timeView.setTextColor(getResources().getColor(R.color.common_text_black_999));
        texts.addView(timeView);
        descView = new TextView(context);
        descView.setTextColor(getResources().getColor(R.color.common_text_black_666));
        texts.addView(descView);
        // Zero width with weight 1 gives the texts all the width left after the column.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private View line(Context context) {
        View line = new View(context);
        line.setBackgroundColor(getResources().getColor(R.color.common_text_hint_bbb));
        return line;
    }

    public void setTopLineShow(boolean show) {
        // INVISIBLE keeps the line's space, so hiding it does not move the dot.
        topLine.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setBottomLineShow(boolean show) {
        bottomLine.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setTime(String time) {
        timeView.setText(time);
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }
}
