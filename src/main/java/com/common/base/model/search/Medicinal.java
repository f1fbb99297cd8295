package com.common.base.model.search;

import java.io.Serializable;

public class Medicinal implements Serializable {
    private String name;
    private String nameHighLight;
    private String medicineType;
    private String natureAndFlavourHighLight;
    private String functionHighLight;
    private String categoryHighLight;

    public String getName() {
        return name;
    }

    public String getNameHighLight() {
        return nameHighLight;
    }

    public String getMedicineType() {
        return medicineType;
    }

    public String getNatureAndFlavourHighLight() {
        return natureAndFlavourHighLight;
    }

    public String getFunctionHighLight() {
        return functionHighLight;
    }

    public String getCategoryHighLight() {
        return categoryHighLight;
    }
}
