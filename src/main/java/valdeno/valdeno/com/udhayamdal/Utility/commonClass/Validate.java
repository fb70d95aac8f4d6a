/*
 * Checks that a user name is a well-formed email address using Android's built-in EMAIL_ADDRESS
 * pattern.
 */
package valdeno.valdeno.com.udhayamdal.Utility.commonClass;

public class Validate {

    /**
     * Message to show when isUserNameValid returns false.
     */
    public static String userNameError="Enter valid EmailId";

    public static boolean isUserNameValid(String userName)
    {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(userName).matches();
    }
}
