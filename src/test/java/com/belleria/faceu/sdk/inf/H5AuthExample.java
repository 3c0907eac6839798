/*
 * Shows a host wiring H5AuthEngine to a WebView and letting the page start verification. The
 * WebView prints each URL it is asked to load instead of loading it, so the output is the sequence
 * of calls the page would receive.
 */
package com.belleria.faceu.sdk.inf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.belleria.faceu.sdk.common.inf.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 示例：宿主App如何接入H5验证。运行：mvn -B test -Dtest=H5AuthExample
 */
@RunWith(RobolectricTestRunner.class)
public class H5AuthExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // H5页面：这里把页面收到的每个调用打印出来
        WebView webView = new WebView(activity) {
            @Override
            public void loadUrl(String url) {
                System.out.println(url);
            }
        };
        // The engine object is not kept; the page reaches it only through the interface it
        // registers on the WebView.
        new H5AuthEngine(new CommonParam(activity), webView, true, true, true,
            new IDCardOperation(), new LivenessOperation());

        // 相机前的身份证和人脸
        Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // These are read when the steps run, so filling them after construction works as long as
        // it happens before startAuth.
        CommonEngine.idCardFront = new IDCardFrontInfo("1101", "张三", "男", "1990", "汉", "北京", image, image);
        CommonEngine.idCardBack = new IDCardBackInfo("东城", "2035", image);
        CommonEngine.liveness = new LivenessCompareInfo(0.98, 0.91, 1, "ok", 0, 0.93, image);

        // 页面调用 AuthEngine.startAuth()
        ((H5AuthEngine.JavaScriptinterface) shadowOf(webView).getJavascriptInterface("AuthEngine")).startAuth();
    }
}
