/*
 * Serializable class with no fields, so instances hold no data.
 */
package com.common.base.model.doctorShow;

import java.io.Serializable;

public class BindHomeDoctorEvent implements Serializable {
}
