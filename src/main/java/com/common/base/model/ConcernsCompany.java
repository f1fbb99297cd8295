package com.common.base.model;

import java.io.Serializable;

public class ConcernsCompany implements Serializable {
    public String logo;
    public String companyName;
}
