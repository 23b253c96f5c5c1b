/*
 * Holds an image string and a flag marking it as first.
 */
package com.vellalio.wlhsdkself.business.bean;

public class WLHPhotoBean
{
    public String image;
    public boolean isFirst;
}
