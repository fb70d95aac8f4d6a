/*
 * Connects the four views that WinnerMainActivity uses to its fields and releases them again. The
 * one-argument constructor searches the activity's decor view, and the two-argument one searches
 * any given root, so the layout must already exist when either is called. Each lookup requires the
 * view to be present with the stated type, and it fails with a message naming the field otherwise.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valdeno.valdeno.com.udhayamdal.R;

public class WinnerMainActivity_ViewBinding implements Unbinder {
  private WinnerMainActivity target;

  @UiThread
  public WinnerMainActivity_ViewBinding(WinnerMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WinnerMainActivity_ViewBinding(WinnerMainActivity target, View source) {
    this.target = target;

    target.hideLayout = Utils.findRequiredViewAsType(source, R.id.hideLayout, "field 'hideLayout'", LinearLayout.class);
    target.winnersSearchEditText = Utils.findRequiredViewAsType(source, R.id.winnersSearchEditText, "field 'winnersSearchEditText'", EditText.class);
    target.winnersRecyclerview = Utils.findRequiredViewAsType(source, R.id.winnersRecyclerview, "field 'winnersRecyclerview'", RecyclerView.class);
    target.winnersTypeSpinner = Utils.findRequiredViewAsType(source, R.id.winnersTypeSpinner, "field 'winnersTypeSpinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinnerMainActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hideLayout = null;
    target.winnersSearchEditText = null;
    target.winnersRecyclerview = null;
    target.winnersTypeSpinner = null;
  }
}
