/*
 * Declares nothing, so an instance carries no data beyond its type.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class RealNameInfoBody implements Serializable {
}
