/*
 * showStage clears the view and adds one numbered TextView per entry of stagesV2, so every call
 * rebuilds the list from scratch.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.model.cases.StageBean;

/**
 * A staged medication plan: one line per stage, in order. Shows nothing for a null or empty plan.
 */
public class MedicationViewShowV3 extends LinearLayout {

    public MedicationViewShowV3(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void showStage(StageBean stageBean, boolean isV3) {
        // Cleared first so a null plan also wipes the lines of an earlier one.
        removeAllViews();
        if (stageBean == null || stageBean.stagesV2 == null) {
            return;
        }
        int number = 1;
        for (Object stage : stageBean.stagesV2) {
            TextView stageView = new TextView(getContext());
            // Numbering starts at 1 and is followed by the entry's string form, so three stages
            // read "1. ", "2. " and "3. " before their text; an empty stagesV2 adds no lines.
            stageView.setText(number++ + ". " + stage);
            addView(stageView);
        }
    }
}
