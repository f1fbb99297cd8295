package com.common.base.model.healthRecord;

import java.io.Serializable;

public class DrugInfo implements Serializable {
    public String name;
    public String manufacturer;
    public String edsc;
    public String batchNumber;
    public String preparationSpecification;
    public String dosageCode;
    public String dosageUnit;
    public String packageUnit;
    public String packingSpecification;
    public String drugCategory;
    public String licenseNumber;
    public String licenseNumberValidity;
}
