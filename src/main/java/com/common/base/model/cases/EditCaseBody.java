/*
 * Empty serializable type with no state or methods.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class EditCaseBody implements Serializable {

}
