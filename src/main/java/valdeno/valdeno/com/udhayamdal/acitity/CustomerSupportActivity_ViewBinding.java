/*
 * Connects a CustomerSupportActivity to its layout. The constructor looks up six views by id and
 * stores them in the activity's fields. It also attaches a debouncing click listener to the call
 * text view, the submit button and the complaints status button, and all three listeners call the
 * activity's onViewClicked with the clicked view. unbind reverses this work, so it belongs after
 * the constructor and must run only once, before the views are discarded.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import valdeno.valdeno.com.udhayamdal.R;

public class CustomerSupportActivity_ViewBinding implements Unbinder {
  private CustomerSupportActivity target;

  /**
   * Holds the call text view so unbind can later detach its listener; the next two view fields do
   * the same for the submit and status buttons.
   */
  private View view2131361928;

  private View view2131361970;

  private View view2131361972;

  @UiThread
  public CustomerSupportActivity_ViewBinding(CustomerSupportActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerSupportActivity_ViewBinding(final CustomerSupportActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from the layout or the view has the wrong
    // type, and the message names the field, so a layout that loses one of these ids fails here at
    // bind time.
    target.commentsEditText = Utils.findRequiredViewAsType(source, R.id.commentsEditText, "field 'commentsEditText'", EditText.class);
    target.simpleSpinner = Utils.findRequiredViewAsType(source, R.id.simpleSpinner, "field 'simpleSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.callTextView, "field 'callTextView' and method 'onViewClicked'");
    target.callTextView = Utils.castView(view, R.id.callTextView, "field 'callTextView'", AppCompatTextView.class);
    view2131361928 = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same method, so that method has to tell the views apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.comments_SubmitButton, "field 'commentsSubmitButton' and method 'onViewClicked'");
    target.commentsSubmitButton = Utils.castView(view, R.id.comments_SubmitButton, "field 'commentsSubmitButton'", AppCompatButton.class);
    view2131361970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaintsStausButton, "field 'complaintsStausButton' and method 'onViewClicked'");
    target.complaintsStausButton = Utils.castView(view, R.id.complaintsStausButton, "field 'complaintsStausButton'", AppCompatButton.class);
    view2131361972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.othersReasonEditText = Utils.findRequiredViewAsType(source, R.id.othersReasonEditText, "field 'othersReasonEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerSupportActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw rather than running the
    // teardown again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentsEditText = null;
    target.simpleSpinner = null;
    target.callTextView = null;
    target.commentsSubmitButton = null;
    target.complaintsStausButton = null;
    target.othersReasonEditText = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131361928.setOnClickListener(null);
    view2131361928 = null;
    view2131361970.setOnClickListener(null);
    view2131361970 = null;
    view2131361972.setOnClickListener(null);
    view2131361972 = null;
  }
}
