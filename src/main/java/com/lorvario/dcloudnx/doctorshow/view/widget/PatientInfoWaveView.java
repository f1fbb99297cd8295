/*
 * Draws one filled sine period across the view. The path starts at the bottom-left corner, follows
 * the wave from left to right and closes back along the bottom edge. setProgress clamps its input
 * and requests a redraw.
 */
package com.lorvario.dcloudnx.doctorshow.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.lorvario.dcloudnx.doctorshow.R;

/**
 * The wave under the patient page's header: filled in the theme colour up to the given percent of
 * the view's height.
 */
public class PatientInfoWaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int progress;

    public PatientInfoWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.common_theme_color));
    }

    /**
     * @param progress 0 to 100, the share of the height under the wave's mid line
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Example: height 200 and progress 30 give level 140 and amplitude 20, so the wave runs
        // between y 120 and y 160.
        float level = height * (100 - progress) / 100f;
        float amplitude = height / 10f;
        path.reset();
        path.moveTo(0, height);
        // Sampled every 4 px; Math.max(width, 1) avoids a division by zero before the view has a
        // width.
        for (int x = 0; x <= width; x += 4) {
            path.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / Math.max(width, 1)));
        }
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
