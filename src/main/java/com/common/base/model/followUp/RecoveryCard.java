/*
 * No fields are declared, so a serialized instance holds no data.
 */
package com.common.base.model.followUp;

import java.io.Serializable;

public class RecoveryCard implements Serializable {

}
