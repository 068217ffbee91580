/*
 * Binds the banner FrameLayout of SelectPoiActivity to mBannerSelectPoi through Butterknife, and
 * unbind sets it back to null.
 */
package bdbd.wiex.ditu.activity;

import android.view.View;
import android.widget.FrameLayout;

import bdbd.wiex.ditu.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectPoiActivity_ViewBinding implements Unbinder {
  private SelectPoiActivity target;

  public SelectPoiActivity_ViewBinding(SelectPoiActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPoiActivity_ViewBinding(SelectPoiActivity target, View source) {
    this.target = target;

    target.mBannerSelectPoi = Utils.findRequiredViewAsType(source, R.id.banner_select_poi, "field 'mBannerSelectPoi'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SelectPoiActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerSelectPoi = null;
  }
}
