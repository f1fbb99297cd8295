/*
 * Defines submit action strings, each equal to its constant name and checked only by lint through
 * a source-only StringDef.
 */
package com.common.base.util.analyse;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({SubmitAction.ANSWER, SubmitAction.REFER, SubmitAction.REJECT, SubmitAction.ADD})
@Retention(RetentionPolicy.SOURCE)
public @interface SubmitAction {
    //业务大类：提交行为

    //回答
    String ANSWER = "ANSWER";
    //转诊
    String REFER = "REFER";
    //拒绝
    String REJECT = "REJECT";
    //添加
    String ADD = "ADD";
}
