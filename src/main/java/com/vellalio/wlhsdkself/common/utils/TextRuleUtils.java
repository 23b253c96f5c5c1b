/*
 * Formats doubles as plain decimal strings cut toward zero at 1, 2 or 4 places using BigDecimal.
 */
package com.vellalio.wlhsdkself.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 功能描述:数字显示规则。bigNumberN 保留至多N位小数(多余的位舍去，不补零，不用科学计数法)，
 * 如 bigNumber2(1234.567) → "1234.56"，bigNumber4(0.5) → "0.5"。
 */
public class TextRuleUtils {

    private TextRuleUtils() {
    }

    public static String bigNumber1(double value) {
        return bigNumber(value, 1);
    }

    public static String bigNumber2(double value) {
        return bigNumber(value, 2);
    }

    public static String bigNumber4(double value) {
        return bigNumber(value, 4);
    }

    private static String bigNumber(double value, int scale) {
        // valueOf uses the double's shortest string form, so 0.1 stays exactly 0.1; DOWN truncates
        // toward zero: -1.239 at scale 2 gives -1.23.
        BigDecimal decimal = BigDecimal.valueOf(value).setScale(scale, RoundingMode.DOWN);
        // Values that truncate to zero, such as 0.001 at scale 2 (0.00), return "0" directly.
        if (decimal.signum() == 0) {
            return "0";
        }
        return decimal.stripTrailingZeros().toPlainString();
    }
}
