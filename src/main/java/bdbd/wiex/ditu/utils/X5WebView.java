package bdbd.wiex.ditu.utils;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view that SceneActivity_2 builds in code.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }
}
