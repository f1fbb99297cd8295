/*
 * Enum with exactly three constants, ALL, DISEASE and KIND, in that ordinal order.
 */
package com.common.base.model.cases;

public enum ShowType {
    ALL, DISEASE, KIND
}
