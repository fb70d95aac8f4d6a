/*
 * Tests the coupon-to-slogan flow. It covers coupon checks, a text slogan, recording, uploading
 * and completing a video slogan, failure and retry of that upload, and the My Slogans tabs. verify
 * builds a fresh CouponActivity and waits for either the slogan layout or a toast. recordVideo
 * chains signing in, verifying, the recorder and the preview screen. httpsReachesOnly changes JVM
 * proxy properties to cut off chosen hosts. session builds the userid/token body that post uses to
 * read the server's state.
 */
package valdeno.valdeno.com.udhayamdal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import valdeno.valdeno.com.udhayamdal.Utility.commonClass.PrefManager;
import valdeno.valdeno.com.udhayamdal.acitity.CouponActivity;
import valdeno.valdeno.com.udhayamdal.acitity.MySloganActivity;
import valdeno.valdeno.com.udhayamdal.acitity.VideoPreview;
import valdeno.valdeno.com.udhayamdal.acitity.VideoSloganActivity;
import valdeno.valdeno.com.udhayamdal.fragment.AudioFragment;
import valdeno.valdeno.com.udhayamdal.fragment.VideoFragment;

public class SloganTest extends AppTest {

    private static PrefManager prefs() {
        return PrefManager.getPrefManager(RuntimeEnvironment.getApplication());
    }

