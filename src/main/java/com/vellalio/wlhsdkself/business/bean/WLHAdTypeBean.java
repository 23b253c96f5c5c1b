/*
 * Pairs a code with a type, set together by the constructor, in a Java-serializable value.
 */
package com.vellalio.wlhsdkself.business.bean;

import java.io.Serializable;

public class WLHAdTypeBean implements Serializable
{
    public String code;
    public String type;

    public WLHAdTypeBean(String code, String type)
    {
        this.code = code;
        this.type = type;
    }
}
