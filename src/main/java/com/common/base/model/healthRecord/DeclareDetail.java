/*
 * Serializable holder of title and nextText strings together with two Callback values,
 * getDataFunction and nextFunction.
 */
package com.common.base.model.healthRecord;

import com.common.base.util.callback.Callback;

import java.io.Serializable;

public class DeclareDetail implements Serializable {
    public String title;
    public String nextText;
    public Callback getDataFunction;
    public Callback nextFunction;
}
