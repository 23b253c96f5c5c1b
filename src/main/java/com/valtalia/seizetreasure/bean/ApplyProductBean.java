/*
 * Pairs a product id with a periods value, both kept as public strings.
 */
package com.valtalia.seizetreasure.bean;

public class ApplyProductBean {
    public String productId;
    public String periods;
    public ApplyProductBean(String productId,String periods){
        this.productId = productId;
        this.periods = periods;
    }
}
