/*
 * Static helpers the screens share: starting another screen (from an activity, or from the
 * application context with FLAG_ACTIVITY_NEW_TASK), toasts, opening a video or map link, and
 * turning a bitmap into the Base64 text the photo upload sends.
 */
package valdeno.valdeno.com.udhayamdal.Utility.commonClass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.io.ByteArrayOutputStream;

public class CommonMethods {

    public static void CommonIntent(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void CommonIntent1(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void CommonIntentString(Activity activity, Class<?> cls, String key, String value) {
        activity.startActivity(new Intent(activity, cls).putExtra(key, value));
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void youtubeLink(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void googleMapdirection(Activity activity, LatLng latLng) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=" + latLng.latitude + "," + latLng.longitude)));
    }

    public static String convertBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
