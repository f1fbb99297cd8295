/*
 * Read-only Serializable model pairing a user's profile with a relation status string; it has no
 * setters or constructors, so values arrive only through field access such as deserialization.
 */
package com.common.base.model.inquiry;

import java.io.Serializable;

public class MemberDetail implements Serializable {
    private UserDTO userDTO;
    private String relatedStatus;

    public UserDTO getUserDTO() {
        return userDTO;
    }

    public String getRelatedStatus() {
        return relatedStatus;
    }

    /**
     * Nested profile returned by getUserDTO; gender is a primitive int, so it reads 0 when never
     * assigned.
     */
    public static class UserDTO implements Serializable {
        private String name;
        private String phoneNumber;
        private int gender;
        private String profileImage;
        private String userId;

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public int getGender() {
            return gender;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public String getUserId() {
            return userId;
        }
    }
}
