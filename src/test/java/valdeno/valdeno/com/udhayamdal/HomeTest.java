/*
 * Tests the home screen. The banner slider and the new-release pager are filled after launch,
 * clicking a slide starts an intent with that slide's link, and each tile starts its screen.
 * nextStarted is shared by the other test classes. It reads the application's shadow, so it sees
 * activities started from any of the app's contexts. Each call removes one intent, and it returns
 * null when none is left.
 */
package valdeno.valdeno.com.udhayamdal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.daimajia.slider.library.SliderLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import valdeno.valdeno.com.udhayamdal.acitity.FindStoreActivity;
import valdeno.valdeno.com.udhayamdal.acitity.MainActivity;
import valdeno.valdeno.com.udhayamdal.acitity.NewProductActivity;
import valdeno.valdeno.com.udhayamdal.acitity.RecipeActivity;
import valdeno.valdeno.com.udhayamdal.acitity.WinnerMainActivity;

public class HomeTest extends AppTest {

    @Test
    public void homeFillsSliderAndPagerFromGetbannerAndSlidesOpenTheirLinks() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager pager = activity.findViewById(R.id.newReleaseViewPager);
        // Two pages in the pager show that the home data has arrived. The slider is read only
        // after idling, so its slides exist.
        waitFor("new releases", () -> pager.getAdapter().getCount() == 2);
        SliderLayout slider = activity.findViewById(R.id.slider);
        // The slides sit in the slider library's own pager, found by the library's resource id
        // rather than the app's.
        ViewGroup slides = slider.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        idle();

        slides.getChildAt(0).performClick();
        assertEquals("https://www.youtube.com/watch?v=contest01", nextStarted(activity).getDataString());
        // Moving without animation and then idling makes slide index 1 the current, clickable
        // child. It opens the second link.
        slider.moveNextPosition(false);
        idle();
        slides.getChildAt(1).performClick();
        assertEquals("https://www.youtube.com/watch?v=toordal02", nextStarted(activity).getDataString());
    }

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Parallel arrays: clicking tiles[i] must start screens[i], and each click's intent is
        // consumed before the next click.
        int[] tiles = {R.id.Main_WinnersImageView, R.id.Main_FindStoreImageView, R.id.Main_NewProductImageView, R.id.Main_RecipesImageView};
        Class<?>[] screens = {WinnerMainActivity.class, FindStoreActivity.class, NewProductActivity.class, RecipeActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(activity).getComponent().getClassName());
        }
    }

    /**
     * Pops the oldest started intent not yet read. MenuTest relies on the null returned when no
     * activity was started.
     */
    static Intent nextStarted(Activity activity) {
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }
}
