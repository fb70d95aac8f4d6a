/*
 * Changes the user's password: old, new and confirmation, posted to UPDATE_PASSWD through
 * DataRequestFromServer the way RegisterActivity posts UPDATE_PROFILE.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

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
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.PrefManager;
import valdeno.valdeno.com.udhayamdal.regis.DataRequestFromServer;
import valdeno.valdeno.com.udhayamdal.regis.VolleyResponseListener;

/**
 * BackNavigationBar supplies setView, which takes a layout and a screen title.
 */
public class ChangePasswordActivity extends BackNavigationBar {

    private String TAG = "ChangePasswordActivity";
    private EditText oldPassword, newPassword, confirmPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_change_password, "Change Password");
        oldPassword = (EditText) findViewById(R.id.oldPassword);
        newPassword = (EditText) findViewById(R.id.newPassword);
        confirmPassword = (EditText) findViewById(R.id.confirmPassword);
        findViewById(R.id.changePasswordButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });
    }

    private void changePassword() {
        // Set to true when any of the three fields is blank.
        boolean isValidate = false;
        // All fields are checked before returning, so every blank field shows its error at the
        // same time, not just the first one.
        for (EditText field : new EditText[]{oldPassword, newPassword, confirmPassword}) {
            // Trimming only decides whether a field is blank; a field of spaces counts as empty,
            // but the values posted below are the untrimmed text.
            if (field.getText().toString().trim().length() == 0) {
                field.setError("A value is required");
                isValidate = true;
            }
        }
        if (isValidate) return;
        // The comparison is exact and case-sensitive, so "abc" and "abc " do not match.
        if (!newPassword.getText().toString().equals(confirmPassword.getText().toString())) {
            confirmPassword.setError("Passwords do not match");
            return;
        }
        // Appends the endpoint name from ConstantValue to a fixed service base.
        String URL = "https://www.shop-service.example/framecontrol/webservice/" + ConstantValue.UPDATE_PASSWD;
        JSONObject jsonObject = new JSONObject();
        try {
            // userid and token come from PrefManager and identify the signed-in member. The
            // confirmation field is never sent; it is only compared on the device.
            jsonObject.put("userid", PrefManager.getPrefManager(getApplicationContext()).getMemberId());
            jsonObject.put("token", PrefManager.getPrefManager(getApplicationContext()).getMemberToken());
            jsonObject.put("old_password", oldPassword.getText().toString());
            jsonObject.put("new_password", newPassword.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new DataRequestFromServer(this).volleyPostJsonObject(URL, jsonObject, new VolleyResponseListener() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                // The server's message is shown for success and failure alike; only status "1"
                // closes the screen.
                CommonMethods.toast(getApplicationContext(), response.getString("message"));
                if (response.getString("status").equalsIgnoreCase("1")) {
                    finish();
                }
            }

            @Override
            public void onError(String statusCode, String message) {
                // The first string passed to onError is the one shown.
                CommonMethods.toast(getApplicationContext(), statusCode);
            }
        }, TAG);
    }
}
