/*
 * Collects the web-service endpoint addresses, storage settings and intent-extra keys that the
 * rest of the app reads as static fields. Most endpoints are prebuilt by joining SERVER_URL with a
 * path, but several (LOGIN, REGISTER, GET_PROFILE, UPDATE_PROFILE, UPDATE_PASSWD, CHECK_USER,
 * SOCIAL_LOGIN) hold only the bare path and are not final.
 */
package valdeno.valdeno.com.udhayamdal.Utility.commonClass;

public class ConstantValue {

    /**
     * Ends with a slash, so each concatenation below forms a full path, e.g. SERVER_URL +
     * "getbanner" gives ".../webservice/getbanner".
     */
    public static final String SERVER_URL = "https://www.foodbrand.example/framecontrol/webservice/";

    /**
     * Only the path, not a full address; a caller must join it to SERVER_URL itself, and since it
     * is not final it can be reassigned at runtime.
     */
    public static String LOGIN = "login";

    public static String REGISTER = "register";

    public static final String DeviceId = SERVER_URL +"updatedeviceid";

    public static final String home = SERVER_URL +"getbanner";

    public static final String GET_RECIPE_LIST = SERVER_URL + "getrecipelist";

    public static final String ABOUT = SERVER_URL + "aboutus";

    public static String GET_PROFILE = "getprofile";

    public static String UPDATE_PROFILE = "updateprofile";

    public static String UPDATE_PASSWD = "updatepassword";

    public static String CHECK_USER = "checkuser";

    public static String SOCIAL_LOGIN = "checksociallogin";

    public static final String sloganlist = SERVER_URL + "sloganlist";

    public static final String winnerslist = SERVER_URL + "winnerlist";

    public static final String weekTypeList = SERVER_URL + "weektypelist";

    public static final String submitSlogan = SERVER_URL + "updateslogan";

    /**
     * Unlike GET_PROFILE, this value already includes SERVER_URL, so the two must not be used
     * interchangeably.
     */
    public static final String getprofile = SERVER_URL + "getprofile";

    public static final String terms = SERVER_URL + "terms";

    public static final String uploadPhoto = SERVER_URL + "uploadphoto";

    public static final String getcomplaintlist = SERVER_URL + "complaintlist";

    public static final String getreasonlist = SERVER_URL + "getreasonlist";

    public static final String updatecomplaint = SERVER_URL + "updatecomplaint";

    public static final String verifyCoupon = SERVER_URL + "verifycoupon";

    public static final String getStateList = SERVER_URL + "statelist";

    public static final String getDistrictList = SERVER_URL + "districtlist";

    public static final String getTalukList = SERVER_URL + "taluklist";

    public static final String findStore = SERVER_URL +"storedetails";

    public static final String mobileUnique = SERVER_URL + "mobile_unique";

    public static final String UPDATE_STATUS = SERVER_URL + "updatestatus";

    public static final String getNotificationlist = SERVER_URL + "notificationlist";

    public static final String privacy = SERVER_URL + "privacy_policy";

    public static final String newProduct = SERVER_URL + "getnewproducts";

    public static final String COGNITO_POOL_ID = "YOUR_COGNITO_POOL_ID";

    public static final String COGNITO_POOL_REGION = "ap-south-1";

    public static final String BUCKET_NAME = "YOUR_BUCKET_NAME";

    public static final String BUCKET_REGION = "ap-south-1";

    /**
     * Used by MenuCommonActivity as the extra key that tells LoginActivity which screen the user
     * was trying to reach, e.g. "ProfileActivity".
     */
    public static final String ClassName = "activityName";
}
