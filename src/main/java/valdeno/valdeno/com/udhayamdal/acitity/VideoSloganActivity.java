/*
 * Records a video of up to 30 seconds from the camera into the file that VideoPreview reads, with
 * a countdown shown on screen. Recording begins in surfaceCreated once the VideoView's surface
 * exists, while the countdown timer is created in each onResume. A tap on the stop button or the
 * end of the countdown stops the recorder, and VideoPreview is opened only when stopRecording
 * reports that the file was written. onPause stops recording as well. Back asks for confirmation
 * before leaving for MySloganActivity.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.CommonMethods;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.PrefManager;

public class VideoSloganActivity extends AppCompatActivity implements
        SurfaceHolder.Callback {
    private static final String TAG = VideoSloganActivity.class.getSimpleName();
    /**
     * Opened in startRecording and unlocked for MediaRecorder. Both stopRecording and
     * startRecording reconnect it, stop its preview, release it and set it to null.
     */
    private Camera mCamera;
    private ImageView start;
    private ImageView videostartButton;
    private Boolean mRecording = false;
    private SurfaceHolder holder;
    private VideoView mVideoView = null;
    private MediaRecorder mVideoRecorder = null;
    /**
     * Created anew in each onResume. It is cancelled in onPause, by the stop button and when the
     * camera fails to start.
     */
    private CountDownTimer countDownTimer;
    private String uniqueOutFile;
    private TextView time;
    /**
     * Read from the intent extra "front", which defaults to true. It picks both the camera and the
     * orientation hint.
     */
    private Boolean isFrontCamera = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_slogan);
        // This must match the path VideoPreview builds, coupon_phone.mp4 under /ValdenoDal/temp/,
        // or the preview and upload will not find the file.
        uniqueOutFile = Environment.getExternalStorageDirectory()
                .toString() + "/ValdenoDal/temp/" + PrefManager.getPrefManager(getApplicationContext()).getCouponCode() + "_"+PrefManager.getPrefManager(getApplicationContext()).getPhone() + ".mp4";
        // The recorder writes no folders of its own.
        new File(uniqueOutFile).getParentFile().mkdirs();

        mVideoView = (VideoView) findViewById(R.id.videoRecorder);
        start = (ImageView) findViewById(R.id.start);
        time = (TextView) findViewById(R.id.timeTextView);
        holder = mVideoView.getHolder();
        isFrontCamera = getIntent().getBooleanExtra("front", true);
        // Registering this activity makes surfaceCreated start recording once the surface exists.
        holder.addCallback(this);
        // Push-buffer surfaces were required for camera preview on older platform versions. Newer
        // versions set the type automatically and ignore this call.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelled first so that onFinish cannot stop the recording again later and open
                // a second preview.
                countDownTimer.cancel();
                // When stopRecording returns false it has already relaunched this activity, so
                // only finish runs here.
                if (stopRecording())
                    CommonMethods.CommonIntent1(getApplicationContext(), VideoPreview.class);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts down 32 seconds in one-second ticks, two seconds past the 30-second maximum
        // duration set on the recorder.
        countDownTimer = new CountDownTimer(32000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Pads one-digit seconds: 12000 ms left shows "00 : 12", and 9500 ms shows "00 :
                // 09" after integer division.
                if (millisUntilFinished >= 10000) {

                    time.setText("00 : "+millisUntilFinished / 1000);

                } else {

                    time.setText("00 : 0"+millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                time.setText("00 : 00");
                start.setBackgroundResource(R.drawable.ic_stop);
                if (stopRecording())
                    CommonMethods.CommonIntent1(getApplicationContext(), VideoPreview.class);
                finish();

            }
        };
        countDownTimer.start();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {


        try {
            // Any exception that gets out is only logged; startRecording handles its own setup
            // failures.
            startRecording(holder);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            e.printStackTrace();
        }
    }


    /**
     * stop() throws if no valid data was recorded, for example on a very short clip. In that case
     * the recorder is released, the activity restarts itself and false tells the caller to open
     * no preview of the broken file.
     */
    private boolean stopRecording() {
        // Setting the recorder to null below makes later calls skip the block and return true. One
        // such call is the one in onPause after the stop button has finished the screen.
        mRecording = false;
        if (mVideoRecorder != null) {
            try {
                mVideoRecorder.stop();
                mVideoRecorder.release();
                mVideoRecorder = null;
            } catch (Exception e) {
                e.printStackTrace();
                mVideoRecorder.release();
                mVideoRecorder = null;
                CommonMethods.CommonIntent1(getApplicationContext(), VideoSloganActivity.class);
                finish();
                return false;
            } finally {
                if (mCamera != null) {
                    try {
                        // reconnect takes back the camera lock that unlock gave to MediaRecorder,
                        // so that this process can stop the preview and release the camera.
                        mCamera.reconnect();
                        mCamera.stopPreview();
                        mCamera.release();
                        mCamera = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return true;
    }

    private void startRecording(SurfaceHolder holder) {
        // Any recorder or camera left from an earlier surface is torn down first, because
        // Camera.open fails while another handle holds the camera.
        if (mVideoRecorder != null) {
            mVideoRecorder.stop();
            mVideoRecorder.release();
            mVideoRecorder = null;
        }
        if (mCamera != null) {
            try {
                mCamera.reconnect();
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (isFrontCamera)
                mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            else
                mCamera = Camera.open();
            // start preview mode
            mCamera.setPreviewDisplay(holder);
            Camera.Parameters parms = mCamera.getParameters();
            mCamera.setParameters(parms);
            mCamera.startPreview();
            // Rotates only the on-screen preview. The recorded file gets its rotation from
            // setOrientationHint below.
            mCamera.setDisplayOrientation(90);
            // unlock the camera
            mCamera.unlock();
            // setCamera below needs the camera already unlocked.
            mVideoRecorder = new MediaRecorder();
            // set input and output
            mVideoRecorder.setCamera(mCamera);
            // The hint is stored in the MP4, so players rotate the clip by 270 degrees for the
            // front camera and by 90 for the back one.
            if (isFrontCamera)
                mVideoRecorder.setOrientationHint(270);
            else
                mVideoRecorder.setOrientationHint(90);
            // MediaRecorder needs this order: sources first, then the output format, then size,
            // rate and encoders, then the output file, prepare and start. A setter called out of
            // order throws IllegalStateException.
            mVideoRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mVideoRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mVideoRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            // set bitrate and quality
            mVideoRecorder.setVideoSize(640, 480);
            mVideoRecorder.setVideoFrameRate(20);
            mVideoRecorder.setVideoEncodingBitRate(1100000);
            // set encoders
            mVideoRecorder
                    .setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mVideoRecorder
                    .setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
            mVideoRecorder
                    .setAudioSamplingRate(16000);
            // set recording time
            mVideoRecorder.setMaxDuration(30000);
            // set preview output
            mVideoRecorder.setPreviewDisplay(holder.getSurface());
            // set output file
            mVideoRecorder.setOutputFile(uniqueOutFile);
            mVideoRecorder.prepare();
            // Start recording
            mVideoRecorder.start();
            mRecording = true;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            e.printStackTrace();
            // Nothing is recorded: free the recorder and camera and leave instead of previewing
            // a file that was never written.
            if (mVideoRecorder != null) {
                mVideoRecorder.release();
                mVideoRecorder = null;
            }
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
            // The timer created in onResume is cancelled so that its onFinish does not stop a
            // recorder or open a preview after this screen has finished.
            countDownTimer.cancel();
            CommonMethods.toast(getApplicationContext(), "Unable to start the camera");
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and frees the recorder and the camera whenever the screen leaves the foreground,
        // including after the stop button or onFinish has already done so, when it is a no-op.
        stopRecording();
        countDownTimer.cancel();

    }

    @Override
    public void onBackPressed() {
        // Recording keeps running while this dialog is open; its cancel button only dismisses it.
        alert("Are you sure want to go back?", "Yes", true);
    }

    /**
     * With back true the OK button finishes this screen. In every case it then passes
     * MySloganActivity and "key" = "Video" to CommonMethods.CommonIntentString and finishes. The
     * cancel button is shown only when back is true.
     */
    private void alert(String msg, final String buttonName, final boolean back) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(
                R.layout.dialog, null);
        final Dialog builder = new Dialog(VideoSloganActivity.this);
        builder.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(dialogView);
        builder.setCancelable(false);
        Button okButton = (Button) builder.findViewById(R.id.dialog_Okbutton);
        Button cancelButton = (Button)
                builder.findViewById(R.id.dialog_Cancelbutton);
        TextView message = (TextView) builder.findViewById(R.id.errorText);
        if (back) {
            cancelButton.setVisibility(View.VISIBLE);
        }

        message.setText(msg);
        okButton.setText(buttonName);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (back) {
                    finish();
                } else {
                    builder.dismiss();
                }
                CommonMethods.CommonIntentString(VideoSloganActivity.this, MySloganActivity.class, "key", "Video");
                finish();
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
