/*
 * Holds app-wide static state: ad id strings, GPS and navigation flags, feed settings and
 * bidding-report switches. It also holds small helpers for checking the network, fetching data
 * through KalleCustomConfiguration, opening a URL in another app, and building ad load parameters.
 * The two nested WebViewClient subclasses filter page requests. A URL that does not contain the
 * home URL is checked by ADFilterTool, and a match gets an empty response instead of the real
 * resource. Fields are public, static and mutable, so a change made by any class is seen by every
 * later reader.
 */
package bdbd.wiex.ditu.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bdbd.wiex.ditu.https.KalleCustomConfiguration;
import bdbd.wiex.ditu.utils.ADFilterTool;

import com.qq.e.comm.constants.LoadAdParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Constants {

    /**
     * These start empty and are assigned at runtime. BaseadActivity reads hfKS each time it builds
     * a banner.
     */
    public static String GGKS = "";
    public static String kpkS = "";//开屏广告
    public static String cpks = "";//插屏广告
    public static String hfKS = "";//横幅广告

    public static String xqycr = "3042758623528304";

    /**
     * These are key names, not duration values.
     */
    public static final String MIN_VIDEO_DURATION = "minVideoDuration";
    public static final String MAX_VIDEO_DURATION = "maxVideoDuration";
    public static boolean isGPS = false;
    public static boolean isNavi = false;

    public static String lianLargeImg = "",lianText="",lianSmallImg="",lianLargeLine="",lianTextLine="",lianSmallLine="";
    public static String fangLargeImg = "",fangText="",fangSmallImg="",fangLargeLine="",fangTextLine="",fangSmallLine="";

    public static String jlgg = "3012855629113456";

    public static String hfKSTop = "3072554736008526"; // 顶部
    public static String hfKSMid = "4092752756007847"; // 中部

    public static int REPORT_BIDDING_WIN = 0;
    public static int REPORT_BIDDING_LOSS = 1;
    public static int REPORT_BIDDING_DISABLE = 1;

    private static int sIsReportBiddingLoss = -1;
    /**
     * Stays false until setNeedSetBidECPM is called.
     */
    private static boolean sNeedSetBidECPM = false;

    public static void getData(String pUrl,KalleCustomConfiguration.ObjectCallback pObjectCallback){

        // Hands the call straight to KalleCustomConfiguration. The result comes only through the
        // callback, never as a return value.
        KalleCustomConfiguration.getKalle(pUrl,pObjectCallback);
    }

    public static boolean isConnected(Context context) {
        // Returns true only when the connectivity service exists, an active network exists, and
        // that network reports both connected and the CONNECTED state. If any of these is missing,
        // the result is false, so having no network gives false rather than an exception.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null) {
                if (info.isConnected()) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void loadUrl(String pUrl, Context context) {
        // ACTION_VIEW with the parsed URI lets the system choose which app opens it. startActivity
        // throws ActivityNotFoundException if no app can handle it.
        Uri uri = Uri.parse(pUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    public static List<String> getShield(){
        final List<String> list = new ArrayList<String>();
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();

        return list;
    }

    /**
     * 获取是否需要上报竞价结果
     *
     * @return 初始值为 -1
     */
    public static int isReportBiddingLoss() {
        return sIsReportBiddingLoss;
    }

    public static void setIsReportBiddingLoss(int isLose) {
        sIsReportBiddingLoss = isLose;
    }

    public static void setNeedSetBidECPM(boolean needSetBidECPM) {
        sNeedSetBidECPM = needSetBidECPM;
    }

    public static boolean isNeedSetBidECPM() {
        return sNeedSetBidECPM;
    }

    public static LoadAdParams getLoadAdParams(String customKey) {
        // The value is stored under the key "custom_key" in the developer extra map. A null
        // customKey is stored as null, because HashMap allows null values.
        Map<String, String> map = new HashMap<>();
        map.put("custom_key", customKey);
        LoadAdParams params = new LoadAdParams();
        params.setDevExtra(map);
        return params;
    }

    public static class NoAdWebViewClient extends WebViewClient {
        private Activity context;
        private String homeurl;

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of going on, so a page with an
            // invalid certificate is not shown.
            handler.cancel();
        }

        public NoAdWebViewClient(Activity c, String homeurl) {
            this.context = c;
            this.homeurl = homeurl;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse intercept;
            // A URL that contains homeurl anywhere, even inside a query parameter, skips filtering
            // entirely. homeurl must not be null, because String.contains throws a
            // NullPointerException on null.
            if (!url.contains(homeurl)) {
                if (ADFilterTool.isGg(getShield(), url)) {
                    // A response with null mime type, encoding and data gives the WebView no
                    // content for this resource.
                    intercept = new WebResourceResponse(null, null, null);
                } else if (ADFilterTool.hasAd(context, url)) {
                    intercept = new WebResourceResponse(null, null, null);
                } else {
                    // When nothing matches, the request goes to the default handling, which
                    // returns null and lets the WebView load the resource normally.
                    intercept = super.shouldInterceptRequest(view, url);
                }
            } else {
                intercept = super.shouldInterceptRequest(view, url);
            }
            return intercept;
        }
    }


    /**
     * Filters requests exactly as NoAdWebViewClient does, but does not override
     * onReceivedSslError, so certificate errors get the base WebViewClient handling.
     */
    public static class NoAdWebViewClientX5 extends WebViewClient {
        private Activity context;
        private String homeurl;

        public NoAdWebViewClientX5(Activity c, String homeurl) {
            this.context = c;
            this.homeurl = homeurl;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse intercept;
            if (!url.contains(homeurl)) {
                if (ADFilterTool.isGg(getShield(), url)) {
                    intercept = new WebResourceResponse(null, null, null);
                } else if (ADFilterTool.hasAd(context, url)) {
                    intercept = new WebResourceResponse(null, null, null);
                } else {
                    intercept = super.shouldInterceptRequest(view, url);
                }
            } else {
                intercept = super.shouldInterceptRequest(view, url);
            }
            return intercept;
        }
    }


}
