/*
 * Body holding a tag name and a list of memberIds.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;
import java.util.List;

public class CreatePatientTagBody implements Serializable {
    public String name;
    public List<String> memberIds;
}
