package com.zalrinex.newafghankeyboard.utils;

/** Text helper. */
public class MayaTextHelper {

    /** The string with its first letter in upper case; null and empty strings come back as they are. */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
