/*
 * Sets the subclass layout, then creates up to three banner ad views inside containers chosen by
 * subclass hooks, starts loading each one, and destroys them when the activity is destroyed.
 * Subclasses must supply a layout id and a primary container id. The second and third containers
 * are optional and are skipped when their getter returns 0. The activity is the listener for all
 * three banners, so one set of callbacks serves them all. Banner size comes from the screen width,
 * both when a banner is created and again on configuration changes.
 */
package bdbd.wiex.ditu.base;

import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * base Activity
 */

public abstract class BaseadActivity extends AppCompatActivity implements UnifiedBannerADListener {

    /**
     * Banner views for the first, second and third containers. Each is null until it is created,
     * and the second and third stay null when their container id is 0.
     */
    UnifiedBannerView bv;
    UnifiedBannerView bv_2;
    UnifiedBannerView bv_3;

    ViewGroup bannerContainer;
    ViewGroup bannerContainer_2;
    ViewGroup bannerContainer_3;

    //返回当前activity
    public BaseadActivity getBaseActivity() {
        return this;
    }

    // 返回布局资源ID
    protected abstract int getLayoutId();

    // 返回Banner广告容器的ID
    protected abstract int getBannerFrameLayoutID();

    // 返回Banner广告容器的ID(可选）
    public int getBannerFrameLayoutID_2() {
        // Returning 0 turns the second banner off. Override this with a container id from the
        // layout to turn it on.
        return 0;
    }

    // 返回Banner广告容器的ID(可选）
    public int getBannerFrameLayoutID_3() {
        return 0;
    }

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before findViewById so the container ids resolve. The primary
        // container is required, because getBanner adds to it without checking.
        setContentView(getLayoutId());
        bannerContainer = this.findViewById(getBannerFrameLayoutID());
        getBanner().loadAD();

        if (getBannerFrameLayoutID_2() != 0) {
            bannerContainer_2 = this.findViewById(getBannerFrameLayoutID_2());
            getBanner_2().loadAD();
        }


        if (getBannerFrameLayoutID_3() != 0) {
            bannerContainer_3 = this.findViewById(getBannerFrameLayoutID_3());
            getBanner_3().loadAD();
        }

        // initView runs after the banners are attached, so subclasses see the containers already
        // filled.
        initView();
    }

    //释放广告资源
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null checks cover optional banners that were never created.
        if (bv != null) {
            bv.destroy();
        }

        if (bv_2 != null) {
            bv_2.destroy();
        }

        if (bv_3 != null) {
            bv_3.destroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a rotation or other configuration change, each existing banner is resized to the
        // new screen width.
        if (null != bv) {
            bv.setLayoutParams(getUnifiedBannerLayoutParams());
        }

        if (null != bv_2) {
            bv_2.setLayoutParams(getUnifiedBannerLayoutParams());
        }


        if (null != bv_3) {
            bv_3.setLayoutParams(getUnifiedBannerLayoutParams());
        }
    }

    //设置广告控件的参数
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // The width is the full display width and the height is that width divided by 6.4,
        // rounded. For example, 1080 px wide gives 1080 / 6.4 = 168.75, which rounds to 169 px.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

    //广告失败返回码
    @Override
    public void onNoAD(AdError adError) {
        // All three banners share this callback, so the log cannot show which banner failed.
        Log.i("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(),
                adError.getErrorMsg()));
    }

    @Override
    public void onADReceive() {
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClosed() {
    }

    //广告点击事件
    @Override
    public void onADClicked() {
    }

    @Override
    public void onADLeftApplication() {
    }


    @Override
    public void onADOpenOverlay() {
    }

    @Override
    public void onADCloseOverlay() {
    }

    //获取广告对象
    private UnifiedBannerView getBanner() {
        // An existing banner is detached and destroyed before a new one replaces it, so repeated
        // calls do not stack views in the container.
        if (this.bv != null) {
            bannerContainer.removeView(this.bv);
            this.bv.destroy();
        }

        Log.d("AD_DEMO\u5f53\u524dhfks", "hfKS///" + Constants.hfKS);

        // The placement id is read from the static Constants.hfKS at this moment, and all three
        // banners use the same value.
        this.bv = new UnifiedBannerView(this, Constants.hfKS, this);

        bannerContainer.addView(this.bv, getUnifiedBannerLayoutParams());

        return this.bv;
    }

    //获取广告对象
    private UnifiedBannerView getBanner_2() {
        if (this.bv_2 != null) {
            bannerContainer_2.removeView(this.bv_2);
            this.bv_2.destroy();
        }

        Log.d("AD_DEMO\u5f53\u524dhfks", "hfKS///" + Constants.hfKS);

        this.bv_2 = new UnifiedBannerView(this, Constants.hfKS, this);

        bannerContainer_2.addView(this.bv_2, getUnifiedBannerLayoutParams());

        return this.bv_2;
    }

    //获取广告对象
    private UnifiedBannerView getBanner_3() {
        if (this.bv_3 != null) {
            bannerContainer_3.removeView(this.bv_3);
            this.bv_3.destroy();
        }

        Log.d("AD_DEMO\u5f53\u524dhfks", "hfKS///" + Constants.hfKS);

        this.bv_3 = new UnifiedBannerView(this, Constants.hfKS, this);

        bannerContainer_3.addView(this.bv_3, getUnifiedBannerLayoutParams());

        return this.bv_3;
    }
}
