/*
 * Serializable holder for a single int influenceTotal, defaulting to 0.
 */
package com.common.base.model.doctor;

import java.io.Serializable;

public class Influence implements Serializable {
    public int influenceTotal;
}
