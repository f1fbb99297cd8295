/*
 * Serializable class with no fields or methods, so it holds no data.
 */
package com.common.base.model.followUp;

import java.io.Serializable;

public class RecoveryFeedbackBody implements Serializable {

}
