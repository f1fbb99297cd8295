/*
 * Serializable class without fields, so instances carry no state.
 */
package com.common.base.model.doctor;

import java.io.Serializable;

public class HotVideo implements Serializable {
}
