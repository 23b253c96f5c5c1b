/*
 * Pairs a tab label with an int status, both set by the constructor.
 */
package com.valtalia.seizetreasure.bean;

public class OrderTabBean {

    public String tab;
    public int orderStatu;
    public OrderTabBean(String tab,int orderStatu){
        this.tab = tab;
        this.orderStatu = orderStatu;
    }
}
