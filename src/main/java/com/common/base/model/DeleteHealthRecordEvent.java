/*
 * A delete flag with a boxed Long id, both set by the constructor; the id may be null.
 */
package com.common.base.model;

import java.io.Serializable;

public class DeleteHealthRecordEvent implements Serializable {
    public boolean isDelete;
    public Long id;

    public DeleteHealthRecordEvent(boolean isDelete, Long id) {
        this.isDelete = isDelete;
        this.id = id;
    }
}
