/*
 * Serializable type declaring no members; an instance holds no data of its own.
 */
package com.common.base.model.treatmentCenter;

import java.io.Serializable;

public class CenterMemberV3 implements Serializable {

}
