/*
 * Shows the signed-in user's profile and lets them replace its photo or leave the screen for other
 * account pages. onCreate inflates the layout, binds views and calls getProfile, whose callback
 * fills in the name and photo and caches the photo URL in PrefManager. Tapping the photo starts a
 * chain: picker result, an optional storage-permission request, the crop screen, then a rescale to
 * 200 by 200, Base64 encoding and upload through uoloadPhoto, whose reply updates the image again.
 * mCropImageUri carries the picked image across the permission request, and logout clears the
 * session and restarts MainActivity.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.ActionBar.MenuCommonActivity;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.CommonMethods;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.DialogFragments.AlertDialogManager;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.ActionCompletedSingleton;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.DialogBoxInterface;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.VolleyResponseListerner;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.PrefManager;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Selected;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Webservice.FetchDataFromJson;

public class ProfileActivity extends MenuCommonActivity {
    @BindView(R.id.NameTextView)
    AppCompatTextView NameTextView;
    @BindView(R.id.updateProfileTextView)
    AppCompatTextView updateProfileTextView;
    @BindView(R.id.ComplaintsTextView)
    AppCompatTextView ComplaintsTextView;
    @BindView(R.id.SettingsTextView)
    AppCompatTextView SettingsTextView;
    @BindView(R.id.LogoutTextView)
    AppCompatTextView LogoutTextView;
    @BindView(R.id.profileUserImageView)
    CircleImageView profileUserImageView;
    @BindView(R.id.changePasswordTextView)
    AppCompatTextView changePasswordTextView;
    @BindView(R.id.NotificationsTextView)
    AppCompatTextView NotificationsTextView;
    private String TAG="ProfileActivity";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setView must run before ButterKnife.bind, which looks up the bound views in the inflated
        // layout; getProfile comes last because its callback writes into those views.
        setView(R.layout.activity_profile);
        setSelected(Selected.PROFILE);
        ButterKnife.bind(this);
        getProfile();
    }

    /**
     * Shows the progress bar, then asks the server for the profile; both callbacks hide it again.
     * getString throws JSONException when a key is missing, and the declared throws clause passes
     * that out of onResponse.
     */
    private void getProfile(){
        setProgressBar();
        FetchDataFromJson.getFitchDataFromJson(getApplicationContext(),TAG).getProfile(new VolleyResponseListerner() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                hideProgressBar();
                // Only a status of "1" (compared ignoring case) counts as success; any other value
                // shows the server's message in an alert box.
                if(response.getString("status").equalsIgnoreCase("1"))
                {
                    JSONObject object=response.getJSONObject("data");
                    // Joins the two name parts with one space, e.g. first_name "A" and last_name
                    // "B" give "A B".
                    NameTextView.setText(object.getString("first_name")+" "+object.getString("last_name"));
                    if(!object.isNull("photo")&&!object.getString("photo").equalsIgnoreCase(""))
                    {
                        // With a non-empty photo URL, the URL is cached in PrefManager and loaded
                        // by Picasso, which shows the user drawable while loading and on failure;
                        // an empty or null URL leaves the current image unchanged.
                        PrefManager.getPrefManager(getApplicationContext()).setUserPhoto(object.getString("photo"));
                        Picasso.with(ProfileActivity.this).load(object.getString("photo")).placeholder(R.drawable.user).error(R.drawable.user).into(profileUserImageView);
                    }
                }else
                {
                    new AlertDialogManager().alertBox(ProfileActivity.this,"Error",response.getString("message"));
                }
            }
            @Override
            public void onError(String error, String data) {
                hideProgressBar();
                // Failures from the request layer arrive here as a message string and are only
                // toasted; the screen keeps whatever it showed before.
                CommonMethods.toast(getApplicationContext(),error);
            }
        });
    }

    /**
     * Sends the Base64 photo produced in onActivityResult; on success the reply's data field is
     * taken as the new photo URL, cached in PrefManager and reloaded into the avatar. A status
     * other than "1" shows the server's message in an alert box; an empty data field is passed
     * over, so the 200 by 200 bitmap set locally stays on screen.
     */
    private void uoloadPhoto(String encoded){
        setProgressBar();
        FetchDataFromJson.getFitchDataFromJson(getApplicationContext(),TAG).uploadPhoto(encoded,new VolleyResponseListerner() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                hideProgressBar();
                if(response.getString("status").equalsIgnoreCase("1")&&!response.getString("data").equalsIgnoreCase("")&&response.getString("data")!=null)
                {
                    PrefManager.getPrefManager(getApplicationContext()).setUserPhoto(response.getString("data"));
                    Picasso.with(ProfileActivity.this).load(response.getString("data")).placeholder(R.drawable.user).error(R.drawable.user).into(profileUserImageView);
                }else if(!response.getString("status").equalsIgnoreCase("1"))
                {
                    new AlertDialogManager().alertBox(ProfileActivity.this,"Error",response.getString("message"));
                }
            }
            @Override
            public void onError(String error, String data) {
                hideProgressBar();
                CommonMethods.toast(getApplicationContext(),error);
            }
        });
    }
    /**
     * One handler serves every tappable row and the photo, dispatched by view id;
     * ProfileActivity_ViewBinding attaches it to each view listed here.
     */
    @OnClick({R.id.ComplaintsTextView, R.id.LogoutTextView,R.id.SettingsTextView, R.id.profileUserImageView,R.id.changePasswordTextView,R.id.NotificationsTextView,R.id.updateProfileTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.updateProfileTextView:
                CommonMethods.CommonIntentString(ProfileActivity.this, RegisterActivity.class,"profileUpdate","Y");
                break;
            // Complaints and Notifications both open NotificationViewPagerActivity; the key extra
            // ("Complaints" or "Notification") picks the tab it opens on.
            case R.id.ComplaintsTextView:
                CommonMethods.CommonIntentString(ProfileActivity.this, NotificationViewPagerActivity.class, "key", "Complaints");
                break;
            case R.id.changePasswordTextView:
                CommonMethods.CommonIntent1(getApplicationContext(), ChangePasswordActivity.class);
                break;
            case R.id.SettingsTextView:
                CommonMethods.CommonIntent1(getApplicationContext(), SettingsActivity.class);
                break;
            case R.id.NotificationsTextView:
                CommonMethods.CommonIntentString(ProfileActivity.this, NotificationViewPagerActivity.class, "key", "Notification");
                break;
            case R.id.LogoutTextView:
                // Logout happens only after the user confirms; Cancel runs no() and leaves
                // everything as it was.
                new AlertDialogManager().listenerDialogBox(ProfileActivity.this, "Logout", "Do you want logout?", "Ok", "Cancel", new DialogBoxInterface() {
                    @Override
                    public void yes() {
                        // The stored session is cleared and the header is switched to its
                        // signed-out look (profileImageView hidden, profileTxt reading SignIn)
                        // before ActionCompletedSingleton is notified. MainActivity then starts
                        // with NEW_TASK and CLEAR_TOP, which removes activities stacked above an
                        // existing MainActivity, and finish() closes this screen.
                        PrefManager.getPrefManager(getApplicationContext()).logout();
                        profileImageView.setVisibility(View.GONE);
                        profileTxt.setText("SignIn");
                        ActionCompletedSingleton.getInstance().actionCompleted();
                        startActivity(new Intent(getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        CommonMethods.toast(getApplicationContext(), "Logout Successfully");
                        finish();
                    }

                    @Override
                    public void no() {
                    }
                });
                break;
            case R.id.profileUserImageView:
                // Opens the cropper library's image chooser; its answer comes back to
                // onActivityResult with PICK_IMAGE_CHOOSER_REQUEST_CODE.
                CropImage.startPickImageActivity(this);
                break;
            default:
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // First stage: a picked image either goes straight to the crop screen or, when reading its
        // URI needs READ_EXTERNAL_STORAGE, waits in mCropImageUri for onRequestPermissionsResult.
        if ((requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) && (resultCode == Activity.RESULT_OK)) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);

            // For API >= 23 we need to check specifically that we have permissions to read external storage.
            boolean requirePermissions = false;
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                // request permissions and handle the result in onRequestPermissionsResult()
                requirePermissions = true;
                mCropImageUri = imageUri;
                // Request code 0 is passed here, and onRequestPermissionsResult does not check the
                // code.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }
            if (!requirePermissions) {
                startCropImageActivity(imageUri);
            }
        }
        // Second stage: the cropped result. RESULT_OK rescales and uploads, the library's error
        // code toasts the error, and any other result, such as the user backing out, does nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                CircleImageView imageview = (CircleImageView) findViewById(R.id.profileUserImageView);
                imageview.setImageURI(result.getUri());
                Drawable drawable = imageview.getDrawable();
                // Precondition: setImageURI must leave a BitmapDrawable in the view, since the
                // cast reads the pixels back from it.
                Bitmap bm = ((BitmapDrawable) drawable).getBitmap();

                int width = bm.getWidth();
                int height = bm.getHeight();

                // Each axis is scaled on its own to reach 200 pixels, so an 800 by 600 crop gets
                // factors 0.25 and 0.333 and becomes 200 by 200; the aspect ratio is kept only
                // when the crop is already square.
                int size = 200;
                float scaleWidth = (float) size / width;
                float scaleHeight = (float) size / height;

                // CREATE A MATRIX FOR THE MANIPULATION
                Matrix matrix = new Matrix();
                // RESIZE THE BIT MAP
                matrix.postScale(scaleWidth, scaleHeight);

                // "RECREATE" THE NEW BITMAP

                Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);

                // The resized bitmap is shown at once and then encoded, so the avatar changes
                // before the upload answers.
                imageview.setImageBitmap(resizedBitmap);
                // CommonMethods.convertBase64 turns the bitmap into the string that uoloadPhoto
                // sends.
                String encoded = CommonMethods.convertBase64(resizedBitmap);
                uoloadPhoto(encoded);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                CommonMethods.toast(getApplicationContext(), "Cropping failed: " + result.getError());
            }
        }
    }
    /** Start crop image activity for the given image. */
    private void startCropImageActivity(Uri imageUri) {
        // Turns guidelines on and enables multi-touch; the crop screen replies to onActivityResult
        // with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri).setGuidelines(CropImageView.Guidelines.ON).setMultiTouchEnabled(true).start(this);
    }


    // region: Permissions

    /**
     * Result of permission request. with required permissions.<br/>
     * If not permitted show toast msg on failure.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Resumes the crop only when a picked URI is waiting and the first result is a grant; an
        // empty result array counts as a refusal. requestCode is not checked, so any permission
        // answer that reaches this activity goes through this test.
        if (mCropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCropImageActivity(mCropImageUri);
        } else {
            CommonMethods.toast(getApplicationContext(), "Cancelling, required permissions are not granted");
        }
    }


    /**
     * Holds the picked image URI between the permission request in onActivityResult and its answer
     * in onRequestPermissionsResult; it is never reset afterwards.
     */
    private Uri mCropImageUri;

    @Override
    protected void onResume() {
        super.onResume();
    }

    // endregion
}
