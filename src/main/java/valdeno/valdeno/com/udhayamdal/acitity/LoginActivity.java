/*
 * Logs the user in with email and password. The email is checked with Validate before any request;
 * a good answer is stored with PrefManager.setLoginDetails and the user goes on to the screen named
 * by the extra ConstantValue.ClassName. The register link hands that same extra on to
 * RegisterActivity.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import org.json.JSONException;
import org.json.JSONObject;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.ActionBar.BackNavigationBar;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.CommonMethods;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.ConstantValue;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.VolleyResponseListerner;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.PrefManager;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Validate;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Webservice.FetchDataFromJson;

public class LoginActivity extends BackNavigationBar {

    /**
     * Passed to FetchDataFromJson with each request this screen makes.
     */
    private String TAG = "LoginActivity";
    private EditText emailEditText, passwordEditText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setView from BackNavigationBar installs the layout and the "Login" title, so the
        // findViewById calls below must come after it.
        setView(R.layout.activity_login, "Login");
        emailEditText = (EditText) findViewById(R.id.loginEmailEditText);
        passwordEditText = (EditText) findViewById(R.id.loginPasswordEditText);

        findViewById(R.id.loginButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        // The ClassName extra is forwarded unchanged, null if this screen got none, and finish
        // takes the login screen off the back stack.
        findViewById(R.id.registerTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class)
                        .putExtra(ConstantValue.ClassName, getIntent().getStringExtra(ConstantValue.ClassName)));
                finish();
            }
        });
    }

    private void login() {
        // The email is trimmed but the password is not, so spaces inside or around the password
        // are sent as typed.
        String email = emailEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString();
        // Checks stop at the first bad field: its error is shown on that field and no request is
        // sent.
        if (!Validate.isUserNameValid(email)) {
            emailEditText.setError(Validate.userNameError);
            return;
        }
        if (password.isEmpty()) {
            passwordEditText.setError("A value is required");
            return;
        }
        // The progress bar shown here is hidden at the start of both callbacks, so each outcome of
        // the request clears it.
        setProgressBar();
        FetchDataFromJson.getFitchDataFromJson(getApplicationContext(), TAG).login(email, password, new VolleyResponseListerner() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                hideProgressBar();
                // The status is compared as text, and org.json's getString also turns a numeric 1
                // into "1"; any other value shows the server's "message" instead of logging in.
                if (response.getString("status").equalsIgnoreCase("1")) {
                    JSONObject data = response.getJSONObject("data");
                    // All four getString calls run before setLoginDetails, so if any key is
                    // missing a JSONException is thrown and nothing is stored and no screen opens.
                    PrefManager.getPrefManager(getApplicationContext()).setLoginDetails(data.getString("name"),
                            data.getString("token"), data.getString("userid"), data.getString("mobilenumber"));
                    openNextScreen();
                } else {
                    CommonMethods.toast(getApplicationContext(), response.getString("message"));
                }
            }

            @Override
            public void onError(String message, String error) {
                // On a failed request only the message text reaches the user.
                hideProgressBar();
                CommonMethods.toast(getApplicationContext(), message);
            }
        });
    }

    private void openNextScreen() {
        // An absent extra becomes "", which matches none of the names below and so opens
        // MainActivity.
        String activityName = getIntent().getStringExtra(ConstantValue.ClassName);
        if (activityName == null) activityName = "";
        // Names match ignoring case, so "profileactivity" also opens ProfileActivity; any name not
        // listed opens MainActivity.
        if (activityName.equalsIgnoreCase("ProfileActivity")) {
            CommonMethods.CommonIntent(this, ProfileActivity.class);
        } else if (activityName.equalsIgnoreCase("MySloganActivity")) {
            // MySloganActivity and NotificationViewPagerActivity are the two targets that also
            // receive a "key" extra, "Text" and "Notification" respectively.
            CommonMethods.CommonIntentString(this, MySloganActivity.class, "key", "Text");
        } else if (activityName.equalsIgnoreCase("CouponActivity")) {
            CommonMethods.CommonIntent(this, CouponActivity.class);
        } else if (activityName.equalsIgnoreCase("CustomerSupportActivity")) {
            CommonMethods.CommonIntent(this, CustomerSupportActivity.class);
        } else if (activityName.equalsIgnoreCase("Notification")) {
            CommonMethods.CommonIntentString(this, NotificationViewPagerActivity.class, "key", "Notification");
        } else {
            CommonMethods.CommonIntent(this, MainActivity.class);
        }
        // Finishing here keeps the login screen out of the back stack, so back from the next
        // screen does not return to it.
        finish();
    }
}
