/*
 * Public settings: a display resource type and three boolean switches.
 */
package com.common.base.model;

import java.io.Serializable;

public class HomeConfig implements Serializable {
    public String homeDisplayResourceType;
    public boolean date;
    public boolean viewCountOn;
    public boolean voteCountOn;
}
