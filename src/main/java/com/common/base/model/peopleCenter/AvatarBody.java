/*
 * Serializable type declaring no fields or methods, so instances hold no state.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class AvatarBody implements Serializable {
}
