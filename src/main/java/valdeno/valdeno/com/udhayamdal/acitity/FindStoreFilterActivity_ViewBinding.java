/*
 * Binds the store filter screen's views to FindStoreFilterActivity fields and routes clicks back
 * to it through ButterKnife's Unbinder contract. The constructor looks up each required view under
 * the given root and stores it on the activity. It also keeps the two clickable views so unbind
 * can detach their listeners. unbind must run at most once, and afterwards the activity's bound
 * fields are null.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import valdeno.valdeno.com.udhayamdal.R;

public class FindStoreFilterActivity_ViewBinding implements Unbinder {
  private FindStoreFilterActivity target;

  private View view2131361884;

  private View view2131361959;

  @UiThread
  public FindStoreFilterActivity_ViewBinding(FindStoreFilterActivity target) {
    // Searches the whole window, so the activity's layout must already be set; a missing id makes
    // findRequiredView throw rather than leave a field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindStoreFilterActivity_ViewBinding(final FindStoreFilterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.applyButton, "field 'applyButton', method 'onViewClicked', and method 'onViewClicked'");
    target.applyButton = Utils.castView(view, R.id.applyButton, "field 'applyButton'", Button.class);
    view2131361884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both overloads run on each apply tap, the no-argument one first and then the one taking
        // the tapped view.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeBtn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.closeBtn, "field 'closeBtn'", ImageView.class);
    view2131361959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.stateSpinner, "field 'stateSpinner'", Spinner.class);
    target.districtSpinner = Utils.findRequiredViewAsType(source, R.id.districtSpinner, "field 'districtSpinner'", Spinner.class);
    target.talukSpinner = Utils.findRequiredViewAsType(source, R.id.talukSpinner, "field 'talukSpinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindStoreFilterActivity target = this.target;
    // Clearing target before the rest means a second unbind call fails here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyButton = null;
    target.closeBtn = null;
    target.stateSpinner = null;
    target.districtSpinner = null;
    target.talukSpinner = null;

    view2131361884.setOnClickListener(null);
    view2131361884 = null;
    view2131361959.setOnClickListener(null);
    view2131361959 = null;
  }
}
