package com.common.base.model.re;

import java.io.Serializable;

public class CommonEvaluation<T> implements Serializable {
}
