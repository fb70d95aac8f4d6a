/*
 * Sends the app's JSON requests with Volley on one RequestQueue for the whole app. The answer
 * reaches onResponse on the main thread; a JSONException thrown there, a network failure or an
 * answer that isn't JSON reaches onError with a readable message first and the detail second.
 */
package valdeno.valdeno.com.udhayamdal.Utility.commonClass.Webservice;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.VolleyResponseListerner;

/**
 * Each instance keeps a context and a default tag; the request queue itself is static and shared
 * by all instances.
 */
public class VolleyClass {

    /**
     * Created on the first send and reused afterwards; it is built from the application context so
     * the queue does not hold on to an activity.
     */
    private static RequestQueue requestQueue;
    private Context context;
    /**
     * The default tag for volleyPostData and volleyNoProgressGet; it lets requests be cancelled by
     * tag on the shared queue.
     */
    private String TAG;

    public VolleyClass(Context context, String TAG) {
        this.context = context;
        this.TAG = TAG;
    }

    public void volleyPostData(String url, JSONObject jsonObject, VolleyResponseListerner volleyResponseListerner) {
        send(Request.Method.POST, url, jsonObject, TAG, volleyResponseListerner);
    }

    /**
     * Same as volleyPostData, except the tag comes from the argument instead of the instance.
     * Neither method shows a progress indicator itself.
     */
    public void volleyNoProgressPostData(String url, JSONObject jsonObject, String TAG, VolleyResponseListerner volleyResponseListerner) {
        send(Request.Method.POST, url, jsonObject, TAG, volleyResponseListerner);
    }

    public void volleyNoProgressGet(String url, VolleyResponseListerner volleyResponseListerner) {
        // A GET passes a null body, so no JSON is sent.
        send(Request.Method.GET, url, null, TAG, volleyResponseListerner);
    }

    /**
     * synchronized so that two threads arriving at first use cannot each create a queue.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * All three public methods send through here, differing only in the HTTP method, the body and
     * the tag.
     */
    private void send(int method, String url, JSONObject jsonObject, String tag, final VolleyResponseListerner volleyResponseListerner) {
        JsonObjectRequest request = new JsonObjectRequest(method, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    volleyResponseListerner.onResponse(response);
                } catch (JSONException e) {
                    volleyResponseListerner.onError("Unexpected answer from the server", e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                volleyResponseListerner.onError(readableMessage(error), String.valueOf(error));
            }
        });
        // One try only, so a slow answer never makes the server take a POST twice.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1f));
        request.setTag(tag);
        getRequestQueue(context).add(request);
    }

    private static String readableMessage(VolleyError error) {
        // No connection and a timeout both get the same connection message.
        if (error instanceof NoConnectionError || error instanceof TimeoutError) {
            return "Unable to reach the server, please check your connection";
        } else if (error instanceof ParseError) {
            return "Unexpected answer from the server";
        }
        // Any other VolleyError, such as an error status from the server, gets this generic text.
        return "Something went wrong, please try again";
    }
}
