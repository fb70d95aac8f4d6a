/*
 * Connects ProfileActivity's @BindView fields to views under a root view and routes clicks on
 * seven of them to onViewClicked. The constructor looks up each id, checks its type and assigns
 * the activity field. It also keeps its own View reference for every clickable view, which unbind
 * later uses to detach the listeners after clearing the activity's fields. ButterKnife.bind(this)
 * in ProfileActivity.onCreate creates this object, so the layout must already be set by then.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import valdeno.valdeno.com.udhayamdal.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * Own copies of the clickable views, held so unbind can remove their listeners even after the
   * activity's fields are nulled.
   */
  private View updateProfileTextView;
  private View ComplaintsTextView;
  private View SettingsTextView;
  private View LogoutTextView;
  private View profileUserImageView;
  private View changePasswordTextView;
  private View NotificationsTextView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given type, and
    // the quoted text names the field in that error. NameTextView gets no listener because it only
    // displays text.
    target.NameTextView = Utils.findRequiredViewAsType(source, R.id.NameTextView, "field 'NameTextView'", AppCompatTextView.class);
    // Each clickable view goes through the same steps: find it, check its type into the activity
    // field, keep it locally, then attach a DebouncingOnClickListener, which ignores clicks that
    // follow one another too closely.
    view = Utils.findRequiredView(source, R.id.updateProfileTextView, "field 'updateProfileTextView' and method 'onViewClicked'");
    target.updateProfileTextView = Utils.castView(view, R.id.updateProfileTextView, "field 'updateProfileTextView'", AppCompatTextView.class);
    updateProfileTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards to the same onViewClicked, which tells the rows apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ComplaintsTextView, "field 'ComplaintsTextView' and method 'onViewClicked'");
    target.ComplaintsTextView = Utils.castView(view, R.id.ComplaintsTextView, "field 'ComplaintsTextView'", AppCompatTextView.class);
    ComplaintsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.SettingsTextView, "field 'SettingsTextView' and method 'onViewClicked'");
    target.SettingsTextView = Utils.castView(view, R.id.SettingsTextView, "field 'SettingsTextView'", AppCompatTextView.class);
    SettingsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LogoutTextView, "field 'LogoutTextView' and method 'onViewClicked'");
    target.LogoutTextView = Utils.castView(view, R.id.LogoutTextView, "field 'LogoutTextView'", AppCompatTextView.class);
    LogoutTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profileUserImageView, "field 'profileUserImageView' and method 'onViewClicked'");
    target.profileUserImageView = Utils.castView(view, R.id.profileUserImageView, "field 'profileUserImageView'", CircleImageView.class);
    profileUserImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePasswordTextView, "field 'changePasswordTextView' and method 'onViewClicked'");
    target.changePasswordTextView = Utils.castView(view, R.id.changePasswordTextView, "field 'changePasswordTextView'", AppCompatTextView.class);
    changePasswordTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.NotificationsTextView, "field 'NotificationsTextView' and method 'onViewClicked'");
    target.NotificationsTextView = Utils.castView(view, R.id.NotificationsTextView, "field 'NotificationsTextView'", AppCompatTextView.class);
    NotificationsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled first, so a second unbind call finds null and throws
    // IllegalStateException instead of running twice.
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields drops its references to the views; any later use of them in the
    // activity would hit null.
    target.NameTextView = null;
    target.updateProfileTextView = null;
    target.ComplaintsTextView = null;
    target.SettingsTextView = null;
    target.LogoutTextView = null;
    target.profileUserImageView = null;
    target.changePasswordTextView = null;
    target.NotificationsTextView = null;

    // Listeners are removed through the locally kept views, since the activity fields were already
    // cleared above.
    updateProfileTextView.setOnClickListener(null);
    updateProfileTextView = null;
    ComplaintsTextView.setOnClickListener(null);
    ComplaintsTextView = null;
    SettingsTextView.setOnClickListener(null);
    SettingsTextView = null;
    LogoutTextView.setOnClickListener(null);
    LogoutTextView = null;
    profileUserImageView.setOnClickListener(null);
    profileUserImageView = null;
    changePasswordTextView.setOnClickListener(null);
    changePasswordTextView = null;
    NotificationsTextView.setOnClickListener(null);
    NotificationsTextView = null;
  }
}
