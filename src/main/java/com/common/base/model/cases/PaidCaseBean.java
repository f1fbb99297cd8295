/*
 * Serializable pairing of a WriteCaseV1 case command with a doctorId string.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class PaidCaseBean implements Serializable {
    public WriteCaseV1 createCaseCommand;
    public String doctorId;
}
