/* Stand-in for the ViseBle library (app's fork, not served): hex text of a string's UTF-8 bytes,
 * two lower-case digits a byte ("S004" gives "53303034"). */
package com.vise.baseble.utils;

import java.nio.charset.StandardCharsets;

public class HexUtil {

    public static String encodeHex(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) hex.append(String.format("%02x", b & 0xff));
        return hex.toString();
    }
}
