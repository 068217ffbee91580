// Stand-in for the ad SDK's banner view: an empty FrameLayout. No ad network here: loadAD answers
// on the main thread, onNoAD for an empty position id, onADReceive for any other.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {

    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (posId == null || posId.isEmpty()) {
                    listener.onNoAD(new AdError(AdError.NO_POSITION_ID, "empty position id"));
                } else {
                    listener.onADReceive();
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
