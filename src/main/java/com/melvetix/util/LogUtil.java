/*
 * Offers e(tag, msg), which ignores both arguments and always returns 0.
 */
package com.melvetix.util;

public class LogUtil {

    public static int e(String tag, String msg){
        return 0;
    }
}
