/*
 * Calls the network helpers directly and checks both outcomes, success and failure. Answer is a
 * listener that keeps what arrives: a JSONObject on success, or "error: " plus the message on
 * failure. await waits until one of them is set. The tests cover calls with no screen of their
 * own, a stale token, posts with and without a progress indicator, an unreachable service, and a
 * JSONException thrown inside the caller's onResponse, which must come back through onError.
 */
package valdeno.valdeno.com.udhayamdal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.VolleyResponseListerner;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.PrefManager;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Webservice.FetchDataFromJson;
import valdeno.valdeno.com.udhayamdal.acitity.MainActivity;
import valdeno.valdeno.com.udhayamdal.regis.DataRequestFromServer;
import valdeno.valdeno.com.udhayamdal.regis.VolleyResponseListener;

public class NetworkTest extends AppTest {

    /** Collects what reaches a listener: the answer, or "error: message". */
    static class Answer implements VolleyResponseListener {
        /**
         * The result is held in an AtomicReference, so a value set by the callback is visible to
         * the waiting check whatever thread delivers it.
         */
        final AtomicReference<Object> result = new AtomicReference<>();

        @Override
        public void onResponse(JSONObject response) {
            result.set(response);
        }

        @Override
        public void onError(String message, String detail) {
            // Errors are stored as a prefixed string. A test can then compare one value, and a
            // cast to JSONObject fails loudly if an error arrives where an answer was expected.
            result.set("error: " + message);
        }

        /**
         * Returns the first non-null value seen. A later callback could replace it, but each test
         * uses a new Answer per call.
         */
        Object await() throws Exception {
            waitFor("an answer", () -> result.get() != null);
            return result.get();
        }
    }

    private static FetchDataFromJson fetch() {
        // Every call site uses the same application context and the tag "NetworkTest".
        return FetchDataFromJson.getFitchDataFromJson(RuntimeEnvironment.getApplication(), "NetworkTest");
    }

    @Test
    public void callsWithNoScreenOfTheirOwnGetGoodAnswers() throws Exception {
        signIn();
        Answer device = new Answer();
        fetch().saveDeviceId("device-42", device);
        // saveDeviceId needs a signed-in user, hence signIn() at the start of the test.
        assertEquals("Device id updated", ((JSONObject) device.await()).getString("message"));

        Answer terms = new Answer();
        fetch().terms("http://www.api-host.example/framecontrol/webservice/terms", terms);
        assertTrue(((JSONObject) terms.await()).getString("data").startsWith("Each coupon takes one slogan"));

        Answer coupon = new Answer();
        fetch().validateCoupon("UDH1010", coupon);
        assertEquals("Coupon verified", ((JSONObject) coupon.await()).getString("message"));
    }

    @Test
    public void aWrongTokenIsRefusedWithItsMessage() throws Exception {
        signIn();
        // Keeps the member id but swaps in "stale-token", so the profile request carries a wrong
        // token. The refusal arrives through onResponse with status "0" and a message, not through
        // onError.
        PrefManager.getPrefManager(RuntimeEnvironment.getApplication()).setLoginDetails("Test", "stale-token",
                PrefManager.getPrefManager(RuntimeEnvironment.getApplication()).getMemberId(), "9000000000");
        Answer answer = new Answer();
        new FetchDataFromJson(RuntimeEnvironment.getApplication(), "NetworkTest").getProfile(answer);
        JSONObject response = (JSONObject) answer.await();
        assertEquals("0", response.getString("status"));
        assertEquals("Session expired, please login again", response.getString("message"));
    }

    @Test
    public void dataRequestFromServerPostsWithAndWithoutProgress() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Answer states = new Answer();
        // The progress variant is given a built MainActivity as its context. The no-progress
        // variant below sends state_id 2 and gets Ernakulam as its first district.
        new DataRequestFromServer(activity).volleyPostJsonObject("http://www.shop-service.example/framecontrol/webservice/statelist",
                new JSONObject(), states, "NetworkTest");
        assertEquals("Tamil Nadu", ((JSONObject) states.await()).getJSONArray("data").getJSONObject(0).getString("name"));

        Answer districts = new Answer();
        new DataRequestFromServer(activity).volleyPostNoProgressJsonObject("http://www.shop-service.example/framecontrol/webservice/districtlist",
                new JSONObject().put("state_id", "2"), districts, "NetworkTest");
        assertEquals("Ernakulam", ((JSONObject) districts.await()).getJSONArray("data").getJSONObject(0).getString("districtname"));
    }

    @Test
    public void anUnreachableServiceGivesAReadableError() throws Exception {
        // Plain http goes to a closed port, as when the service is down.
        plainHttpDown(true);
        Answer answer = new Answer();
        // With plain http unreachable, the connection failure reaches onError as a readable
        // message, which Answer prefixes with "error: ".
        fetch().getHomeData(answer);
        assertEquals("error: Unable to reach the server, please check your connection", answer.await());
    }

    @Test
    public void aJsonExceptionInTheScreenReachesOnError() throws Exception {
        final AtomicReference<String> error = new AtomicReference<>();
        // This listener interface lets onResponse throw JSONException. Reading a field the home
        // answer lacks throws, and the test expects the exception to arrive in onError as
        // "Unexpected answer from the server".
        fetch().getHomeData(new VolleyResponseListerner() {
            @Override
            public void onResponse(JSONObject response) throws org.json.JSONException {
                response.getString("no_such_field");
            }

            @Override
            public void onError(String message, String detail) {
                error.set(message);
            }
        });
        waitFor("the error", () -> error.get() != null);
        assertEquals("Unexpected answer from the server", error.get());
    }
}
