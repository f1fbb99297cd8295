/*
 * Carries a barcode, a save flag and a content string. It has no getters, so its fields are set
 * only through the three-argument constructor.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class DrugInfoBody implements Serializable {
    private String barcode;
    private boolean save;
    private String content;

    public DrugInfoBody() {
    }

    public DrugInfoBody(String barcode, boolean save, String content) {
        this.barcode = barcode;
        this.save = save;
        this.content = content;
    }
}
