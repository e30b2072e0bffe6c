/*
 * Robolectric tests of the home screen. They cover its drawer, back handling and exit dialog, and
 * in-app update through a fake update manager. They also cover the review and audio-permission
 * requests, and the tiles and drawer items that start other screens or share, rate and mail
 * intents. Each test gets a fresh home activity from startHome, which clears the intents home
 * starts on its own, so nextStarted sees only what the test causes. The drawer is moved frame by
 * frame because Robolectric does not draw it.
 */
package com.zalrinex.newafghankeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.zalrinex.newafghankeyboard.activities.*;
import com.zalrinex.newafghankeyboard.utils.MayaAdsHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends AppTest {

    private ActivityController<MayaHomeActivity> controller;
    private MayaHomeActivity home;
    private DrawerLayout drawer;

    @Before
    public void startHome() {
        // setup runs create, start and resume, so home is fully up before each test.
        controller = Robolectric.buildActivity(MayaHomeActivity.class).setup();
        home = controller.get();
        drawer = home.findViewById(R.id.drawer_layout);
        // One frame lets work posted during start run before the test looks.
        idleFor(0);
        // Drops the permission request that every start makes.
        shadowOf(home).clearNextStartedActivities();
    }

    private String nextStarted() {
        Intent next = shadowOf(home).getNextStartedActivity();
        // Returns the started class name. An intent with no component comes back as its own
        // string, and the result is null when nothing was started.
        return next == null ? null : String.valueOf(next.getComponent() == null ? next : next.getComponent().getClassName());
    }

    private void selectDrawerItem(int id) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
    }

    private void openDrawerWithToggle() {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The toggle is an image button inside the toolbar; every image button found there is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settleDrawer();
    }

    /** The drawer slides in computeScroll, which drawing calls; Robolectric does not draw. */
    private void settleDrawer() {
        // Sixty 16 ms frames, about one second, with computeScroll after each so the drawer
        // finishes its slide.
        for (int frame = 0; frame < 60; frame++) {
            idleFor(16);
            drawer.computeScroll();
        }
    }

    @Test
    public void toggleOpensDrawerAndAnItemOpensItsScreenAndClosesIt() {
        openDrawerWithToggle();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // The test expects home.holder to be shifted right while the drawer is open.
        assertTrue(home.holder.getTranslationX() > 0);

        selectDrawerItem(R.id.aboutItem);
        settleDrawer();
        // Choosing an item both starts its screen and closes the drawer.
        assertEquals(MayaAboutActivity.class.getName(), nextStarted());
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void backClosesTheDrawerElseAsksThroughTheExitDialog() {
        openDrawerWithToggle();
        // The first back press only closes the open drawer, and no dialog appears.
        home.onBackPressed();
        settleDrawer();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(ShadowDialog.getLatestDialog());

        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The promo card starts a view intent. Cancel only dismisses the dialog, and the activity
        // keeps running.
        exit.findViewById(R.id.cvAppVpn).performClick();
        assertEquals("https://apps.example/vpn", shadowOf(home).getNextStartedActivity().getDataString());
        exit.findViewById(R.id.cvCancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // The exit card finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.cvExit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void flexibleUpdateFromTheDrawerEndsInASnackbarWhoseRestartCompletesIt() {
        // The fake manager and its update-info task replace the real ones, so the drawer's update
        // item sees a flexible update.
        FakeAppUpdateManager fake = new FakeAppUpdateManager(home);
        fake.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        home.inAppUpdateManager = fake;
        home.inAppUpdateInfoTask = fake.getAppUpdateInfo();

        selectDrawerItem(R.id.updateItem);
        idleFor(0);
        assertTrue(fake.isConfirmationDialogVisible());
        // Accepting, starting and completing the download on the fake leaves the update waiting to
        // be installed.
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();

        // After the pause and resume the test expects a snackbar whose RESTART action asks the
        // fake to install.
        controller.pause().resume();
        idleFor(100);
        findText(home.getWindow().getDecorView(), "RESTART").performClick();
        assertTrue(fake.isInstallSplashScreenVisible());
    }

    @Test
    public void downloadFinishedAfterAPauseStillBringsTheRestartSnackbar() {
        controller.pause().resume();
        // A hand-made install-status broadcast with equal downloaded and total bytes, sent after a
        // pause and resume. The test expects it to bring up the restart snackbar.
        Intent status = new Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
                .putExtra("package.name", PACKAGE).putExtra("install.status", 11)
                .putExtra("bytes.downloaded", 10L).putExtra("total.bytes.to.download", 10L)
                .putExtra("error.code", 0);
        home.getApplicationContext().sendBroadcast(status);
        idleFor(100);
        assertNotNull(findText(home.getWindow().getDecorView(), "RESTART"));
    }

    @Test
    public void updateResultsToast() {
        // With these request codes, an OK result brings the success toast and a cancelled one the
        // failure toast.
        home.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals("App is updated successfully.", ShadowToast.getTextOfLatestToast());
        home.onActivityResult(2, Activity.RESULT_CANCELED, null);
        assertEquals("App Update failed\nTry again later.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewRequestFailsWithoutPlayStore() {
        // Without a Play Store the review request fails within a second, and the test finds the
        // failure in the log under the home screen's tag.
        idleFor(1000);
        assertTrue(ShadowLog.getLogsForTag("AppTranslator:").stream()
                .anyMatch(log -> log.msg.equals("Review object Failed")));
    }

    @Test
    public void recordAudioIsRequestedAndItsGrantToasts() {
        // The permission request made at start is still recorded, although startHome cleared the
        // started intents.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);

        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permissions are granted!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gatedTileShowsLoadingThenTheInterstitialThenItsScreenAndTheNextFiveOpenAtOnce() {
        // The home start has already loaded an interstitial, so the first gated tile goes through
        // the ad.
        InterstitialAd loaded = MayaAdsHelper.staticInterstitialAd;
        assertNotNull(loaded);
        home.layoutLanguages.performClick();
        // A loading dialog shows first, and nothing starts while it is up.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted());

        // After about a second the dialog is gone and the languages screen has started.
        idleFor(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(MayaLanguagesActivity.class.getName(), nextStarted());
        // The shown ad is used up and the next one loaded.
        assertNotNull(MayaAdsHelper.staticInterstitialAd);
        // The shown ad was dropped, and the reload from the ad callback put a new one in place.
        assertNotSame(loaded, MayaAdsHelper.staticInterstitialAd);

        View[] tiles = {home.layoutSettings, home.layoutThemes, home.layoutFonts, home.layoutSounds, home.layoutDictionary};
        Class<?>[] screens = {MayaSettingsActivity.class, MayaThemeActivity.class, MayaFontStylesActivity.class,
                MayaSoundSettingsActivity.class, MayaDictionaryActivity.class};
        // The next five gated tiles open their screens straight after the click, with no wait.
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].performClick();
            assertEquals(screens[i].getName(), nextStarted());
        }
    }

    @Test
    public void ungatedTilesOpenTheirScreens() {
        home.layoutPremium.performClick();
        assertEquals(MayaPremiumActivity.class.getName(), nextStarted());
        home.layoutAbout.performClick();
        assertEquals(MayaAboutActivity.class.getName(), nextStarted());
        home.layoutFamilyApps.performClick();
        assertEquals(MayaFamilyAppsActivity.class.getName(), nextStarted());
        home.layoutHelp.performClick();
        assertEquals(MayaPagerActivity.class.getName(), nextStarted());
        // Home is expected to be finishing once the help tile has been clicked.
        assertTrue(home.isFinishing());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        int[] items = {R.id.premiumItem, R.id.privacyItem, R.id.aboutItem, R.id.helpItem};
        Class<?>[] screens = {MayaPremiumActivity.class, MayaPrivacyPolicyActivity.class, MayaAboutActivity.class,
                MayaPagerActivity.class};
        // Each item is chosen in turn and must start its screen at once.
        for (int i = 0; i < items.length; i++) {
            selectDrawerItem(items[i]);
            assertEquals(screens[i].getName(), nextStarted());
        }
    }

    @Test
    public void shareRateAndMoreStartTheirIntents() {
        selectDrawerItem(R.id.shareItem);
        // Share goes through a chooser, so the send intent is read from its EXTRA_INTENT. Its text
        // ends with the store details path for this package.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + PACKAGE));

        selectDrawerItem(R.id.rateItem);
        // Rate opens the market details link for this package, and more opens a developer page.
        assertEquals("market://details?id=" + PACKAGE, shadowOf(home).getNextStartedActivity().getDataString());
        selectDrawerItem(R.id.moreItem);
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().contains("developer?id="));
    }

    @Test
    public void feedbackMailCarriesTheVersionAndTheDevice() {
        selectDrawerItem(R.id.feedbackItem);
        // The mail also comes wrapped in a chooser. The subject is the app name followed directly
        // by the version, here 1.0.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.getString(R.string.txt_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(home.getString(R.string.app_name) + "1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The device line raises only the first letter of the maker name, as
        // MayaTextHelper.capitalize does.
        String maker = Build.MANUFACTURER.substring(0, 1).toUpperCase() + Build.MANUFACTURER.substring(1);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Device :" + maker));
    }
}
