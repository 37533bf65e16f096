// Stand-in, in stubs/, for a library that no registry serves (see README.md).
package com.jaltato.encryption;

/**
 * Stand-in for the jaltato encryption library's constants (not served by any registry).
 */
public class Constant {

    public static class Charset {
        public static final String UTF_8 = "UTF-8";
    }
}
