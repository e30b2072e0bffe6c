/*
 * Checks the simpler screens under Robolectric. Six settings-style screens must show their toolbar
 * title and finish on the Up item. On the family-apps screen, each card click must start a VIEW
 * intent for its link string. The premium screen must show prices set on its companion before
 * creation, log a missing lifetime product, stay unpaid and open its terms link.
 */
package com.zalrinex.newafghankeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalrinex.newafghankeyboard.activities.*;
import com.zalrinex.newafghankeyboard.utils.MayaPurchaseHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScreensTest extends AppTest {

    @Test
    public void screensShowTheirTitleAndGoBackOnUp() {
        Class<?>[] screens = {MayaLanguagesActivity.class, MayaThemeActivity.class, MayaSoundSettingsActivity.class,
                MayaDictionaryActivity.class, MayaAboutActivity.class, MayaPrivacyPolicyActivity.class};
        // Titles pair with screens by index, so both arrays must keep the same order and length.
        String[] titles = {"Languages", "Themes", "Sound Settings", "Dictionary", "About", "Privacy Policy"};
        for (int i = 0; i < screens.length; i++) {
            // The cast is unchecked because the array holds Class<?>; an entry that is not an
            // AppCompatActivity subclass would make the assignment throw ClassCastException.
            @SuppressWarnings("unchecked")
            AppCompatActivity screen = Robolectric.buildActivity((Class<AppCompatActivity>) screens[i]).setup().get();
            assertEquals(titles[i], ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
            assertFalse(screen.isFinishing());
            shadowOf(screen).clickMenuItem(android.R.id.home);
            // The simple class name is the failure message, so a failure names the screen that did
            // not finish.
            assertTrue(screens[i].getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void familyAppCardsOpenTheirLinksAndUpGoesBack() {
        MayaFamilyAppsActivity family = Robolectric.buildActivity(MayaFamilyAppsActivity.class).setup().get();
        int[] cards = {R.id.cvAppAllLangKeyboard, R.id.cvAppTranslator, R.id.cvAppCamTranslator, R.id.cvAppVpn,
                R.id.cvAppQRCode};
        int[] links = {R.string.all_language_keyboard_app_link, R.string.all_language_translator_app_link,
                R.string.camera_translator_app_link, R.string.super_vpn_app_link, R.string.qrcode_app_link};
        for (int i = 0; i < cards.length; i++) {
            family.findViewById(cards[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent started by its own card click.
            Intent view = shadowOf(family).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(family.getString(links[i])), view.getData());
        }
        assertFalse(family.isFinishing());
        shadowOf(family).clickMenuItem(android.R.id.home);
        assertTrue(family.isFinishing());
    }

    @Test
    public void premiumShowsPricesAndPurchasesLeaveTheAppUnpaid() {
        // Prices go on the companion before the activity is built, and idleFor(0) then lets any
        // posted work that fills the price views run.
        MayaPremiumActivity.Companion.setPriceOneMonthString("$1.99");
        MayaPremiumActivity.Companion.setPriceLifeTimeString("$9.99");
        MayaPremiumActivity premium = Robolectric.buildActivity(MayaPremiumActivity.class).setup().get();
        idleFor(0);
        assertEquals("$1.99", ((android.widget.TextView) premium.findViewById(R.id.priceOneMonth)).getText().toString());
        assertEquals("$9.99", ((android.widget.TextView) premium.findViewById(R.id.priceLifeTime)).getText().toString());

        premium.findViewById(R.id.btnPurchaseMonthly).performClick();
        premium.findViewById(R.id.btnPurchaseLifeTime).performClick();
        idleFor(0);
        // The lifetime click is expected to log "Product not available" under the PurchaseHelper
        // tag instead of completing a purchase.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("PurchaseHelper").stream()
                .anyMatch(log -> log.msg.equals(
                        "Product not available: " + MayaPurchaseHelper.LIFETIME_PLAN)));
        // After both purchase clicks, a new helper must still report that monetization applies,
        // meaning nothing was recorded as bought.
        assertTrue(new MayaPurchaseHelper(premium).shouldApplyMonitization());

        premium.findViewById(R.id.tvTermsLink).performClick();
        assertEquals(premium.getString(R.string.subscription_privacy_policy),
                shadowOf(premium).getNextStartedActivity().getDataString());
    }
}
