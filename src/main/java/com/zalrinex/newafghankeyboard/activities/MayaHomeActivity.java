/*
 * Serves as the app's home screen: tapping a tile opens one of the other screens, and a side
 * drawer offers premium, update, privacy, help, about, feedback, share, rate and more-apps
 * actions. Six tiles share one tap counter, so the first tap and every sixth one after it show a
 * one-second loading dialog and then hand the target intent to MayaAdsHelper along with an
 * interstitial ad. On creation it asks the Play review API for a review flow and checks for an
 * immediate Play update; the drawer's update item starts a flexible update. The activity listens
 * for install-state changes only between onResume and onPause, and when a flexible download
 * finishes it shows a snackbar that restarts the app. Back opens an exit dialog unless the drawer
 * is open, and every onStart asks for the microphone permission if it is missing.
 */
package com.zalrinex.newafghankeyboard.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.zalrinex.newafghankeyboard.R;
import com.zalrinex.newafghankeyboard.utils.MayaAdsHelper;
import com.zalrinex.newafghankeyboard.utils.MayaTextHelper;

/**
 * Acts as both the drawer's item listener and the Play Core install-state listener, so
 * onNavigationItemSelected and onStateUpdate are called from outside this class.
 */
public class MayaHomeActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, InstallStateUpdatedListener {
    /**
     * Shared by the languages, settings, themes, fonts, sounds and dictionary tiles. It starts at
     * 0 and is raised after each check, so taps 1, 7, 13 and so on take the ad path (counter 0, 6,
     * 12 give a remainder of 0), while the taps between open the screen directly.
     */
    private int adDisplayCounter = 0;
    public Toolbar mToolbar;
    /**
     * Looked up in onCreate. Six of these are ad-gated, premium, about and family apps open
     * directly, and help replaces this screen.
     */
    public ConstraintLayout
            layoutLanguages,
            layoutSettings,
            layoutThemes,
            layoutFonts,
            layoutSounds,
            layoutDictionary,
            layoutPremium,
            layoutHelp,
            layoutAbout,
            layoutFamilyApps;

    /*Review*/
    private ReviewInfo inAppReviewInfo;
    /**
     * Created in callForInAppReview and used again in onReviewInfoReceived to launch the flow with
     * this activity.
     */
    public ReviewManager inAppReviewManager;

    /*Update*/
    public AppUpdateManager inAppUpdateManager;

    /**
     * Requested once in onCreate and shared by both update paths, so a flexible update started
     * from the drawer works from the info fetched at creation; onResume asks for fresh info
     * instead.
     */
    public Task<AppUpdateInfo> inAppUpdateInfoTask;

    /**
     * The main content container, which onDrawerSlide shifts and shrinks while the drawer moves.
     */
    public LinearLayout holder;

    /**
     * Static, so one dialog is shared by every caller of showLoading and hideLoading; a new
     * showLoading replaces whatever dialog is stored here, and onDestroy clears it.
     */
    public static ProgressDialog progressDialog;
    /**
     * Replaced on every ad-gated tap. It is built with no looper argument on the main thread, so
     * its delayed runnables also run on the main thread.
     */
    private Handler handler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below and before showBannerAds, which looks up
        // the banner container in it.
        setContentView(R.layout.maya_activity_home);
        // The application context is preferred so the update manager, which outlives this
        // activity, does not hold the activity; the activity is only the fallback when that
        // context is null.
        Context applicationContext = getApplicationContext();
        inAppUpdateManager = AppUpdateManagerFactory.create(applicationContext
                == null ? this : applicationContext);
        // Starts the asynchronous update query; requestImmediateAppUpdate and
        // requestFlexibleAppUpdate attach listeners to this same task.
        inAppUpdateInfoTask = inAppUpdateManager.getAppUpdateInfo();
        // The review and update calls only start asynchronous work, so their results arrive after
        // the rest of onCreate has finished.
        callForInAppReview();
        callForInAppUpdate();
        showBannerAds();
        loadFullScreenAd();

