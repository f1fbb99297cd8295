/*
 * Serializable class with an empty body and no members.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class DoubtDiseaseExecInstanceBody implements Serializable {

}
