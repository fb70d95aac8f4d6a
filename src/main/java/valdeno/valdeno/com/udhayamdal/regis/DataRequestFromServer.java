/*
 * Posts a JSON request for a screen through VolleyClass, with or without a progress dialog on
 * that screen until the answer comes.
 */
package valdeno.valdeno.com.udhayamdal.regis;

import android.app.Activity;
import android.app.ProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.VolleyResponseListerner;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Webservice.VolleyClass;

/**
 * Wraps VolleyClass so a screen can post JSON with or without a blocking dialog; both methods
 * build a new VolleyClass for each call, with the same tag.
 */
public class DataRequestFromServer {

    /**
     * Used both as the dialog's window and as the context given to VolleyClass, so it must be a
     * live Activity when a request starts.
     */
    private Activity activity;

    public DataRequestFromServer(Activity activity) {
        this.activity = activity;
    }

    /**
     * The dialog is shown before the request and cannot be cancelled, so the screen stays blocked
     * until one of the two callbacks dismisses it.
     */
    public void volleyPostJsonObject(String url, JSONObject jsonObject, final VolleyResponseListener volleyResponseListener, String tag) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Uses the no-progress VolleyClass call because this method already shows its own dialog
        // for the wait.
        new VolleyClass(activity, tag).volleyNoProgressPostData(url, jsonObject, tag, new VolleyResponseListerner() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                // Dismissed before forwarding, so the dialog is gone even when the listener throws
                // JSONException or starts another screen.
                progressDialog.dismiss();
                volleyResponseListener.onResponse(response);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                progressDialog.dismiss();
                volleyResponseListener.onError(errorCode, errorMsg);
            }
        });
    }

    public void volleyPostNoProgressJsonObject(String url, JSONObject jsonObject, VolleyResponseListener volleyResponseListener, String tag) {
        // The listener goes straight through: VolleyResponseListener extends
        // VolleyResponseListerner, so VolleyClass accepts it as is.
        new VolleyClass(activity, tag).volleyNoProgressPostData(url, jsonObject, tag, volleyResponseListener);
    }
}
