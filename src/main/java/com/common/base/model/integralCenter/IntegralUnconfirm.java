/*
 * Serializable type with no fields or methods; instances carry no data of their own.
 */
package com.common.base.model.integralCenter;

import java.io.Serializable;

public class IntegralUnconfirm implements Serializable {
}
