/*
 * Uploads local files to an object storage bucket through the OSS client SDK, as one lazily
 * created shared instance. init must run first: it reads endpoint, bucket and credentials from
 * system properties, with defaults, and builds the client; until then oss is null and an upload
 * fails. A non-empty app.server overrides the endpoint and turns on path-style addressing.
 * updatePictureFileToIjjStatic sends the file asynchronously and reports whole-number progress,
 * then either success or failure, to the caller's OssUploadListener.
 */
package com.melvozo.tool.oss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.net.URI;
import java.util.Collections;

/**
 * Uploads into the bucket behind https://media-bucket.example/. Endpoint, bucket and credentials
 * are the system properties oss.endpoint, oss.bucket, oss.accessKeyId and oss.accessKeySecret;
 * with app.server set the client goes there, path-style.
 */
public class OssManager {
    /**
     * Created on first getInstance call; the synchronized getter keeps it to one per class loader.
     */
    private static OssManager instance;
    private OSS oss;
    private String bucket;
    /**
     * Kept after init because each upload checks it to decide whether to sign the request.
     */
    private String accessKeyId;

    public static synchronized OssManager getInstance() {
        if (instance == null) {
            instance = new OssManager();
        }
        return instance;
    }

    /**
     * Calling init again builds a fresh client from the current properties and replaces the old
     * one. It uses the application context, so no Activity is held.
     */
    public void init(Context context) {
        String endpoint = System.getProperty("oss.endpoint", "https://media-bucket.example/");
        bucket = System.getProperty("oss.bucket", "media-bucket");
        // Empty defaults mean that, unless the properties are set, the client has no credentials
        // and uploads go unsigned.
        accessKeyId = System.getProperty("oss.accessKeyId", "");
        String accessKeySecret = System.getProperty("oss.accessKeySecret", "");
        String server = System.getProperty("app.server", "");
        ClientConfiguration conf = new ClientConfiguration();
        if (!TextUtils.isEmpty(server)) {
            endpoint = server;
            conf.setPathStyleAccessEnable(true);
            // Path style applies to hosts that the SDK does not take for a custom domain.
            conf.setCustomCnameExcludeList(Collections.singletonList(URI.create(server).getHost()));
        }
        // The plain-text provider signs with the key pair as given; there is no token refresh.
        oss = new OSSClient(context.getApplicationContext(), endpoint,
                new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret), conf);
    }

    /**
     * path is the local file to send and objectKey its name in the bucket. The method returns at
     * once, and the outcome arrives later through listener.
     */
    public void updatePictureFileToIjjStatic(String path, String objectKey, final OssUploadListener listener) {
        PutObjectRequest request = new PutObjectRequest(bucket, objectKey, path);
        // Without credentials the request goes unsigned, as to a publicly writable bucket.
        request.setIsAuthorizationRequired(!TextUtils.isEmpty(accessKeyId));
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Percent done, in long arithmetic before the int cast. For example, 512 of 2048
                // bytes gives 51200 / 2048 = 25. A totalSize of 0 reports 0 instead of dividing by
                // zero.
                listener.progress(totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0);
            }
        });
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                listener.success(request, result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Both exceptions are dropped, so the listener learns only that the upload failed.
                listener.failure();
            }
        });
    }
}
