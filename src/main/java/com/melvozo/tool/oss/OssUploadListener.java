/*
 * Receives the outcome of an upload from OssManager: percent progress while sending, then a
 * success with the SDK's request and result, or a bare failure.
 */
package com.melvozo.tool.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.List;

public interface OssUploadListener {
    void success(List<String> list);

    void success(PutObjectRequest request, PutObjectResult result);

    void failure();

    void progress(int progress);
}
