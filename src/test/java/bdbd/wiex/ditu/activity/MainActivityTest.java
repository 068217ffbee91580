/*
 * Checks that home-screen buttons start the right scene activity, carrying the button label as
 * title and the matching BottonUrl link.
 */
package bdbd.wiex.ditu.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import bdbd.wiex.ditu.R;
import bdbd.wiex.ditu.base.BottonUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds a fresh home screen on each call, clicks the button, and returns the Intent it tried
     * to start, or null if it started none.
     */
    private static Intent tap(int buttonId) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(buttonId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void buttonOpensSceneWithTitleAndUrl() {
        Intent intent = tap(R.id.btn_weixingditu);
        assertEquals(SceneActivity_2.class.getName(), intent.getComponent().getClassName());
        assertEquals("卫星地图", intent.getStringExtra("title"));
        assertEquals(BottonUrl.WEIXINGDITU, intent.getStringExtra(""));
    }

    @Test
    public void realSceneButtonOpensSceneActivityr() {
        Intent intent = tap(R.id.btn_shijingditu);
        assertEquals(SceneActivityr.class.getName(), intent.getComponent().getClassName());
        // The title extra equals the button's label, which shows the title is taken from the
        // clicked view.
        assertEquals("实景地图", intent.getStringExtra("title"));
        assertEquals(BottonUrl.SHIJINGDITU, intent.getStringExtra("UrlLink"));
    }
}
