/*
 * Pairs one memberId with a list of names to apply.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;
import java.util.List;

public class PutTagsToPatientBody implements Serializable {
    public String memberId;
    public List<String> names;
}
