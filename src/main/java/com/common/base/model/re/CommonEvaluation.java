/*
 * Named, generic list of questions; T is whatever question type the caller chooses.
 */
package com.common.base.model.re;

import java.io.Serializable;
import java.util.List;

public class CommonEvaluation<T> implements Serializable {
    public String name;
    public List<T> questions;
}
