/*
 * Walks the keyboard setup screen through its enable, select and finish steps under Robolectric,
 * with keyboard(enabled, default) setting the input method state before each action. Depending on
 * that state, a tap opens a dialog, opens the system settings or shows a toast. An
 * input-method-changed broadcast makes the screen refresh its steps and, once the keyboard is
 * default, start the splash screen a single time. Back needs two presses, and building the screen
 * stores the key sound preference.
 */
package com.zalrinex.newafghankeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.zalrinex.newafghankeyboard.activities.MayaSetupActivity;
import com.zalrinex.newafghankeyboard.activities.MayaSplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SetupActivityTest extends AppTest {

    private MayaSetupActivity start() {
        return Robolectric.buildActivity(MayaSetupActivity.class).setup().get();
    }

    @Test
    public void notEnabledEnableStepOpensDialogWhosePositiveButtonOpensInputSettings() {
        keyboard(false, false);
        MayaSetupActivity setup = start();
        assertEquals(View.VISIBLE, setup.mLayoutEnable.getVisibility());

        setup.mLayoutEnable.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must be an h2.g_2 and already showing. Its button is then found by the
        // enable_txt2 text in the dialog's view tree rather than by id.
        assertTrue(dialog instanceof h2.g_2 && dialog.isShowing());
        findText(dialog.getWindow().getDecorView(), setup.getString(R.string.enable_txt2)).performClick();

        ShadowActivity.IntentForResult settings = shadowOf(setup).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.intent.getAction());
        assertEquals(MayaSetupActivity.REQ_SELECT, settings.requestCode);

        // Enabled in the settings: coming back moves on to the select step.
        keyboard(true, false);
        // Delivering the result and then calling onRestart mimic returning from the system
        // settings, so the steps are recomputed from the new enabled state.
        shadowOf(setup).receiveResult(settings.intent, 0, null);
        setup.onRestart();
        assertEquals(View.VISIBLE, setup.mLayoutSelect.getVisibility());
        assertEquals(View.GONE, setup.mLayoutEnable.getVisibility());
    }

    @Test
    public void enabledEnableStepToastsAndSelectStepDoesNot() {
        keyboard(true, false);
        MayaSetupActivity setup = start();

        setup.mLayoutEnable.performClick();
        assertEquals(setup.getString(R.string.txt_enable_toast), ShadowToast.getTextOfLatestToast());
        setup.mLayoutSelect.performClick();
        // A count of one means only the enable toast appeared: with the keyboard enabled, tapping
        // select raises no toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void notEnabledSelectStepToasts() {
        keyboard(false, false);
        MayaSetupActivity setup = start();

        setup.mLayoutSelect.performClick();
        assertEquals(setup.getString(R.string.txt_select_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keyboardChangeBroadcastRefreshesStepsAndDefaultKeyboardOpensSplash() {
        keyboard(false, false);
        ActivityController<MayaSetupActivity> controller =
                Robolectric.buildActivity(MayaSetupActivity.class).setup();
        MayaSetupActivity setup = controller.get();
        keyboard(true, false);
        // The change arrives as an app-wide broadcast, so the screen's registered receiver, not a
        // lifecycle callback, must be what shows the select step.
        app().sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        idleFor(0);
        assertEquals(View.VISIBLE, setup.mLayoutSelect.getVisibility());

        // Tapped twice, the select step still hands on once; leaving the screen lets its
        // receiver go.
        setup.mLayoutSelect.performClick();
        setup.mLayoutSelect.performClick();
        keyboard(true, true);
        app().sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        idleFor(0);
        Intent splash = shadowOf(app()).getNextStartedActivity();
        assertEquals(MayaSplashActivity.class.getName(), splash.getComponent().getClassName());
        // An activity started from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, and this
        // start is recorded on the application.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNull(shadowOf(app()).getNextStartedActivity());

        // After destroy, the same broadcast must start nothing, which shows the receiver was
        // unregistered.
        controller.destroy();
        app().sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        idleFor(0);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void finishWithoutDefaultKeyboardToastsAndStays() {
        keyboard(true, false);
        MayaSetupActivity setup = start();

        setup.mLayoutFinish.performClick();
        assertEquals(setup.getString(R.string.txt_select_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(setup.isFinishing());
    }

    @Test
    public void firstBackToastsAndSecondLeaves() {
        keyboard(false, false);
        MayaSetupActivity setup = start();

        // The first back only warns with a toast; a second back right after it finishes the
        // screen.
        setup.onBackPressed();
        assertEquals(setup.getString(R.string.txt_backpress_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(setup.isFinishing());
        setup.onBackPressed();
        assertTrue(setup.isFinishing());
    }

    @Test
    public void startStoresTheKeySound() {
        keyboard(false, false);
        start();
        // Reads the maya_keyboard_prefs file directly with mode 0 (MODE_PRIVATE), checking the raw
        // stored key rather than going through the app's preference class.
        assertEquals("samsung_sound.wav", app().getSharedPreferences("maya_keyboard_prefs", 0)
                .getString("key_sound", null));
    }
}
