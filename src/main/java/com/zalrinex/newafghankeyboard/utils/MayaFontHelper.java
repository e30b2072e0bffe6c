package com.zalrinex.newafghankeyboard.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/** One step of the font preview chain. */
public class MayaFontHelper {

    /**
     * Sets the typeface on the view and returns the typeface loaded from the next asset path.
     */
    public static Typeface setTypefaceAndLoadNext(TextView textView, Typeface typeface, Context context,
            String nextFontPath) {
        textView.setTypeface(typeface);
        return Typeface.createFromAsset(context.getAssets(), nextFontPath);
    }
}
