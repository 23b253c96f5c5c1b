/*
 * Has only a private constructor, and no code here creates an instance.
 */
package com.vellalio.wlhsdkself.business.utils.ad;

class WLHInterAdUtils {
    private WLHInterAdUtils() {
    }

}
