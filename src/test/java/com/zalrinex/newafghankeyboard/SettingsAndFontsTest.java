/*
 * Checks the settings screen and the font picker against stored preferences. Switch changes made
 * on one activity instance must show on a newly built one. A picked font must be saved and applied
 * to the settings switches, and the disable card must open the system input method settings.
 */
package com.zalrinex.newafghankeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.provider.Settings;

import com.zalrinex.newafghankeyboard.activities.MayaFontStylesActivity;
import com.zalrinex.newafghankeyboard.activities.MayaSettingsActivity;
import com.zalrinex.newafghankeyboard.utils.MayaPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SettingsAndFontsTest extends AppTest {

    private static String fontOf(Typeface typeface) {
        // Robolectric records the asset path a typeface was created from as its family name, which
        // lets the tests compare fonts by path.
        return shadowOf(typeface).getFontDescription().getFamilyName();
    }

    @Test
    public void switchesKeepTheirValuesAcrossARestartOfTheScreen() {
        MayaSettingsActivity settings = Robolectric.buildActivity(MayaSettingsActivity.class).setup().get();
        assertTrue(settings.mSwitchSound.isChecked());
        settings.mSwitchSound.performClick();
        settings.mSwitchSuggestions.performClick();

        // The second activity reads only saved state: sound started checked, so one click turned
        // it off, while vibration was never clicked and is expected on.
        settings = Robolectric.buildActivity(MayaSettingsActivity.class).setup().get();
        assertFalse(settings.mSwitchSound.isChecked());
        assertTrue(settings.mSwitchVibration.isChecked());
        assertFalse(settings.mSwitchSuggestions.isChecked());
    }

    @Test
    public void chosenFontReachesTheSwitches() {
        MayaFontStylesActivity fonts = Robolectric.buildActivity(MayaFontStylesActivity.class).setup().get();
        assertEquals("fonts/angelina.TTF", fontOf(fonts.tvFont1.getTypeface()));
        assertEquals("fonts/open_sans.ttf", fontOf(fonts.tvFont26.getTypeface()));

        // tvFont25 is expected to map to fonts/sofia.ttf. The click must both toast and store that
        // path, and a settings screen built afterwards must use it.
        fonts.tvFont25.performClick();
        assertEquals(fonts.getString(R.string.toast_fonts_update), ShadowToast.getTextOfLatestToast());
        assertEquals("fonts/sofia.ttf", new MayaPreferences(app()).getFontName());

        MayaSettingsActivity settings = Robolectric.buildActivity(MayaSettingsActivity.class).setup().get();
        assertEquals("fonts/sofia.ttf", fontOf(settings.mSwitchSound.getTypeface()));
        assertEquals("fonts/sofia.ttf", fontOf(settings.mSwitchSuggestions.getTypeface()));
    }

    @Test
    public void disableCardOpensInputSettings() {
        MayaSettingsActivity settings = Robolectric.buildActivity(MayaSettingsActivity.class).setup().get();
        settings.cvLayoutDisableKeyboard.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS,
                shadowOf(settings).getNextStartedActivityForResult().intent.getAction());
    }
}
