/*
 * Distinct integer codes that the three question-row helpers return from getItemViewType, one code
 * per helper.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter.healthtest;

public interface HealthTestType {

    int TYPE_SELECT = 1;
    int TYPE_STAR = 2;
    int TYPE_INPUT = 3;
}
