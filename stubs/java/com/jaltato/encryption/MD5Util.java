// Stand-in, in stubs/, for a library that no registry serves (see README.md).
package com.jaltato.encryption;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the jaltato encryption library's MD5 helper (not served by any registry), over the
 * JDK's MessageDigest.
 */
public class MD5Util {

    public static byte[] encrypt(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
