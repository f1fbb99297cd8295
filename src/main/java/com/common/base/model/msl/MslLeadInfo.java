/*
 * Serializable type with no fields or methods; instances carry no data of their own.
 */
package com.common.base.model.msl;

import java.io.Serializable;

public class MslLeadInfo implements Serializable {
}
