/*
 * Empty serializable type with no fields and no behavior at all.
 */
package com.common.base.model;

import java.io.Serializable;

public class MSLKpi implements Serializable {

}
