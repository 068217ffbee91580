// Stand-in for the ad SDK's reward video. No ad network here: loadAD answers on the main thread,
// onError for an empty position id, else onADLoad then onVideoCached. showAD calls onADShow and
// marks the ad shown. Bidding reports are written to the log under the tag "RewardVideoAD".
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {

    private static final String TAG = "RewardVideoAD";
    private static final long LIFETIME_MS = 30 * 60 * 1000;

    private final String posId;
    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn,
                         String token) {
        this(context, posId, listener, volumeOn);
    }

    /**
     * The real SDK passes these options on so its server can verify rewards; this stub ignores
     * them.
     */
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void setLoadAdParams(LoadAdParams params) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (posId == null || posId.isEmpty()) {
                    listener.onError(new AdError(AdError.NO_POSITION_ID, "empty position id"));
                    return;
                }
                expireTimestamp = SystemClock.elapsedRealtime() + LIFETIME_MS;
                shown = false;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public int getRewardAdType() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }

    public int getECPM() {
        return -1;
    }

    public int getVideoDuration() {
        return 0;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        Log.i(TAG, "loss " + price + " " + reason + " " + adnId);
    }

    public void sendWinNotification(int price) {
        Log.i(TAG, "win " + price);
    }

    public void setBidECPM(int price) {
        Log.i(TAG, "bidECPM " + price);
    }

    public VideoAdValidity checkValidity() {
        if (shown) {
            return VideoAdValidity.SHOWED;
        }
        return SystemClock.elapsedRealtime() > expireTimestamp ? VideoAdValidity.OVERDUE : VideoAdValidity.VALID;
    }

    /**
     * Unlike the real SDK, which opens a full-screen video and later reports exposure, reward,
     * completion and close, this stub fires none of those callbacks, so code waiting on onReward
     * or onADClose never runs.
     */
    public void showAD(Activity activity) {
        shown = true;
        listener.onADShow();
    }
}
