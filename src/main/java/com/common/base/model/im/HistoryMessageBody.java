/*
 * Has no fields or methods; it carries only its type.
 */
package com.common.base.model.im;

import java.io.Serializable;

public class HistoryMessageBody implements Serializable {
}
