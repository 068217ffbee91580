/*
 * Binds four banner FrameLayouts of SettingActivity by id to its fields through Butterknife, and
 * unbind clears all four.
 */
package bdbd.wiex.ditu.activity;

import android.view.View;
import android.widget.FrameLayout;

import bdbd.wiex.ditu.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or is not a FrameLayout. The quoted field name
    // appears in the error.
    target.mBannerMain = Utils.findRequiredViewAsType(source, R.id.banner_setting, "field 'mBannerMain'", FrameLayout.class);
    target.banner_setting_top = Utils.findRequiredViewAsType(source, R.id.banner_setting_top, "field 'banner_setting_top'", FrameLayout.class);
    target.banner_setting_b = Utils.findRequiredViewAsType(source, R.id.banner_setting_b, "field 'banner_setting_b'", FrameLayout.class);
    target.banner_setting_c = Utils.findRequiredViewAsType(source, R.id.banner_setting_c, "field 'banner_setting_c'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerMain = null;
    target.banner_setting_top = null;
    target.banner_setting_b = null;
    target.banner_setting_c = null;
  }
}
