/*
 * Serializable list of image strings plus an int position.
 */
package com.common.base.model.cases;

import java.io.Serializable;
import java.util.List;

public class BigImgBean implements Serializable {
    public List<String> absolutelyImgList;
    public int position;
}
