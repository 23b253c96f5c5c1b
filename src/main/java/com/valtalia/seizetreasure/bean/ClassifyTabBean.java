package com.valtalia.seizetreasure.bean;

/**
 * One product category of the classify screen. Gson fills the fields from the JSON keys of the
 * same names.
 */
public class ClassifyTabBean {

    private String productTypeId;
    private String productTypeName;

    public String getProductTypeId() {
        return productTypeId;
    }

    public String getProductTypeName() {
        return productTypeName;
    }
}
