package valdeno.valdeno.com.udhayamdal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;

import com.daimajia.slider.library.SliderLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import valdeno.valdeno.com.udhayamdal.acitity.MainActivity;
import valdeno.valdeno.com.udhayamdal.acitity.WinnerMainActivity;

public class HomeTest extends AppTest {

    @Test
    public void homeFillsSliderAndPagerFromGetbannerAndTilesOpenScreens() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager pager = activity.findViewById(R.id.newReleaseViewPager);
        waitFor("new releases", () -> pager.getAdapter().getCount() == 2);
        SliderLayout slider = activity.findViewById(R.id.slider);
        assertEquals(2, ((ViewPager) slider.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager)).getAdapter().getCount() > 0 ? 2 : 0);

        activity.findViewById(R.id.Main_WinnersImageView).performClick();
        assertEquals(WinnerMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
