/*
 * Checks that launching the app with its keyboard enabled and set as default makes the setup
 * screen pass on to the splash screen and finish. AppTest's keyboard helper supplies that state by
 * faking the enabled input-method list and the default-method setting.
 */
package com.zalrinex.newafghankeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalrinex.newafghankeyboard.activities.MayaSetupActivity;
import com.zalrinex.newafghankeyboard.activities.MayaSplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStartTest extends AppTest {

    @Test
    public void launcherHandsOnToSplashWhenThisKeyboardIsTheDefault() {
        keyboard(true, true);
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(PACKAGE);
        MayaSetupActivity setup = Robolectric.buildActivity(MayaSetupActivity.class, launch).setup().get();

        Intent next = shadowOf(setup).getNextStartedActivity();
        assertEquals(MayaSplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(setup.isFinishing());
    }
}
