/*
 * Serializable class with no members, so instances hold no data.
 */
package com.common.base.model.doctorShow;

import java.io.Serializable;

public class PatientContactInformation implements Serializable {
}
