/*
 * Splash screen that animates the logo and title and starts loading an app-open ad when
 * MayaPurchaseHelper says monetization applies. Each onResume schedules a delayed hand-off to
 * MayaHomeActivity, and onPause cancels it. If the shared ad helper exists, the hand-off shows the
 * ad and opens the home screen only after the ad is dismissed or fails to show. Without the
 * helper, it opens the home screen at once.
 */
package com.zalrinex.newafghankeyboard.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.zalrinex.newafghankeyboard.R
import com.zalrinex.newafghankeyboard.utils.MayaAfghanKeyboard
import com.zalrinex.newafghankeyboard.utils.MayaPurchaseHelper
import q3.b_2

class MayaSplashActivity : AppCompatActivity() {
    var progress: ProgressBar? = null
    var splash_img: ImageView? = null
    var txt_splash_name: TextView? = null
    /**
     * This Handler is created during construction on the main thread, so its posts run there;
     * onResume and onPause share it to schedule and cancel the hand-off.
     */
    private val handler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.maya_activity_splash)

        this.splash_img = findViewById(R.id.ivSplash)
        this.txt_splash_name = findViewById(R.id.tvSplash)
        this.progress = findViewById(R.id.progress_splash)

        val progressDrawable = b_2()
        progress?.indeterminateDrawable = progressDrawable

        // The logo shakes 5 times at 1500 ms each, while the title zooms in once over 1500 ms.
        YoYo.with(Techniques.Shake).repeat(5).duration(1500L).playOn(splash_img)
        YoYo.with(Techniques.ZoomInLeft).repeat(0).duration(1500L).playOn(txt_splash_name)
        initViews()
    }

    private fun initViews() {
        // A throwaway helper is built only for this check; a failed ad load is printed and
        // ignored, so the later hand-off still runs.
        if (MayaPurchaseHelper(this).shouldApplyMonitization()) {
            try {
                MayaAfghanKeyboard.appOpenAdHelper?.loadAppOpenStartAd(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun moveToHomeActivity() {
        if (MayaAfghanKeyboard.appOpenAdHelper != null) {
            // The showed callback only logs, so navigation waits until the ad is dismissed or
            // reports that it failed to show.
            MayaAfghanKeyboard.appOpenAdHelper!!.showAppAppOpenAd(
                this,
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        // finish removes the splash from the back stack, so back from home does
                        // not return here.
                        val homeIntent = Intent(this@MayaSplashActivity, MayaHomeActivity::class.java)
                        startActivity(homeIntent)
                        finish()
                        Log.d("SplashManagerLogs", "Splash onAdDismissedFullScreenContent")
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        val homeIntent = Intent(this@MayaSplashActivity, MayaHomeActivity::class.java)
                        startActivity(homeIntent)
                        finish()
                        Log.d("SplashManagerLogs", "Splash onAdFailedToShowFullScreenContent")
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        Log.d("SplashManagerLogs", "Splash onAdShowedFullScreenContent")
                    }
                })
        } else {
            // With no ad helper, the home screen opens immediately after the delay.
            startActivity(Intent(this, MayaHomeActivity::class.java))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The hand-off runs 6000 ms after the resume, giving the ad load started in onCreate time
        // to finish; onPause cancels it, so it runs once and only while the splash is in front.
        handler.postDelayed({ moveToHomeActivity() }, 6000)
    }

    override fun onPause() {
        super.onPause()
        // A null token removes every pending post on this handler, including a queued
        // moveToHomeActivity.
        handler.removeCallbacksAndMessages(null)
    }
}
