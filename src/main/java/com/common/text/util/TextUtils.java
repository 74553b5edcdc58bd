package com.common.text.util;

public final class TextUtils {

    public static String concat(String first, String second) {
        return first + second;
    }
}
