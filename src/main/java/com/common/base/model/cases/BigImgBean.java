package com.common.base.model.cases;

import java.io.Serializable;

public class BigImgBean implements Serializable {
    public String absolutelyImgList;
    public String position;
}
