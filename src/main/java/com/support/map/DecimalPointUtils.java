package com.support.map;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounding of map coordinates.
 */
public class DecimalPointUtils {

    /**
     * value rounded half-up to scale decimals, e.g. 22.5432109 with 6 gives 22.543211.
     */
    public static Double parse(double value, int scale) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
