/*
 * Declares no members, so instances carry no state of their own.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class SecondTreatment implements Serializable {

}
