/*
 * Serializable type declaring no members, so instances carry no data.
 */
package com.common.base.model.user;

import java.io.Serializable;

public class SwitchWorkState implements Serializable {
}
