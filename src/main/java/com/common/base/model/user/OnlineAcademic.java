/*
 * Declares no fields or methods, so an instance carries no state.
 */
package com.common.base.model.user;

import java.io.Serializable;

public class OnlineAcademic implements Serializable {
}
