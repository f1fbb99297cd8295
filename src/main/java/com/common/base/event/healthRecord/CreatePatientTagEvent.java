/*
 * A tag name with counts of members added and deleted; the one constructor sets all three, and
 * they stay public.
 */
package com.common.base.event.healthRecord;

public class CreatePatientTagEvent {
    public String name;
    public int addMemberCount;
    public int deleteMemberCount;

    public CreatePatientTagEvent(String name, int addMemberCount, int deleteMemberCount) {
        this.name = name;
        this.addMemberCount = addMemberCount;
        this.deleteMemberCount = deleteMemberCount;
    }
}
