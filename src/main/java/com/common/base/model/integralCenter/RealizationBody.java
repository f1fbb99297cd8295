/*
 * Serializable type declaring no fields or methods, so instances hold no state.
 */
package com.common.base.model.integralCenter;

import java.io.Serializable;

public class RealizationBody implements Serializable {
}
