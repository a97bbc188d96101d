/*
 * Null-safe format checks by regular expression; both patterns must match the whole text, so a
 * leading or trailing space fails.
 */
package com.vallato.frame.utils;

import java.util.regex.Pattern;

/**
 * 字符串校验
 */
public class StringUtils {

    /**
     * After the @ at least one dot-separated part is required, so a domain without a dot fails.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern NUMBER = Pattern.compile("^\\d+$");

    private StringUtils() {
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /**
     * 是否全是数字 (and not empty)
     */
    public static boolean isNumberic(String text) {
        return text != null && NUMBER.matcher(text).matches();
    }
}
