/*
 * Turns a Bitmap into one line of Base64 text holding its JPEG bytes, so an image can travel as a
 * string.
 */
package com.belleria.faceu.sdk.common.tool;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    /**
     * 图片转为JPEG的Base64字符串，没有图片时返回null
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        // NO_WRAP leaves out line breaks, so the string fits in one JSON value.
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
    }
}
