/*
 * Home screen with six map buttons. Each click opens a map page whose title is the button's label
 * and whose address is a BottonUrl constant. Five buttons go through SceneActivity_2.start; the
 * real-scene button builds an explicit Intent for SceneActivityr instead. The layout and banner
 * container ids are handed to BaseadActivity through the two getters.
 */
package bdbd.wiex.ditu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import bdbd.wiex.ditu.R;
import bdbd.wiex.ditu.base.BaseadActivity;
import bdbd.wiex.ditu.base.BottonUrl;

/**
 * Home screen: one button per map page of BottonUrl.
 */
public class MainActivity extends BaseadActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getBannerFrameLayoutID() {
        return R.id.banner_main;
    }

    @Override
    protected void initView() {
        // All six buttons share this activity as their listener, so onClick has to tell them apart
        // by view id; a button added to the layout stays inert until it is registered here and
        // given a branch there.
        findViewById(R.id.btn_guoneijingdian).setOnClickListener(this);
        findViewById(R.id.btn_guowaijingdian).setOnClickListener(this);
        findViewById(R.id.btn_shijingditu).setOnClickListener(this);
        findViewById(R.id.btn_weixingditu).setOnClickListener(this);
        findViewById(R.id.btn_shijieditu).setOnClickListener(this);
        findViewById(R.id.btn_taiyangxiditu).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The cast assumes every registered view is a Button; the label text becomes the page
        // title, so a relabelled button also renames its page.
        String title = ((Button) v).getText().toString();
        int id = v.getId();
        if (id == R.id.btn_guoneijingdian) {
            SceneActivity_2.start(this, title, BottonUrl.GUONEIJINGDIAN);
        } else if (id == R.id.btn_guowaijingdian) {
            SceneActivity_2.start(this, title, BottonUrl.GUOWAIJINGDIAN);
        } else if (id == R.id.btn_shijingditu) {
            // The real-scene page needs SceneActivityr, whose page script fills the 'pano' element.
            Intent intent = new Intent(this, SceneActivityr.class);
            // The extras are passed under the plain string keys "UrlLink" and "title", so the
            // receiving activity must read back the same spellings.
            intent.putExtra("UrlLink", BottonUrl.SHIJINGDITU);
            intent.putExtra("title", title);
            startActivity(intent);
        } else if (id == R.id.btn_weixingditu) {
            SceneActivity_2.start(this, title, BottonUrl.WEIXINGDITU);
        } else if (id == R.id.btn_shijieditu) {
            SceneActivity_2.start(this, title, BottonUrl.SHIJIEDITUMAP);
        } else if (id == R.id.btn_taiyangxiditu) {
            SceneActivity_2.start(this, title, BottonUrl.TAIYANGXIDITU);
        }
    }
}
