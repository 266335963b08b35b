package com.melvetix.util;

import android.content.Context;

public class PkgUtil {

    /**
     * The versionName of this package, "" if it cannot be read.
     */
    public static String getAppVersion(Context context) {
        return SystemUtil.getAppVersion(context);
    }
}
