/*
 * Runs H5AuthEngine against a WebView whose loadUrl records each URL instead of loading it. The
 * test then joins the chunked results the page would receive and checks their order and contents.
 * @Before puts a fixed card and liveness result into CommonEngine's static fields, and each test
 * adjusts them before starting the flow through the AuthEngine JavaScript interface.
 */
package com.belleria.faceu.sdk.inf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Base64;
import android.webkit.WebView;

import com.belleria.faceu.sdk.common.inf.*;
import com.belleria.faceu.sdk.common.model.NewIDCardInFo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class H5AuthEngineTest {

    private final List<String> mUrls = new ArrayList<>();

    private final List<JSONObject> mResults = new ArrayList<>();

    /**
     * Operation types of the finished results, joined in the order they arrived, for example
     * "124".
     */
    private String mTypes = "";

    @Before
    public void putCardAndFace() {
        // A seeded 64x64 image of random pixels (4096 ints) gives a long JPEG, so its result is
        // expected to span several URLs.
        Bitmap card = Bitmap.createBitmap(new Random(1).ints(4096).toArray(), 64, 64, Bitmap.Config.ARGB_8888);
        CommonEngine.idCardFront = new IDCardFrontInfo("1101", "张三", "男", "1990", "汉", "北京", card, null);
        CommonEngine.idCardBack = new IDCardBackInfo("东城", "2035", null);
        // Static fields outlive a test, so corrections are cleared here; a test that wants a
        // correction result sets them afterwards.
        CommonEngine.newIDCardInFo = null;
        CommonEngine.liveness = new LivenessCompareInfo(0.98, 0.91, 1, "ok", 0, 0.93, null);
    }

    // 页面一侧：按 notifyAuthResult(type, i, num, {"key": part}) 拼回每个结果
    private void startAuth(boolean isOcrFirst, boolean realAuth, boolean isNeedFaceCompare) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity) {
            @Override
            public void loadUrl(String url) {
                mUrls.add(url);
            }
        };
        new H5AuthEngine(new CommonParam(activity), webView, isOcrFirst, realAuth, isNeedFaceCompare,
            new IDCardOperation(), new LivenessOperation());
        ((H5AuthEngine.JavaScriptinterface) shadowOf(webView).getJavascriptInterface("AuthEngine")).startAuth();
        // The loop runs after startAuth returns, so it relies on every result having reached
        // loadUrl by then.
        String parts = "";
        for (String url : mUrls) {
            // Drops a fixed 39-character prefix and the final character. The split keeps at most
            // four pieces, so commas inside the JSON argument stay in args[3].
            String[] args = url.substring(39, url.length() - 1).split(",", 4);
            parts += new JSONObject(args[3]).getString("key");
            // With num 3, chunks 0, 1 and 2 are joined, and the text is parsed when index 2
            // arrives.
            if (Integer.parseInt(args[1]) == Integer.parseInt(args[2]) - 1) {
                JSONObject result = new JSONObject(parts);
                assertEquals(args[0], result.getString("operationType"));
                mTypes += args[0];
                mResults.add(result);
                parts = "";
            }
        }
    }

    private JSONObject data(int index) throws Exception {
        return mResults.get(index).getJSONObject("data");
    }

    @Test
    public void ocrFirstWithFaceCompare() throws Exception {
        startAuth(true, false, false);
        assertEquals("124", mTypes);
        // Three results but more than three URLs means at least one result came in several chunks.
        assertTrue(mUrls.size() > 3);
        assertEquals(mResults.get(0).getString("zqOrderId"), mResults.get(1).getString("zqOrderId"));
        assertEquals("张三", data(0).getString("name"));
        byte[] jpeg = Base64.decode(data(0).getString("frontCardImage"), Base64.DEFAULT);
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertEquals(0.91, data(2).getDouble("similarity"), 0);
        // Real-name checking is off, so this score is 0, while the 0.91 similarity passes through.
        assertEquals(0, data(2).getDouble("realAuthSimilarity"), 0);
    }

    @Test
    public void livenessFirstRealAuthWithCorrections() throws Exception {
        // A correction adds a fourth result; the first result carries the liveness scores and the
        // last carries the corrected name.
        CommonEngine.newIDCardInFo = new NewIDCardInFo("李四", "1102", "男", "1990", "汉", "北京", "东城", "2035");
        startAuth(false, true, false);
        assertEquals("4123", mTypes);
        assertEquals(0, data(0).getDouble("similarity"), 0);
        assertEquals(0.93, data(0).getDouble("realAuthSimilarity"), 0);
        assertEquals("李四", data(3).getString("newName"));
    }

    @Test
    public void nothingInFrontOfCamera() throws Exception {
        // With no card and no face, both steps report errors with type 0, and the ID card error
        // comes first.
        CommonEngine.idCardFront = null;
        CommonEngine.liveness = null;
        startAuth(true, false, true);
        assertEquals("00", mTypes);
        assertEquals(-1, mResults.get(0).getInt("resultCode"));
        assertEquals("no id card", mResults.get(0).getString("resultMessage"));
    }
}
