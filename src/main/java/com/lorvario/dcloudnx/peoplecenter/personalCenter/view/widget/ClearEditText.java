/*
 * A FrameLayout that inflates an EditText and a clear icon into itself. It acts as its own text
 * watcher, its own focus listener and the icon's click listener. After every text change, the
 * icon's visibility follows whether the field holds any text. Tapping the icon empties the field,
 * and that change hides the icon through the same watcher. The class also offers a horizontal
 * shake animation and accessors that pass through to the inner EditText.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorvario.dcloudnx.peoplecenter.R;

public class ClearEditText extends FrameLayout implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {


    private EditText editText;

    private ImageView clearIcon;

    public ClearEditText(Context context) {
        this(context, null);

    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passes the platform EditText style attribute as the default style to the FrameLayout.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaches the inflated layout to this view, so both children live inside the wrapper.
        LayoutInflater.from(context).inflate(R.layout.people_center_cleanable_edittext_layout, this);
        editText = findViewById(R.id.et_cleanable);
        clearIcon = findViewById(R.id.iv_cleanable);
        // The icon starts hidden and appears only once onTextChanged sees text.
        setClearIconVisible(false);
        // Registered on the wrapper, not on the inner EditText, so hasFocus follows the wrapper's
        // focus.
        setOnFocusChangeListener(this);
        editText.addTextChangedListener(this);
        clearIcon.setOnClickListener(this);
    }


    /**
     * Written only by onFocusChange and read only in onTextChanged.
     */
    private boolean hasFocus;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
    }


    protected void setClearIconVisible(boolean visible) {
        int visibility = visible ? VISIBLE : GONE;
        clearIcon.setVisibility(visibility);


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whatever this branch sets, the if/else below always sets visibility again, so only the
        // text length decides the result.
        if (hasFocus) {
            setClearIconVisible(false);
        }
        // Typing "a" gives length 1 and shows the icon; deleting it gives length 0 and hides it.
        if (editText.getText() != null && editText.getText().length() > 0) {
            setClearIconVisible(true);
        } else {
            setClearIconVisible(false);
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Registered only on the icon. Setting "" fires onTextChanged, which then hides the icon.
     */
    @Override
    public void onClick(View v) {
        if (editText != null) {
            editText.setText("");
        }
    }

    /**
     * 抖动
     */
    public void shake() {
        // Five cycles within one second.
        Animation shakeAnimation = createShakeAnimation(5);
        startAnimation(shakeAnimation);
    }

    /**
     * 创建抖动动画
     *
     * @param counts 1秒钟内抖动频率
     */
    public static Animation createShakeAnimation(int counts) {
        // CycleInterpolator yields a sine of the progress, running from -1 to 1. Scaled by the 10
        // px end value, that moves the view between 10 px left and 10 px right. With counts 5 and
        // 1000 ms, the view swings back and forth five times in one second and ends where it
        // started.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * 获取输入框内容
     */
    public Editable getTextContent() {

        // Returns the EditText's live Editable, so edits to it show in the field. It is null only
        // when the inner EditText was not found.
        return editText != null ? editText.getText() : null;

    }

    /**
     * 设置输入框内容
     */
    public void setEditText(CharSequence text) {
        if (editText != null) {
            editText.setText(text);
        }
    }

    public EditText getmEditText() {
        return editText;
    }

    public void setEditTextHint(CharSequence text) {
        if (editText != null) {
            editText.setHint(text);
        }
    }

}
