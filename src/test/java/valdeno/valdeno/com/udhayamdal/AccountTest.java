/*
 * Drives the account screens under Robolectric against the test web service: login, registration
 * through cascading state, district and taluk spinners, profile update, password change, photo
 * crop and upload, logout, the profile menu and the Wi-Fi setting. Most tests first make a new
 * user with newUser or signIn, so no two tests share an account. Network answers arrive on other
 * threads, so a test clicks, then uses waitFor on a visible effect such as the login flag, a toast
 * or the activity finishing, rather than idling once. Flows that must work with plain http blocked
 * turn it off only around their submit. drainLooper turns it back on after every test.
 */
package valdeno.valdeno.com.udhayamdal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import valdeno.valdeno.com.udhayamdal.Utility.commonClass.ConstantValue;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.PrefManager;
import valdeno.valdeno.com.udhayamdal.acitity.ChangePasswordActivity;
import valdeno.valdeno.com.udhayamdal.acitity.LoginActivity;
import valdeno.valdeno.com.udhayamdal.acitity.MainActivity;
import valdeno.valdeno.com.udhayamdal.acitity.NotificationViewPagerActivity;
import valdeno.valdeno.com.udhayamdal.acitity.ProfileActivity;
import valdeno.valdeno.com.udhayamdal.acitity.RegisterActivity;
import valdeno.valdeno.com.udhayamdal.acitity.SettingsActivity;

public class AccountTest extends AppTest {

    /**
     * Fetched fresh on every call because AppTest nulls the PrefManager singleton before each
     * test; a cached instance could be stale.
     */
    private PrefManager prefs() {
        return PrefManager.getPrefManager(RuntimeEnvironment.getApplication());
    }

