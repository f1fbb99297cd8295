/*
 * Serializable body of public, mutable card number and password strings.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class AddDrServiceBody implements Serializable {
    public String cardNo;
    public String password;
}
