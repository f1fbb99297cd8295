/*
 * A circular dial view maps an angle, measured clockwise from the top, onto a value between
 * minValue and maxValue. It draws a ring, a coloured arc, handle icons, sixty ticks, four quarter
 * labels and centred value text. Single mode has one handle and an arc from the top to it. Wrap
 * mode has two handles and an arc between them that may cross the top. Range mode keeps start at
 * or past end while dragging and arcs from the top to start. Setters, touch handling, drawing and
 * saved state all share startRadian and endRadian, and each value is derived from its radian using
 * the current min and max.
 */
package com.common.base.view.widget.circleDisk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.common.base.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class CircleDiskView extends View {
    private static final float DEFAULT_STROKE_WIDTH = 5f;
    private static final float DEFAULT_TICK_WIDTH = 3f;
    private static final float DEFAULT_TICK_GAP = 3f;

    private static final float DEFAULT_HANDLE_GAP = 5f;
    private static final String LOG_TAG = "CircleTimerView";

    private static final String INSTANCE_STATUS_KEY = "instance_status";
    private static final String START_RADIAN_KEY = "status_start_radian";
    private static final String END_RADIAN_KEY = "status_end_radian";

    private static final float DEFAULT_RING_MARGIN_DP = 30f;

    private static final float DEFAULT_SCALE_TEXT_DP = 10f;

    private static final float DEFAULT_RING_TEXT_DP = 10f;

    private static final float DEFAULT_MINOR_TICK_DP = 0.5f;
    private static final float DEFAULT_MAJOR_TICK_DP = 5f;

    private static final float DEFAULT_HANDLE_RADIUS_DP = 18f;
    private static final float DEFAULT_ZERO_DP = 0f;
    private static final float DEFAULT_VALUE_TEXT_DP = 40f;
    private static final float DEFAULT_VALUE_TEXT_SMALL_DP = 25f;
    private static final float DEFAULT_UNIT_TEXT_DP = 12f;
    private static final float DEFAULT_LABEL_GAP_DP = 8f;
    private static final float DEFAULT_OUTER_GAP_DP = 5f;

    /**
     * Inward offsets built from DEFAULT_TICK_WIDTH, DEFAULT_TICK_GAP and DEFAULT_HANDLE_GAP. A
     * positions the ticks, A and B also inset the left and right scale labels, and all three
     * narrow the centre text area.
     */
    private float labelSpacingA;
    private float labelSpacingB;
    private float labelSpacingC;

    private Paint trackPaint;
    private Paint minorTickPaint;
    private Paint majorTickPaint;
    private Paint progressPaint;
    private Paint ringPaint;
    private Paint valuePaint;
    private Paint unitPaint;
    private Paint scalePaint;
    private Paint bitmapPaint;

    private float ringMargin;
    private float ringTextSize;
    private float minorTickWidth;
    private float handleRadius;
    private float ringStrokeWidth;
    private float valueTextSize;
    private float valueTextSizeSmall;
    private float unitTextSize;
    private float labelGap;
    private float scaleTextSize;

    private float innerSpacing;
    private float scaleMargin;

    /**
     * After construction and after each setMode call, exactly one of these three flags is true.
     */
    private boolean singleMode = true;
    private boolean wrapMode = false;
    private boolean rangeMode = false;

    /**
     * Each flag is set on ACTION_DOWN over its handle and cleared on ACTION_UP. Only the start
     * handle's MOVE branch runs while draggingStart is set.
     */
    private boolean draggingStart;
    private boolean draggingEnd;

    // colors
    private int colorLight = Color.WHITE;
    private int colorPrimary = 0xFF27AD9A;
    private int colorSecondary = 0xFFBBBBBB;
    private int colorAccent = 0xFFF9F9F9;

    private int colorLabel = 0xFFBBBBBB;
    private int colorValue = 0xFF27AD9A;
    private int colorUnit = 0xFFBBBBBB;

    private String unit;
    private String startLabel;
    private String endLabel;

    private float maxValue;
    private float minValue;

    private float startValue;
    private float endValue;

    /**
     * centerX, centerY and radius are set in onMeasure. Both radians run from 0 at the top and
     * grow clockwise, normally within 0 to 2π.
     */
    private float centerX;
    private float centerY;
    private float radius;
    private float startRadian;
    private float endRadian;
    /**
     * Angle of the previous touch sample. Each MOVE adds only the difference from it to the handle
     * radian, so the handle does not jump to the finger.
     */
    private float lastTouchAngle;

    /**
     * Records which handle was grabbed last, and so which value onDraw reports to the listener,
     * even after release.
     */
    private boolean endTouched;

    private TimeChangedListener timeChangedListener;

    private Bitmap startIcon;
    private int startIconSize;
    private boolean valueFloat;
    private boolean scaleFloat;
    /**
     * Pattern "#.#" with HALF_UP gives at most one decimal, for example 12.25 becomes "12.3" and
     * 12.96 becomes "13".
     */
    private DecimalFormat decimalFormat;

    private Bitmap endIcon;
    private int endIconSize;

    /**
     * The two shorter constructors chain here, so initAttributes runs once per instance. With null
     * attrs, no icons are loaded and the mode stays single.
     */
    public CircleDiskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);

    }

    public CircleDiskView(Context context) {
        this(context, null);
    }

    public CircleDiskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setIsValueFloat(boolean val) {
        valueFloat = val;
    }

    public void setIsScaleFloat(boolean val) {
        scaleFloat = val;
    }

    /**
     * The icon size is the bitmap's larger side, and onDraw subtracts half of it on both axes to
     * centre the bitmap on the handle point. onDraw draws startIcon without a check, so it needs
     * to be set before the first draw, and endIcon likewise in wrap or range mode.
     */
    public void setStartIcon(int id) {
        startIcon = BitmapFactory.decodeResource(getResources(), id);
        startIconSize = Math.max(startIcon.getWidth(), startIcon.getHeight());
    }

    public void setEndIcon(int id) {
        endIcon = BitmapFactory.decodeResource(getResources(), id);
        endIconSize = Math.max(endIcon.getWidth(), endIcon.getHeight());
    }


    public void setMaxSize(float Size) {
        maxValue = Size;
    }

    public void setMinSize(float Size) {
        minValue = Size;
    }

    /**
     * Width of the value range. The value-to-radian conversions divide by it, so maxValue needs to
     * exceed minValue before any value is set or restored.
     */
    private float getValueSpace(){
        return maxValue-minValue;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


    public void setLabels(String startLabel, String endLabel) {
        this.startLabel = startLabel;
        this.endLabel = endLabel;
    }

    /**
     * Clamps to the range, then converts. With min 0 and max 60, a value of 15 gives 15/60·2π =
     * π/2, which is a quarter turn to the right. Set min and max first, because clamping reads
     * them. A later setMode call zeroes the radian but leaves startValue unchanged.
     */
    public void setStartValue(float value) {
        startValue = value;
        startValue = Math.min(startValue, maxValue);
        startValue = Math.max(startValue, minValue);
        startRadian = (float) ((startValue - minValue) / getValueSpace() * Math.PI * 2);
    }

    /**
     * Same clamping and conversion as setStartValue, applied to the end handle.
     */
    public void setEndValue(float value) {
        endValue = value;
        endValue = Math.min(endValue, maxValue);
        endValue = Math.max(endValue, minValue);
        endRadian = (float) ((endValue - minValue) / getValueSpace() * Math.PI * 2);
    }

    public float getStartValue() {
        return startValue;
    }

    public float getEndValue() {
        return endValue;
    }

    private void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.CircleDiskView);

            // A resource id of 0 means the attribute is absent, and in that case no icon is
            // loaded.
            int Sicon = attributes.getResourceId(R.styleable.CircleDiskView_sdv_start_icon, 0);
            int Eicon = attributes.getResourceId(R.styleable.CircleDiskView_sdv_end_icon, 0);
            if(Sicon != 0)setStartIcon(Sicon);
            if(Eicon != 0)setEndIcon(Eicon);

            // Mode 2 selects range, mode 1 selects wrap, and any other value selects single.
            int mode = attributes.getInt(R.styleable.CircleDiskView_sdv_mode, 0);
            if (mode == 2) setModeRange();
            else if (mode == 1) setModeWrap();
            else
                setModeSingle();
        }


        Log.d(LOG_TAG, "initialize");
        // initSizes must run first because the paint setup reads its sizes. createPaints must run
        // before the init methods, which only configure existing Paint objects.
        initSizes();
        createPaints();
        initBitmapPaint();
        initTrackPaint();
        initProgressPaint();
        initMinorTickPaint();
        initMajorTickPaint();
        initRingPaint();
        initValuePaint();
        initUnitPaint();
        initScalePaint();

        decimalFormat = new DecimalFormat("#.#");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
    }

    private void initSizes() {
        ringMargin = dpToPx(DEFAULT_RING_MARGIN_DP);
        innerSpacing = dpToPx(DEFAULT_OUTER_GAP_DP);
        ringTextSize = dpToPx(DEFAULT_RING_TEXT_DP);
        minorTickWidth = dpToPx(DEFAULT_MINOR_TICK_DP);
        scaleMargin = dpToPx(DEFAULT_OUTER_GAP_DP);
        handleRadius = dpToPx(DEFAULT_HANDLE_RADIUS_DP);
        // This converts 0 dp, so ringStrokeWidth is 0 and every "ringStrokeWidth / 2" term in the
        // geometry drops out.
        ringStrokeWidth = dpToPx(DEFAULT_ZERO_DP);
        valueTextSize = dpToPx(DEFAULT_VALUE_TEXT_DP);
        valueTextSizeSmall = dpToPx(DEFAULT_VALUE_TEXT_SMALL_DP);
        unitTextSize = dpToPx(DEFAULT_UNIT_TEXT_DP);
        labelGap = dpToPx(DEFAULT_LABEL_GAP_DP);
        scaleTextSize = dpToPx(DEFAULT_SCALE_TEXT_DP);
        labelSpacingA = dpToPx(DEFAULT_TICK_WIDTH);
        labelSpacingB = dpToPx(DEFAULT_TICK_GAP);
        labelSpacingC = dpToPx(DEFAULT_HANDLE_GAP);
    }

    private float dpToPx(float dp) {
        // Scales by display density. For example, 30 dp on a density-2 screen returns 60 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    private void initScalePaint() {
        scalePaint.setColor(colorLabel);
        scalePaint.setTextSize(scaleTextSize);
        scalePaint.setTextAlign(Paint.Align.CENTER);

    }

    private void initValuePaint() {
        valuePaint.setColor(colorValue);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        valuePaint.setTextSize(valueTextSize);


    }

    private void initUnitPaint() {
        unitPaint.setColor(colorUnit);
        unitPaint.setTextAlign(Paint.Align.CENTER);
        unitPaint.setTextSize(unitTextSize);
    }

    private void initRingPaint() {
        ringPaint.setColor(colorAccent);
        ringPaint.setTextSize(ringTextSize);
        ringPaint.setTextAlign(Paint.Align.CENTER);
        ringPaint.setStyle(Paint.Style.STROKE);
        // The ring is stroked as wide as the handle band, so it forms the track that the progress
        // arc overlays.
        ringPaint.setStrokeWidth(getBandWidth());
    }

    private float getBandWidth() {
        // The band is two handle radii plus 8 px. With 18 dp at density 1 that is 44 px. Ticks,
        // labels and text are inset by half this width.
        return handleRadius * 2 + 8;
    }

    private void initMajorTickPaint() {
        majorTickPaint.setColor(colorSecondary);
        majorTickPaint.setStrokeWidth(DEFAULT_MAJOR_TICK_DP);
    }

    private void initMinorTickPaint() {
        minorTickPaint.setColor(colorSecondary);
        minorTickPaint.setStrokeWidth(minorTickWidth);
    }

    private void initProgressPaint() {
        progressPaint.setColor(colorPrimary);
        progressPaint.setStrokeWidth(getBandWidth());
        progressPaint.setStyle(Paint.Style.STROKE);
    }

    private void initTrackPaint() {
        trackPaint.setColor(colorPrimary);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(getBandWidth());
    }


    private void initBitmapPaint() {
        // Filtering and anti-aliasing smooth the icons when they are drawn at non-integer
        // positions.
        bitmapPaint.setDither(false);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
    }

    private void createPaints() {

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        minorTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        majorTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        //======Create Ring====================
        canvas.drawCircle(centerX, centerY, radius - ringStrokeWidth / 2 - ringMargin, ringPaint);

        //======ADJUST Positioning, set 0 to TOP======
        canvas.save();
        // drawArc measures angles from the 3 o'clock position, so rotating by -90 degrees puts
        // angle 0 at the top and matches the radian convention used by the touch code.
        canvas.rotate(-90, centerX, centerY);

        //========DRAW PROGRESS ARC=====
        RectF rect = new RectF(centerX - (radius - ringStrokeWidth / 2 - ringMargin), centerY - (radius - ringStrokeWidth / 2 - ringMargin), centerX + (radius - ringStrokeWidth / 2 - ringMargin), centerY + (radius - ringStrokeWidth / 2 - ringMargin));
        // When end is past start, the arc begins at end and sweeps 360 − end + start degrees,
        // wrapping past the top. For example, start 90° and end 270° gives a 180° arc from 270°
        // round to 90°.
        if (endRadian > startRadian) {
            canvas.drawArc(rect, (float) Math.toDegrees(endRadian), (float) Math.toDegrees((float) (2 * Math.PI)) - (float) Math.toDegrees(endRadian) + (float) Math.toDegrees(startRadian)
                    , false, progressPaint);
        }else {
            // Otherwise the arc runs from end to start, or from the top in range mode. In single
            // mode endRadian is 0 unless setEndValue changed it, so the arc runs from the top to
            // the handle.
            canvas.drawArc(rect, (float) Math.toDegrees(rangeMode ? 0 : endRadian), (float) Math.toDegrees(startRadian) - (float) Math.toDegrees(rangeMode ? 0 : endRadian), false, progressPaint);
        }

        canvas.restore();
        canvas.save();


        //=======DRAW START POINT========
        canvas.rotate((float) Math.toDegrees(startRadian), centerX, centerY);
        // A circle of radius 0.01 stroked with the band width draws a filled dot as wide as the
        // band. This gives the arc a rounded cap at the start handle's angle.
        canvas.drawCircle(centerX, getMeasuredHeight() / 2 - (radius) + ringStrokeWidth / 2 + ringMargin, 0.01f, trackPaint);
        canvas.restore();
        canvas.save();

        //=======DRAW END POINT========
        canvas.rotate((float) Math.toDegrees(wrapMode ? endRadian : 0), centerX, centerY);
        // Second rounded cap, at the end angle in wrap mode and at the top in the other modes,
        // where the arc begins.
        canvas.drawCircle(centerX, getMeasuredHeight() / 2 - (radius) + ringStrokeWidth / 2 + ringMargin, 0.01f, trackPaint);
        canvas.restore();
        canvas.save();

        // The end icon is skipped in single mode and when both handles coincide, so only the start
        // icon shows there.
        if (!singleMode && (startRadian != endRadian)) {
            //========DRAW END HANDLE BUTTON FOR WORM THINGY===
            canvas.drawBitmap(endIcon, (float) (centerX + (radius - ringStrokeWidth / 2 - ringMargin) * Math.cos(endRadian - Math.PI / 2) - endIconSize / 2),
                    (float) (centerY + (radius - ringStrokeWidth / 2 - ringMargin) * Math.sin(endRadian - Math.PI / 2) - endIconSize / 2),
                    bitmapPaint
            );
            canvas.restore();
            canvas.save();
        }
        // The start icon is drawn after the end icon, so it is on top when the two overlap. Its
        // position is the ring point at startRadian, with the −π/2 shift turning the cos/sin angle
        // so that 0 is at the top.
        canvas.drawBitmap(startIcon, (float) (centerX + (radius - ringStrokeWidth / 2 - ringMargin) * Math.cos(startRadian - Math.PI / 2) - startIconSize / 2),
                (float) (centerY + (radius - ringStrokeWidth / 2 - ringMargin) * Math.sin(startRadian - Math.PI / 2) - startIconSize / 2),
                bitmapPaint
        );
        canvas.restore();
        canvas.save();

        // The listener is notified on every redraw, not only on touch. An active drag picks which
        // callback runs, and endTouched, set at ACTION_DOWN, picks which value is reported.
        if(timeChangedListener != null) {
            if (draggingStart || draggingEnd) {
                timeChangedListener.onDragging(endTouched ? endValue : startValue);
            }else{
                timeChangedListener.onReleased(endTouched ? endValue : startValue);
            }
        }


        //=========DRAW TICKS============
        drawTicks(canvas);

        //=========DRAW SCALE LABELS============
        drawScaleLabels(canvas);
        canvas.restore();

        //=========DRAW CENTER TEXTS============
        drawCenterText(canvas);
    }

    private void drawCenterText(Canvas canvas) {

        // Difference between the right and left inner bounds of the tick and label band. This
        // works out to twice the ring radius minus margins, half the max-label width,
        // innerSpacing, half the band and the three label spacings, and it is the horizontal room
        // for the centre text.
        float freeSpace = (centerX + radius - ringStrokeWidth / 2 - ringMargin - scalePaint.measureText(getFormatMaxValue()) / 2 - innerSpacing - (handleRadius * 2 + 8) / 2 - labelSpacingA - labelSpacingB - labelSpacingC) -
                (centerX - radius + ringStrokeWidth / 2 + ringMargin + scalePaint.measureText(getFormatMaxValue()) / 2 + innerSpacing + (handleRadius * 2 + 8) / 2 + labelSpacingA + labelSpacingB + labelSpacingC);
        // Two-handle modes split the room in half and centre the start and end values at
        // −freeSpace/4 and +freeSpace/4, with a label above each value.
        if (wrapMode || rangeMode) {
            valuePaint.setTextSize(valueTextSizeSmall);
            // The size is fitted to the formatted max value, the widest text expected, so both
            // values share one size that does not change while dragging.
            valuePaint.setTextSize(fitTextSize(valuePaint, getFormatMaxValue(), freeSpace / 2));
            //starts at text
            canvas.drawText(getFormatStartValue(), centerX - freeSpace / 4, centerY + getTextHeight(valuePaint) / 2, valuePaint);
            //ends at text
            canvas.drawText(getFormatEndValue(), centerX + freeSpace / 4, centerY + getTextHeight(valuePaint) / 2, valuePaint);

            //start at label
            canvas.drawText(startLabel, centerX - freeSpace / 4, centerY - (getTextHeight(valuePaint)) + getTextHeight(unitPaint) / 2 - labelGap, unitPaint);

            //ends at label
            canvas.drawText(endLabel, centerX + freeSpace / 4, centerY - (getTextHeight(valuePaint)) + getTextHeight(unitPaint) / 2 - labelGap, unitPaint);

        } else {
            valuePaint.setTextSize(valueTextSize);
            // Single mode starts from the larger size and fits the max value across the full free
            // width.
            valuePaint.setTextSize(fitTextSize(valuePaint, getFormatMaxValue(), freeSpace));
            canvas.drawText(getFormatStartValue(), centerX, centerY + getTextHeight(valuePaint) / 2, valuePaint);
        }

        // The unit sits below the value row in every mode. It is placed from valuePaint's text
        // height after fitting, so it follows the fitted size. unit must be non-null by the first
        // draw, as must both labels in two-handle modes.
        canvas.drawText(unit, centerX, centerY + (getTextHeight(valuePaint)) + getTextHeight(unitPaint) / 2 + labelGap, unitPaint);

    }

    private String getFormatStartValue(){
        return formatValue(startValue);
    }

    private String getFormatEndValue(){
        return formatValue(endValue);
    }

    private String getFormatMaxValue(){
        return formatValue(maxValue);
    }
    /**
     * Integer display truncates toward zero through the long cast, so 12.96 shows as "12". Float
     * display rounds to one decimal.
     */
    private String formatValue(float value){
        if (valueFloat) {
            return decimalFormat.format(value);
        } else {
            return String.valueOf((long) value);
        }
    }

    /**
     * Shrinks the paint's size in 2 px steps, changing the paint itself, until the text fits
     * maxWidth or the size drops below 10 px. For example, starting at 25 px, it tries 23 and then
     * 21, and stops at the first size that fits.
     */
    private float fitTextSize(Paint paint, String text, float maxWidth) {
        if (paint.getTextSize() < 10) {
            return paint.getTextSize();
        } else if (paint.measureText(text) > maxWidth) {
            paint.setTextSize(paint.getTextSize() - 2f);
            return fitTextSize(paint, text, maxWidth);
        } else {
            return paint.getTextSize();
        }

    }

    private void drawScaleLabels(Canvas canvas) {
        // This restore pops the save that drawTicks leaves open, and the save at the end gives
        // onDraw's following restore a matching entry.
        canvas.restore();
        String startText, quarterText, halfText, threeQuaterText;
        // Labels for 0, ¼, ½ and ¾ of the range go at top, right, bottom and left. With min 0 and
        // max 60 they read 0, 15, 30 and 45.
        startText = formatScale(minValue);
        quarterText = formatScale(minValue + (getValueSpace()) / 4);
        halfText = formatScale(minValue + (getValueSpace()) / 2);
        threeQuaterText = formatScale(minValue + (getValueSpace()) / 4 * 3);

        // The top label sits below the ring's top edge, past half the band, the scale margin,
        // innerSpacing and one text height, so it clears the ticks.
        canvas.drawText(startText, centerX, getMeasuredHeight() / 2 - (radius) + ringStrokeWidth / 2 + ringMargin + scaleMargin + innerSpacing + getTextHeight(scalePaint) + (handleRadius * 2 + 8) / 2, scalePaint);
        // Centred text is shifted inward by half its own width so its outer edge stays inside the
        // ticks. The left label mirrors this.
        canvas.drawText(quarterText, centerX + radius - ringStrokeWidth / 2 - ringMargin - scalePaint.measureText(quarterText) / 2 - innerSpacing - (handleRadius * 2 + 8) / 2 - labelSpacingA - labelSpacingB, centerY + getTextHeight(scalePaint) / 2, scalePaint);
        canvas.drawText(halfText, centerX, getMeasuredHeight() / 2 + (radius) - ringStrokeWidth / 2 - ringMargin - scaleMargin - innerSpacing - (handleRadius * 2 + 8) / 2, scalePaint);
        canvas.drawText(threeQuaterText, centerX - radius + ringStrokeWidth / 2 + ringMargin + scalePaint.measureText(threeQuaterText) / 2 + innerSpacing + (handleRadius * 2 + 8) / 2 + labelSpacingA + labelSpacingB, centerY + getTextHeight(scalePaint) / 2, scalePaint);


        canvas.save();
    }

    private String formatScale(float value) {
        if (scaleFloat) {
            return decimalFormat.format(value);
        } else {
            return String.valueOf((long) value);
        }
    }

    private void drawTicks(Canvas canvas) {
        canvas.save();
        // 60 ticks, 6 degrees apart. Every fifth tick, 12 in all, uses the major paint, and all
        // ticks have the same length, scaleMargin.
        for (int i = 0; i < 60; i++) {

            canvas.save();
            canvas.rotate(6 * i, centerX, centerY);
            // Each tick starts half a band plus labelSpacingA inward from the ring's top point and
            // is then rotated into place around the centre.
            float offsetA = getMeasuredHeight() / 2 - (radius) + ringStrokeWidth / 2 + ringMargin + (handleRadius * 2 + 8) / 2 + labelSpacingA;
            float offsetB = (getMeasuredHeight() / 2 - (radius) + ringStrokeWidth / 2 + ringMargin + scaleMargin + (handleRadius * 2 + 8) / 2 + labelSpacingA);
            if (i % 5 == 0) {
                canvas.drawLine(centerX, offsetA, centerX, offsetB, majorTickPaint);
            }else{
                canvas.drawLine(centerX, offsetA, centerX, offsetB, minorTickPaint);
            }
            canvas.restore();

        }

    }

    /**
     * Uses the bounds of the glyph "1" as a digit height for vertical centring, so the result
     * depends only on the paint's size and typeface.
     */
    private float getTextHeight(Paint paint) {
        Rect r = new Rect();
        paint.getTextBounds("1", 0, 1, r);
        return r.height();
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & event.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The start handle is checked first, so when both handles overlap the start handle
                // wins, except in the case isOnStartHandle excludes. The end handle is never
                // grabbable in single mode.
                if (isOnStartHandle(event.getX(), event.getY()) && isEnabled()) {
                    draggingStart = true;
                    endTouched = false;
                    lastTouchAngle = computeTouchAngle(event.getX(), event.getY());
                    Log.d(LOG_TAG, "In circle button");
                } else if (isOnEndHandle(event.getX(), event.getY()) && isEnabled() && !singleMode) {
                    draggingEnd = true;
                    endTouched = true;
                    lastTouchAngle = computeTouchAngle(event.getX(), event.getY());
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (draggingStart && isEnabled()) {
                    //Rotate when crossing zero on the clock

                    float temp = computeTouchAngle(event.getX(), event.getY());

                    // Unwraps a crossing of the top. For example, a last angle of 350° and a new
                    // angle of 10° turns the last angle into −10°, giving a +20° step instead of
                    // −340°. The reverse crossing adds a full turn instead.
                    if(lastTouchAngle > Math.toRadians(270) && temp < Math.toRadians(90)) lastTouchAngle -= 2 * Math.PI;
                    else if(lastTouchAngle < Math.toRadians(90) && temp > Math.toRadians(270)) lastTouchAngle += 2 * Math.PI;


                    startRadian += temp - lastTouchAngle;
                    lastTouchAngle = temp;

                    // Outside wrap mode the radian is clamped to 0..2π, so the handle stops at the
                    // top. In wrap mode it wraps around instead.
                    if(startRadian > 2 * Math.PI) {
                        startRadian = (wrapMode)? startRadian - (float) (2 * Math.PI) : (float)(2 * Math.PI);
                    }
                    if (startRadian < 0) {
                        startRadian = (wrapMode) ? startRadian + (float) (2 * Math.PI) : 0;
                    }
                    // In range mode start cannot pass below end, so the handle stops where end is.
                    if (rangeMode) {
                        if (startRadian < endRadian) startRadian = endRadian;
                    }
                    // Inverse of setStartValue's conversion. With min 0, max 100 and a radian of
                    // π, the value is 50.
                    startValue = (float) (getValueSpace() / (2 * Math.PI) * (startRadian)) + minValue;
                    invalidate();

                } else if (draggingEnd && isEnabled() && !singleMode) {
                    float temp = computeTouchAngle(event.getX(), event.getY());
                    if(lastTouchAngle > Math.toRadians(270) && temp < Math.toRadians(90)) lastTouchAngle -= 2 * Math.PI;
                    else if(lastTouchAngle < Math.toRadians(90) && temp > Math.toRadians(270)) lastTouchAngle += 2 * Math.PI;

                    endRadian += temp - lastTouchAngle;
                    lastTouchAngle = temp;

                    // Only wrap mode wraps end past a full turn. In range mode the next check caps
                    // end at startRadian.
                    if (wrapMode) {
                        if (endRadian > 2 * Math.PI) {
                            endRadian = endRadian - (float) (2 * Math.PI);
                        }
                    }

                    // Applied before the negative check, so end stays between 0 and start in range
                    // mode.
                    if (rangeMode) {
                        if (endRadian > startRadian) endRadian = startRadian;
                    }

                    if (endRadian < 0) {
                        endRadian = (wrapMode) ? endRadian + (float) (2 * Math.PI) : 0;
                    }

                    endValue = (float) (getValueSpace() / (2 * Math.PI) * (endRadian)) + minValue;
                    invalidate();
                }
                break;
            // Releasing clears the flag and redraws, and that redraw is what reports onReleased to
            // the listener.
            case MotionEvent.ACTION_UP:
                if (draggingStart && isEnabled()) {
                    draggingStart = false;
                } else if (draggingEnd && isEnabled()) {
                    draggingEnd = false;
                }
                invalidate();
                break;
        }
        // Returning true for every event keeps MOVE and UP events flowing after DOWN, even when no
        // handle was hit.
        return true;
    }

    private boolean isOnEndHandle(float x, float y) {
        // The handle centre sits on the ring at the radian, at x = cx + r·sin and y = cy − r·cos,
        // because 0 is at the top and screen y grows downward. A touch is a hit within
        // handleRadius of that point.
        float radius = this.radius - ringStrokeWidth / 2 - ringMargin;
        float mX = (float) (centerX + radius * Math.sin(endRadian));
        float mY = (float) (centerY - radius * Math.cos((endRadian)));
        return Math.sqrt((x - mX) * (x - mX) + (y - mY) * (y - mY)) < handleRadius;
    }

    private boolean isOnStartHandle(float x, float y) {

        // When both handles lie within π/25 (7.2°) of each other past 3π/2 (270°), the start
        // handle refuses the touch. This lets the end handle be grabbed there instead.
        if ((Math.abs(startRadian - endRadian) < Math.PI/25 ) && (startRadian > Math.PI*3/2)) {
            return false;
        }
        float radius = this.radius - ringStrokeWidth / 2 - ringMargin;
        float mX = (float) (centerX + radius * Math.sin(startRadian));
        float mY = (float) (centerY - radius * Math.cos(startRadian));
        return Math.sqrt((x - mX) * (x - mX) + (y - mY) * (y - mY)) < handleRadius;
    }

    private float computeTouchAngle(float x, float y) {
        // atan of dx over the upward distance gives the angle from the top within ±π/2. The
        // quadrant fixes map it to 0..2π clockwise. For example, a touch up and to the left gives
        // a negative atan, and adding 2π places it between 270° and 360°. A touch level with the
        // centre on the right divides by zero, so atan returns π/2.
        float temp = (float) Math.atan((x - centerX) / (centerY - y));
        Log.d("atan", "" + temp);
        if (x > centerX && y > centerY) temp += Math.PI;
        else if (x < centerX && y > centerY) temp += Math.PI;
        else if (x < centerX && y < centerY) temp += 2 * Math.PI;
        return temp;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d(LOG_TAG, "onMeasure");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The centre comes from the measure spec sizes, and the radius is derived from the width
        // only.
        centerX = widthSize / 2;
        centerY = heightSize / 2;
        // With the default sizes, ringStrokeWidth is 0 and ringMargin of 30 dp is at least
        // handleRadius of 18 dp, so the radius equals centerX. On a 400 px wide view the ring is
        // drawn at 200 − 30 = 170 px at density 1.
        if (ringMargin + ringStrokeWidth >= handleRadius) {
            radius = centerX - ringStrokeWidth / 2;
        } else {
            radius = centerX - (handleRadius - ringMargin - ringStrokeWidth / 2);
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the two radians are stored. Mode, range and icons are not stored and come from the
        // XML attributes or the caller.
        Bundle instanceState = new Bundle();
        instanceState.putParcelable(INSTANCE_STATUS_KEY, super.onSaveInstanceState());
        instanceState.putFloat(START_RADIAN_KEY, startRadian);
        instanceState.putFloat(END_RADIAN_KEY, endRadian);

        return instanceState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle instanceState = (Bundle) state;
            super.onRestoreInstanceState(instanceState.getParcelable(INSTANCE_STATUS_KEY));
            // Values are recomputed from the restored radians using whatever min and max are set
            // when restoration happens.
            startRadian = instanceState.getFloat(START_RADIAN_KEY);
            endRadian = instanceState.getFloat(END_RADIAN_KEY);
            startValue = (float) (getValueSpace() / (2 * Math.PI) * (startRadian)) + minValue;
            endValue = (float) (getValueSpace() / (2 * Math.PI) * (endRadian)) + minValue;
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * A null listener is ignored, so once a listener is set this method cannot clear it.
     */
    public void setOnTimeChangedListener(TimeChangedListener listener) {
        if (listener != null) {
            this.timeChangedListener = listener;
        }
    }

    /**
     * Both callbacks run from onDraw on every redraw, and each receives either the start or end
     * value as chosen by endTouched.
     */
    public interface TimeChangedListener {
        void onReleased(float time);
        void onDragging(float time);
    }

    /**
     * Each mode setter also resets both radians to the top without changing startValue or
     * endValue, so set the mode before setting values.
     */
    public void setModeSingle() {
        singleMode = true;
        wrapMode = false;
        rangeMode = false;
        startRadian = 0f;
        endRadian = 0f;
        invalidate();
    }

    public void setModeWrap() {
        singleMode = false;
        wrapMode = true;
        rangeMode = false;
        startRadian = 0f;
        endRadian = 0f;
        invalidate();

    }

    public void setModeRange() {
        singleMode = false;
        wrapMode = false;
        rangeMode = true;
        startRadian = 0f;
        endRadian = 0f;
        invalidate();
    }


}