    private static LoginActivity login(String activityName) {
        // The ClassName extra names the screen login should continue to; setup runs create, start
        // and resume so the views exist.
        return Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra(ConstantValue.ClassName, activityName)).setup().get();
    }

    @Test
    public void loginStoresTheSessionAndGoesOnToTheScreenWanted() throws Exception {
        final JSONObject user = newUser();
        LoginActivity activity = login("ProfileActivity");
        ((EditText) activity.findViewById(R.id.loginEmailEditText)).setText(user.getString("email"));
        ((EditText) activity.findViewById(R.id.loginPasswordEditText)).setText("secret1");
        // Blocked just before the click, so the test checks that the login request does not depend
        // on plain http.
        plainHttpDown(true);
        activity.findViewById(R.id.loginButton).performClick();
        // Polling on isLogin is needed because the answer lands off the main thread; the id and
        // phone checks below read the values that arrive with the session.
        waitFor("login", () -> prefs().isLogin());
        assertEquals(user.getString("userid"), prefs().getMemberId());
        assertEquals(user.getString("mobilenumber"), prefs().getPhone());
        // The next started intent must be ProfileActivity, the screen named in the extra, and the
        // login screen must finish.
        assertEquals(ProfileActivity.class.getName(), HomeTest.nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void badEmailIsRefusedBeforeAnyRequestAndWrongPasswordIsToasted() throws Exception {
        JSONObject user = newUser();
        LoginActivity activity = login("CouponActivity");
        EditText email = activity.findViewById(R.id.loginEmailEditText);
        email.setText("not-an-email");
        ((EditText) activity.findViewById(R.id.loginPasswordEditText)).setText("secret1");
        activity.findViewById(R.id.loginButton).performClick();
        // A malformed email is refused locally: the field gets its error and backProgress stays
        // GONE, showing no request went out.
        assertEquals("Enter valid EmailId", email.getError().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.backProgress).getVisibility());

        // A valid email with a wrong password does reach the server, whose refusal shows only as a
        // toast and stores no session.
        email.setText(user.getString("email"));
        ((EditText) activity.findViewById(R.id.loginPasswordEditText)).setText("wrong");
        activity.findViewById(R.id.loginButton).performClick();
        waitFor("refusal", () -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(prefs().isLogin());
    }

    @Test
    public void registerFromTheBellThroughTheCascadingSpinnersLandsOnTheNotifications() throws Exception {
        LoginActivity login = login("Notification");
        login.findViewById(R.id.registerTextView).performClick();
        // The register link passes on the ClassName extra it got, so registration can later reach
        // the screen the bell asked for.
        Intent toRegister = HomeTest.nextStarted(login);
        assertEquals("Notification", toRegister.getStringExtra(ConstantValue.ClassName));

        // Built from the captured intent so RegisterActivity sees the same "Notification" extra.
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        register(activity);
        assertEquals("Kavya", prefs().getMemberName());
        Intent next = HomeTest.nextStarted(activity);
        assertEquals(NotificationViewPagerActivity.class.getName(), next.getComponent().getClassName());
        // After registration, the bell's target is NotificationViewPagerActivity with key
        // "Notification".
        assertEquals("Notification", next.getStringExtra("key"));

        // Checked through a second client's getprofile call: the taluk picked at position 2 and
        // the gender "F" from the female button were both saved.
        JSONObject profile = post("getprofile", new JSONObject().put("userid", prefs().getMemberId()).put("token", prefs().getMemberToken()));
        assertEquals("Mylapore", profile.getJSONObject("data").getString("talukname"));
        assertEquals("F", profile.getJSONObject("data").getString("gender"));
    }

    @Test
    public void registerOpenedWithoutExtrasLandsOnTheHomeScreen() throws Exception {
        // With no extras at all, registration falls back to MainActivity.
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register(activity);
        assertEquals(MainActivity.class.getName(), HomeTest.nextStarted(activity).getComponent().getClassName());
    }

    /** Fills the form through the cascading spinners and submits it, with plain http down, until signed in. */
    private void register(RegisterActivity activity) throws Exception {
        final Spinner state = activity.findViewById(R.id.stateAutoCompleteTextView);
        final Spinner district = activity.findViewById(R.id.city);
        final Spinner taluk = activity.findViewById(R.id.taluk);
        // Position 0 of each spinner is the placeholder, so a count of 3 means the server list has
        // loaded and position 1 is a real entry.
        waitFor("states", () -> state.getAdapter() != null && state.getAdapter().getCount() == 3);
        // Picking a state loads the districts, and picking a district loads the taluks, so each
        // wait must end before the next selection.
        state.setSelection(1);
        waitFor("districts", () -> district.getAdapter() != null && district.getAdapter().getCount() == 3);
        // Lets answers to repeated requests land first, so the selection below is not made on an
        // adapter that is then replaced.
        settle();
        district.setSelection(1);
        waitFor("taluks", () -> taluk.getAdapter() != null && taluk.getAdapter().getCount() == 3);
        settle();
        taluk.setSelection(2);
        idle();

        // Builds ten digits: for example, nanoTime ending in 000123456 gives "8000123456". The
        // leading 8 keeps these numbers apart from newUser's, which start with 9.
        String mobile = "8" + String.format("%09d", System.nanoTime() % 1000000000L);
        ((EditText) activity.findViewById(R.id.firstName)).setText("Kavya");
        ((EditText) activity.findViewById(R.id.email)).setText("kavya" + mobile + "@example.com");
        ((EditText) activity.findViewById(R.id.password)).setText("pw1");
        ((EditText) activity.findViewById(R.id.mobileNo)).setText(mobile);
        ((EditText) activity.findViewById(R.id.dateOfBirth)).setText("Mar 1990");
        ((EditText) activity.findViewById(R.id.address1)).setText("3 North Street");
        ((EditText) activity.findViewById(R.id.pincode)).setText("600004");
        // Gender comes from the radio button; idle runs its click listener before submit.
        activity.findViewById(R.id.female).performClick();
        idle();
        // Plain http is blocked only around submit and restored once signed in, because callers
        // then use post, which needs plain http.
        plainHttpDown(true);
        activity.findViewById(R.id.submit).performClick();
        waitFor("registration", () -> prefs().isLogin());
        plainHttpDown(false);
    }

    @Test
    public void registerClearsATakenMobileAndFillsDatesFromThePicker() throws Exception {
        JSONObject user = newUser();
        final RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra(ConstantValue.ClassName, "")).setup().get();
        final EditText mobile = activity.findViewById(R.id.mobileNo);
        // Typed as nine digits, then the tenth, so the app sees the number reach full length
        // through a text change, as typing would.
        mobile.setText(user.getString("mobilenumber").substring(0, 9));
        mobile.append(user.getString("mobilenumber").substring(9));
        // Because this number is already registered, the app clears the field and toasts; the wait
        // covers the round trip.
        waitFor("the taken number cleared", () -> mobile.getText().length() == 0);
        assertEquals("Mobile no is already registered", ShadowToast.getTextOfLatestToast());

        // Choosing married reveals the anniversary date row.
        activity.findViewById(R.id.married).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.anniversaryDateLayout).getVisibility());
        activity.findViewById(R.id.dateOfBirth).performClick();
        idle();
        // The date of birth picker is found by its "DOB" tag; pressing its positive button accepts
        // the date it opens on, which the field shows as month and year.
        android.app.DialogFragment picker = (android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("DOB");
        ((android.app.AlertDialog) picker.getDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Jan 2005", ((EditText) activity.findViewById(R.id.dateOfBirth)).getText().toString());
    }

    @Test
    public void registerRefusesEmptyFieldsAndTheStatePlaceholder() throws Exception {
        // An empty ClassName extra gives the same start as the register link, but with no screen
        // to continue to.
        final RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra(ConstantValue.ClassName, "")).setup().get();
        final Spinner state = activity.findViewById(R.id.stateAutoCompleteTextView);
        waitFor("states", () -> state.getAdapter() != null);
        // Submitting with nothing filled flags the empty first name and refuses the placeholder
        // state with a toast, and no session is stored.
        activity.findViewById(R.id.submit).performClick();
        assertEquals("A value is required", ((EditText) activity.findViewById(R.id.firstName)).getError().toString());
        assertEquals("Select State Field", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().isLogin());
    }

    @Test
    public void updateProfileIsFilledFromGetprofileAndSaved() throws Exception {
        // A stored session is needed because update mode loads the user through getprofile.
        JSONObject user = signIn();
        final RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("profileUpdate", "Y")).setup().get();
        final EditText firstName = activity.findViewById(R.id.firstName);
        final Spinner taluk = activity.findViewById(R.id.taluk);
        // Waits for the taluk too, because it is set only after the state and district lists
        // cascade in, so it comes after the name.
        waitFor("profile", () -> firstName.getText().toString().equals("Test")
                && taluk.getSelectedItem() != null && taluk.getSelectedItem().toString().equals("Egmore"));
        assertEquals(View.GONE, activity.findViewById(R.id.mobileLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.emailLayout).getVisibility());
        assertEquals("Tamil Nadu", ((Spinner) activity.findViewById(R.id.stateAutoCompleteTextView)).getSelectedItem().toString());

        firstName.setText("Renamed");
        ((EditText) activity.findViewById(R.id.address1)).setText("9 Lake View");
        ((EditText) activity.findViewById(R.id.pincode)).setText("600001");
        activity.findViewById(R.id.submit).performClick();
        // A successful save finishes the screen; the fresh getprofile below proves the server kept
        // the new name and address.
        waitFor("saved", activity::isFinishing);
        JSONObject profile = post("getprofile", new JSONObject().put("userid", user.getString("userid")).put("token", user.getString("token")));
        assertEquals("Renamed", profile.getJSONObject("data").getString("first_name"));
        assertEquals("9 Lake View", profile.getJSONObject("data").getString("address_1"));
    }

    @Test
    public void changePasswordRefusesAWrongOldPasswordThenChangesIt() throws Exception {
        JSONObject user = signIn();
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        EditText oldPassword = activity.findViewById(R.id.oldPassword);
        ((EditText) activity.findViewById(R.id.newPassword)).setText("fresh2");
        ((EditText) activity.findViewById(R.id.confirmPassword)).setText("fresh3");
        // Checks run in order: first the empty old password gets "A value is required".
        activity.findViewById(R.id.changePasswordButton).performClick();
        assertEquals("A value is required", oldPassword.getError().toString());
        oldPassword.setText("wrong");
        activity.findViewById(R.id.changePasswordButton).performClick();
        // Next, new and confirm passwords that differ are caught locally, before any request.
        assertEquals("Passwords do not match", ((EditText) activity.findViewById(R.id.confirmPassword)).getError().toString());

        ((EditText) activity.findViewById(R.id.confirmPassword)).setText("fresh2");
        activity.findViewById(R.id.changePasswordButton).performClick();
        // A wrong old password is refused by the server with a toast, and the screen stays open.
        waitFor("refusal", () -> "Old password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        oldPassword.setText("secret1");
        activity.findViewById(R.id.changePasswordButton).performClick();
        waitFor("change", activity::isFinishing);
        // Logging in with the new password and getting status "1" shows the change was stored on
        // the server.
        JSONObject login = post("user_login", new JSONObject().put("username", user.getString("email")).put("password", "fresh2"));
        assertEquals("1", login.getString("status"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profilePhotoIsPickedCroppedAndUploaded() throws Exception {
        signIn();
        final ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The name shown comes from getprofile, "Test" plus the "User" last name with a counter
        // from newUser, so the wait also ensures the profile loaded.
        waitFor("profile", () -> ((TextView) activity.findViewById(R.id.NameTextView)).getText().toString().startsWith("Test User"));

        activity.findViewById(R.id.profileUserImageView).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Tapping the photo starts the cropper library's image chooser, identified by its request
        // code.
        assertEquals(CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE, pick.requestCode);

        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 600 by 400 PNG in the cache dir serves as the picked image.
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granted before the result is delivered, so reading the picked file's uri is permitted
        // and the flow goes on to crop.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The pick result makes the app start CropImageActivity next.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());

        ActivityController<CropImageActivity> cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup();
        // Run with the app's intent, the cropper answers OK at once; its output is 400 by 400, the
        // shorter side of the 600 by 400 image, so the crop is square.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper.get()).getResultCode());
        Intent cropped = shadowOf(cropper.get()).getResultIntent();
        Bitmap square = android.graphics.BitmapFactory.decodeFile(CropImage.getActivityResult(cropped).getUri().getPath());
        assertEquals(400, square.getWidth());
        assertEquals(400, square.getHeight());

        // Passing the crop result back starts the upload; the stored photo URL then points at the
        // service's photos path.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, cropped);
        waitFor("upload", () -> prefs().getUserPhoto().startsWith("http://www.api-host.example/framecontrol/photos/"));
        try (java.io.InputStream in = new java.net.URL(prefs().getUserPhoto()).openStream()) {
            Bitmap uploaded = android.graphics.BitmapFactory.decodeStream(in);
            // The image stored on the server is 200 by 200, half the 400 crop, so it is scaled
            // down somewhere on the way.
            assertEquals(200, uploaded.getWidth());
            assertEquals(200, uploaded.getHeight());
        }
    }

    @Test
    public void logoutAsksFirstThenClearsTheSession() throws Exception {
        signIn();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        activity.findViewById(R.id.LogoutTextView).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button must leave the session in place.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(prefs().isLogin());
        idle();

        activity.findViewById(R.id.LogoutTextView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(prefs().isLogin());
        assertEquals(MainActivity.class.getName(), HomeTest.nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void profileRowsOpenTheirScreens() throws Exception {
        signIn();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // These are parallel arrays: row i must open screens[i] with the "key" extra keys[i], and
        // null means no extra. Notifications and Complaints share one activity and differ only by
        // key.
        int[] rows = {R.id.NotificationsTextView, R.id.ComplaintsTextView, R.id.updateProfileTextView, R.id.changePasswordTextView, R.id.SettingsTextView};
        String[] screens = {"NotificationViewPagerActivity", "NotificationViewPagerActivity", "RegisterActivity", "ChangePasswordActivity", "SettingsActivity"};
        String[] keys = {"Notification", "Complaints", null, null, null};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            idle();
            Intent intent = HomeTest.nextStarted(activity);
            // A short name such as ".acitity.SettingsActivity" becomes "SettingsActivity" once the
            // package part is removed.
            assertEquals(screens[i], intent.getComponent().getShortClassName().replace(".acitity.", ""));
            assertEquals(keys[i], intent.getStringExtra("key"));
        }
    }

    @Test
    public void settingsSwitchKeepsTheWifiOnlyFlag() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchCompat wifi = activity.findViewById(R.id.wifiSwitch);
        // A new install starts with the switch off.
        assertFalse(wifi.isChecked());
        wifi.performClick();
        assertTrue(prefs().isWifi());
        // A second instance reading the stored flag shows the switch checked, so the setting
        // survives beyond the screen that set it.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((SwitchCompat) again.findViewById(R.id.wifiSwitch)).isChecked());
    }
}
