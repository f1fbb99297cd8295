/*
 * Serializable type declaring no fields or methods, so instances hold no state.
 */
package com.common.base.model.medicalScience;

import java.io.Serializable;

public class ScienceMaterialPushBody implements Serializable {
}
