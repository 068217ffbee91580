/*
 * Tests SceneActivityr on Robolectric with an Intent carrying the "UrlLink" and "title" extras
 * that MainActivity writes. Online it must show the page, both banners and the reward video, and
 * report bidding results as the Constants flags ask. Offline it must build nothing. Back and the
 * activity life cycle must reach the web view. Ad callbacks are observed through log lines under
 * the tags "SceneActivityr" and "RewardVideoAD".
 */
package bdbd.wiex.ditu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import bdbd.wiex.ditu.R;
import bdbd.wiex.ditu.base.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SceneActivityrTest {

    private static final String URL = "https://example.com/shijing";

    /**
     * setup runs create, start and resume; idling the main looper then lets posted work finish
     * before the checks.
     */
    private ActivityController<SceneActivityr> launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SceneActivityr.class)
                .putExtra("UrlLink", URL).putExtra("title", "实景地图");
        ActivityController<SceneActivityr> controller = Robolectric.buildActivity(SceneActivityr.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * The page's web view is the first child of ll_scenes.
     */
    private static WebView webView(SceneActivityr activity) {
        return (WebView) ((ViewGroup) activity.findViewById(R.id.ll_scenes)).getChildAt(0);
    }

    /**
     * Keeps only the messages, in logged order, so a list of expected lines can be compared with
     * equals.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * The bidding flags are static in Constants and outlive a single test, so they are set back to
     * -1 and false to keep a bidding report from leaking into later tests.
     */
    @After
    public void resetBidding() {
        Constants.setIsReportBiddingLoss(-1);
        Constants.setNeedSetBidECPM(false);
    }

    @Test
    public void onlineShowsPageBannersAndRewardVideo() {
        SceneActivityr activity = launch().get();
        assertEquals("实景地图", ((TextView) activity.findViewById(R.id.tv_scenes)).getText().toString());
        ActionBar bar = activity.getSupportActionBar();
        // A set DISPLAY_HOME_AS_UP bit means the up arrow is shown in the action bar.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(URL, shadowOf(webView(activity)).getLastLoadedUrl());
        // A dialog was created during setup, or getLatestDialog would return null here; by now it
        // must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Exactly one view must sit in each of the two banner containers.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner_scenes)).getChildCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner_scenes_top)).getChildCount());
        assertTrue(logs("SceneActivityr").contains("onADShow"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_networks).getVisibility());
    }

    @Test
    public void biddingResultFollowsConstantsFlags() {
        // With neither flag asking for a report, nothing is logged under RewardVideoAD.
        launch();
        assertEquals(new ArrayList<String>(), logs("RewardVideoAD"));

        // Clearing the log before each launch keeps each assertion to that launch's own lines.
        ShadowLog.clear();
        Constants.setIsReportBiddingLoss(Constants.REPORT_BIDDING_LOSS);
        launch();
        // A loss report logs exactly this one line.
        assertEquals(List.of("loss 100 1 WinAdnID"), logs("RewardVideoAD"));

        ShadowLog.clear();
        Constants.setIsReportBiddingLoss(Constants.REPORT_BIDDING_WIN);
        Constants.setNeedSetBidECPM(true);
        launch();
        // Win plus the bid eCPM flag logs the win line first and the bid line second.
        assertEquals(List.of("win 200", "bidECPM 300"), logs("RewardVideoAD"));
    }

    @Test
    public void offlineShowsNoNetworkWithoutPageOrAds() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<SceneActivityr> controller = launch();
        SceneActivityr activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_networks).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_no_networks).getVisibility());
        // Offline, the dialog is closed as well, and no web view, no banner and no SceneActivityr
        // log line appear.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ll_scenes)).getChildCount());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.banner_scenes)).getChildCount());
        assertTrue(logs("SceneActivityr").isEmpty());
        // Teardown must also work when no page or ads were built.
        controller.pause().stop().destroy();
    }

    @Test
    public void backAndLifecycleReachTheWebView() {
        ActivityController<SceneActivityr> controller = launch();
        SceneActivityr activity = controller.get();
        WebView web = webView(activity);
        shadowOf(web).setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        // Each controller step must be forwarded to the web view: pause to onPause, resume to
        // onResume, and destroy to destroy.
        controller.pause();
        assertTrue(shadowOf(web).wasOnPauseCalled());
        controller.resume();
        assertTrue(shadowOf(web).wasOnResumeCalled());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(web).wasDestroyCalled());
    }
}
