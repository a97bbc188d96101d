package com.dalnevik.scentlife.utils;

import android.icu.text.Transliterator;
import android.os.Build;

import java.util.Locale;

/**
 * Pinyin initials for grouping Chinese names.
 */
public class PinyinUtils {

    private static Transliterator transliterator;

    /**
     * The upper-case Latin initial of the character's pinyin, e.g. "Z" for 中. Characters that have
     * no pinyin, and every character below Android 10, are returned upper-cased as they are.
     */
    public static synchronized String getPinyin(char c) {
        String text = String.valueOf(c);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (transliterator == null) {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            String latin = transliterator.transliterate(text);
            if (!latin.isEmpty() && Character.isLetter(latin.charAt(0))) {
                text = latin.substring(0, 1);
            }
        }
        return text.toUpperCase(Locale.ENGLISH);
    }
}
