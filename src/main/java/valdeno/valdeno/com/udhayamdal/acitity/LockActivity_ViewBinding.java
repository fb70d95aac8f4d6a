/*
 * Connects the lock screen's keypad and dot images to LockActivity. Each digit button, btn0 to
 * btn9, forwards its taps to onClick with the tapped Button, and btn_clear forwards to onClear.
 * The same buttons are also gathered into btnNumPads and the four dot images into dots, in layout
 * order. The eleven clickable views are held here only so unbind can strip their listeners; unbind
 * clears the activity's two list fields and may run just once.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import valdeno.valdeno.com.udhayamdal.R;

public class LockActivity_ViewBinding implements Unbinder {
  private LockActivity target;

  private View view2131361915;

  private View view2131361905;

  private View view2131361906;

  private View view2131361907;

  private View view2131361908;

  private View view2131361909;

  private View view2131361910;

  private View view2131361911;

  private View view2131361912;

  private View view2131361913;

  private View view2131361914;

  @UiThread
  public LockActivity_ViewBinding(LockActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first or
    // the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockActivity_ViewBinding(final LockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and names the bound method in its message, so a
    // layout without btn_clear fails at bind time rather than on a tap.
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClear'");
    view2131361915 = view;
    // The debouncing listener ignores a second tap that arrives before the main thread has
    // finished with the first, so a quick double tap does not run onClear or onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn0, "method 'onClick'");
    view2131361905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a Button and throws, naming doClick and
        // onClick, if it is not, so every digit id must be a Button in the layout. One onClick
        // serves all ten digits and tells them apart by the Button passed in.
        target.onClick(Utils.<Button>castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1, "method 'onClick'");
    view2131361906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.<Button>castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'onClick'");
    view2131361907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.<Button>castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "method 'onClick'");
    view2131361908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.<Button>castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "method 'onClick'");
    view2131361909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.<Button>castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "method 'onClick'");
    view2131361910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.<Button>castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn6, "method 'onClick'");
    view2131361911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.<Button>castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn7, "method 'onClick'");
    view2131361912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.<Button>castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn8, "method 'onClick'");
    view2131361913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.<Button>castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn9, "method 'onClick'");
    view2131361914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.<Button>castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    // The order fixes the indexes: btnNumPads index i holds digit button i for 0 to 9, and index
    // 10 holds btn_clear, so code that indexes this list relies on this order. Each view is looked
    // up a second time here and yields the same views already wired above.
    target.btnNumPads = Utils.listOf(
        Utils.findRequiredView(source, R.id.btn0, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn1, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn2, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn3, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn4, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn5, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn6, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn7, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn8, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn9, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn_clear, "field 'btnNumPads'"));
    // dots holds dot_1 to dot_4 at indexes 0 to 3, and every one must exist and be an ImageView or
    // binding throws.
    target.dots = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.dot_1, "field 'dots'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dot_2, "field 'dots'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dot_3, "field 'dots'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dot_4, "field 'dots'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    LockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two list fields are cleared on the activity, since no single button field was
    // bound.
    target.btnNumPads = null;
    target.dots = null;

    // Removing each listener breaks the link from the views back to the activity that the
    // anonymous listeners hold.
    view2131361915.setOnClickListener(null);
    view2131361915 = null;
    view2131361905.setOnClickListener(null);
    view2131361905 = null;
    view2131361906.setOnClickListener(null);
    view2131361906 = null;
    view2131361907.setOnClickListener(null);
    view2131361907 = null;
    view2131361908.setOnClickListener(null);
    view2131361908 = null;
    view2131361909.setOnClickListener(null);
    view2131361909 = null;
    view2131361910.setOnClickListener(null);
    view2131361910 = null;
    view2131361911.setOnClickListener(null);
    view2131361911 = null;
    view2131361912.setOnClickListener(null);
    view2131361912 = null;
    view2131361913.setOnClickListener(null);
    view2131361913 = null;
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
  }
}
