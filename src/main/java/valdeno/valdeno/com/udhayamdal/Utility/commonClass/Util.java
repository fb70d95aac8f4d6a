/*
 * Builds the S3 TransferUtility that VideoPreview uploads with: an S3 client in BUCKET_REGION
 * whose credentials come from the Cognito identity pool.
 */
package valdeno.valdeno.com.udhayamdal.Utility.commonClass;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;

public class Util {

    public static TransferUtility getTransferUtility(Context context) {
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                context.getApplicationContext(), ConstantValue.COGNITO_POOL_ID, Regions.fromName(ConstantValue.COGNITO_POOL_REGION));
        AmazonS3Client s3Client = new AmazonS3Client(credentialsProvider);
        s3Client.setRegion(Region.getRegion(Regions.fromName(ConstantValue.BUCKET_REGION)));
        return TransferUtility.builder().context(context.getApplicationContext()).s3Client(s3Client).build();
    }
}
