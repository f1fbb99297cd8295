/*
 * Serializable holder of public cellphone, password and validCode strings, all mutable.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class ChangePhoneBody implements Serializable {
    public String cellphone;
    public String password;
    public String validCode;
}
