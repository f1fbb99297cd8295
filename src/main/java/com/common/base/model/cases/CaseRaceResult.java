/*
 * Serializable class declaring no members and no behavior.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class CaseRaceResult implements Serializable {

}
