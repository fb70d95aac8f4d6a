/*
 * Binds RecipeActivity's search box and recipe list to their layout views, throwing if either id
 * is missing or of another type, and clears both on unbind.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valdeno.valdeno.com.udhayamdal.R;

public class RecipeActivity_ViewBinding implements Unbinder {
  private RecipeActivity target;

  @UiThread
  public RecipeActivity_ViewBinding(RecipeActivity target) {
    // Searches from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipeActivity_ViewBinding(RecipeActivity target, View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.recipeSearchEditText, "field 'search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recipeRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.recyclerView = null;
  }
}
