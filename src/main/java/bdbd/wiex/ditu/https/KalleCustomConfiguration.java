/*
 * Fetches a url with a plain HTTP GET and reports the outcome asynchronously. getKalle starts a
 * new thread for each call and runs get on it. It then posts either the body or the thrown
 * exception to a Handler on the main looper, so the caller's callback always runs on the main
 * thread.
 */
package bdbd.wiex.ditu.https;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP GET helper. Each call fetches off the main thread and answers its callback once, on the
 * main thread.
 */
public class KalleCustomConfiguration {

    public interface ObjectCallback {

        void onSuccess(String body);

        void onFailure(Exception e);
    }

    public static void getKalle(final String pUrl, final ObjectCallback pObjectCallback) {
        // Bound to the main looper rather than the caller's, so a call made from a background
        // thread still delivers its result on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Any Exception, including the IOException raised below for an error status, goes
                // to onFailure instead of ending the thread silently.
                try {
                    final String body = get(pUrl);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            pObjectCallback.onSuccess(body);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            pObjectCallback.onFailure(e);
                        }
                    });
                }
            }
        }).start();
    }

    private static String get(String pUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(pUrl).openConnection();
        try {
            // Reading the status first makes error codes fail before any body is read: a 404
            // becomes IOException "HTTP 404 for <url>", while codes under 400 fall through to
            // reading.
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + pUrl);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            // Decodes the bytes as UTF-8 whatever charset the server declares.
            return out.toString("UTF-8");
        } finally {
            // Runs whether reading succeeded or threw, so the connection is released after error
            // statuses too.
            connection.disconnect();
        }
    }
}
