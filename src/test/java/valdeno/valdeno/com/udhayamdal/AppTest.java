package valdeno.valdeno.com.udhayamdal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import valdeno.valdeno.com.udhayamdal.Utility.commonClass.DateCompleteListener;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.ActionCompletedSingleton;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.PrefManager;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Webservice.FetchDataFromJson;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Webservice.VolleyClass;

/**
 * Base of the app's tests: the app runs under Robolectric and talks to the web-service stand-in
 * that the build starts (stubs/server). Resets the app's static singletons between tests and
 * gives helpers to wait for network answers and to sign a fresh user in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public abstract class AppTest {

    protected static final String SERVICE = "http://www.api-host.example/framecontrol/webservice/";
    private static long counter = System.nanoTime() % 100000000L;

    @Before
    public void resetSingletons() throws Exception {
        awaitStandIn();
        reset(PrefManager.class, "prefManager");
        reset(FetchDataFromJson.class, "fetchDataFromJson");
        reset(ActionCompletedSingleton.class, "instance");
        reset(DateCompleteListener.class, "dateCompleteListener");
        reset(VolleyClass.class, "requestQueue");
    }

    @After
    public void drainLooper() {
        idle();
        plainHttpDown(false);
    }

    /** Sends plain http to a closed port, as on a network that lets no cleartext through; https still passes. */
    protected static void plainHttpDown(boolean down) {
        if (down) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", "9");
        } else {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    /** The build starts the stand-in just before the tests; wait until it listens. */
    private static void awaitStandIn() throws Exception {
        for (int i = 0; i < 300; i++) {
            try (java.net.Socket socket = new java.net.Socket("127.0.0.1", 80)) {
                return;
            } catch (java.io.IOException notYet) {
                Thread.sleep(100);
            }
        }
    }

    private static void reset(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) return;
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, condition.call());
    }

    /** Runs the main looper for a while, so that answers to repeated requests land too. */
    protected static void settle() throws Exception {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) waitFor("time", () -> true);
    }

    /** Posts JSON straight to the stand-in, as a second device would. */
    protected static JSONObject post(String service, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(SERVICE + service).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(scanner.next());
        }
    }

    /** Registers a new user with the stand-in; returns {email, password, mobile, userid, token, name}. */
    protected static JSONObject newUser() throws Exception {
        String mobile = "9" + String.format("%09d", ++counter % 1000000000L);
        JSONObject request = new JSONObject().put("first_name", "Test").put("last_name", "User" + counter)
                .put("email_id", "user" + mobile + "@example.com").put("password", "secret1").put("mobile_number", mobile)
                .put("state", "1").put("district_id", "11").put("taluk_id", "111").put("date_of_birth", "Jan 1990");
        JSONObject data = post("register", request).getJSONObject("data");
        return data.put("email", request.getString("email_id")).put("password", "secret1");
    }

    /** Registers a new user and stores the session the way LoginActivity does. */
    protected static JSONObject signIn() throws Exception {
        JSONObject user = newUser();
        PrefManager.getPrefManager(RuntimeEnvironment.getApplication()).setLoginDetails(user.getString("name"),
                user.getString("token"), user.getString("userid"), user.getString("mobilenumber"));
        return user;
    }
}
