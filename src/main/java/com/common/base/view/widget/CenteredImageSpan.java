/*
 * Image span that draws its drawable vertically centred on the line of text rather than resting on
 * the baseline.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.galbetra.android.lib.util.DensityUtil;

/**
 * 处理使用ImageSpan导致图片与文字的上下不对齐的问题
 */
public class CenteredImageSpan extends ImageSpan {
	private Context context;
	public CenteredImageSpan(Context context, int drawableRes) {
		super(context, drawableRes);
		this.context = context;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		Drawable b = getDrawable();
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		// y is the baseline; e.g. y=100, fm.top=-30, fm.bottom=10 give a midpoint of 90, so a
		// drawable with bounds bottom 40 starts at 70, then moves up a further 2dp.
		int transY = ((y+fm.top+y+fm.bottom)/2 - b.getBounds().bottom/2-DensityUtil.dp2px(context, 2.0F));//算出居中的marginTop
		canvas.save();
		canvas.translate(x, transY);
		b.draw(canvas);
		canvas.restore();
	}
}
