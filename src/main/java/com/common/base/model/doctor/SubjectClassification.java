/*
 * Declares no members, so this Serializable type carries no state.
 */
package com.common.base.model.doctor;

import java.io.Serializable;

public class SubjectClassification implements Serializable {
}
