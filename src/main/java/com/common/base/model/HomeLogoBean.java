package com.common.base.model;

import java.io.Serializable;

public class HomeLogoBean implements Serializable {
    public Object /*FIXME OBJ?getResourceIds*/ pageResourceListDTO;

    public Object getPageResourceListDTO() {
        return pageResourceListDTO;
    }
}
