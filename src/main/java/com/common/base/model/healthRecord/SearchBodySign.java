/*
 * Supplies displayName as the CommonHint hint name, so a null displayName yields a null hint.
 */
package com.common.base.model.healthRecord;

import com.common.base.model.search.CommonHint;

import java.io.Serializable;

public class SearchBodySign implements Serializable, CommonHint {
    public String displayName;

    @Override
    public String getHintName() {
        return displayName;
    }
}
