/*
 * Binds FindStoreActivity's views by id into its fields and gives the clear icon a debouncing
 * listener that calls the no-argument onViewClicked. unbind nulls those fields, removes the
 * listener and throws if it is called a second time.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import valdeno.valdeno.com.udhayamdal.R;

public class FindStoreActivity_ViewBinding implements Unbinder {
  private FindStoreActivity target;

  /**
   * Kept only so unbind can detach the clear icon's listener.
   */
  private View view2131361956;

  @UiThread
  public FindStoreActivity_ViewBinding(FindStoreActivity target) {
    // The decor view is the lookup root, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindStoreActivity_ViewBinding(final FindStoreActivity target, View source) {
    this.target = target;

    View view;
    target.storeSearchEditText = Utils.findRequiredViewAsType(source, R.id.storeSearchEditText, "field 'storeSearchEditText'", EditText.class);
    target.hideLayout = Utils.findRequiredViewAsType(source, R.id.hideLayout, "field 'hideLayout'", LinearLayout.class);
    target.filterValueTxt = Utils.findRequiredViewAsType(source, R.id.filterValueTxt, "field 'filterValueTxt'", TextView.class);
    // Throws, quoting this description, if clearTxt is absent from the layout or is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.clearTxt, "field 'clearTxt' and method 'onViewClicked'");
    target.clearTxt = Utils.castView(view, R.id.clearTxt, "field 'clearTxt'", ImageView.class);
    view2131361956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.filterValueLayout = Utils.findRequiredViewAsType(source, R.id.filterValueLayout, "field 'filterValueLayout'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.findStoreRecyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindStoreActivity target = this.target;
    // Nulling target first means a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeSearchEditText = null;
    target.hideLayout = null;
    target.filterValueTxt = null;
    target.clearTxt = null;
    target.filterValueLayout = null;
    target.recyclerview = null;

    view2131361956.setOnClickListener(null);
    view2131361956 = null;
  }
}
