/*
 * Loads, holds and shows one app-open ad, and counts a loaded ad as usable for four hours.
 * loadAppOpenStartAd requests an ad only when none is usable, and its callback stores the ad and
 * its load time for isOpenAdAvailable to check. showAppAppOpenAd shows the stored ad and wraps the
 * caller's callback in ShowCallback, which drops the ad after it is dismissed or fails to show.
 * The shared isShowingAd flag blocks a second show while one is on screen.
 */
package com.zalrinex.newafghankeyboard.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.zalrinex.newafghankeyboard.R

import java.util.Date

class MayaAppOpenAdsHelper(private val myAppClass: MayaAfghanKeyboard) : LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private val TAG = "AppOpenAdHelper:"
    /**
     * Set only by a successful load and cleared by ShowCallback; null means nothing to show.
     */
    var mAppOpenAd: AppOpenAd? = null
    private var mLoadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var mRunningActivity: Activity? = null
    /**
     * Wall-clock milliseconds of the last successful load; 0 until then.
     */
    private var mTimeHelper: Long = 0

                              // 4 hours
    fun isOpenAdAvailable() = mAppOpenAd != null && checkForLoadingTime(4)

    /**
     * With maxHours 4 the limit is 14,400,000 ms, so an ad loaded 3 h 59 m ago passes and one
     * loaded exactly 4 h ago fails.
     */
    private fun checkForLoadingTime(maxHours: Long): Boolean {
        val dateToCompare = Date().time - mTimeHelper
        val numMillisecondsPerHour: Long = 3600000
        return (dateToCompare < numMillisecondsPerHour * maxHours)
    }

    fun loadAppOpenStartAd(givenContext: Context) {
        // An ad older than four hours counts as unavailable, so a new one is requested and
        // replaces it once loaded.
        if (isOpenAdAvailable()) {
            Log.d(TAG, "Already available App Open Ad ")
        } else {
            Log.d(TAG, "Requesting App Open Ad ")
            mLoadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                // Failure only logs; mAppOpenAd keeps its old value and no retry is made here.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.d(TAG, "onAppOpenAdFailedToLoad : Error: $loadAdError")
                }

                override fun onAdLoaded(openAd: AppOpenAd) {
                    super.onAdLoaded(openAd)
                    mAppOpenAd = openAd
                    mTimeHelper = Date().time
                }
            }
            val request = AdRequest.Builder().build()
            val orientation = AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT
            // The application object is the load context; givenContext only supplies the ad unit
            // id.
            AppOpenAd.load(
                myAppClass,
                givenContext.getString(R.string.app_open_ad_id),
                request,
                orientation,
                mLoadCallback!!
            )
        }
    }

    companion object {
        /**
         * Shared by all instances through the companion object.
         */
        var isShowingAd = false
    }

    init {
        // Each constructed helper registers its own set of callbacks.
        myAppClass.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        Log.d(TAG, "OnLifecycleEvent onStop")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
    }

    fun showAppAppOpenAd(activity: AppCompatActivity?, callback: FullScreenContentCallback?) {
        if (!isShowingAd && isOpenAdAvailable()) {
            val shoCallback = ShowCallback(callback)
            mAppOpenAd!!.show(activity)
            mAppOpenAd!!.fullScreenContentCallback = shoCallback
        } else {
            Log.d(TAG, "Can not show ad. Fetching Ad")
            callback?.onAdDismissedFullScreenContent()
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        mRunningActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        mRunningActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    /**
     * Clears the reference whichever activity is destroyed.
     */
    override fun onActivityDestroyed(activity: Activity) {
        mRunningActivity = null
    }

    inner class ShowCallback(private val listener: FullScreenContentCallback?) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            listener?.onAdDismissedFullScreenContent()
            mAppOpenAd = null
            isShowingAd = false
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            listener?.onAdFailedToShowFullScreenContent(adError)
            // An ad that failed to show is dropped too, so the next load call requests a new one.
            mAppOpenAd = null
        }

        override fun onAdShowedFullScreenContent() {
            isShowingAd = true
            listener?.onAdShowedFullScreenContent()
        }
    }
}
