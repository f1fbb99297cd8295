/*
 * Serializable type declaring no fields or methods, so instances hold no state.
 */
package com.common.base.model.inquiry;

import java.io.Serializable;

public class RelationRequest implements Serializable {
}
