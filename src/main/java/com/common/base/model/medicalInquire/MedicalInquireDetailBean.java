/*
 * Serializable type with no fields or methods; instances carry no data of their own.
 */
package com.common.base.model.medicalInquire;

import java.io.Serializable;

public class MedicalInquireDetailBean implements Serializable {
}
