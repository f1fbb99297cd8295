/*
 * No fields or methods are declared, so instances hold no state.
 */
package com.common.base.model.followUp;

import java.io.Serializable;

public class FollowUpRecording implements Serializable {

}
