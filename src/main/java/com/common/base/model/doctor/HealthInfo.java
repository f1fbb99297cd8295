/*
 * Serializable type declaring no fields, so instances hold no data.
 */
package com.common.base.model.doctor;

import java.io.Serializable;

public class HealthInfo implements Serializable {
}
