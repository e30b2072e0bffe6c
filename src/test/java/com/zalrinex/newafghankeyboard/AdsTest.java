/*
 * Robolectric tests of the ad flow across the splash, languages and home screens; AppTest resets
 * the static ad state before each test. They check four things. The splash shows the loaded
 * app-open ad and hands on to home only after its delay. The app-open helper holds one ad at a
 * time and lets it go once shown. Pausing the splash holds back the hand-off. A stored purchase
 * token keeps the app-open ad, the banner and the interstitial from loading.
 */
package com.zalrinex.newafghankeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zalrinex.newafghankeyboard.activities.MayaHomeActivity;
import com.zalrinex.newafghankeyboard.activities.MayaLanguagesActivity;
import com.zalrinex.newafghankeyboard.activities.MayaSplashActivity;
import com.zalrinex.newafghankeyboard.utils.MayaAfghanKeyboard;
import com.zalrinex.newafghankeyboard.utils.MayaAppOpenAdsHelper;
import com.zalrinex.newafghankeyboard.utils.MayaAdsHelper;
import com.zalrinex.newafghankeyboard.utils.MayaPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AdsTest extends AppTest {

    @Test
    public void splashShowsTheLoadedAppOpenAdThenLandsOnHome() {
        MayaSplashActivity splash = Robolectric.buildActivity(MayaSplashActivity.class).setup().get();
        idleFor(0);
        MayaAppOpenAdsHelper helper = MayaAfghanKeyboard.Companion.getAppOpenAdHelper();
        assertTrue(helper.isOpenAdAvailable());

        // Nothing has started at about 5.9 s and home has started by about 6.1 s, which pins the
        // splash delay between the two.
        idleFor(5900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(200);
        assertEquals(MayaHomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Shown once: the helper let go of it.
        assertNull(helper.getMAppOpenAd());
    }

    @Test
    public void appOpenAdIsShownOnceThenANewOneIsAskedFor() {
        MayaLanguagesActivity activity = Robolectric.buildActivity(MayaLanguagesActivity.class).setup().get();
        MayaAppOpenAdsHelper helper = MayaAfghanKeyboard.Companion.getAppOpenAdHelper();
        helper.loadAppOpenStartAd(activity);
        idleFor(0);
        AppOpenAd first = helper.getMAppOpenAd();
        assertNotNull(first);
        // A second load while an ad is held keeps the same object, so loading does not replace a
        // waiting ad.
        helper.loadAppOpenStartAd(activity);
        idleFor(0);
        assertSame(first, helper.getMAppOpenAd());

        int[] shownDismissed = new int[2];
        FullScreenContentCallback callback = new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                shownDismissed[0]++;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                shownDismissed[1]++;
            }
        };
        // Shown twice with the same callback. Counts of 1 shown and 2 dismissed mean the second
        // call, with no ad held, still reports a dismissal without showing anything.
        helper.showAppAppOpenAd(activity, callback);
        idleFor(0);
        helper.showAppAppOpenAd(activity, callback);
        idleFor(0);
        assertEquals(1, shownDismissed[0]);
        assertEquals(2, shownDismissed[1]);

        // Once the first ad is used, the helper loads a different ad object.
        helper.loadAppOpenStartAd(activity);
        idleFor(0);
        assertNotNull(helper.getMAppOpenAd());
        assertNotSame(first, helper.getMAppOpenAd());

        // The content callback may be left out: the ad still shows and is let go.
        helper.showAppAppOpenAd(activity, null);
        idleFor(0);
        assertNull(helper.getMAppOpenAd());
    }

    @Test
    public void splashLeftBeforeItsDelayHandsOnToHomeOnlyOnceAfterItIsBack() {
        ActivityController<MayaSplashActivity> controller =
                Robolectric.buildActivity(MayaSplashActivity.class).setup();
        // Pausing at 3 s and waiting 6 s more starts nothing, so the hand-off does not fire while
        // paused.
        idleFor(3000);
        controller.pause();
        idleFor(6000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        controller.resume();
        // Within about 6.1 s of resuming, home has started.
        idleFor(6100);
        assertEquals(MayaHomeActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // Only one start is queued, so the pause and resume did not make the hand-off happen
        // twice.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void noAdsOnceTheAppIsPaid() {
        // A stored token alone is enough for shouldApplyMonitization to turn ads off.
        new MayaPreferences(app()).setPurchaseToken("token-of-a-test-purchase");

        MayaSplashActivity splash = Robolectric.buildActivity(MayaSplashActivity.class).setup().get();
        idleFor(0);
        assertNull(MayaAfghanKeyboard.Companion.getAppOpenAdHelper().getMAppOpenAd());
        idleFor(6000);
        assertEquals(MayaHomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        MayaHomeActivity home = Robolectric.buildActivity(MayaHomeActivity.class).setup().get();
        idleFor(0);
        // No banner view is added and no interstitial is held.
        assertEquals(0, ((LinearLayout) home.findViewById(R.id.bannerContainer)).getChildCount());
        assertNull(MayaAdsHelper.staticInterstitialAd);
    }
}
