/*
 * Serializable class with no fields, so an instance carries nothing but its type.
 */
package com.common.base.model;

import java.io.Serializable;

public class CommonBannerV2 implements Serializable {

}
