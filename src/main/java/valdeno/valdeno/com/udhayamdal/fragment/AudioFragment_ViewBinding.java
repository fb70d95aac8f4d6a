/*
 * Finds the two views AudioFragment marks with @BindView in the inflated layout, assigns them to
 * its fields, and sends clicks on the floating button to onViewClicked. The clicked view is also
 * kept in its own field so unbind can remove the listener later. unbind undoes all of this and
 * clears the target.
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

public class AudioFragment_ViewBinding implements Unbinder {
  private AudioFragment target;

  private View view7f0a021a;

  @UiThread
  public AudioFragment_ViewBinding(final AudioFragment target, View source) {
    this.target = target;

    View view;
    // Throws, using the quoted description, if the layout lacks this id or the view has the wrong
    // type, so a layout mismatch fails at bind time.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textslogan, "field 'textslogan' and method 'onViewClicked'");
    target.textslogan = Utils.castView(view, R.id.textslogan, "field 'textslogan'", FloatingActionButton.class);
    view7f0a021a = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not launch
    // CouponActivity twice.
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
    AudioFragment target = this.target;
    // Clearing target before anything else makes unbind one-shot; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.textslogan = null;

    view7f0a021a.setOnClickListener(null);
    view7f0a021a = null;
  }
}
