/*
 * Serializable type with no fields or methods; instances carry no data of their own.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class Code implements Serializable {
}
