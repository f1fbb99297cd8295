/*
 * Serializable class with an empty body: no state and no methods.
 */
package com.common.base.model;

import java.io.Serializable;

public class OnlineAcademicGroup implements Serializable {

}
