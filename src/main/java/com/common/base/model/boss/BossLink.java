/*
 * Serializable pair of a name string and a linkTo string, with no methods.
 */
package com.common.base.model.boss;

import java.io.Serializable;

public class BossLink implements Serializable {
    public String name;
    public String linkTo;
}
