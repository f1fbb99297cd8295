/*
 * Inflates a fixed clinical alert layout into a frame and exposes its close image through
 * getIvClosetAlert, so the host can attach its own click handling.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorvario.dcloudnx.healthRecord.R;

public class CaseClinicalAlertView extends FrameLayout {

    private ImageView alertImage;

    public CaseClinicalAlertView(Context context) {
        this(context, null);
    }

    public CaseClinicalAlertView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalAlertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.case_clinical_alert_view, this);
        // Looked up once after inflation, so the getter always returns this same instance.
        alertImage = findViewById(R.id.iv_close_alert);
    }

    public ImageView getIvClosetAlert() {
        return alertImage;
    }

}
