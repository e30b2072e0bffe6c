/*
 * Builds the app-wide MayaAppOpenAdsHelper at start and holds it in a companion field.
 */
package com.zalrinex.newafghankeyboard.utils

import android.app.Application

class MayaAfghanKeyboard : Application() {

    companion object {
        var appOpenAdHelper: MayaAppOpenAdsHelper? = null
    }

    override fun onCreate() {
        super.onCreate()
        appOpenAdHelper = MayaAppOpenAdsHelper(this)
    }
}
