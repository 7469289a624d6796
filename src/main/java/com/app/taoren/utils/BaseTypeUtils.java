/*
 * Treats a null array and a zero-length array alike as empty.
 */
package com.app.taoren.utils;

public class BaseTypeUtils {

    public static boolean isArrayEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
