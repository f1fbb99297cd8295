/*
 * Public fields only; age is an int paired with a separate unit string, and it starts at zero.
 */
package com.common.base.event;

/**
 * The person a health test is taken for; the web page posts it as JSON.
 */
public class SelectHealthTestTarget {
    public String userId;
    public String gender;
    public int age;
    public String ageUnit;
    public String userName;
    public String typeDisplayName;
}
