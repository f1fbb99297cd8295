/*
 * Fills the whole view with a vertical gradient of the shadow colour that is fully opaque at the
 * bottom edge and fades to transparent at the top. The alpha follows a quadratic curve over ten
 * evenly spaced colour stops. Each onDraw rebuilds the stops, the shader and the paint from the
 * current measured size.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.common.base.R;

/**
 * 遮罩
 */

public class ShadowBottomView extends View {
    /**
     * Used as the number of gradient stops, not as a pixel size.
     */
    private final int shadowSize = 10;
    private final int shadowColor = getResources().getColor(R.color.common_shadow_start);
    private Paint paint = null;

    public ShadowBottomView(Context context) {
        this(context, null);
    }

    public ShadowBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int a, r, g, b;
        // 阴影部分的透明度
        a = Color.alpha(shadowColor);
        r = Color.red(shadowColor);
        g = Color.green(shadowColor);
        b = Color.blue(shadowColor);
        int segments = shadowSize;
        int[] gradientColor1 = new int[segments];// 先画出渐变部分的颜色
        for (int i = 0; i < segments; i++) {
            // Spreads x from 0 to 1 across the stops; dividing by segments - 1 makes the last stop
            // reach exactly 1. With 10 stops, i = 3 gives x = 0.333, opacity 0.111 and, for a =
            // 255, alpha 28.
            final float x = i * 1.0f / (segments - 1);
            final float opacity = clamp(0f, 1f, (float) Math.pow(x, 2));
            final int alpha = (int) (a * opacity);
            gradientColor1[i] = Color.argb(alpha, r, g, b);
        }
        // 颜色进行180度翻转
        int[] gradientColor = new int[gradientColor1.length];
        int len = gradientColor1.length;
        for (int i = 0; i < len; i++) {
            gradientColor[i] = gradientColor1[len - i - 1];
        }
        // The gradient runs from y = height to y = 0, so the first (opaque) stop lands at the
        // bottom; null positions spread the stops evenly.
        Shader shader = new LinearGradient(0, getMeasuredHeight(), 0, 0, gradientColor, null, Shader.TileMode.CLAMP);
        paint = new Paint();
        paint.setShader(shader);
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);

    }

    /**
     * Clamps a value between a minimum and maximum range.
     *
     * @param min   the minimum value
     * @param max   the maximum value
     * @param value the value to clamp
     * @return the clamped value
     */
    public static float clamp(float min, float max, float value) {
        // Limits value to the range [min, max].
        return Math.max(min, Math.min(max, value));
    }
}
