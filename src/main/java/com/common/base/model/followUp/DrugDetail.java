/*
 * Drug entry holding an int id plus name, quantity, unit and stage text as Strings.
 */
package com.common.base.model.followUp;

import java.io.Serializable;

public class DrugDetail implements Serializable {
    public String drugStageDetail;
    public String name;
    public String quantity;
    public String unit;
    public int id;
}
