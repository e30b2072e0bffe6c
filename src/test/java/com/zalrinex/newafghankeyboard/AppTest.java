package com.zalrinex.newafghankeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zalrinex.newafghankeyboard.activities.MayaHomeActivity;
import com.zalrinex.newafghankeyboard.utils.MayaAppOpenAdsHelper;
import com.zalrinex.newafghankeyboard.utils.MayaAdsHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** What the screen tests share: a fresh app state and the system's input-method state. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String PACKAGE = "com.zalrinex.newafghankeyboard";

    @Before
    public void resetAppState() {
        // Frames run only as the test moves the clock: the setup screen bounces its steps for ever.
        ShadowChoreographer.setPaused(true);
        MayaAdsHelper.staticInterstitialAd = null;
        MayaHomeActivity.progressDialog = null;
        MayaAppOpenAdsHelper.Companion.setShowingAd(false);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Enables this app's keyboard, and makes it the default too when asked. */
    protected static void keyboard(boolean enabled, boolean isDefault) {
        InputMethodManager imm = (InputMethodManager) app().getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(enabled
                ? Collections.singletonList(new InputMethodInfo(PACKAGE, PACKAGE + ".Keyboard", "Keyboard", null))
                : Collections.emptyList());
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                isDefault ? PACKAGE + "/.Keyboard" : "other.keyboard/.Ime");
    }

    /** Moves the clock a frame at a time (at least one), so that animations run as they would. */
    protected static void idleFor(long millis) {
        long passed = 0;
        do {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            passed += 16;
        } while (passed < millis);
    }

    /** The first view under root showing exactly this text. */
    protected static TextView findText(View root, CharSequence text) {
        if (root instanceof TextView && text.toString().equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
