/*
 * Body holding a member's id card number, the member's name and a relation type.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class CreateRelationBody implements Serializable {
    public String memberIdCardNo;
    public String memberName;
    public String type;
}
