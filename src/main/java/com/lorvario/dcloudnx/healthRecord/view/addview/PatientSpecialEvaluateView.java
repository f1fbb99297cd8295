/*
 * Appends one evaluation view to a LinearLayout, with the given text in its content TextView.
 */
package com.lorvario.dcloudnx.healthRecord.view.addview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.util.TextViewUtils;
import com.lorvario.dcloudnx.healthRecord.R;

/**
 * 会诊的具体评价
 */

public class PatientSpecialEvaluateView {

    public static void addEvaluateContent(Context context, String content, LinearLayout linearLayout) {
        View view = LayoutInflater.from(context).inflate(R.layout.health_record_evaluate_patient_special_show, null);
        TextViewUtils.setTextOrEmpty((TextView) view.findViewById(R.id.tv_evaluate_content), content);
        // Existing children are kept, so repeated calls stack one evaluation view after another.
        linearLayout.addView(view);
    }

}
