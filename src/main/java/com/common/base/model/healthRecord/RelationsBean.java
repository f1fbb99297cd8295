/*
 * Pairs a user's name and id with a list of relations. Each relation gives the related user's id
 * and name, a display name for the type, age with unit, gender and the raw type. Age is stored as
 * a string here.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;
import java.util.List;

public class RelationsBean implements Serializable {
    public String userName;
    public String userId;
    public List<RelationInfo> relations;

    public static class RelationInfo implements Serializable {
        public String userName;
        public String relateUserId;
        public String typeDisplayName;
        public String age;
        public String ageUnit;
        public String gender;
        public String type;
    }
}
