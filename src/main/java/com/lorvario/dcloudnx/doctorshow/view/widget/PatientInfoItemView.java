/*
 * Builds one row of name, value and arrow entirely in code, without a layout file. The constructor
 * creates the three text views. Builder collects the texts and the arrow flag and applies them to
 * a fresh view in build. Because Builder is a nested class, build writes straight to the view's
 * private fields.
 */
package com.lorvario.dcloudnx.doctorshow.view.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvario.dcloudnx.doctorshow.R;

/**
 * One row of the patient page: a name, its value and, when the row leads on, an arrow.
 */
public class PatientInfoItemView extends LinearLayout {
    private final TextView nameView;
    private final TextView valueView;
    private final TextView arrowView;

    public PatientInfoItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        nameView = new TextView(context);
        nameView.setTextColor(getResources().getColor(R.color.common_text_black_999));
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        valueView = new TextView(context);
        valueView.setTextColor(getResources().getColor(R.color.common_text_black_666));
        // LinkMovementMethod lets clickable spans in a CharSequence value react to taps.
        valueView.setMovementMethod(LinkMovementMethod.getInstance());
        // Width 0 with weight 1 gives the value all the space left between the name and the arrow.
        addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        arrowView = new TextView(context);
        arrowView.setText(">");
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public static class Builder {
        private final Context context;
        private String name;
        private CharSequence value;
        /**
         * Defaults to false, so the arrow stays hidden unless setRightArrowVisible(true) is
         * called; name and value default to null.
         */
        private boolean rightArrowVisible;

        private Builder(Context context) {
            this.context = context;
        }

        public static Builder with(Context context) {
            return new Builder(context);
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setValue(CharSequence value) {
            this.value = value;
            return this;
        }

        public Builder setRightArrowVisible(boolean rightArrowVisible) {
            this.rightArrowVisible = rightArrowVisible;
            return this;
        }

        /**
         * Each call creates a new view, so one Builder can produce several rows with the same
         * settings.
         */
        public PatientInfoItemView build() {
            PatientInfoItemView view = new PatientInfoItemView(context);
            view.nameView.setText(name);
            view.valueView.setText(value);
            view.arrowView.setVisibility(rightArrowVisible ? VISIBLE : GONE);
            return view;
        }
    }
}
