package com.common.base.model.user;

import java.io.Serializable;

public class HomeDoctor implements Serializable {
    public boolean custom;
    public Information information;
    public String profileImage;
    public String name;
    public String hospitalName;
    public String gender;
    public String jobTitle;
    public String consultantId;
    public String imTargetId;

    public static class Information implements Serializable {
        public String profileImage;
        public String jobTitle;
        public String name;
        public String gender;
        public String hospitalName;
    }
}
