/*
 * Serializable class declaring no fields, so instances carry no state.
 */
package com.common.base.model.doctor;

import java.io.Serializable;

public class Banner implements Serializable {
}
