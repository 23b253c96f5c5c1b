/*
 * Carries an image string and an isLast flag, which stays false unless set.
 */
package com.valtalia.seizetreasure.bean;

public class PhotoBean {
    public String image;
    public boolean isLast;
}
