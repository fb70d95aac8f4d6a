/*
 * Builds JSON request bodies for the app's web service endpoints and hands each one, with a fixed
 * or caller-given URL, to one of three VolleyClass calls: volleyNoProgressGet with no body,
 * volleyPostData, or volleyNoProgressPostData with an extra tag. Most bodies carry the stored
 * member id and token, which are read from PrefManager when each method runs. Each public method
 * returns at once. Results arrive later through the caller's VolleyResponseListerner, which the
 * three private helpers wrap in an anonymous listener that forwards onResponse and onError
 * unchanged. A shared instance is handed out by getFitchDataFromJson.
 */
package valdeno.valdeno.com.udhayamdal.Utility.commonClass.Webservice;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.VolleyResponseListerner;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.PrefManager;

public class FetchDataFromJson {

    //Other Used Class
    private static FetchDataFromJson fetchDataFromJson=null;
    /**
     * Sends every HTTP request for this instance; it is created once in the constructor, so all
     * calls through one instance share it.
     */
    private VolleyClass volleyClass;
    private Context context;
    /**
     * Tag kept from construction; in this class it is read only when logging a JSON error in
     * saveDeviceId.
     */
    private String TAG;
    /**
     * Source of the member id and token placed in most request bodies.
     */
    private PrefManager prefManager;

    /**
     * provide only one object in app
     * @param Context app context
     * @param TAG activity name
     * @return FetchDataFromJson object
     */
    public static FetchDataFromJson getFitchDataFromJson(Context Context,String TAG){
        // Lazy creation: only the first call's Context and TAG are used, and later calls get the
        // same object with their arguments ignored. For example, a second call with a different
        // TAG still returns an instance whose VolleyClass was built with the first TAG.
        if(fetchDataFromJson == null){
            fetchDataFromJson=new FetchDataFromJson(Context,TAG);
        }

        return fetchDataFromJson;
    }

    /**
     * Initial calls
     */
    public FetchDataFromJson(Context context, String TAG) {
        // The constructor is public, so callers can also build a separate instance that bypasses
        // the shared one and gets its own VolleyClass and PrefManager.
        volleyClass=new VolleyClass(context,TAG);
        prefManager=new PrefManager(context);
        this.TAG=TAG;
        this.context=context;
    }

    /**
     * login system
     * @param username
     * @param password
     * @param volleyResponseListerner
     */
    public void login(String username,String password,VolleyResponseListerner volleyResponseListerner){
        // The body holds only the raw credentials; no stored id or token is needed. With org.json,
        // putting a null value removes the key, so a null username is simply absent from the body.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("username",username);
            jsonObject.put("password",password);
        } catch (JSONException e) {
            // A failure here is only printed. The request below is still sent with whatever fields
            // were added before it, and every other builder in this class behaves the same way.
            e.printStackTrace();
        }

