/*
 * Serializable type declaring no fields or methods, so instances hold no state.
 */
package com.common.base.model.medicalInquire;

import java.io.Serializable;

public class MedicalInquireSubmitBean implements Serializable {
}
