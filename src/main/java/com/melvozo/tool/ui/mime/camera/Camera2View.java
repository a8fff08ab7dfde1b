/*
 * Camera2View is a TextureView that owns one Camera2Proxy, created in the constructor, and drives
 * it from the surface callbacks. When the surface becomes available, it hands the surface to the
 * proxy and then opens the camera with the view's size. When the surface is destroyed, it releases
 * the proxy. Size changes and frame updates are ignored, and other code reaches the same proxy
 * through getCameraProxy.
 */
package com.melvozo.tool.ui.mime.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The camera preview: opens the camera and previews on this view's surface once it is ready, and
 * releases the camera when the surface goes.
 */
public class Camera2View extends TextureView {
    private final Camera2Proxy mCameraProxy;

    public Camera2View(Context context) {
        this(context, null);
    }

    public Camera2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCameraProxy = new Camera2Proxy(context);
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                mCameraProxy.setPreviewSurface(surface);
                mCameraProxy.openCamera(width, height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                mCameraProxy.release();
                // Returning true lets the TextureView release the SurfaceTexture itself once this
                // callback returns.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public Camera2Proxy getCameraProxy() {
        return mCameraProxy;
    }
}
