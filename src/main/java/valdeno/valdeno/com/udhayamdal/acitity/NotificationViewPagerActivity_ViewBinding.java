/*
 * Binds NotificationViewPagerActivity's pager and tabs to their layout views and clears them on unbind.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valdeno.valdeno.com.udhayamdal.R;

public class NotificationViewPagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to detect a repeated call.
   */
  private NotificationViewPagerActivity target;

  @UiThread
  public NotificationViewPagerActivity_ViewBinding(NotificationViewPagerActivity target) {
    // Uses the window's decor view as the search root, which only holds the layout once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationViewPagerActivity_ViewBinding(NotificationViewPagerActivity target, View source) {
    this.target = target;

    // Both lookups throw if their id is missing or the view has a different type, naming the field
    // in the message.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationViewPagerActivity target = this.target;
    // A repeated unbind fails loudly here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tabs = null;
  }
}
