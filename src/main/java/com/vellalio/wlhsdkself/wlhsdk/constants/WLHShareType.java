/*
 * Declares two string constants that identify share types by name.
 */
package com.vellalio.wlhsdkself.wlhsdk.constants;

/**
 * <p>说明: 分享类型
 */

public interface WLHShareType {
    String WLH_SHARE_TYPE_1 = "wlh_share_type_1";
    String WLH_SHARE_TYPE_2 = "wlh_share_type_2";
}
