/*
 * Serializable holder of a list of vertexes, each a nested model carrying only type and label
 * strings.
 */
package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class MedBrainPathModel implements Serializable {
    public List<MedBrainPathModel.MedBrainModel> vertexes;

    public static class MedBrainModel implements Serializable {
        public String type;
        public String label;
    }
}
