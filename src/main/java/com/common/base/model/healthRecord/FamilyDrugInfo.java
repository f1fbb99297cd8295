/*
 * Wraps one public DrugInfo reference, which stays null until assigned.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class FamilyDrugInfo implements Serializable {
    public DrugInfo medicine;
}
