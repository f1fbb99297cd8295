/*
 * Empty Serializable type; an instance carries no fields of its own.
 */
package com.common.base.model.treatmentCenter;

import java.io.Serializable;

public class FollowCenterBody implements Serializable {

}
