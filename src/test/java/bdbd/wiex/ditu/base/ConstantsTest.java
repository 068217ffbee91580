/*
 * Robolectric tests of the Constants helpers: the two ad-filtering web view clients, SSL error
 * handling, opening a url in another app, the connectivity check, and getData. getData's body or
 * failure is checked against a local HTTP server. fetch turns the asynchronous callback into a
 * return value by polling the main looper.
 */
package bdbd.wiex.ditu.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bdbd.wiex.ditu.https.KalleCustomConfiguration;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

    private static final String HOME = "https://map.example.com/page";

    /**
     * A fresh plain Activity for each test serves as the context.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void adRequestsGetAnEmptyResponseOthersLoad() {
        WebView view = new WebView(activity);
        // Both client kinds are put through the same three requests and must answer alike.
        for (WebViewClient client : new WebViewClient[]{
                new Constants.NoAdWebViewClient(activity, HOME), new Constants.NoAdWebViewClientX5(activity, HOME)}) {
            // An ad request gets a response with no data, so the page receives an empty resource
            // in place of the ad.
            WebResourceResponse ad = client.shouldInterceptRequest(view, "https://pos.baidu.com/s?id=1");
            assertNotNull(ad);
            assertNull(ad.getData());
            // A url under the home page must load even though it contains the ad host; null means
            // the web view fetches the request itself.
            assertNull(client.shouldInterceptRequest(view, HOME + "/pos.baidu.com.js"));
            assertNull(client.shouldInterceptRequest(view, "https://cdn.example.org/app.js"));
        }
    }

    @Test
    public void sslErrorCancels() {
        final boolean[] cancelled = {false};
        // View and error are passed as null, so only the handler is exercised here.
        new Constants.NoAdWebViewClient(activity, HOME).onReceivedSslError(null, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void loadUrlOpensAViewIntent() {
        Constants.loadUrl("https://example.com/a", activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/a", intent.getDataString());
    }

    @Test
    public void isConnectedFollowsTheActiveNetwork() {
        // Robolectric starts with an active network, so the check is true until that network is
        // removed.
        assertTrue(Constants.isConnected(activity));
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Constants.isConnected(activity));
    }

    /**
     * Returns the body only when onSuccess ran on the main thread, a marker string when it ran on
     * another thread, the Exception on failure, or null if nothing arrived in time.
     */
    private static Object fetch(String url) throws InterruptedException {
        final Object[] result = new Object[1];
        Constants.getData(url, new KalleCustomConfiguration.ObjectCallback() {
            @Override
            public void onSuccess(String body) {
                result[0] = Looper.myLooper() == Looper.getMainLooper() ? body : "off the main thread";
            }

            @Override
            public void onFailure(Exception e) {
                result[0] = e;
            }
        });
        // Up to 1000 rounds of 10 ms, about 10 seconds: each round sleeps, then runs callbacks
        // posted to the main looper, which only run when it is idled.
        for (int i = 0; i < 1000 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void getDataAnswersWithTheBodyOrTheFailure() throws Exception {
        // Port 0 lets the system pick a free port, read back into base below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> {
            // Non-ASCII text checks that the body is decoded as UTF-8.
            byte[] body = "地图".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            assertEquals("地图", fetch(base + "/ok"));
            // No context is registered for /missing, so the server answers 404, which must arrive
            // as an IOException.
            assertTrue(fetch(base + "/missing") instanceof IOException);
        } finally {
            server.stop(0);
        }
        int closedPort;
        // Binding port 0 and then closing the socket yields a port nothing listens on, so the
        // connection is refused and must also arrive as an IOException.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertTrue(fetch("http://127.0.0.1:" + closedPort + "/") instanceof IOException);
    }
}
