/*
 * Empty serializable type without any fields or methods.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class Backlog implements Serializable {

}
