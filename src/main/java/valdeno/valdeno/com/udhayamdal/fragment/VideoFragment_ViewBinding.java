/*
 * Finds the two views VideoFragment marks with @BindView, assigns them to its fields, and routes
 * clicks on the floating button to onViewClicked. The clicked view is kept separately so its
 * listener can be removed later. unbind clears the fields, detaches that listener and drops the
 * target.
 */
package valdeno.valdeno.com.udhayamdal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import valdeno.valdeno.com.udhayamdal.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  private View view7f0a021a;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    // Throws, using the quoted description, if the layout has no view with this id or it is not a
    // RecyclerView, so mismatches fail at bind time.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textslogan, "field 'textslogan' and method 'onViewClicked'");
    target.textslogan = Utils.castView(view, R.id.textslogan, "field 'textslogan'", FloatingActionButton.class);
    view7f0a021a = view;
    // The debouncing listener ignores rapid repeat clicks, preventing duplicate CouponActivity
    // launches from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // Clearing target before anything else makes unbind one-shot; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.textslogan = null;

    view7f0a021a.setOnClickListener(null);
    view7f0a021a = null;
  }
}
