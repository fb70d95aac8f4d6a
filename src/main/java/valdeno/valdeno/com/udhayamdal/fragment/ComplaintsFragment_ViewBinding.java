/*
 * Binds ComplaintsFragment's list to the inflated view and clears it on unbind.
 */
package valdeno.valdeno.com.udhayamdal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valdeno.valdeno.com.udhayamdal.R;

/**
 * Connects ComplaintsFragment.recyclerview to its inflated view, and unbind drops that link again;
 * each binding object can be unbound only once.
 */
public class ComplaintsFragment_ViewBinding implements Unbinder {
  private ComplaintsFragment target;

  @UiThread
  public ComplaintsFragment_ViewBinding(ComplaintsFragment target, View source) {
    this.target = target;

    // Butter Knife throws here if no R.id.recyclerview view exists or it is not a RecyclerView, so
    // a layout change fails at bind time, not later.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintsFragment target = this.target;
    // The second unbind finds target already null and throws, since the field is cleared on the
    // next line before the view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
