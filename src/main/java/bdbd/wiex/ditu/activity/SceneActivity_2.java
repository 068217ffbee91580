/*
 * Shows a web page in an X5WebView under a titled toolbar, and shows a text and an image in its
 * place when there is no connection at start. The static start method packs the URL and title into
 * an Intent. initView overrides a hook of BaseadActivity and is not called by this class itself;
 * it reads the URL and title back and creates the web view. Only when connected does it call
 * initData, which installs a URL client and settings before the page loads. The back key walks the
 * web view's history first, onDestroy detaches and destroys the view, and the ad listener methods
 * are empty.
 */
package bdbd.wiex.ditu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import bdbd.wiex.ditu.R;
import bdbd.wiex.ditu.base.BaseadActivity;
import bdbd.wiex.ditu.base.Constants;
import bdbd.wiex.ditu.utils.X5WebView;
import bdbd.wiex.ditu.view.LoadingDialog;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class SceneActivity_2 extends BaseadActivity implements UnifiedBannerADListener, UnifiedInterstitialADListener {
    private LoadingDialog dialog;
    private TextView titleTv;
    private boolean isNetWork;
    private Toolbar toolbar;
    /**
     * Page address taken from the launch intent; it is loaded only when initView finds a
     * connection, and it is also passed to the web view client.
     */
    private String mapUrl;
    private ImageView mImageView;
    private TextView noNetWork;
    private FrameLayout mWebContainer;
    /**
     * Built in code rather than taken from the layout, then added to mWebContainer; it is null
     * until initView runs, so onKeyDown and onDestroy check it first.
     */
    private X5WebView mWebView;
    private UnifiedBannerView bv;


    /**
     * Opens this screen with a page URL and a toolbar title. The extra key used for the URL here
     * must match the key initView reads back.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent();
        intent.putExtra("", url);
        intent.putExtra("title", title);
        intent.setClass(context, SceneActivity_2.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getBannerFrameLayoutID() {
        return R.id.banner_scene;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_2;
    }

    @Override
    protected void initView() {
        mWebContainer = findViewById(R.id.ll_scene);
        titleTv = findViewById(R.id.tv_scene);
        toolbar = findViewById(R.id.tb_scene);
        noNetWork = findViewById(R.id.tv_no_network);
        mImageView = findViewById(R.id.iv_no_network);
        mapUrl = getIntent().getStringExtra("");

        dialog = new LoadingDialog(this);
        setToolbar();
        mWebView = new X5WebView(this);
        mWebContainer.addView(mWebView);
        // The connection is checked once, here; when offline the page is not loaded and initData
        // does not run, so the web view keeps its default client and settings.
        if (Constants.isConnected(this)) {
            noNetWork.setVisibility(View.GONE);
            mImageView.setVisibility(View.GONE);
            isNetWork = true;
            // initData runs before loadUrl so the client and JavaScript setting are in place for
            // the first page.
            initData();
            mWebView.loadUrl(mapUrl);
        } else {
            isNetWork = false;
            noNetWork.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {

        mWebView.setWebViewClient(new Constants.NoAdWebViewClientX5(this,mapUrl){

           @Override
           public boolean shouldOverrideUrlLoading(WebView view, String url) {
               // Only URLs starting with http, which covers https, stay in this view and are
               // consumed; anything else returns false and is left to the WebView's default
               // handling. The base client's version of this method is not called.
               if(url != null && url.startsWith("http")) {
                   view.loadUrl(url);
                   return true;
               } else {
                   return false;
               }
           }

           @Override
           public void onLoadResource(WebView view, String url) {
               super.onLoadResource(view, url);
               // This runs for every resource the page loads, so the scripts run many times per
               // page and also catch elements that appear late. Each javascript: URL runs in the
               // current page, and a function defined by one call stays on the window; that is why
               // deleteshare and deleteshare5 are defined in one call and invoked in the next.
               mWebView.loadUrl("javascript:function hideStyle(){document.querySelector('#footer').style.display=\"none\";document.querySelector('#header > ul > li:nth-child(1) > a').style.display=\"none\";}hideStyle();");
               mWebView.loadUrl("javascript:function deleteshare() { var foot4 = document.getElementsByTagName('footer');for(i=0; i < foot4.length;i++){ foot4[i].remove();}}");
               mWebView.loadUrl("javascript:deleteshare();");
               mWebView.loadUrl("javascript:function deleteshare5() { var share6 = document.getElementsByClassName('am-icon-share-alt');var deltet = share6[0].parentNode;deltet.remove();}");
               mWebView.loadUrl("javascript:deleteshare5();");
           }

        });

        WebSettings webSetting = mWebView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 支持内容重新布局
        webSetting.setSupportZoom(true); // 支持缩放
        webSetting.setBuiltInZoomControls(true); // 设置内置的缩放控件。
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false); // 多窗口

        webSetting.setAppCacheEnabled(true);// 是否使用缓存
        webSetting.setDomStorageEnabled(true);// DOM Storage
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // Long.MAX_VALUE puts no practical cap on the app cache size.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE); // 设置缓冲大小
        // getDir creates a private directory under the app's data folder if it is missing; the
        // cache, database and geolocation paths each get their own directory.
        String appCacheDir = this.getDir("appcache", Context.MODE_PRIVATE).getPath();
        webSetting.setAppCachePath(appCacheDir); // 设置缓存路径
        webSetting.setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation",Context.MODE_PRIVATE).getPath());

        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);


    }

    private void setToolbar() {
        titleTv.setText(getIntent().getStringExtra("title"));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item closes the screen, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回键退回
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack(); // goBack()表示返回WebView的上一页面
                // From API 16 the key is consumed after going back. On older releases goBack still
                // runs, but the event then also reaches super.onKeyDown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /*
     *  回调函数
     */

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is removed from its container before destroy, so it is no longer attached when
        // it is torn down.
        if (mWebView != null) {
            mWebContainer.removeView(mWebView);
            mWebView.destroy();
        }
        if (bv != null) {
            bv.destroy();
        }
    }

    /**
     * These banner and interstitial callbacks do nothing; they exist to satisfy the two listener
     * interfaces.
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
    public void onADOpened() {

    }

    @Override
    public void onADReceive() {

    }

    @Override
    public void onNoAD(AdError pAdError) {

    }

    @Override
    public void onRenderFail() {

    }

    @Override
    public void onRenderSuccess() {

    }

    @Override
    public void onVideoCached() {

    }


}
