/*
 * Shows a web page through AgentWeb between two banner ads, and on arrival loads a reward video ad
 * that plays as soon as it has loaded. onCreate reads the URL and title from the intent and shows
 * a loading dialog. If connected, it builds the reward ad, starts its load, then calls initData to
 * load both banners, create the AgentWeb view and install a client that injects page-trimming
 * scripts. isNetWork records whether that path ran, and the lifecycle methods use it to tell
 * whether mAgentWeb exists. The reward ad callbacks mostly log, and the banner callbacks are
 * empty.
 */
package bdbd.wiex.ditu.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bdbd.wiex.ditu.R;
import bdbd.wiex.ditu.base.Constants;
import bdbd.wiex.ditu.view.LoadingDialog;

import com.blankj.utilcode.util.MapUtils;
import com.just.agentweb.AgentWeb;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class SceneActivityr extends AppCompatActivity implements UnifiedBannerADListener,
        RewardVideoADListener {
    private static final String TAG = "SceneActivityr";
    private LoadingDialog dialog;
    private TextView titleTv;
    private boolean isNetWork;
    private Toolbar toolbar;
    private String mapUrl;
    private ImageView mImageView;
    private TextView noNetWork;
    private LinearLayout mLinearLayout;
    private AgentWeb mAgentWeb;
    private FrameLayout mBannerContainer;
    private FrameLayout mBannerContainerTop;
    private UnifiedBannerView bv;
    private UnifiedBannerView bvTop;
    private MapUtils mapUtils;

    /**
     * Position id and volume flag of the reward ad last built; getRewardVideoAD compares against
     * them to decide whether mRewardVideoAD can be reused.
     */
    private String mCurrentPosId;
    private boolean mCurrentVolumeOn;
    private RewardVideoAD mRewardVideoAD;
    /**
     * Set to false before the load starts and to true once onADLoad fires.
     */
    private boolean mIsLoadSuccess;
    private String mS2SBiddingToken;



    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scener);
        mLinearLayout = findViewById(R.id.ll_scenes);
        titleTv = findViewById(R.id.tv_scenes);
        toolbar = findViewById(R.id.tb_scenes);
        mBannerContainer = findViewById(R.id.banner_scenes);
        mBannerContainerTop = findViewById(R.id.banner_scenes_top);
        noNetWork = findViewById(R.id.tv_no_networks);
        mImageView = findViewById(R.id.iv_no_networks);
        mapUrl = getIntent().getStringExtra("UrlLink");
        dialog = new LoadingDialog(this);
        // Back can close the loading dialog, but touches outside it cannot. The dialog is
        // dismissed in initData, or at once when offline.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        setToolbar();
       // When offline, the dialog is dismissed here and neither the ads nor the web view are
       // created, so mAgentWeb stays null.
       if (Constants.isConnected(this)) {
           noNetWork.setVisibility(View.GONE);
           mImageView.setVisibility(View.GONE);
           isNetWork = true;
           mRewardVideoAD = getRewardVideoAD();
           mIsLoadSuccess = false;
           // loadAD only starts the request; the ad is shown later from onADLoad, possibly over
           // the page that initData starts loading next.
           mRewardVideoAD.loadAD();
           initData();
       } else {
           isNetWork = false;
           dialog.dismiss();
           noNetWork.setVisibility(View.VISIBLE);
           mImageView.setVisibility(View.VISIBLE);
       }


    }

    private void initData() {
        // Both banners use this activity as their listener, so their callbacks cannot tell the two
        // apart.
        UnifiedBannerView ad = getBanner();
        ad.loadAD();
        UnifiedBannerView adTop = getBannerTop();
        adTop.loadAD();
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(mapUrl);
        mAgentWeb.getWebCreator().getWebView().setWebViewClient(new Constants.NoAdWebViewClient(this, mapUrl));
        // The dialog closes as soon as the page load has been started, not when the load finishes.
        dialog.dismiss();
        // A WebView holds a single client, so this one replaces the client set just above. It is
        // a NoAdWebViewClient too, so the ad filter stays in force beside this onLoadResource.
        mAgentWeb.getWebCreator().getWebView().setWebViewClient(new Constants.NoAdWebViewClient(this, mapUrl) {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // These run on every resource load, so each script runs many times per page.
                // deleteshare and addhitnshijing are defined by one javascript: URL and called by
                // the next, which relies on the definition staying on the page's window.
                // addhitnshijing writes a loading notice into the element with id pano.
                mAgentWeb.getUrlLoader().loadUrl("javascript:function hideStyle(){document.querySelector('#footer').style.display=\"none\";document.querySelector('#header > ul > li:nth-child(1) > a').style.display=\"none\";}hideStyle();");
                mAgentWeb.getUrlLoader().loadUrl("javascript:function deleteshare() { var list = document.getElementsByClassName('bar');for(i=0; i<list.length;i++){ list[i].remove();}var foot1 = document.getElementById('addwx');foot1.remove();var foot2 = document.getElementById('footer');foot2.remove();var foot3 = document.getElementById('header');foot3.remove();}");
                mAgentWeb.getUrlLoader().loadUrl("javascript:deleteshare();");
                mAgentWeb.getUrlLoader().loadUrl("javascript:function addhitnshijing() { console.log('加载中');document.getElementById('pano').innerHTML='正在加载中,如5秒内没有正常显示请关闭此页面重新进入加载....';console.log('加载完成');}");
                mAgentWeb.getUrlLoader().loadUrl("javascript:addhitnshijing();");
            }
        });
    }

    private void setToolbar() {
        titleTv.setText(getIntent().getStringExtra("title"));
        // The toolbar becomes the action bar with an up arrow, so tapping it yields
        // android.R.id.home for onOptionsItemSelected; its own title is hidden because titleTv
        // shows the intent's title.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private UnifiedBannerView getBanner() {
        // Any earlier banner is removed and destroyed first, so repeated calls keep at most one
        // banner in the container.
        if (bv != null) {
            mBannerContainer.removeView(bv);
            bv.destroy();
        }
        this.bv = new UnifiedBannerView(this, Constants.hfKS, this);
        mBannerContainer.addView(bv, getUnifiedBannerLayoutParams());
        return bv;
    }

    private UnifiedBannerView getBannerTop() {
        if (bvTop != null) {
            mBannerContainerTop.removeView(bvTop);
            bvTop.destroy();
        }
        this.bvTop = new UnifiedBannerView(this,  Constants.hfKSTop, this);
        mBannerContainerTop.addView(bvTop, getUnifiedBannerLayoutParams());
        return bvTop;
    }

    /**
     * Width is the full screen width, and height is that width divided by 6.4 and rounded; a
     * 1080-pixel-wide screen gives 1080 by 169, since 1080 / 6.4 = 168.75.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, and if it reports the key as handled the activity stops
        // there; when offline, mAgentWeb is null and the default handling applies.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);

        }
    }


    /*
     *  回调函数
     */

    @Override
    protected void onPause() {
        // mAgentWeb exists only when isNetWork is true, so this guard keeps an offline screen from
        // dereferencing null; onResume and onDestroy use the same guard.
        if (isNetWork) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (isNetWork) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (isNetWork) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
        if (bv != null) {
            bv.destroy();
        }
        if (bvTop != null) {
            bvTop.destroy();
        }
    }


    /**
     * 获取激励视频广告，参数未变时复用已有实例
     */

    protected RewardVideoAD getRewardVideoAD() {
        String posId = Constants.jlgg;
        RewardVideoAD rewardVideoAD = null;
        boolean videoOptionsSame = true;
        // mCurrentVolumeOn starts false, so the first call always builds a new ad and then sets
        // the flag true. For example, onCreate runs with mRewardVideoAD null, so a new ad for
        // Constants.jlgg is created, and mCurrentPosId becomes jlgg. A later call with the same
        // position id and an empty mS2SBiddingToken would return the existing instance.
        if (!mCurrentVolumeOn) {
            videoOptionsSame = false;
        }
        if (mRewardVideoAD != null && posId.equals(mCurrentPosId) && videoOptionsSame
                && TextUtils.isEmpty(mS2SBiddingToken)) {
            rewardVideoAD = mRewardVideoAD;
        } else {
            // A non-empty mS2SBiddingToken selects the constructor that takes it; otherwise the
            // plain constructor is used. The verification options and load parameters are set only
            // on a newly built ad.
            if (!TextUtils.isEmpty(mS2SBiddingToken)) {
                rewardVideoAD = new RewardVideoAD(this, posId, this, true,
                        mS2SBiddingToken);
            } else {
                rewardVideoAD = new RewardVideoAD(this, posId, this, true);
            }
            ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                    .setCustomData("APP's custom data")
                    .setUserId("APP's user id for server verify").build();
            rewardVideoAD.setServerSideVerificationOptions(options);
            rewardVideoAD.setLoadAdParams(Constants.getLoadAdParams("reward_video"));
            mCurrentPosId = posId;
            mCurrentVolumeOn = true;
        }
        return rewardVideoAD;
    }
    private void isAdValid() {
        if (null == mRewardVideoAD) {
            return;
        }

        // Validity is only logged; whatever the result, onADLoad still calls showAD.
        VideoAdValidity validity = mRewardVideoAD.checkValidity();
        switch (validity) {
            case SHOWED:
                Log.i(TAG, "onClick: " + validity.getMessage());
                break;
            case OVERDUE:
                Log.i(TAG, "onClick: " + validity.getMessage());
                break;
            case VALID:
                Log.i(TAG, "onClick: " + validity.getMessage());
                break;
        }
    }
    @Override
    public void onADLoad() {
        // The sum converts the expire timestamp, treated as an elapsedRealtime value, to
        // wall-clock time. With elapsedRealtime at 10,000 ms and an expire timestamp of 40,000 ms,
        // the date comes out 30 seconds from now.
        String expireInfo = "load ad success ! expireTime = "
                + new Date(System.currentTimeMillis() + mRewardVideoAD.getExpireTimestamp()
                - SystemClock.elapsedRealtime());
        // Type 0 also logs the video duration, type 1 omits it, and any other type logs nothing;
        // both logged types read the mp entry of the extra info.
        if (mRewardVideoAD.getRewardAdType() == 0) {
            Log.d(TAG, "eCPMLevel = " + mRewardVideoAD.getECPMLevel()
                    + ", ECPM: " + mRewardVideoAD.getECPM()
                    + " ,video duration = " + mRewardVideoAD.getVideoDuration()
                    + ", testExtraInfo:" + mRewardVideoAD.getExtraInfo().get("mp"));
        } else if (mRewardVideoAD.getRewardAdType() == 1) {
            Log.d(TAG, "eCPMLevel = " + mRewardVideoAD.getECPMLevel() + ", ECPM: " + mRewardVideoAD.getECPM()+ ", testExtraInfo:" + mRewardVideoAD.getExtraInfo().get("mp"));
        }
        // Bidding is reported before showAD, and mIsLoadSuccess is set once the ad has loaded.
        reportBiddingResult(mRewardVideoAD);
        mIsLoadSuccess = true;
        if (null != mRewardVideoAD) {
            // 判断激励视频广告是否有效
            isAdValid();
            mRewardVideoAD.showAD(this);
        }
    }
    private void reportBiddingResult(RewardVideoAD rewardVideoAD) {
        // The flag from Constants picks at most one of a loss notice or a win notice; the bid eCPM
        // is set separately whenever Constants asks for it.
        if (Constants.isReportBiddingLoss() == Constants.REPORT_BIDDING_LOSS) {
            // 竞价失败上报
            rewardVideoAD.sendLossNotification(100, 1, "WinAdnID");
        } else if (Constants.isReportBiddingLoss() == Constants.REPORT_BIDDING_WIN) {
            // 竞胜上报
            rewardVideoAD.sendWinNotification(200);
        }

        if (Constants.isNeedSetBidECPM()) {
            rewardVideoAD.setBidECPM(300);
        }
    }
    @Override
    public void onVideoCached() {
        Log.i(TAG, "onVideoCached");
    }

    @Override
    public void onADShow() {
        Log.i(TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        Log.i(TAG, "onADExpose");
    }

    @Override
    public void onReward(Map<String, Object> info) {
        // Only the transId entry of the reward info is logged.
        Log.i(TAG, "onReward " + info.get("transId"));
    }

    @Override
    public void onADClick() {
        Log.i(TAG, "onADClick");
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
    }

    @Override
    public void onADClose() {
        Log.i(TAG, "onADClose");
    }

    @Override
    public void onError(AdError error) {
        // The error code and message are formatted with the default locale and logged.
        String str = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg());
        Log.i(TAG, "onError, adError=" + str);

    }

    /**
     * These banner listener callbacks are all empty, including onNoAD, so banner clicks and
     * failures lead to no action here.
     */
    @Override
    public void onADClicked() {

    }

    @Override
    public void onADCloseOverlay() {

    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }



    @Override
    public void onADReceive() {

    }

    @Override
    public void onNoAD(AdError pAdError) {

    }
}
