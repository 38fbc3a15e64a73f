/*
 * Unboxes a Byte[] into a byte[] of the same length, passing null through as null.
 */
package com.example.administrator.teagarden.qrcode;

public class ByteArrayConverter {
    public static byte[] toPrimitiveArray(final Byte[] objects) {
        if (objects != null) {
            byte[] bytesPrim = new byte[objects.length];
            for (int i = 0; i < objects.length; i++) {
                // Auto-unboxing throws NullPointerException on a null element.
                bytesPrim[i] = objects[i];
            }
            return bytesPrim;
        }
        return null;
    }
}
