/*
 * Binds RegisterActivity's form to its layout views and routes taps on the date fields, the
 * radio buttons and submit to onViewClicked; unbind clears the fields and detaches the listeners.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import valdeno.valdeno.com.udhayamdal.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The form activity being bound; nulled at the start of unbind so a repeated call is detected.
   */
  private RegisterActivity target;

  /**
   * This and the six fields below hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View dateOfBirthView;

  private View unMarriedView;

  private View femaleView;

  private View maleView;

  private View submitView;

  private View marriedView;

  private View anniversaryDateView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Plain field bindings throw if the id is missing or the view type differs, naming the field
    // in the error.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", TextInputLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'passwordLayout'", TextInputLayout.class);
    target.mobileNo = Utils.findRequiredViewAsType(source, R.id.mobileNo, "field 'mobileNo'", EditText.class);
    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobileLayout, "field 'mobileLayout'", TextInputLayout.class);
    // Clickable views are found untyped first so the same view can be stored in the field, kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.male, "field 'male' and method 'onViewClicked'");
    target.male = Utils.castView(view, R.id.male, "field 'male'", RadioButton.class);
    maleView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All seven clickable views, the four radio buttons, both date fields and submit, go to the
    // same onViewClicked, which gets the tapped view to tell them apart.
    view = Utils.findRequiredView(source, R.id.female, "field 'female' and method 'onViewClicked'");
    target.female = Utils.castView(view, R.id.female, "field 'female'", RadioButton.class);
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linearId is bound but gets no listener.
    target.linearId = Utils.findRequiredViewAsType(source, R.id.linearId, "field 'linearId'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.married, "field 'married' and method 'onViewClicked'");
    target.married = Utils.castView(view, R.id.married, "field 'married'", RadioButton.class);
    marriedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unMarried, "field 'unMarried' and method 'onViewClicked'");
    target.unMarried = Utils.castView(view, R.id.unMarried, "field 'unMarried'", RadioButton.class);
    unMarriedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The anniversary date field is an EditText, yet its taps are routed to onViewClicked like the
    // buttons, as is dateOfBirth below.
    view = Utils.findRequiredView(source, R.id.anniversaryDate, "field 'anniversaryDate' and method 'onViewClicked'");
    target.anniversaryDate = Utils.castView(view, R.id.anniversaryDate, "field 'anniversaryDate'", EditText.class);
    anniversaryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain field; taps on the layout itself are not routed anywhere by this binding.
    target.anniversaryDateLayout = Utils.findRequiredViewAsType(source, R.id.anniversaryDateLayout, "field 'anniversaryDateLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.dateOfBirth, "field 'dateOfBirth' and method 'onViewClicked'");
    target.dateOfBirth = Utils.castView(view, R.id.dateOfBirth, "field 'dateOfBirth'", EditText.class);
    dateOfBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", EditText.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2'", EditText.class);
    target.pincode = Utils.findRequiredViewAsType(source, R.id.pincode, "field 'pincode'", EditText.class);
    // Submit is the last clickable view set up here.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names differ from ids here: stateAutoCompleteTextView is a Spinner, districtSpinner is
    // R.id.city and talukSpinner is R.id.taluk, so search the layout by the ids shown.
    target.stateAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.stateAutoCompleteTextView, "field 'stateAutoCompleteTextView'", Spinner.class);
    target.districtSpinner = Utils.findRequiredViewAsType(source, R.id.city, "field 'districtSpinner'", Spinner.class);
    target.talukSpinner = Utils.findRequiredViewAsType(source, R.id.taluk, "field 'talukSpinner'", Spinner.class);
    target.experienceSpinner = Utils.findRequiredViewAsType(source, R.id.experienceSpinner, "field 'experienceSpinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the activity no longer holds its views.
    target.firstName = null;
    target.lastName = null;
    target.email = null;
    target.emailLayout = null;
    target.password = null;
    target.passwordLayout = null;
    target.mobileNo = null;
    target.mobileLayout = null;
    target.male = null;
    target.female = null;
    target.linearId = null;
    target.married = null;
    target.unMarried = null;
    target.anniversaryDate = null;
    target.anniversaryDateLayout = null;
    target.dateOfBirth = null;
    target.address1 = null;
    target.address2 = null;
    target.pincode = null;
    target.submit = null;
    target.stateAutoCompleteTextView = null;
    target.districtSpinner = null;
    target.talukSpinner = null;
    target.experienceSpinner = null;

    // All seven views were set in the constructor or it threw, so none is null here; the order of
    // detaching does not matter since each listener is independent.
    dateOfBirthView.setOnClickListener(null);
    dateOfBirthView = null;
    unMarriedView.setOnClickListener(null);
    unMarriedView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    maleView.setOnClickListener(null);
    maleView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    marriedView.setOnClickListener(null);
    marriedView = null;
    anniversaryDateView.setOnClickListener(null);
    anniversaryDateView = null;
  }
}