    private static CouponActivity verify(String code) throws Exception {
        // Clearing toasts first means the wait below ends only on a toast raised by this check,
        // not on one left from an earlier verify.
        ShadowToast.reset();
        final CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.couponEditText)).setText(code);
        activity.findViewById(R.id.verifyCouponButton).performClick();
        // Either outcome ends the wait: a valid coupon shows the slogan layout, and a refused one
        // raises a toast.
        waitFor("coupon check", () -> activity.findViewById(R.id.sloganLayout).getVisibility() == View.VISIBLE
                || ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    @Test
    public void verifiedCouponTakesATextSloganAndAnUnknownOneIsRefused() throws Exception {
        signIn();
        CouponActivity unknown = verify("NOSUCH1");
        assertEquals("Invalid coupon code", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, unknown.findViewById(R.id.sloganLayout).getVisibility());

        final CouponActivity activity = verify("UDH1001");
        // A verified coupon is stored in preferences: the full code, and the id as the digits
        // after "UDH" (1001).
        assertEquals("UDH1001", prefs().getCouponCode());
        assertEquals("1001", prefs().getCouponId());
        ((EditText) activity.findViewById(R.id.sloganEditText)).setText("Dal that makes every meal");
        activity.findViewById(R.id.textSloganButton).performClick();
        // Sending the slogan finishes the coupon screen and starts MySloganActivity with key
        // "Text".
        waitFor("slogan", activity::isFinishing);
        Intent next = HomeTest.nextStarted(activity);
        assertEquals(MySloganActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Text", next.getStringExtra("key"));

        // The new slogan is the first entry in the server's list.
        JSONArray slogans = post("sloganlist", session()).getJSONArray("data");
        assertEquals("Dal that makes every meal", slogans.getJSONObject(0).getString("text"));
        // The same code is refused once it has been used, and the last toast says so.
        verify("UDH1001");
        assertEquals("Coupon already used", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoSloganIsRecordedUploadedToS3AndCompleted() throws Exception {
        String fileName = recordVideo("UDH1002");
        // The clip's bytes are read now, so the copy downloaded later can be compared byte for
        // byte.
        byte[] clip = Files.readAllBytes(new File(videoPath(fileName)).toPath());
        // Wi-Fi-only is switched on. With no Wi-Fi on the host, a Wi-Fi dialog is shown as well as
        // the congratulations dialog, which makes two dialogs.
        prefs().setIsWifi(true);
        final VideoPreview preview = Robolectric.buildActivity(VideoPreview.class).setup().get();
        preview.findViewById(R.id.upload).performClick();
        // The upload button is disabled at once after the click. The failure test waits for it to
        // be enabled again as its sign of an error.
        assertFalse(preview.findViewById(R.id.upload).isEnabled());
        waitFor("congratulations", () -> ShadowDialog.getShownDialogs().size() == 2);

        // Wi-Fi only is set and the host has no Wi-Fi: the Wi-Fi settings are offered too.
        AlertDialog wifi = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        wifi.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The Wi-Fi dialog's positive button opens the wireless settings screen.
        assertEquals(android.provider.Settings.ACTION_WIRELESS_SETTINGS, HomeTest.nextStarted(preview).getAction());

        // The object is fetched by the recorded file name plus ".mp4" and must match the local
        // clip. The server must then mark the slogan "Completed".
        try (InputStream in = new URL("https://udhaiyam.s3.ap-south-1.amazonaws.com/" + fileName + ".mp4").openStream()) {
            assertArrayEquals(clip, in.readAllBytes());
        }
        assertEquals("Completed", post("sloganlist", session()).getJSONArray("data").getJSONObject(0).getString("status"));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent next = HomeTest.nextStarted(preview);
        assertEquals(MySloganActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Video", next.getStringExtra("key"));
    }

    @Test
    public void failedUploadReEnablesUploadAndTryAgainCompletesIt() throws Exception {
        recordVideo("UDH1003");
        final VideoPreview preview = Robolectric.buildActivity(VideoPreview.class).setup().get();
        final View upload = preview.findViewById(R.id.upload);
        // The finally block removes the proxy properties even when an assertion fails, because
        // they are JVM-wide and would cut off https in later tests.
        try {
            // The service can't be reached: the video isn't registered and upload can be tapped again.
            httpsReachesOnly("");
            upload.performClick();
            // Waiting for the button to be enabled again marks the failed registration. The toast
            // gives the readable connection error.
            waitFor("registration error", upload::isEnabled);
            assertEquals("Unable to reach the server, please check your connection", ShadowToast.getTextOfLatestToast());

            // The AWS hosts can't be reached: the transfer fails.
            httpsReachesOnly("www.api-host.example");
            upload.performClick();
            waitFor("upload error", upload::isEnabled);
            AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
            // A failed transfer leaves an error dialog whose positive button reads "Try Again".
            // The retry below clicks it.
            assertEquals("Try Again", error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

            // The transfer completes but the service can't be told.
            httpsReachesOnly("*.amazonaws.com");
            error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The retry's transfer succeeds but the status call fails. The wait ends when the
            // progress layout becomes INVISIBLE.
            waitFor("status error", () -> preview.findViewById(R.id.progressBarIdLayout).getVisibility() == View.INVISIBLE);
        } finally {
            httpsReachesOnly(null);
        }
        assertTrue(upload.isEnabled());
        // Because the service was never told, the slogan stays "Pending" even though the file was
        // transferred.
        assertEquals("Pending", post("sloganlist", session()).getJSONArray("data").getJSONObject(0).getString("status"));

        upload.performClick();
        // With every host reachable, a fresh upload must move the server's status to "Completed".
        // The condition checks the server on each try.
        waitFor("completed", () -> "Completed".equals(post("sloganlist", session()).getJSONArray("data").getJSONObject(0).getString("status")));
    }

    /** Sends https to a closed port except for the given hosts ("" for none); null lets it all through again. */
    private static void httpsReachesOnly(String hosts) {
        // null removes all three properties, so https connects directly again.
        if (hosts == null) {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
            System.clearProperty("http.nonProxyHosts");
        } else {
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", "9");
            System.setProperty("http.nonProxyHosts", hosts);
        }
    }

    @Test
    public void mySlogansShowsTextAndVideoTabsWithTheVideoStatusColour() throws Exception {
        JSONObject user = signIn();
        // Seeds one text slogan (type T) and one video slogan (type V) straight through the
        // service. The video slogan's value takes the coupon_mobile form that recordVideo uses for
        // file names.
        post("updateslogan", session().put("couponid", "1004").put("type", "T").put("slogan", "Golden dal"));
        post("updateslogan", session().put("couponid", "1005").put("type", "V").put("slogan", "UDH1005_" + user.getString("mobilenumber")));

        // Key "Video" makes the pager open on page 1, the video tab.
        final MySloganActivity activity = Robolectric.buildActivity(MySloganActivity.class, new Intent().putExtra("key", "Video")).setup().get();
        final ViewPager pager = activity.findViewById(R.id.viewpager);
        waitFor("slogans", () -> pager.getAdapter() != null);
        idle();
        assertEquals(1, pager.getCurrentItem());
        RecyclerView videos = fragmentList(activity, VideoFragment.class);
        TextView status = videos.getChildAt(0).findViewById(R.id.couponstatusTextView);
        assertEquals("Pending", status.getText().toString());
        // A "Pending" video status is shown in the red color resource.
        assertEquals(activity.getResources().getColor(R.color.red), status.getCurrentTextColor());

        pager.setCurrentItem(0);
        idle();
        RecyclerView texts = fragmentList(activity, AudioFragment.class);
        assertEquals("Golden dal", ((TextView) texts.getChildAt(0).findViewById(R.id.sloganTextView)).getText().toString());
        // On the text tab the status view is hidden, since text slogans show no upload status.
        assertEquals(View.GONE, texts.getChildAt(0).findViewById(R.id.couponstatusTextView).getVisibility());
    }

    /** Verifies the coupon, opens the recorder through the coupon screen and stops it, as a user does. */
    private String recordVideo(String coupon) throws Exception {
        JSONObject user = signIn();
        CouponActivity activity = verify(coupon);
        // The camera, audio and storage permissions are granted before the click, so the coupon
        // screen can start the recorder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.videoSloganButton).performClick();
        Intent record = HomeTest.nextStarted(activity);
        assertEquals(VideoSloganActivity.class.getName(), record.getComponent().getClassName());

        VideoSloganActivity recorder = Robolectric.buildActivity(VideoSloganActivity.class, record).setup().get();
        // The file name is the coupon code, an underscore and the user's mobile number. For
        // example, "UDH1002" gives "UDH1002_" followed by the number.
        String fileName = coupon + "_" + user.getString("mobilenumber");
        // The host's recorder writes no file: put a small clip where the recorder would.
        Files.write(new File(videoPath(fileName)).toPath(), ("clip of " + fileName).getBytes());
        // The recorder's start button, clicked after setup, stops the recording. It starts
        // VideoPreview and finishes the recorder.
        recorder.findViewById(R.id.start).performClick();
        assertEquals(VideoPreview.class.getName(), HomeTest.nextStarted(recorder).getComponent().getClassName());
        assertTrue(recorder.isFinishing());
        return fileName;
    }

    /**
     * Finds the fragment of the given class among the support manager's fragments and returns its
     * list. If no such fragment is attached, it fails with an AssertionError that names the
     * missing class.
     */
    private static RecyclerView fragmentList(MySloganActivity activity, Class<?> fragmentClass) {
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(fragment)) return fragment.getView().findViewById(R.id.recyclerview);
        }
        throw new AssertionError("no " + fragmentClass.getSimpleName());
    }

    private static String videoPath(String fileName) {
        // The clip lives at <external storage>/ValdenoDal/temp/<fileName>.mp4, the place
        // recordVideo fills in for the recorder.
        return Environment.getExternalStorageDirectory() + "/ValdenoDal/temp/" + fileName + ".mp4";
    }

    private static JSONObject session() throws Exception {
        // A new object is built on each call, so the extra puts in the My Slogans test never carry
        // over into later requests.
        return new JSONObject().put("userid", prefs().getMemberId()).put("token", prefs().getMemberToken());
    }
}
