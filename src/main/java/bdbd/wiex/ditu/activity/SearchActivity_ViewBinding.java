/*
 * Binds three banner FrameLayouts of SearchActivity by id to its fields through Butterknife, and
 * unbind clears them.
 */
package bdbd.wiex.ditu.activity;

import android.view.View;
import android.widget.FrameLayout;

import bdbd.wiex.ditu.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not a FrameLayout, with the
    // quoted field name in the message.
    target.mBannerSearch = Utils.findRequiredViewAsType(source, R.id.banner_search, "field 'mBannerSearch'", FrameLayout.class);
    target.mBannerSearchTop = Utils.findRequiredViewAsType(source, R.id.banner_search_top, "field 'mBannerSearchTop'", FrameLayout.class);
    target.banner_search_m = Utils.findRequiredViewAsType(source, R.id.banner_search_m, "field 'banner_search_m'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // unbind may run once. After target is cleared, a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerSearch = null;
    target.mBannerSearchTop = null;
    target.banner_search_m = null;
  }
}
