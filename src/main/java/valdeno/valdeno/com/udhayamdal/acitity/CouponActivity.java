/*
 * The slogan contest's first step: the user verifies a coupon code, which is kept with
 * PrefManager.setCouponId, then either sends a text slogan for it or goes on to record a video
 * slogan (after the camera, microphone and storage permissions are granted).
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;

import org.json.JSONException;
import org.json.JSONObject;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.ActionBar.BackNavigationBar;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.CommonMethods;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.VolleyResponseListerner;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.PrefManager;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Webservice.FetchDataFromJson;

/**
 * The coupon id saved by verifyCoupon is what sendTextSlogan later reads back with getCouponId.
 */
public class CouponActivity extends BackNavigationBar {

    /**
     * All three permissions must be granted before the video screen opens; they are requested
     * together under request code 1.
     */
    private static final String[] VIDEO_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String TAG = "CouponActivity";
    private EditText couponEditText, sloganEditText;
    /**
     * Made visible only once a coupon has been verified.
     */
    private View sloganLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_coupon, "Slogan Contest");
        couponEditText = (EditText) findViewById(R.id.couponEditText);
        sloganEditText = (EditText) findViewById(R.id.sloganEditText);
        sloganLayout = findViewById(R.id.sloganLayout);

        findViewById(R.id.verifyCouponButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyCoupon();
            }
        });
        findViewById(R.id.textSloganButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTextSlogan();
            }
        });
        findViewById(R.id.videoSloganButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If every permission is already granted, the video screen opens at once;
                // otherwise the system dialog appears and onRequestPermissionsResult decides what
                // happens next.
                if (hasVideoPermissions()) {
                    openVideoSlogan();
                } else {
                    ActivityCompat.requestPermissions(CouponActivity.this, VIDEO_PERMISSIONS, 1);
                }
            }
        });
    }

    private void verifyCoupon() {
        // Declared final because the callback below saves it together with the server's coupon id.
        final String code = couponEditText.getText().toString().trim();
        if (code.isEmpty()) {
            couponEditText.setError("A value is required");
            return;
        }
        setProgressBar();
        FetchDataFromJson.getFitchDataFromJson(getApplicationContext(), TAG).verifyCoupon(code, new VolleyResponseListerner() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                hideProgressBar();
                // Status "1" means the coupon is valid.
                if (response.getString("status").equalsIgnoreCase("1")) {
                    // Saves the server's couponid together with the code the user typed; the text
                    // slogan is sent against the id saved here.
                    PrefManager.getPrefManager(getApplicationContext()).setCouponId(response.getJSONObject("data").getString("couponid"), code);
                    // Disabling the field keeps the code on screen matching the id that was saved.
                    couponEditText.setEnabled(false);
                    sloganLayout.setVisibility(View.VISIBLE);
                } else {
                    CommonMethods.toast(getApplicationContext(), response.getString("message"));
                }
            }

            @Override
            public void onError(String message, String error) {
                hideProgressBar();
                CommonMethods.toast(getApplicationContext(), message);
            }
        });
    }

    private void sendTextSlogan() {
        String slogan = sloganEditText.getText().toString().trim();
        if (slogan.isEmpty()) {
            sloganEditText.setError("A value is required");
            return;
        }
        setProgressBar();
        // "T" marks the slogan as text; the coupon id is the one saved by the last successful
        // verification.
        FetchDataFromJson.getFitchDataFromJson(getApplicationContext(), TAG).sloganUpdate(
                PrefManager.getPrefManager(getApplicationContext()).getCouponId(), "T", slogan, new VolleyResponseListerner() {
                    @Override
                    public void onResponse(JSONObject response) throws JSONException {
                        hideProgressBar();
                        CommonMethods.toast(getApplicationContext(), response.getString("message"));
                        if (response.getString("status").equalsIgnoreCase("1")) {
                            // Opens MySloganActivity with key "Text", then finishes, so back does
                            // not return to this form.
                            CommonMethods.CommonIntentString(CouponActivity.this, MySloganActivity.class, "key", "Text");
                            finish();
                        }
                    }

                    @Override
                    public void onError(String message, String error) {
                        hideProgressBar();
                        CommonMethods.toast(getApplicationContext(), message);
                    }
                });
    }

    /**
     * Returns false at the first permission that has not been granted.
     */
    private boolean hasVideoPermissions() {
        for (String permission : VIDEO_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * finish removes this screen, so back from the video screen does not come here.
     */
    private void openVideoSlogan() {
        CommonMethods.CommonIntent(this, VideoSloganActivity.class);
        finish();
    }

    /**
     * The request code and the grant results are not read; the permissions are checked again, so
     * granting only some of them leads to the toast, not to the video screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (hasVideoPermissions()) {
            openVideoSlogan();
        } else {
            CommonMethods.toast(getApplicationContext(), "Camera, microphone and storage are needed to record a video slogan");
        }
    }
}
