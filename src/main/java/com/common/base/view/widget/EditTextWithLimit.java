/*
 * Wraps an EditText with a counter label showing the current length over a maximum, and cuts input
 * that exceeds it. After each edit the watcher refreshes the counter, truncates over-long text
 * with a toast, then notifies the optional TextChangeListener. The limit, hint, height and toast
 * message come from XML attributes when present, with a default limit of 300 characters. The
 * format for the default toast is read from SessionStore at construction.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ToastUtils;

/**
 * 可以控制输入限制的editText
 * 设置了hint 和 max 长度的text
 */

public class EditTextWithLimit extends FrameLayout {
    /**
     * Format string that receives the limit when no custom message has been set.
     */
    private final String limitMessageFormat;
    private EditText editText;
    private TextView hintView;
    private int maxLength;
    private String message;

    public EditTextWithLimit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        limitMessageFormat = SessionStore.getInstance().getString(R.string.input_content_dont_over_number_limit);
        init(context, attrs);
    }

    public EditTextWithLimit(Context context) {
        this(context, null);
    }

    public EditTextWithLimit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(final Context context, AttributeSet attrs) {
        View layout = LayoutInflater.from(context).inflate(R.layout.common_edittext_with_limit, this);
        editText = (EditText) layout.findViewById(R.id.et_limit);
        hintView = (TextView) layout.findViewById(R.id.tv_hint);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.log(s.length() + "");

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is written before truncation. The setText below re-enters this
                // watcher with the cut text, which rewrites the counter and also calls the
                // listener, so one over-long edit notifies the listener twice.
                hintView.setText(editText.getText().length() + "/" + maxLength);
                if (s.length() > maxLength) {
                    // Keeps the first maxLength characters and puts the cursor at the end, e.g.
                    // pasting 305 characters with a limit of 300 keeps 300.
                    editText.setText(s.toString().substring(0, maxLength));
                    editText.setSelection(maxLength);
                    String m = message == null ? String.format(limitMessageFormat, maxLength) : message;
                    ToastUtils.showToast(context, m);
                }
                if (listener != null) {
                    listener.onChange();
                }
            }
        });
        // 30 dp in pixels, subtracted from the container's minimum height to size the inner
        // EditText.
        int topBottom30 = DensityUtil.dpToPx(context, 30);
        // Without attributes, the default limit of 300 characters is applied.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithLimit);
            int limit = array.getInteger(R.styleable.EditTextWithLimit_limit, 300);
            setLimit(limit);
            setHint(array.getString(R.styleable.EditTextWithLimit_text_hint));
            // A missing max_height yields 0, which setMaxHeight ignores because it only acts above
            // 30 dp.
            setMaxHeight(array.getDimensionPixelSize(R.styleable.EditTextWithLimit_max_height, 0));
            setMessage(array.getString(R.styleable.EditTextWithLimit_message));
            array.recycle();
        } else {
            setLimit(300);
        }
        // Holds any minimum height the View constructor read from the layout attributes; only the
        // part above 30 dp is passed on to the EditText.
        int minimumHeight = getMinimumHeight();
        if (minimumHeight > topBottom30) {
            editText.setMinimumHeight(minimumHeight - topBottom30);
        }

    }

    /**
     * Only stores the limit and refreshes the counter; text already longer than the new limit is
     * cut only on the next edit.
     */
    private void setLimit(int limit) {
        this.maxLength = limit;
        hintView.setText(editText.getText().length() + "/" + maxLength);

    }

    public void setHint(String hint) {
        editText.setHint(hint);

    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Gives the EditText a fixed height of maxHeight minus 30 dp, e.g. 300 px minus 90 px = 210 px
     * where 30 dp is 90 px. Values at or below 30 dp leave the height unchanged.
     */
    public void setMaxHeight(int maxHeight) {
        int top30 = DensityUtil.dpToPx(getContext(), 30);
        if (maxHeight > top30) {
            editText.setHeight(maxHeight - top30);
        }
    }

    public Editable getText() {
        return editText.getText();
    }

    public interface TextChangeListener {
        void onChange();
    }


    private TextChangeListener listener;

    /**
     * Only one listener is kept; it is called after every edit, including the truncating one.
     */
    public void setListener(TextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(editText, getContext());

    }
}
