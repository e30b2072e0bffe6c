package com.zalrinex.newafghankeyboard.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: the keyboard's switches, its key sound, the chosen font and the kept
 * purchase, all in one SharedPreferences file.
 */
public class MayaPreferences {

    private static final String PREFS_NAME = "maya_keyboard_prefs";
    private static final String KEY_SOUND_ENABLE = "key_sound_enable";
    private static final String KEY_VIBRATE_ENABLE = "key_vibrate_enable";
    private static final String SUGGESTIONS_ENABLE = "suggestions_enable";
    private static final String KEY_SOUND = "key_sound";
    private static final String FONT_NAME = "font_name";
    private static final String PURCHASE_TOKEN = "purchase_token";

    private final SharedPreferences preferences;

    public MayaPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isKeySoundEnable() {
        return preferences.getBoolean(KEY_SOUND_ENABLE, true);
    }

    public void isKeySoundEnable(boolean enable) {
        preferences.edit().putBoolean(KEY_SOUND_ENABLE, enable).apply();
    }

    public boolean isKeyVibrateEnable() {
        return preferences.getBoolean(KEY_VIBRATE_ENABLE, true);
    }

    public void isKeyVibrateEnable(boolean enable) {
        preferences.edit().putBoolean(KEY_VIBRATE_ENABLE, enable).apply();
    }

    public boolean isSuggestionsEnable() {
        return preferences.getBoolean(SUGGESTIONS_ENABLE, true);
    }

    public void isSuggestionsEnable(boolean enable) {
        preferences.edit().putBoolean(SUGGESTIONS_ENABLE, enable).apply();
    }

    public void setKeySound(String sound) {
        preferences.edit().putString(KEY_SOUND, sound).apply();
    }

    /** The asset path of the chosen font, or null until one is chosen. */
    public String getFontName() {
        return preferences.getString(FONT_NAME, null);
    }

    public void setFontName(String fontName) {
        preferences.edit().putString(FONT_NAME, fontName).apply();
    }

    /** The token of the acknowledged purchase, or null while nothing is bought. */
    public String getPurchaseToken() {
        return preferences.getString(PURCHASE_TOKEN, null);
    }

    public void setPurchaseToken(String purchaseToken) {
        preferences.edit().putString(PURCHASE_TOKEN, purchaseToken).apply();
    }
}
