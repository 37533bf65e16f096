// Stand-in, in stubs/, for a library that no registry serves (see README.md).
package com.jaltato.encryption;

/**
 * Stand-in for the jaltato encryption library's string helper (not served by any registry), the
 * parent class of com.lib.util.StringUtil.
 */
public class StringUtil {

    /**
     * Two hex digits a byte, in upper or lower case.
     */
    public static String byteToHexString(byte[] bytes, boolean upperCase) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format(upperCase ? "%02X" : "%02x", b & 0xff));
        }
        return builder.toString();
    }
}
