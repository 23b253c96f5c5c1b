/*
 * Holds only an isAdd flag, false until set.
 */
package com.vellalio.wlhsdkself.business.bean;

public class WLHTeamItemBean
{
    public boolean isAdd;
}
