/*
 * Stores login state, user details, a coupon and a Wi-Fi flag in one private SharedPreferences
 * file named "udhayamdal". A shared instance comes from getPrefManager, which builds the object
 * with the first Context it receives and then reuses it. Every setter writes through the single
 * Editor made in the constructor and calls commit, so each change is written synchronously before
 * the method returns. Getters read straight from the preferences and return false or an empty
 * string when a key was never written, which is how callers detect a missing photo or a logged-out
 * user.
 */
package valdeno.valdeno.com.udhayamdal.Utility.commonClass;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    private static PrefManager prefManager;

    SharedPreferences pref;

    SharedPreferences.Editor editor;

    Context context;

    int PRIVATE_MODE=Context.MODE_PRIVATE;


    private static final String PREF_NAME="udhayamdal";

    private static final String IS_LOGIN= "IsLogIn";

    private static final String IS_WIFI= "wifi";

    private static final String USER_NAME= "user_name";

    private static final String USER_ID= "user_id";

    private static final String CouponId= "couponid";

    private static final String CouponCode= "code";

    private static final String USER_PHONE= "user_phone";

    private static final String USER_TOKEN= "user_token";

    private static final String USER_PHOTO= "user_photo";

    /**
     * Keeps the first Context passed in; later calls ignore their argument and return the cached
     * object.
     */
    public static PrefManager getPrefManager(Context context )
    {
        if (prefManager==null)
            prefManager= new PrefManager(context);

        return prefManager;
    }

    /**
     * Public, so code can also build separate instances; they still read and write the same
     * preferences file.
     */
    public PrefManager(Context context )
    {
        this.context= context;
        // Private mode: only this app can read the file.
        pref= context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor= pref.edit();
    }

    /**
     * Also sets IS_LOGIN to true, which is what isLogin and MenuCommonActivity use to decide
     * whether the user is signed in.
     */
    public void setLoginDetails(String username, String token, String id, String phone)
    {
        editor.putBoolean(IS_LOGIN,true);
        editor.putString(USER_TOKEN,token);
        editor.putString(USER_NAME,username);
        editor.putString(USER_ID,id);
        editor.putString(USER_PHONE,phone);
        editor.commit();
    }

    public void setIsWifi(boolean wififlag)
    {
        editor.putBoolean(IS_WIFI,wififlag);
        editor.commit();
    }

    public boolean isLogin()
    {
        return pref.getBoolean(IS_LOGIN,false);
    }

    public boolean isWifi()
    {
        return pref.getBoolean(IS_WIFI,false);
    }

    public void setUserId(String userId)
    {
        editor.putString(USER_ID,userId);
        editor.commit();

    }

    public void setUserPhoto(String userPhoto)
    {
        editor.putString(USER_PHOTO,userPhoto);
        editor.commit();

    }

    public void setCouponId(String couponId,String couponCode)
    {
        editor.putString(CouponId,couponId);
        editor.putString(CouponCode,couponCode);
        editor.commit();
    }

    public String getCouponId() {
        return pref.getString(CouponId,"");
    }

    public String getPhone() {
        return pref.getString(USER_PHONE,"");
    }

    public String getCouponCode() {
        return pref.getString(CouponCode,"");
    }

    public String getMemberName() {
        return pref.getString(USER_NAME,"");
    }

    public String getUserPhoto() {
        return pref.getString(USER_PHOTO,"");
    }

    public String getMemberToken() {
        return pref.getString(USER_TOKEN,"");
    }

    public String getMemberId() {
        return pref.getString(USER_ID,"");
    }

    /**
     * Clears every key, not only login data, so the Wi-Fi flag, photo and coupon are reset as
     * well.
     */
    public void logout()
    {
        editor.clear();
        editor.commit();
    }


}
