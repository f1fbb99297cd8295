/*
 * Loads a TrueType font from the app's assets and applies it to the given TextView, creating a new
 * Typeface from the asset on every call.
 */
package com.common.base.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontUtil {

    public static void applyImpactFont(Context context,TextView view){
        Typeface font = Typeface.createFromAsset(context.getAssets(),
                "fonts/Impact.ttf");
        view.setTypeface(font);
    }
}
