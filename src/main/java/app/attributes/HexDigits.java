/*
 * Encodes the lowercase hex digit string once, at class load.
 */
package app.attributes;

import encoding.HexEncoder;

public abstract class HexDigits {
    public static final int ZERO = 0;

    static {
        HexEncoder.encode("0123456789abcdef");
    }
}
