/*
 * Classifies a lab result value against a reference element. Numeric types are compared with the
 * min and max bounds, text types are matched by substring against the reference text, and any
 * other type counts as normal. Results are the RESULT_ codes, and the value type comes from
 * getValueType.
 */
package com.common.base.util.support;

import android.text.TextUtils;

import com.common.base.model.doctorShow.InspectionNormalElement;
import com.common.base.util.StringFormatUtils;

public class InspectionChecker {
    public static final int TYPE_NUMERIC = 16;
    public static final int TYPE_TEXT = 17;
    public static final int TYPE_OTHER = 18;


    /**
     * 结果 正常
     */
    public static final int RESULT_NORMAL = 1;

    /**
     * 结果 不匹配
     */
    public static final int RESULT_MISMATCH = 2;

    /**
     * 结果 高于最大值
     */
    public static final int RESULT_ABOVE_MAX = 3;

    /**
     * 结果 低于最小值
     */
    public static final int RESULT_BELOW_MIN = 4;

    /**
     * 检测检验结果
     *
     * @param elementDetail 检验指标详情
     * @param type          值类型
     * @param value         结果值
     */
    public static int checkResult(InspectionNormalElement elementDetail, String type, String value) {
        // The result starts as normal, so every early return, missing input and swallowed parse
        // error reports a normal result.
        int result = RESULT_NORMAL;

        if (elementDetail == null) return result;

        try {

            if (getValueType(type) == TYPE_NUMERIC) {
                // 检验指标和正常指标都存在，并且检验结果在正常指标范围外
                if (StringFormatUtils.isEmptyOrNull(value)
                        || StringFormatUtils.isEmptyOrNull(elementDetail.maxValue)
                        || StringFormatUtils.isEmptyOrNull(elementDetail.minValue)) return result;

                // With min "3.5" and max "5.5", a value of "6" gives ABOVE_MAX, "3" gives
                // BELOW_MIN, and "5.5" stays normal because the bounds are inclusive. A
                // non-numeric string throws and ends as normal.
                if (Float.valueOf(value) > Float.valueOf(elementDetail.maxValue)) {
                    // 超过上限
                    result = RESULT_ABOVE_MAX;
                } else if (Float.valueOf(value) < Float.valueOf(elementDetail.minValue)) {
                    // 低于下限
                    result = RESULT_BELOW_MIN;
                }
            } else if (getValueType(type) == TYPE_TEXT) {
                // 如果maxValue不为空以 maxValue为准
                String strResult;
                // maxValue is used when set, and minValue serves as the reference text only when
                // maxValue is empty.
                if (TextUtils.isEmpty(elementDetail.maxValue)) {
                    strResult = elementDetail.minValue;
                } else {
                    strResult = elementDetail.maxValue;
                }

                // A mismatch means the value is not a substring of the reference text, so a value
                // of "neg" against "negative" matches.
                if (StringFormatUtils.isEmptyOrNull(value)
                        || StringFormatUtils.isEmptyOrNull(strResult)) return result;

                // 是否匹配
                if (! strResult.contains(value)) {
                    // 匹配不相等
                    result = RESULT_MISMATCH;
                }
            }

        } catch (Exception e) {
        }

        return result;
    }


    public static int getValueType(String type) {
        // Type names are matched exactly, so a lowercase "integer" falls through to TYPE_OTHER.
        if (TextUtils.equals("INTEGER", type) ||
                TextUtils.equals("FLOAT", type)) {
            // 数字
            return TYPE_NUMERIC;
        } else if (TextUtils.equals("STRING", type)) {
            // 文字
            return TYPE_TEXT;
        } else {
            return TYPE_OTHER;
        }
    }

}
