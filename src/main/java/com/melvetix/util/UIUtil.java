/*
 * Converts dp to pixels and reads the screen height, both from the context's display metrics.
 */
package com.melvetix.util;

import android.content.Context;

public class UIUtil {

    public static int dpTopx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5.0, so 5.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
