/*
 * Serializable type declaring no fields or methods, so instances hold no state.
 */
package com.common.base.model.msl;

import java.io.Serializable;

public class MslKpiV2DTO implements Serializable {
}
