/*
 * Checks the main screen's menu and tiles logged out and signed in. When logged out, each gated
 * entry starts LoginActivity and carries, under ConstantValue.ClassName, the name of the screen
 * that was asked for. When signed in, the same entries open their screens directly and the current
 * home tab starts nothing. signIn() runs before the activity is built, so the screen sees the
 * signed-in state from setup.
 */
package valdeno.valdeno.com.udhayamdal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import valdeno.valdeno.com.udhayamdal.Utility.commonClass.ConstantValue;
import valdeno.valdeno.com.udhayamdal.acitity.AboutActivity;
import valdeno.valdeno.com.udhayamdal.acitity.LegalActivity;
import valdeno.valdeno.com.udhayamdal.acitity.LoginActivity;
import valdeno.valdeno.com.udhayamdal.acitity.MainActivity;
import valdeno.valdeno.com.udhayamdal.acitity.MySloganActivity;
import valdeno.valdeno.com.udhayamdal.acitity.NotificationViewPagerActivity;
import valdeno.valdeno.com.udhayamdal.acitity.ProfileActivity;

public class MenuTest extends AppTest {

    @Test
    public void loggedOutGatedTabsSendToLoginWithTheScreenWanted() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logged out, the profile tab reads "SignIn" and hides its image. The signed-in test
        // expects "Profile" and a visible image.
        assertEquals("SignIn", ((TextView) activity.findViewById(R.id.profileImageText)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.profileImageView).getVisibility());

        int[] gated = {R.id.profileLayout, R.id.sloganLayout, R.id.notificationImageView, R.id.Main_SloganImageView, R.id.Main_CustomerSupportImageView};
        // The extras are names, not all class names: the bell gives "Notification", and the slogan
        // tile gives "CouponActivity", not the slogan screen.
        String[] wanted = {"ProfileActivity", "MySloganActivity", "Notification", "CouponActivity", "CustomerSupportActivity"};
        for (int i = 0; i < gated.length; i++) {
            activity.findViewById(gated[i]).performClick();
            Intent intent = HomeTest.nextStarted(activity);
            assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(wanted[i], intent.getStringExtra(ConstantValue.ClassName));
        }
    }

    @Test
    public void loggedInTabsOpenTheirScreensAndTheSelectedTabDoesNothing() throws Exception {
        // Signing in before buildActivity matters, because the profile label and the gating are
        // read when the screen is created.
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Profile", ((TextView) activity.findViewById(R.id.profileImageText)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.profileImageView).getVisibility());

        activity.findViewById(R.id.homeLayout).performClick();
        // Home is the current tab, so clicking it starts no activity and nextStarted returns null.
        assertNull(HomeTest.nextStarted(activity));
        // Parallel arrays again. Each click's intent is consumed before the next, so an extra or
        // missing start would show up as a wrong class name.
        int[] tabs = {R.id.aboutLayout, R.id.profileLayout, R.id.sloganLayout, R.id.notificationImageView, R.id.gavelImageView};
        Class<?>[] screens = {AboutActivity.class, ProfileActivity.class, MySloganActivity.class, NotificationViewPagerActivity.class, LegalActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            assertEquals(screens[i].getName(), HomeTest.nextStarted(activity).getComponent().getClassName());
        }
    }
}
