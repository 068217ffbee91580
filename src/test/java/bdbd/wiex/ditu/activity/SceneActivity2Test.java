/*
 * Drives SceneActivity_2 end to end on Robolectric. Each test opens it with the Intent that
 * SceneActivity_2.start builds from a real home screen. The tests then check the title, the web
 * view's url, client and JavaScript setting, the offline state, back and home handling, and the
 * banner's size, also after rotation. Shared helpers find the web view and check the banner size,
 * so every test reads them the same way.
 */
package bdbd.wiex.ditu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import bdbd.wiex.ditu.R;
import bdbd.wiex.ditu.base.Constants;
import bdbd.wiex.ditu.utils.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SceneActivity2Test {

    private static final String URL = "https://example.com/map";

    /**
     * Going through MainActivity and start, instead of building the Intent here, tests the extras
     * start really writes; the looper is idled after setup so posted work is done before any
     * assertion.
     */
    private ActivityController<SceneActivity_2> launch() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        SceneActivity_2.start(home, "卫星地图", URL);
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<SceneActivity_2> controller = Robolectric.buildActivity(SceneActivity_2.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * The web view is taken as the last child of ll_scene, so any view added to that container
     * after it would break this lookup.
     */
    private static X5WebView webView(SceneActivity_2 activity) {
        ViewGroup parent = activity.findViewById(R.id.ll_scene);
        return (X5WebView) parent.getChildAt(parent.getChildCount() - 1);
    }

    /**
     * The banner must span the screen width, with a height of that width divided by 6.4 and
     * rounded: a 1080-pixel-wide screen gives 169 (168.75 rounded), a 320-wide one gives 50.
     */
    private static void assertBannerFitsScreen(SceneActivity_2 activity) {
        View banner = ((ViewGroup) activity.findViewById(R.id.banner_scene)).getChildAt(0);
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        assertEquals(size.x, banner.getLayoutParams().width);
        assertEquals(Math.round(size.x / 6.4f), banner.getLayoutParams().height);
    }

    @Test
    public void startShowsTitleAndLoadsUrlThroughTheAdFilter() {
        SceneActivity_2 activity = launch().get();
        assertEquals("卫星地图", ((TextView) activity.findViewById(R.id.tv_scene)).getText().toString());
        WebView web = webView(activity);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        // The page must go through the ad-filtering client, not the default one.
        assertTrue(shadowOf(web).getWebViewClient() instanceof Constants.NoAdWebViewClientX5);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_network).getVisibility());
        assertBannerFitsScreen(activity);
        // Constants.hfKS is empty, so the banner answers with no ad, and that is logged.
        assertFalse(ShadowLog.getLogsForTag("AD_DEMO").isEmpty());
    }

    @Test
    public void offlineShowsNoNetworkAndLoadsNothing() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network is what the connectivity check reads as no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SceneActivity_2 activity = launch().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_network).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_no_network).getVisibility());
        // No url was ever loaded, so the page is not requested at all while offline.
        assertNull(shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void backGoesThroughHistoryThenCloses() {
        SceneActivity_2 activity = launch().get();
        WebView web = webView(activity);
        shadowOf(web).setCanGoBack(true);
        // With history present, back is consumed by goBack and the screen stays open.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Without history, back falls through to the activity's default handling, which acts on
        // key up, so both down and up are dispatched; goBack must not be called a second time.
        shadowOf(web).setCanGoBack(false);
        activity.dispatchKeyEvent(back);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeItemCloses() {
        SceneActivity_2 activity = launch().get();
        // android.R.id.home is the id of the action bar's up item.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerFollowsRotation() {
        ActivityController<SceneActivity_2> controller = launch();
        SceneActivity_2 activity = controller.get();
        // Switches the resource qualifiers to landscape, then delivers the new configuration to
        // the running activity.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(new Configuration(activity.getResources().getConfiguration()));
        // The manifest hands rotation to the screen, so it is the same one, re-sized.
        assertEquals(activity, controller.get());
        // The banner must be measured again against the landscape width.
        assertBannerFitsScreen(activity);
    }
}
