/*
 * Horizontal drag control that maps a touch across a background track to an integer value from 0
 * to 10. A posted runnable captures the track's left and right edges after layout; until it runs,
 * both bounds are 0. Touches inside the track move the thumb and the value label to the finger,
 * stretch a cover image from the track's left edge to the finger, and recompute the value from the
 * same x.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.R;

public class DragDegreeView extends FrameLayout {
    private ImageView blueCover;
    private TextView valueText;

    private ImageView dragRound;
    private ImageView dragBackground;
    private int leftBound;
    private int rightBound;
    private int touchX;
    private int value;

    public DragDegreeView(Context context) {
        this(context, null);
    }

    public DragDegreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_drag_degree, this);
        valueText = (TextView) findViewById(R.id.tv_value);
        blueCover = (ImageView) findViewById(R.id.iv_blue_cover);
        dragRound = (ImageView) findViewById(R.id.iv_drag_round);
        dragBackground = (ImageView) findViewById(R.id.iv_drag_background);
        // Posted so it runs after the first layout pass, when getLeft and getRight return real
        // positions.
        dragBackground.post(new Runnable() {
            @Override
            public void run() {
                leftBound = dragBackground.getLeft();
                rightBound = dragBackground.getRight();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = (int) event.getX();
                // Stops parents such as scroll containers from taking over the drag; ACTION_UP
                // releases this again.
                requestDisallowInterceptTouchEvent(true);
                // Touches outside the track leave thumb and value unchanged, but the event is
                // still consumed by the return true below.
                if (touchX >= leftBound && touchX <= rightBound) {
                    updateThumb();
                    updateValue();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = (int) event.getX();
                if (touchX >= leftBound && touchX <= rightBound) {
                    updateThumb();
                    updateValue();
                }
                break;
            case MotionEvent.ACTION_UP:
                requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;

        }
        return true;
    }

    private void updateThumb() {
        // Offset from the thumb's laid-out centre to the finger. Translation is absolute, so
        // repeated calls do not accumulate.
        int moveDistance = this.touchX - (this.dragRound.getLeft() + this.dragRound.getRight()) / 2;
        this.dragRound.setTranslationX(moveDistance);
        valueText.setTranslationX(moveDistance);
    }

    private void updateValue() {
        // Example with a 500 px track: each step is 50 px. An offset below 10 px gives 0 and hides
        // the label, 275 px gives 275 / 50 + 1 = 6, and 450 px or more is capped at 10.
        int singleStepPixel = (rightBound - leftBound) / 10;
        int step = touchX - leftBound;
        if (step < singleStepPixel / 5) {
            value = 0;
            valueText.setVisibility(GONE);
        } else {
            value = Math.min(step / singleStepPixel + 1, 10);
            valueText.setVisibility(VISIBLE);
        }
        valueText.setText(value + "");
        ViewGroup.LayoutParams params = blueCover.getLayoutParams();
        // The cover width follows the finger in pixels, not the rounded step value.
        params.width = touchX - leftBound;
        blueCover.setLayoutParams(params);
    }

    public int getValue() {
        return value;
    }
}
