package com.zalrinex.newafghankeyboard.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalrinex.newafghankeyboard.activities.MayaSetupActivity;
import com.zalrinex.newafghankeyboard.activities.MayaSplashActivity;

/**
 * Registered by the setup screen's select step for ACTION_INPUT_METHOD_CHANGED: once the change
 * leaves this app's keyboard as the default, the app moves on to the splash screen.
 */
public class MayaKeyboardChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (MayaSetupActivity.isThisKeyboardSetAsDefaultIME(context)) {
            Intent splash = new Intent(context, MayaSplashActivity.class);
            splash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(splash);
        }
    }
}
