/*
 * Binds RecipeDetailPageActivity's views and routes taps on the image and the video icon to
 * onViewClicked; unbind clears the fields and detaches the listeners.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import valdeno.valdeno.com.udhayamdal.R;

public class RecipeDetailPageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; nulled first in unbind so a second call is caught.
   */
  private RecipeDetailPageActivity target;

  /**
   * Kept only so unbind can detach the click listener; the target's imageView field points to the
   * same view and is cleared separately.
   */
  private View recipeDetailImageViewView;

  /**
   * Kept for the same reason as the image view above, so unbind can remove its listener.
   */
  private View recipeDetailVideoImageViewView;

  @UiThread
  public RecipeDetailPageActivity_ViewBinding(RecipeDetailPageActivity target) {
    // The decor view is the search root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipeDetailPageActivity_ViewBinding(final RecipeDetailPageActivity target, View source) {
    this.target = target;

    View view;
    // The raw view is found first so it can both be cast into the field and get a listener; both
    // steps throw if the id is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.recipeDetailImageView, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.recipeDetailImageView, "field 'imageView'", ImageView.class);
    recipeDetailImageViewView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recipeDetailContent = Utils.findRequiredViewAsType(source, R.id.recipeDetailContent, "field 'recipeDetailContent'", WebView.class);
    target.recipeDetailTitle = Utils.findRequiredViewAsType(source, R.id.recipeDetailTitle, "field 'recipeDetailTitle'", TextView.class);
    // Both tappable views share onViewClicked, so the view passed in is the only way that method
    // can tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.recipeDetailVideoImageView, "field 'recipeDetailVideoImageView' and method 'onViewClicked'");
    target.recipeDetailVideoImageView = Utils.castView(view, R.id.recipeDetailVideoImageView, "field 'recipeDetailVideoImageView'", ImageView.class);
    recipeDetailVideoImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.aboutUsLayout = Utils.findRequiredViewAsType(source, R.id.about_us_layout, "field 'aboutUsLayout'", LinearLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeDetailPageActivity target = this.target;
    // Calling unbind twice throws instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.recipeDetailContent = null;
    target.recipeDetailTitle = null;
    target.recipeDetailVideoImageView = null;
    target.toolbar = null;
    target.aboutUsLayout = null;
    target.collapsingToolbar = null;

    // The anonymous listeners hold target, so they are detached here; otherwise the views would
    // keep the activity reachable after unbind.
    recipeDetailImageViewView.setOnClickListener(null);
    recipeDetailImageViewView = null;
    recipeDetailVideoImageViewView.setOnClickListener(null);
    recipeDetailVideoImageViewView = null;
  }
}