        setTitle(getString(R.string.app_name));
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        holder = findViewById(R.id.holder);
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's navigation icon, and its onDrawerSlide
        // override also animates the content.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawer, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // slideOffset runs from 0 (closed) to 1 (open). With a 300px drawer at offset 0.5
                // the content moves 150px and scales to 0.95; fully open, it moves 300px and
                // scales to 0.9.
                float slideX = drawerView.getWidth() * slideOffset;
                holder.setTranslationX(slideX);
                holder.setScaleX(1 - (slideOffset / 10));
                holder.setScaleY(1 - (slideOffset / 10));
                // Calling super keeps the toggle's own icon animation in step with the slide.
                super.onDrawerSlide(drawerView, slideOffset);
            }
        };
        // Register the toggle as a drawer listener
        drawer.addDrawerListener(drawerToggle);
        // Makes the toolbar icon match whether the drawer is currently open or closed.
        drawerToggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        layoutLanguages = findViewById(R.id.layoutLanguages);
        layoutSettings = findViewById(R.id.layoutSettings);
        layoutThemes = findViewById(R.id.layoutThemes);
        layoutFonts = findViewById(R.id.layoutFonts);
        layoutSounds = findViewById(R.id.layoutSounds);
        layoutDictionary = findViewById(R.id.layoutDictionary);
        layoutPremium = findViewById(R.id.layoutPremium);
        layoutHelp = findViewById(R.id.layoutHelp);
        layoutAbout = findViewById(R.id.layoutAbout);
        layoutFamilyApps = findViewById(R.id.layoutFamilyApps);

        layoutLanguages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MayaHomeActivity.this, MayaLanguagesActivity.class);
                // The ad path shows the loading dialog, waits 1000 ms on the handler, then hides
                // the dialog and passes the intent and MayaAdsHelper.staticInterstitialAd to
                // callForAdBeforeNewActivity; this branch never calls startActivity itself.
                if (adDisplayCounter % 6 == 0) {
                    handler = new Handler();
                    showLoading(MayaHomeActivity.this);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading(MayaHomeActivity.this);
                            MayaAdsHelper.callForAdBeforeNewActivity(MayaHomeActivity.this,
                                    MayaAdsHelper.staticInterstitialAd,
                                    intent);
                            Log.d("Handler", "Running Handler");
                        }
                    }, 1000);
                } else {
                    startActivity(intent);
                }
                // Raised on both branches and right away, before the delayed runnable runs, so a
                // second tap within that second already sees the new count.
                adDisplayCounter++;
            }
        });

        // Uses the same ad gate as the languages tile and advances the same counter.
        layoutSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MayaHomeActivity.this, MayaSettingsActivity.class);
                if (adDisplayCounter % 6 == 0) {
                    handler = new Handler();
                    showLoading(MayaHomeActivity.this);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading(MayaHomeActivity.this);
                            MayaAdsHelper.callForAdBeforeNewActivity(MayaHomeActivity.this,
                                    MayaAdsHelper.staticInterstitialAd,
                                    intent);
                            Log.d("Handler", "Running Handler");
                        }
                    }, 1000);
                } else {
                    startActivity(intent);
                }
                adDisplayCounter++;
            }
        });

        // Same gate and shared counter as the tiles above.
        layoutThemes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MayaHomeActivity.this, MayaThemeActivity.class);
                if (adDisplayCounter % 6 == 0) {
                    handler = new Handler();
                    showLoading(MayaHomeActivity.this);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading(MayaHomeActivity.this);
                            MayaAdsHelper.callForAdBeforeNewActivity(MayaHomeActivity.this,
                                    MayaAdsHelper.staticInterstitialAd,
                                    intent);
                            Log.d("Handler", "Running Handler");
                        }
                    }, 1000);
                } else {
                    startActivity(intent);
                }
                adDisplayCounter++;
            }
        });

        layoutFonts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MayaHomeActivity.this, MayaFontStylesActivity.class);
                if (adDisplayCounter % 6 == 0) {
                    handler = new Handler();
                    showLoading(MayaHomeActivity.this);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading(MayaHomeActivity.this);
                            MayaAdsHelper.callForAdBeforeNewActivity(MayaHomeActivity.this,
                                    MayaAdsHelper.staticInterstitialAd,
                                    intent);
                            Log.d("Handler", "Running Handler");
                        }
                    }, 1000);
                } else {
                    startActivity(intent);
                }
                adDisplayCounter++;
            }
        });

        // Same gate and shared counter as the tiles above.
        layoutSounds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MayaHomeActivity.this, MayaSoundSettingsActivity.class);
                if (adDisplayCounter % 6 == 0) {
                    handler = new Handler();
                    showLoading(MayaHomeActivity.this);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading(MayaHomeActivity.this);
                            MayaAdsHelper.callForAdBeforeNewActivity(MayaHomeActivity.this,
                                    MayaAdsHelper.staticInterstitialAd,
                                    intent);
                            Log.d("Handler", "Running Handler");
                        }
                    }, 1000);
                } else {
                    startActivity(intent);
                }
                adDisplayCounter++;
            }
        });

        // Same gate and shared counter as the tiles above.
        layoutDictionary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MayaHomeActivity.this, MayaDictionaryActivity.class);
                if (adDisplayCounter % 6 == 0) {
                    handler = new Handler();
                    showLoading(MayaHomeActivity.this);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading(MayaHomeActivity.this);
                            MayaAdsHelper.callForAdBeforeNewActivity(MayaHomeActivity.this,
                                    MayaAdsHelper.staticInterstitialAd,
                                    intent);
                            Log.d("Handler", "Running Handler");
                        }
                    }, 1000);
                } else {
                    startActivity(intent);
                }
                adDisplayCounter++;
            }
        });

        // Opens directly and leaves adDisplayCounter unchanged.
        layoutPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MayaHomeActivity.this, MayaPremiumActivity.class);
                startActivity(intent);
            }
        });

        layoutHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MayaHomeActivity.this, MayaPagerActivity.class);
                startActivity(intent);
                // Closing this activity means back from MayaPagerActivity does not return to this
                // instance.
                finish();
            }
        });

        layoutAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MayaHomeActivity.this, MayaAboutActivity.class);
                startActivity(intent);
            }
        });

        layoutFamilyApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MayaHomeActivity.this, MayaFamilyAppsActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Dismisses only a dialog that is showing. The static reference stays set until the next
     * showLoading or until onDestroy clears it.
     */
    public static void hideLoading(Activity activity) {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Any earlier dialog is dismissed and dropped first, so at most one loading dialog is held.
     * The new one cannot be cancelled by the user and closes only through hideLoading.
     */
    public static void showLoading(Activity activity) {
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait..");
        progressDialog.setCancelable(false);

        // A newly built dialog is never showing, so the test that matters is isFinishing: no
        // dialog is shown for an activity that is closing.
        if (!progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.show();
        }
    }

    /*Request for review*/
    private void callForInAppReview() {
        Context applicationContext = getApplicationContext();
        // Falls back to the activity when the application context is null, as onCreate does for
        // the update manager.
        Context context = applicationContext == null ? this : applicationContext;
        inAppReviewManager = ReviewManagerFactory.create(context);
        // Without the Play Store the request completes with an error task, so
        // onReviewInfoReceived still runs and takes its failure branch.
        Task<ReviewInfo> request = inAppReviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> onReviewInfoReceived(task));
    }

    /*On the Result of In App Reivew*/
    private void onReviewInfoReceived(Task<ReviewInfo> task) {
        // On success the flow is launched at once with the received info; on failure the stored
        // info is set back to null and nothing is shown.
        if (task.isSuccessful()) {
            // We can get the ReviewInfo object
            ReviewInfo info = task.getResult();
            inAppReviewInfo = info;
            // The review flow is hosted by this activity, and the returned task completes whether
            // or not anything was displayed.
            Task<Void> flow = inAppReviewManager.launchReviewFlow(this, info);
            // Both tasks are passed along; the log below reflects the review flow, flowTask.
            flow.addOnCompleteListener(flowTask -> onReviewTaskComplete(task, flowTask));
        } else {
            // There was some problem, continue regardless of the result.
            Log.d("AppTranslator:", "Review object Failed");
            inAppReviewInfo = null;
        }
    }

    /**
     * Logs only; neither outcome changes any state.
     */
    private static void onReviewTaskComplete(
            Task<ReviewInfo> task,
            Task<Void> flowTask) {
        if (flowTask.isSuccessful()) {
            Log.d("AppTranslator:", "Review Task Done");
        } else {
            // There was some problem, continue regardless of the result.
            Log.d("AppTranslator:", "Review Task Failed");
        }
    }

    /*Request Fro In App Update*/
    private void callForInAppUpdate() {
        // At startup only an immediate update is tried; a flexible update happens only through the
        // drawer's update item.
        requestImmediateAppUpdate();
    }

    /*Looks up update info for a flexible update*/
    private void requestFlexibleAppUpdate() {
        Task<AppUpdateInfo> appUpdateInfoTask = inAppUpdateInfoTask;
        // Only a success listener is attached, so a failed lookup passes silently. MAIN_THREAD
        // delivers the callback on the UI thread, where the update flow starts an activity.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, (AppUpdateInfo appUpdateInfo) -> {
            onFlexibleUpdateInfo(appUpdateInfo);
        });
    }

    /*Starts a flexible update when one is available*/
    private void onFlexibleUpdateInfo(AppUpdateInfo appUpdateInfo) {
        // Both the availability and the allowed-type checks must hold; otherwise nothing happens.
        if (
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        ) {
            try {
                // Request code 2 marks the flexible flow when its result comes back in
                // onActivityResult.
                inAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, MayaHomeActivity.this, 2);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /*Looks up update info for an immediate update*/
    private void requestImmediateAppUpdate() {
        Task<AppUpdateInfo> appUpdateInfoTask = inAppUpdateInfoTask;
        // Same shared task as the flexible path; a listener added after the task has finished
        // still runs at once.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, (AppUpdateInfo appUpdateInfo) -> {
            onImmediateUpdateInfo(appUpdateInfo);
        });
    }

    /*Starts an immediate update when one is available*/
    private void onImmediateUpdateInfo(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                // Request code 1 marks the immediate flow in onActivityResult.
                inAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MayaHomeActivity.this, 1);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /*To Install update when Flexible Update completed*/
    private void popupSnackbarForCompleteUpdate() {
        // The search starts at the update progress bar. If that id isn't in the layout, view is
        // null, the loop ends at once, and the exception below is thrown.
        View view = findViewById(R.id.updateProgressBar);
        ViewGroup parentGroup = null;
        // Walk up to a CoordinatorLayout or the content frame to host the snackbar
        do {
            // A CoordinatorLayout is taken as soon as it is found, and so is the window's content
            // frame.
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                // Any other FrameLayout is kept as a fallback while the walk goes on upward, and
                // each FrameLayout found higher up replaces it.
                parentGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        // Thrown only when the path from the start view holds neither a CoordinatorLayout nor a
        // FrameLayout.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        // LENGTH_INDEFINITE keeps the snackbar up until the user acts on it or it is replaced.
        Snackbar snackbar = Snackbar.make(parentGroup, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        // completeUpdate asks Play Core to install the downloaded flexible update, which restarts
        // the app.
        snackbar.setAction("RESTART", clickedView -> inAppUpdateManager.completeUpdate());
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();
    }

    /*ACtivity Result*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 (immediate) shows its toast and returns, code 2 (flexible) breaks to the same
        // toasts below, and any other code returns without a message. Result codes other than OK
        // and CANCELED show nothing.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Toast.makeText(this, "App is updated successfully.", Toast.LENGTH_SHORT).show();
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, "App Update failed\n" +
                            "Try again later.", Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                break;
            default:
                return;
        }
        if (resultCode == RESULT_OK) {
            Toast.makeText(this, "App is updated successfully.", Toast.LENGTH_SHORT).show();
        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(this, "App Update failed\n" +
                    "Try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The drawer is looked up again on each press rather than kept in a field.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open start drawer is closed by the back press instead of opening the exit dialog.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Each back press that reaches here inflates and shows a new dialog.
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.maya_apps_dialog, null);
            final Dialog dialogExit = new Dialog(this);
            dialogExit.setContentView(dialogView);
            // Because it cannot be cancelled, neither back nor an outside touch closes it; only
            // Cancel or Exit do.
            dialogExit.setCancelable(false);
            dialogExit.setTitle("DO your want");
            dialogExit.show();

            CardView cvAppAllLangKeyboard = dialogView.findViewById(R.id.cvAppAllLangKeyboard);
            CardView cvAppTranslator = dialogView.findViewById(R.id.cvAppTranslator);
            CardView cvAppCamTranslator = dialogView.findViewById(R.id.cvAppCamTranslator);
            CardView cvAppVpn = dialogView.findViewById(R.id.cvAppVpn);
            CardView cvAppQRCode = dialogView.findViewById(R.id.cvAppQRCode);
            CardView cvCancel = dialogView.findViewById(R.id.cvCancel);
            CardView cvExit = dialogView.findViewById(R.id.cvExit);

            cvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogExit.dismiss();
                }
            });

            cvExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogExit.dismiss();
                    // Exit closes the dialog first and then finishes the activity.
                    finish();
                }
            });

            // The app cards open their links through openExternalLink and leave the dialog
            // showing.
            cvAppAllLangKeyboard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openExternalLink("https://apps.example/keyboard");
                }
            });

            cvAppTranslator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openExternalLink("https://apps.example/translator");
                }
            });

            cvAppCamTranslator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openExternalLink("https://apps.example/camera-translator");
                }
            });

            cvAppVpn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openExternalLink("https://apps.example/vpn");
                }
            });

            cvAppQRCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openExternalLink("https://apps.example/qr-code");
                }
            });
        }
    }

    /**
     * Any failure, whether parsing the link or finding no app to view it, is only printed, so the
     * user gets no message.
     */
    private void openExternalLink(String link) {
        try {
            Uri uri = Uri.parse(link);
            Intent linkIntent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(linkIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when an item in the navigation menu is selected.
     *
     * @param item The selected item
     * @return true to display the item as the selected item
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.

        int id = item.getItemId();

        // The first chain handles premium, update, privacy and help; help also finishes this
        // activity.
        if (id == R.id.premiumItem) {
            startActivity(new Intent(MayaHomeActivity.this, MayaPremiumActivity.class));
        } else if (id == R.id.updateItem) {
            requestFlexibleAppUpdate();
        } else if (id == R.id.privacyItem) {
            startActivity(new Intent(MayaHomeActivity.this, MayaPrivacyPolicyActivity.class));
        } else if (id == R.id.helpItem) {
            startActivity(new Intent(MayaHomeActivity.this, MayaPagerActivity.class));
            finish();
        }
        // This second chain runs after the first, but since each test compares against a different
        // id, at most one branch of both chains runs for a given item.
        if (id == R.id.aboutItem) {
            startActivity(new Intent(MayaHomeActivity.this, MayaAboutActivity.class));

        } else if (id == R.id.feedbackItem) {
            sendEmail();
        } else if (id == R.id.shareItem) {
            //share
            String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
            // The shared text is the link_txt string, a newline, and the store page address built
            // from this package name.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareSubText = "";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                    shareSubText);
            sharingIntent.putExtra(Intent.EXTRA_TEXT,
                    getString(R.string.link_txt) + "\n" + shareBody);
            startActivity(Intent.createChooser(sharingIntent,
                    getString(R.string.app_name)));

        } else if (id == R.id.rateItem) {
            try {
                // The market scheme needs an installed store app. If none exists, the
                // ActivityNotFoundException is printed and nothing opens.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.moreItem) {
            try {
                // The developer page opens in whatever app handles that web address; failures are
                // only printed.
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps+Studio");
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);

                try {
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The drawer closes after every item, including help, which has already called finish, and
        // returning true marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public void sendEmail() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getWindowManager();
        // The pixel size of the default display goes into the feedback mail body.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int screenH = displayMetrics.heightPixels;
        int screenW = displayMetrics.widthPixels;
        String versionName = "";
        PackageManager manager = getApplicationContext().getPackageManager();
        PackageInfo info = null;
        try {
            // Flags 0 returns the package's basic info, which includes versionName.
            info = manager.getPackageInfo(
                    getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionName = info.versionName;

        Intent Email = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle mail.
        Email.setType("message/rfc822");
        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().
                getString(R.string.txt_email)});
        // The app name and version are joined with no separator; for example "Keyboard" and "2.0"
        // give "Keyboard2.0".
        Email.putExtra(Intent.EXTRA_SUBJECT, getResources().
                getString(R.string.app_name) + versionName);
        // The body reports the device name, SDK level and screen size ahead of the prompt, so each
        // report arrives with that context.
        String text = "\n Device :" + getDeviceName() +
                "\n System Version:" + Build.VERSION.SDK_INT +
                "\n Display Height  :" + (screenH) + "px" + "\n Display Width  :" + (screenW) + "px" + "\n\n" + "Have a problem? Please share it with us and we will do our best to solve it!" + "\n";
        Email.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(Email, "Send Email"));
    }

    private String getDeviceName() {
        String deviceMan = Build.MANUFACTURER;
        String deviceModel = Build.MODEL;
        // The check is case-sensitive. Manufacturer "abc" with model "abc 100" sends only the
        // model to capitalize; with model "ABC 100" the two are joined as capitalize("abc") + "
        // ABC 100".
        if (deviceModel.startsWith(deviceMan)) {
            return MayaTextHelper.capitalize(deviceModel);
        } else {
            return MayaTextHelper.capitalize(deviceMan) + " " + deviceModel;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runtime permission requests exist only from API 23, so older devices skip the check.
        if (Build.VERSION.SDK_INT >= 23) {
            checkForPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 here is the one checkForPermissions uses; it is separate from the
        // activity-result codes handled in onActivityResult.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Check the request code matches the one we're using:
        if (requestCode == 1) {
            // Check if the response contains the RECORD_AUDIO permission:
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permissions are granted!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void checkForPermissions() {
        // This runs on every onStart, so if the user denies the request, requestPermissions is
        // called again the next time the activity starts.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
    }

    private void showBannerAds() {
        LinearLayout bannerAdContainer = findViewById(R.id.bannerContainer);

        // The banner is placed into the bannerContainer view of the layout set in onCreate.
        MayaAdsHelper.loadAppAdMobBanner(this, bannerAdContainer);
    }

    private void loadFullScreenAd() {
        // Called once per onCreate, before any tile can be tapped.
        MayaAdsHelper.loadAppAdFullScreenAd(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregisterListener call in onPause, so onStateUpdate hears of downloads
        // whenever this activity is in front.
        inAppUpdateManager.registerListener(this);
        // Checks that the update is not stalled during 'onResume()'.
        // However, you should execute this check at all app entry points.
        inAppUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                        appUpdateInfo -> {
                            // If the update is downloaded but not installed,
                            // notify the user to complete the update.
                            onResumeUpdateStatus(appUpdateInfo);
                        });
    }

    @Override
    public void onPause() {
        // The listener is removed before super.onPause, which mirrors the registration done after
        // super.onResume.
        inAppUpdateManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The shared loading dialog holds this activity, so it is closed and let go with it.
        hideLoading(this);
        // Clearing the static field drops the reference to a dialog built for this activity, so
        // the next showLoading starts fresh.
        progressDialog = null;
        super.onDestroy();
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // Only the DOWNLOADED state triggers the restart snackbar; every other state is ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // After the update is downloaded, show a notification
            // and request user confirmation to restart the app.
            popupSnackbarForCompleteUpdate();
        }
    }

    /*For In App Update*/
    private void onResumeUpdateStatus(AppUpdateInfo appUpdateInfo) {
        // Covers a download that finished while the activity was paused and its listener was
        // unregistered; the restart snackbar is still shown on return.
        if (appUpdateInfo.installStatus()
                == InstallStatus.DOWNLOADED) {
            popupSnackbarForCompleteUpdate();
        }
    }
}
