package com.common.base.model.cases;

import java.io.Serializable;

public class OriginalPointBean implements Serializable {
    public String id;

    public String getId() {
        return id;
    }
}
