// Stand-in helper shared by the Google Mobile Ads full-screen ads (AppOpenAd, InterstitialAd):
// holds the content callback; show() reports "shown", then "dismissed", on the main thread.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAdStandIn {

    private FullScreenContentCallback fullScreenContentCallback;

    protected FullScreenAdStandIn() {
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            FullScreenContentCallback shown = fullScreenContentCallback;
            if (shown != null) {
                shown.onAdShowedFullScreenContent();
            }
            handler.post(() -> {
                FullScreenContentCallback dismissed = fullScreenContentCallback;
                if (dismissed != null) {
                    dismissed.onAdDismissedFullScreenContent();
                }
            });
        });
    }

    // Runs the task on the main thread after the caller returns.
    public static void postToMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
