/*
 * Binds NewProductActivity's list to its layout view and clears it on unbind.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valdeno.valdeno.com.udhayamdal.R;

public class NewProductActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means unbind has already run.
   */
  private NewProductActivity target;

  @UiThread
  public NewProductActivity_ViewBinding(NewProductActivity target) {
    // Searches the whole window, so the activity must have set its content view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProductActivity_ViewBinding(NewProductActivity target, View source) {
    this.target = target;

    // Throws at bind time if R.id.recyclerview is missing or is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
