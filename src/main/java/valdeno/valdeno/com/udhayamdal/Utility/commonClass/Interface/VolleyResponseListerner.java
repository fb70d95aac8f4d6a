package valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface;

import org.json.JSONException;
import org.json.JSONObject;

public interface VolleyResponseListerner {
    /**
     * Body Response
     * @param response
     */
    void onResponse(JSONObject response) throws JSONException;


    /**
     * Error Response
     * @param errorCode
     */
    void onError(String errorCode,String errorMsg);


}
