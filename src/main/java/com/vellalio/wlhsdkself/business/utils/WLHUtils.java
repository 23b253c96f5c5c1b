/*
 * Builds an identifier string made of the text uuid followed by 18 random digits.
 */
package com.vellalio.wlhsdkself.business.utils;

import java.util.Random;

public class WLHUtils {

    /**
     * Returns a value in [start, end), or 0 when end is not greater than start. For example,
     * getNum(0, 9) calls nextInt(9) and so yields 0 through 8.
     */
    private static int getNum(int start, int end) {
        if (end > start) {
            return (new Random().nextInt(end - start)) + start;
        }
        return 0;
    }

    /**
     * 返回 "uuid" 加 18 位随机数字
     *
     * @return
     */
    public static String getUUID() {
        int length = 18;

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(getNum(0, 9));
        }
        return "uuid" + sb.toString();
    }


}
