/*
 * Plays back the clip just recorded and, on request, registers it with the server and uploads it
 * with the S3 transfer utility. The clip is read from a path built from the saved coupon code and
 * phone number, the same path the recording screen writes to. Upload is a chain whose steps must
 * run in order: a server call registers the entry, then uploadVideo starts the transfer, and only
 * a COMPLETED transfer calls updateVideoStatus, whose success shows the final dialog. The upload
 * button is disabled while the chain runs, and its failure branches enable it again. Cancel
 * deletes the file and goes back to recording.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.CommonMethods;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.DialogFragments.AlertDialogManager;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.DialogBoxInterface;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.VolleyResponseListerner;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.PrefManager;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Util;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Webservice.FetchDataFromJson;

public class VideoPreview extends AppCompatActivity implements SurfaceHolder.Callback {
    private VideoView mVideoView;
    private ImageView buttonPlayVideo;
    /**
     * Mirrors the play button's icon: true while it shows pause. The click handler flips it, and
     * the completion listener clears it when the clip ends, so the next tap calls start() again.
     */
    private boolean isPlaying = false;
    private Button cancel, upload;
    private ProgressBar progressBar;
    private RelativeLayout progressLayout;

    /**
     * Absolute path of the recorded clip, set once in onCreate and read again by uploadVideo and
     * by its retries.
     */
    private String uriPath = "";
    private static final String TAG = VideoPreview.class.getSimpleName();
    /**
     * Reassigned from Util.getTransferUtility on each uploadVideo call.
     */
    private TransferUtility transferUtility;
    private String uploadMsg="Video upload temporarily out of service, Please try again after some time.";
    private String sucessMsg="Thanks for participating udhaiyam slogan contest. You now stand a chance to win exciting prizes from Udhaiyam Dhall. Stay tuned to this app for winners announcement.";
    private String errorMsg="Sorry! We couldn’t upload your video due to poor network connectivity. Do not be disheartened. We will resume the upload once the connectivity improves.";

    private ConnectivityManager cm;
    private NetworkInfo wifiCheck;
    private PrefManager prefManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_view);
        cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // A first Wi-Fi snapshot; the upload takes a fresh one before it decides on the prompt.
        wifiCheck = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        buttonPlayVideo = (ImageView) findViewById(R.id.playvideoplayer);
        cancel = (Button) findViewById(R.id.cancel);
        upload = (Button) findViewById(R.id.upload);
        progressLayout = (RelativeLayout) findViewById(R.id.progressBarIdLayout);
        progressBar = (ProgressBar) findViewById(R.id.progressBarId);
        getWindow().setFormat(PixelFormat.UNKNOWN);
        mVideoView = (VideoView) findViewById(R.id.videoview);
        prefManager = new PrefManager(VideoPreview.this);
        // Example: coupon code C12 and phone 98 give <external
        // storage>/ValdenoDal/temp/C12_98.mp4. The same coupon_phone name is the server entry
        // name, and with .mp4 added it is the S3 key.
        uriPath = Environment.getExternalStorageDirectory().toString()+"/ValdenoDal/temp/"+prefManager.getCouponCode()+"_"+prefManager.getPhone()+".mp4";

        Uri uri = Uri.parse(uriPath);
        // setVideoURI only sets up playback; nothing plays until the play button calls start().
        mVideoView.setVideoURI(uri);
        mVideoView.requestFocus();
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {

                // Resets the icon and the flag when the clip ends, so the button reads as play
                // again.
                buttonPlayVideo.setImageResource(R.drawable.ic_play_button);
                isPlaying = false;
            }
        });
        buttonPlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPlaying) {

                    isPlaying = true;
                    // On a paused player start() resumes from the same position; after completion
                    // it plays from the beginning.
                    mVideoView.start();
                    buttonPlayVideo.setImageResource(R.drawable.ic_pause);

                } else {

                    isPlaying = false;
                    mVideoView.pause();
                    buttonPlayVideo.setImageResource(R.drawable.ic_play_button);
                }
            }
        });

        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled so a second tap cannot register and upload the same video twice. It is
                // enabled again when the registration, the transfer or the status update fails.
                upload.setEnabled(false);
                // A fresh PrefManager reads the same saved coupon id, code and phone as the field
                // instance.
                PrefManager prefManager = new PrefManager(VideoPreview.this);
                // Step one registers the video entry on the server with the coupon id, the flag
                // "V" and the coupon_phone name. Only a "status" of "1" in the reply moves on to
                // the transfer.
                FetchDataFromJson.getFitchDataFromJson(getApplicationContext(), TAG)
                        .sloganUpdateVideo(prefManager.getCouponId(), "V",prefManager.getCouponCode()+"_"+prefManager.getPhone(), new VolleyResponseListerner() {
                            @Override
                            public void onResponse(JSONObject data) throws JSONException {
                                // getString throws JSONException when "status" is absent, which
                                // onResponse declares. The comparison ignores case.
                                if (data.getString("status").equalsIgnoreCase("1")) {
                                    // The progress overlay is made visible before the transfer
                                    // starts, so that onProgressChanged fills a visible bar.
                                    // updateVideoStatus hides it again.
                                    progressLayout.setVisibility(View.VISIBLE);
                                    // uploadVideo only starts the transfer and returns. Progress
                                    // and the final state come later through its listener, so the
                                    // Wi-Fi prompt below can appear while the upload is running.
                                    uploadVideo();

                                    // The prompt is shown only when the saved preference asks for
                                    // Wi-Fi and the device has no connected Wi-Fi now.
                                    if (new PrefManager(VideoPreview.this).isWifi()) {
                                        wifiCheck = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                                        if (wifiCheck == null || !wifiCheck.isConnected()) {
                                            new AlertDialogManager().listenerDialogBox(VideoPreview.this, "WIFI",
                                                    "Enable your wifi", "Ok", "Cancel", new DialogBoxInterface() {
                                                        @Override
                                                        public void yes() {
                                                            // Opens the system wireless settings. The transfer
                                                            // that has already started is left as it is.
                                                            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));}
                                                        @Override
                                                        public void no() {}
                                                    });
                                        }
                                    }

                                } else {
                                    // The server refused the registration and nothing was sent, so
                                    // the button is enabled for another try and the server's
                                    // "message" text is shown.
                                    upload.setEnabled(true);
                                    CommonMethods.toast(VideoPreview.this,data.optString("message"));
                                }

                            }

                            @Override
                            public void onError(String error, String message) {
                                // A network or server error on registration also means nothing was
                                // sent.
                                upload.setEnabled(true);
                                CommonMethods.toast(VideoPreview.this,error);
                            }
                        });
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same path as uriPath and deletes the recording before returning to
                // the recorder for a new take. The new take writes to the same file name.
                File file = new File(Environment.getExternalStorageDirectory().toString() + "/ValdenoDal/temp/"+prefManager.getCouponCode()+"_"+prefManager.getPhone()+".mp4");
                if (file.exists()) file.delete();
                startActivity(new Intent(VideoPreview.this, VideoSloganActivity.class));
                finish();
            }
        });
    }


    /**
     * Step two uploads the clip under the file's own name, for example C12_98.mp4, and reacts to
     * its states. Each call starts a new transfer with its own observer, so a retry from
     * showErrorAlert begins a fresh upload. When the file does not exist, the method does nothing.
     */
    private void uploadVideo() {
        File video = new File(uriPath);
        if (video.exists()) {
            transferUtility = Util.getTransferUtility(VideoPreview.this);
            // The first argument is the bucket name and the second is the object key.
            TransferObserver observer = transferUtility.upload("udhaiyam", video.getName(), video);
            observer.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    Log.d(TAG, "onStateChanged: " + id + ", " + state);
                    // Only COMPLETED leads to the server-side status update. Waiting and
                    // in-progress states are left to the transfer utility. Every failed transfer
                    // ends in FAILED, while onError is not always delivered.
                    if (TransferState.COMPLETED.equals(state)) {
                        updateVideoStatus();

                    } else if (TransferState.FAILED.equals(state)) {
                        // Enabled again so the user can start over from the registration call.
                        // showErrorAlert also offers a retry of the transfer alone.
                        upload.setEnabled(true);
                        showErrorAlert();
                    } else if (TransferState.WAITING.equals(state) || TransferState.WAITING_FOR_NETWORK.equals(state)) {
                    } else if (TransferState.IN_PROGRESS.equals(state)) {
                    }
                }

                @Override
                public void onProgressChanged(int id, long current, long total) {
                    Log.d(TAG, String.format("onProgressChanged: %d, total: %d, current: %d", id, total, current));
                    // Percent done, truncated by the int cast: 512 of 2048 bytes gives 25, and 999
                    // of 1000 gives 99.
                    int done = (int) (current * 100.0 / total);
                    progressBar.setProgress(done);
                }

                @Override
                public void onError(int id, Exception ex) {
                    // Only logs. The button and the error dialog are handled by the FAILED branch
                    // in onStateChanged.
                    Log.e(TAG, "Error during upload: " + id, ex);
                }
            });
        }
    }

    /**
     * Offers a retry after a failed transfer. The dialog can be cancelled, so the user may also
     * dismiss it and tap upload, which was enabled again on FAILED and starts over from
     * registration.
     */
    private void showErrorAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(VideoPreview.this);

        //Setting message manually and performing action on button click
        builder.setCancelable(true);
        builder.setTitle("Error");
        builder.setMessage(errorMsg);
        builder.setInverseBackgroundForced(true);

        builder.setPositiveButton(
                "Try Again",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Starts a new transfer of the same file without repeating the
                        // registration call.
                        uploadVideo();
                        dialog.dismiss();

                    }
                });

        // Create the alert dialog using the builder class
        AlertDialog alertDialog = builder.create();
        alertDialog.show();


    }


    /**
     * Step three runs only after COMPLETED and tells the server that the file named coupon_phone
     * has been uploaded. Its reply decides between the success dialog and another try.
     */
    private void updateVideoStatus() {
        FetchDataFromJson.getFitchDataFromJson(getApplicationContext(), TAG)
                .updateVideoSlogan( prefManager.getCouponCode()+"_"+prefManager.getPhone(), new VolleyResponseListerner() {
                    @Override
                    public void onResponse(JSONObject data) throws JSONException {
                        // The success dialog is shown only for status "1"; otherwise upload is
                        // enabled again so the user can retry, and the server's message is shown.
                        progressLayout.setVisibility(View.INVISIBLE);
                        if (data.getString("status").equalsIgnoreCase("1")) {
                            showAlert();
                        } else {
                            upload.setEnabled(true);
                            CommonMethods.toast(VideoPreview.this,data.optString("message"));
                        }

                    }

                    @Override
                    public void onError(String error, String message) {
                        // The transfer has ended either way, so the overlay is hidden on errors as
                        // well.
                        progressLayout.setVisibility(View.INVISIBLE);
                        upload.setEnabled(true);
                        CommonMethods.toast(VideoPreview.this,error);
                    }
                });


    }

    @Override
    public void onBackPressed() {
        // super finishes this screen. The VideoSloganActivity started here records a fresh take,
        // because the recorder finished itself when it opened this preview.
        super.onBackPressed();
        startActivity(new Intent(VideoPreview.this, VideoSloganActivity.class));
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }
    /**
     * Final success dialog. It cannot be cancelled, so Ok is the only way out: Ok passes
     * MySloganActivity and the extra "key" = "Video" to CommonMethods.CommonIntentString, then
     * finishes this screen.
     */
    public void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(VideoPreview.this);

        //Setting message manually and performing action on button click
        builder.setCancelable(false);
        builder.setTitle("Congratulations!");
        builder.setMessage(sucessMsg);
        builder.setInverseBackgroundForced(true);

        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        CommonMethods.CommonIntentString(VideoPreview.this,MySloganActivity.class,"key","Video");
                        finish();
                        dialog.dismiss();

                    }
                });

        // Create the alert dialog using the builder class
        AlertDialog alertDialog = builder.create();
        alertDialog.show();


    }
    /**
     * Custom dialog inflated from R.layout.dialog. The cancel button is made visible only when
     * status is true. The OK button retries uploadVideo and closes the dialog whatever its label,
     * since both branches do the same thing.
     */
    private void alert(String msg, final String buttonName, final boolean status) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(
                R.layout.dialog, null);
        final Dialog builder = new Dialog(VideoPreview.this);
        builder.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(dialogView);
        builder.setCancelable(false);
        Button okButton = (Button) builder.findViewById(R.id.dialog_Okbutton);
        Button cancelButton = (Button) builder.findViewById(R.id.dialog_Cancelbutton);
        TextView message = (TextView) builder.findViewById(R.id.errorText);
        if (status) {
            cancelButton.setVisibility(View.VISIBLE);
        }
        message.setText(msg);
        okButton.setText(buttonName);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonName.equalsIgnoreCase("Ok")) {
                    uploadVideo();
                    builder.dismiss();

                } else {
                    uploadVideo();
                    builder.dismiss();
                }
            }

        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }

        });
        builder.show();


    }

}