        // Sent through volleyPostData, unlike the device-id and location lookups, which use
        // volleyNoProgressPostData.
        getPostDataListerner("https://www.api-host.example/framecontrol/webservice/user_login",jsonObject,volleyResponseListerner);
    }

    public void saveDeviceId(String deviceId,VolleyResponseListerner volleyResponseListerner){
        JSONObject jsonObject=new JSONObject();
        try {
            // The id and token are read from PrefManager at this moment, so a value saved after
            // this call does not affect this request.
            jsonObject.put("userid",prefManager.getMemberId());
            jsonObject.put("token",prefManager.getMemberToken());
            jsonObject.put("deviceid",deviceId);
            jsonObject.put("type", "a");
        } catch (JSONException e) {
            // Logs under the instance TAG instead of printing the stack trace as the other methods
            // do.
            Log.e(TAG,e.getMessage());
        }

        // This is the only call that passes a non-empty tag to noProgressPostDataListerner; all
        // others pass an empty string. This tag is separate from the instance TAG.
        noProgressPostDataListerner("https://www.api-host.example/framecontrol/webservice/updatedeviceid",jsonObject,"RegIntentService",volleyResponseListerner);
    }

    public void getRecipieList(String url, VolleyResponseListerner volleyResponseListerner) {
        JSONObject jsonObject=new JSONObject();

        // Posts an empty JSON object to a caller-given URL, so the request carries no member id or
        // token.
        getPostDataListerner(url,jsonObject,volleyResponseListerner);
    }

    public void getHomeData(VolleyResponseListerner volleyResponseListerner){
        // Plain GET through volleyNoProgressGet with no request body; getNewProduct, getStateList
        // and weekTypeList work the same way.
        getDataListerner(volleyResponseListerner,"http://www.api-host.example/framecontrol/webservice/getbanner");
    }

    public void getNewProduct(VolleyResponseListerner volleyResponseListerner){
        getDataListerner(volleyResponseListerner,"http://www.api-host.example/framecontrol/webservice/getnewproducts");
    }

    /**
     * validate coupon
     * @param couponCode
     * @param volleyResponseListerner
     */
    public void validateCoupon(String couponCode,VolleyResponseListerner volleyResponseListerner){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userid",prefManager.getMemberId());
            jsonObject.put("token",prefManager.getMemberToken());
            jsonObject.put("coupon",couponCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same body and endpoint as verifyCoupon; the two differ only in which VolleyClass method
        // sends them.
        noProgressPostDataListerner("https://www.api-host.example/framecontrol/webservice/verifycoupon",jsonObject,"",volleyResponseListerner);
    }

    /**
     * terms and conditions data
     * @param url request url
     * @param volleyResponseListerner
     */
    public void terms(String url, VolleyResponseListerner volleyResponseListerner) {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userid",prefManager.getMemberId());
            jsonObject.put("token",prefManager.getMemberToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The URL comes from the caller, and only the id and token are added to the body.
        getPostDataListerner(url,jsonObject,volleyResponseListerner);
    }

    /**
     * get slogan list
     * @param volleyResponseListerner
     */
    public void getSloganList(VolleyResponseListerner volleyResponseListerner) {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userid",prefManager.getMemberId());
            jsonObject.put("token",prefManager.getMemberToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        noProgressPostDataListerner("https://www.api-host.example/framecontrol/webservice/sloganlist",jsonObject,"",volleyResponseListerner);
    }

    /**
     * get store location
     * @param stateId
     * @param districtId
     * @param talukId
     * @param volleyResponseListerner
     */
    public void getStoreList(String stateId, String districtId, String talukId, VolleyResponseListerner volleyResponseListerner) {
        // The body holds only the location filter ids, with no member id or token, so it does not
        // depend on stored login data.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("state_id",stateId);
            jsonObject.put("district_id",districtId);
            jsonObject.put("taluk_id",talukId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        noProgressPostDataListerner("http://www.api-host.example/framecontrol/webservice/storedetails",jsonObject,"",volleyResponseListerner);
    }

    public void getStateList(VolleyResponseListerner volleyResponseListerner) {
        getDataListerner(volleyResponseListerner,"http://www.api-host.example/framecontrol/webservice/statelist");
    }

    public void getDistrict(String stateId,VolleyResponseListerner volleyResponseListerner){
        JSONObject jsonObject=new JSONObject();
        try {
            // A state id narrows the district list, and getTalukList does the same with a district
            // id; these match the state, district and taluk ids that getStoreList sends.
            jsonObject.put("state_id",stateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        noProgressPostDataListerner("http://www.api-host.example/framecontrol/webservice/districtlist",jsonObject,"",volleyResponseListerner);
    }

    public void getTalukList(String districtId,VolleyResponseListerner volleyResponseListerner){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("district_id",districtId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        noProgressPostDataListerner("http://www.api-host.example/framecontrol/webservice/taluklist",jsonObject,"",volleyResponseListerner);
    }

    public void getReason(VolleyResponseListerner volleyResponseListerner){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userid",prefManager.getMemberId());
            jsonObject.put("token",prefManager.getMemberToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        noProgressPostDataListerner("https://www.api-host.example/framecontrol/webservice/getreasonlist",jsonObject,"",volleyResponseListerner);
    }

    public void complaints(String reasonId,String remarks,VolleyResponseListerner volleyResponseListerner){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userid",prefManager.getMemberId());
            jsonObject.put("token",prefManager.getMemberToken());
            jsonObject.put("reasonid",reasonId);
            jsonObject.put("remarks",remarks);
            // Fixed source value sent with every complaint.
            jsonObject.put("source","APP");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        noProgressPostDataListerner("https://www.api-host.example/framecontrol/webservice/updatecomplaint",jsonObject,"",volleyResponseListerner);
    }

    public void getComplaintsList(VolleyResponseListerner volleyResponseListerner){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userid",prefManager.getMemberId());
            jsonObject.put("token",prefManager.getMemberToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Complaint and notification lists go through volleyPostData, while reasons, slogans and
        // complaint submission use volleyNoProgressPostData.
        getPostDataListerner("https://www.api-host.example/framecontrol/webservice/complaintlist",jsonObject,volleyResponseListerner);
    }

    public void getNotificationList(VolleyResponseListerner volleyResponseListerner){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userid",prefManager.getMemberId());
            jsonObject.put("token",prefManager.getMemberToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getPostDataListerner("https://www.api-host.example/framecontrol/webservice/notificationlist",jsonObject,volleyResponseListerner);
    }

    public void sloganUpdateVideo(String couponId,String type,String videoLink,VolleyResponseListerner volleyResponseListerner) {

        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userid",prefManager.getMemberId());
            jsonObject.put("token",prefManager.getMemberToken());
            jsonObject.put("couponid",couponId);
            jsonObject.put("type",type);
            // The videoLink argument is sent under the slogan key, as in sloganUpdate.
            jsonObject.put("slogan",videoLink);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body and endpoint are identical to sloganUpdate. This method sends through
        // volleyNoProgressPostData with an empty tag, and sloganUpdate sends through
        // volleyPostData.
        noProgressPostDataListerner("https://www.api-host.example/framecontrol/webservice/updateslogan",jsonObject,"",volleyResponseListerner);
    }

    public void updateVideoSlogan(String fileName, VolleyResponseListerner volleyResponseListerner) {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userid",prefManager.getMemberId());
            jsonObject.put("token",prefManager.getMemberToken());
            // Only the file name is sent, along with the member id and token.
            jsonObject.put("filename",fileName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        noProgressPostDataListerner("https://www.api-host.example/framecontrol/webservice/updatestatus",jsonObject,"",volleyResponseListerner);
    }

    public void sloganUpdate(String couponId,String type,String videoLink,VolleyResponseListerner volleyResponseListerner){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userid",prefManager.getMemberId());
            jsonObject.put("token",prefManager.getMemberToken());
            jsonObject.put("couponid",couponId);
            jsonObject.put("type",type);
            jsonObject.put("slogan",videoLink);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getPostDataListerner("https://www.api-host.example/framecontrol/webservice/updateslogan",jsonObject,volleyResponseListerner);
    }


    public void getProfile(VolleyResponseListerner volleyResponseListerner) {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userid",prefManager.getMemberId());
            jsonObject.put("token",prefManager.getMemberToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The profile request carries only the stored id and token.
        getPostDataListerner("https://www.api-host.example/framecontrol/webservice/getprofile",jsonObject,volleyResponseListerner);
    }

    public void verifyCoupon(String couponCode, VolleyResponseListerner volleyResponseListerner) {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userid",prefManager.getMemberId());
            jsonObject.put("token",prefManager.getMemberToken());
            jsonObject.put("coupon",couponCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getPostDataListerner("https://www.api-host.example/framecontrol/webservice/verifycoupon",jsonObject,volleyResponseListerner);
    }

    public void uploadPhoto(String imageUrl,VolleyResponseListerner volleyResponseListerner){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userid",prefManager.getMemberId());
            jsonObject.put("token",prefManager.getMemberToken());
            // The image argument is sent as given; no encoding or size check happens here.
            jsonObject.put("image",imageUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getPostDataListerner("https://www.api-host.example/framecontrol/webservice/uploadphoto",jsonObject,volleyResponseListerner);
    }

    public void mobileUnique(String mNumber, VolleyResponseListerner volleyResponseListerner) {
        JSONObject jsonObject=new JSONObject();
        try {
            // Only the mobile number is sent, with no stored login data.
            jsonObject.put("mobile",mNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getPostDataListerner("https://www.api-host.example/framecontrol/webservice/mobile_unique",jsonObject,volleyResponseListerner);
    }

    public void weekTypeList(VolleyResponseListerner volleyResponseListerner){
        getDataListerner(volleyResponseListerner,"http://www.api-host.example/framecontrol/webservice/weektypelist");

    }

    public void getWinnersList(String weekType, VolleyResponseListerner volleyResponseListerner) {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("week_type",weekType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent through volleyPostData with only the week type in the body.
        getPostDataListerner("http://www.api-host.example/framecontrol/webservice/winnerlist",jsonObject,volleyResponseListerner);
    }

    /**
     * Wraps the caller's listener in one that forwards both callbacks unchanged. The caller's
     * listener must be non-null, or a NullPointerException occurs when either callback fires. The
     * link comes second here, unlike in the two post helpers.
     */
    private void getDataListerner(final VolleyResponseListerner volleyResponseListerner,String link) {
        // A JSONException thrown by the caller's onResponse is not caught here and propagates back
        // into VolleyClass; the same holds in both post helpers.
        volleyClass.volleyNoProgressGet(link, new VolleyResponseListerner() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                volleyResponseListerner.onResponse(response);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                volleyResponseListerner.onError(errorCode,errorMsg);
            }
        });
    }


    /**
     * Forwards results from volleyPostData. It is used by login, getRecipieList, terms,
     * getComplaintsList, getNotificationList, sloganUpdate, getProfile, verifyCoupon, uploadPhoto,
     * mobileUnique and getWinnersList.
     */
    private void getPostDataListerner(String link, JSONObject jsonObject, final VolleyResponseListerner volleyResponseListerner) {

        volleyClass.volleyPostData(link,jsonObject,new VolleyResponseListerner() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                volleyResponseListerner.onResponse(response);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                volleyResponseListerner.onError(errorCode,errorMsg);
            }
        });
    }

    /**
     * The TAG parameter shadows the instance field and is passed straight to
     * volleyNoProgressPostData; every caller passes an empty string except saveDeviceId.
     */
    private void noProgressPostDataListerner(String link, JSONObject jsonObject, String TAG, final VolleyResponseListerner volleyResponseListerner) {

        volleyClass.volleyNoProgressPostData(link, jsonObject, TAG, new VolleyResponseListerner() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                volleyResponseListerner.onResponse(response);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                volleyResponseListerner.onError(errorCode,errorMsg);
            }
        });
    }

}
