/*
 * Robolectric tests for the support screens: the complaint form, the notification and complaint
 * tabs, and the PIN keypad. The two network tests call signIn first and then wait on each list or
 * toast before asserting. Each click is followed by idle(), either inline or through press. list
 * finds the RecyclerView inside a tab fragment by the fragment's class. Tabs are chosen by the
 * "key" extra: "Notification" opens page 0 and "Complaints" opens page 1.
 */
package valdeno.valdeno.com.udhayamdal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import valdeno.valdeno.com.udhayamdal.acitity.CustomerSupportActivity;
import valdeno.valdeno.com.udhayamdal.acitity.LockActivity;
import valdeno.valdeno.com.udhayamdal.acitity.NotificationViewPagerActivity;
import valdeno.valdeno.com.udhayamdal.fragment.ComplaintsFragment;
import valdeno.valdeno.com.udhayamdal.fragment.NotificationFragment;

public class SupportTest extends AppTest {

    /**
     * Runs one complaint from start to finish. An empty reason is rejected, choosing the fourth
     * reason reveals the extra field, and the submit succeeds. The dial and status buttons then
     * fire intents, and the status intent, replayed into the tabs activity, shows the saved
     * complaint.
     */
    @Test
    public void complaintIsSubmittedAndShownInTheComplaintsTab() throws Exception {
        signIn();
        final CustomerSupportActivity activity = Robolectric.buildActivity(CustomerSupportActivity.class).setup().get();
        final Spinner reasons = activity.findViewById(R.id.simpleSpinner);
        // Both the null check and the count are needed, because the adapter is set only after the
        // reasons load. The test relies on exactly four reasons, with index 3 being the one that
        // shows the extra field.
        waitFor("reasons", () -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 4);
        EditText remarks = activity.findViewById(R.id.commentsEditText);
        remarks.setText("Packet was torn");
        activity.findViewById(R.id.comments_SubmitButton).performClick();
        // Submitting with no reason chosen only shows this toast; the remarks typed above are kept
        // for the later submit.
        assertEquals("Select Reason", ShadowToast.getTextOfLatestToast());
        idle();

        // Position 3 is the fourth reason. The complaint list later shows it as "Others".
        reasons.setSelection(3);
        idle();
        EditText others = activity.findViewById(R.id.othersReasonEditText);
        assertEquals(View.VISIBLE, others.getVisibility());
        // The app joins this text and the remarks as "others: remarks". Here "Delivery" and
        // "Packet was torn" give the remark "Delivery: Packet was torn" that is checked at the
        // end.
        others.setText("Delivery");
        activity.findViewById(R.id.comments_SubmitButton).performClick();
        waitFor("complaint", () -> "Complaint registered successfully".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful submit, the remarks field is emptied.
        assertEquals("", remarks.getText().toString());
        idle();

        activity.findViewById(R.id.callTextView).performClick();
        Intent call = HomeTest.nextStarted(activity);
        // The call button opens the dialer with a tel: Uri; it does not place the call itself.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:18004251234", call.getDataString());
        idle();
        activity.findViewById(R.id.complaintsStausButton).performClick();
        Intent status = HomeTest.nextStarted(activity);
        // The status button passes "Complaints" as the key. Feeding this same intent to the tabs
        // activity selects page 1, as the next assertion checks.
        assertEquals("Complaints", status.getStringExtra("key"));
        NotificationViewPagerActivity tabs = Robolectric.buildActivity(NotificationViewPagerActivity.class, status).setup().get();
        assertEquals(1, ((ViewPager) tabs.findViewById(R.id.viewpager)).getCurrentItem());
        final RecyclerView complaints = list(tabs, ComplaintsFragment.class);
        // Exactly one complaint is expected: the list holds only this user's complaints, and this
        // test made one.
        waitFor("complaints", () -> complaints.getAdapter().getItemCount() == 1);
        idle();
        assertEquals("Others", ((TextView) complaints.getChildAt(0).findViewById(R.id.reasonNameText)).getText().toString());
        assertEquals("Delivery: Packet was torn", ((TextView) complaints.getChildAt(0).findViewById(R.id.remarkText)).getText().toString());
    }

    @Test
    public void notificationsTabListsTheNotifications() throws Exception {
        signIn();
        NotificationViewPagerActivity tabs = Robolectric.buildActivity(NotificationViewPagerActivity.class,
                new Intent().putExtra("key", "Notification")).setup().get();
        // The key "Notification" selects the first page.
        assertEquals(0, ((ViewPager) tabs.findViewById(R.id.viewpager)).getCurrentItem());
        final RecyclerView notifications = list(tabs, NotificationFragment.class);
        // The list shows every notification in the service's data; it is not filtered per user.
        waitFor("notifications", () -> notifications.getAdapter().getItemCount() == 2);
        idle();
        assertEquals("Week 1 winners announced", ((TextView) notifications.getChildAt(0).findViewById(R.id.notificationTitleText)).getText().toString());
    }

    /**
     * Shows that clear removes only the last digit. Pressing 4 and 2 fills dots one and two, and
     * clear empties dot two. Pressing 7, 0 and 9 then makes four digits, 4, 7, 0, 9, so the 2 was
     * dropped. The fourth digit finishes the activity with RESULT_OK and "4709" as the pin extra.
     */
    @Test
    public void keypadFillsAndClearsDotsAndHandsBackThePin() {
        LockActivity activity = Robolectric.buildActivity(LockActivity.class).setup().get();
        int[] dots = {R.id.dot_1, R.id.dot_2, R.id.dot_3, R.id.dot_4};
        press(activity, R.id.btn4);
        press(activity, R.id.btn2);
        assertEquals(R.drawable.dot_filled, shadowOf(((ImageView) activity.findViewById(dots[1])).getDrawable()).getCreatedFromResId());
        press(activity, R.id.btn_clear);
        assertEquals(R.drawable.dot_empty, shadowOf(((ImageView) activity.findViewById(dots[1])).getDrawable()).getCreatedFromResId());
        press(activity, R.id.btn7);
        press(activity, R.id.btn0);
        press(activity, R.id.btn9);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("4709", shadowOf(activity).getResultIntent().getStringExtra("pin"));
    }

    /**
     * Calls idle() after every click, so the next press or assertion runs after the click's work.
     */
    private static void press(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Returns the view with id recyclerview from the first attached fragment of the given class.
     * If the activity holds no such fragment, it throws AssertionError, so the test fails with the
     * fragment's name.
     */
    private static RecyclerView list(NotificationViewPagerActivity activity, Class<?> fragmentClass) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(fragment)) return fragment.getView().findViewById(R.id.recyclerview);
        }
        throw new AssertionError("no " + fragmentClass.getSimpleName());
    }
}
