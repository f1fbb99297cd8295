package com.common.base.model;

import java.io.Serializable;

public class UnReadCount implements Serializable {
    // FIXME other method isHaveUnRead void boolean
    // FIXME other method unReadTotalCount void boolean
}
