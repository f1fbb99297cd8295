/*
 * Declares no members, so it carries only its type.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class SpecialInquiresPatient implements Serializable {
}
