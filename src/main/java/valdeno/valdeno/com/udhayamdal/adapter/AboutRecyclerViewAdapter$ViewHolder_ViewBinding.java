/*
 * Fills the holder's title and WebView from a row view and clears them on unbind. Optional lookups
 * leave a field null when the layout lacks that id, instead of failing.
 */
package valdeno.valdeno.com.udhayamdal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valdeno.valdeno.com.udhayamdal.R;

public class AboutRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AboutRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public AboutRecyclerViewAdapter$ViewHolder_ViewBinding(AboutRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findOptionalViewAsType(source, R.id.aboutTitle, "field 'title'", TextView.class);
    target.webview = Utils.findOptionalViewAsType(source, R.id.aboutWebView, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutRecyclerViewAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webview = null;
  }
}
