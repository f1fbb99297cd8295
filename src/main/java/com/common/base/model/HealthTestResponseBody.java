package com.common.base.model;

import java.io.Serializable;

public class HealthTestResponseBody implements Serializable {
    public Object /*FIXME OBJ?fieldMeta*/ formMetaDTO;
}
