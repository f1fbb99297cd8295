/*
 * Carries an old and a new name plus two member-id lists, one to add and one to remove.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;
import java.util.List;

public class UpdatePatientTagBody implements Serializable {
    public String oldName;
    public String name;
    public List<String> addMemberIds;
    public List<String> removeMemberIds;
}
