/*
 * Empty Serializable class: no fields, no methods, no state to serialize.
 */
package com.common.base.model.treatmentCenter;

import java.io.Serializable;

public class CenterMemberV2 implements Serializable {

}
