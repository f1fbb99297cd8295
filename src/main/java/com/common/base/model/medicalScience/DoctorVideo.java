/*
 * Serializable type with no fields or methods; instances carry no data of their own.
 */
package com.common.base.model.medicalScience;

import java.io.Serializable;

public class DoctorVideo implements Serializable {
}
