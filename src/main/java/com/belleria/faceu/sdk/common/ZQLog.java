/*
 * Passes debug messages straight to Android's Log.d with the given tag, adding nothing.
 */
package com.belleria.faceu.sdk.common;

import android.util.Log;

public class ZQLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
