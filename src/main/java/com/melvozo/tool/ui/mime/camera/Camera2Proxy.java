/*
 * Drives one camera2 device: it opens the camera facing mFacing, previews on a SurfaceTexture and
 * takes JPEG stills into an ImageReader. All camera callbacks and image deliveries run on a
 * HandlerThread that openCamera starts and release stops. The caller sets the preview
 * SurfaceTexture and usually the image listener, then calls openCamera. The device's onOpened
 * callback starts the preview session, which already includes the reader's surface, so
 * captureStillPicture can send a single still request into it. switchCamera flips the facing and
 * goes through release and openCamera again, which builds a new thread, reader and session.
 */
package com.melvozo.tool.ui.mime.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;

import java.util.Arrays;

/**
 * A camera2 camera previewing on a SurfaceTexture and taking JPEG pictures through an ImageReader.
 * Camera work runs on its own background thread.
 */
public class Camera2Proxy {
    private final CameraManager mCameraManager;
    /**
     * Starts on the back camera; switchCamera toggles it.
     */
    private int mFacing = CameraCharacteristics.LENS_FACING_BACK;
    /**
     * Sensor rotation in degrees, read on open. It decides the target preview ratio and the JPEG
     * orientation.
     */
    private int mSensorOrientation;
    private Size mPreviewSize;
    private SurfaceTexture mPreviewSurfaceTexture;
    private CameraDevice mCameraDevice;
    private CameraCaptureSession mCaptureSession;
    private ImageReader mImageReader;
    /**
     * Kept so the reader that openCamera creates later still gets the listener.
     */
    private ImageReader.OnImageAvailableListener mImageListener;
    private HandlerThread mThread;
    private Handler mHandler;

    /**
     * Runs on mHandler. onOpened starts the preview at once; on disconnect or error the device is
     * closed and cleared, so a later startPreview returns early.
     */
    private final CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            mCameraDevice = camera;
            startPreview();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            camera.close();
            mCameraDevice = null;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            camera.close();
            mCameraDevice = null;
        }
    };

    public Camera2Proxy(Context context) {
        mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public void setPreviewSurface(SurfaceTexture surfaceTexture) {
        mPreviewSurfaceTexture = surfaceTexture;
    }

    /**
     * Opens the camera of the current facing, with a preview size near the view's shape; the
     * preview starts once it is open. Does nothing when the device has no such camera.
     */
    @SuppressLint("MissingPermission")
    public void openCamera(int width, int height) {
        // Created lazily, and again after release nulls it, so switchCamera gets a fresh thread.
        if (mThread == null) {
            mThread = new HandlerThread("Camera2Proxy");
            mThread.start();
            mHandler = new Handler(mThread.getLooper());
        }
        try {
            String cameraId = null;
            CameraCharacteristics characteristics = null;
            // Takes the first camera whose lens facing equals mFacing; cameras that report no
            // facing are skipped.
            for (String id : mCameraManager.getCameraIdList()) {
                CameraCharacteristics c = mCameraManager.getCameraCharacteristics(id);
                Integer facing = c.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == mFacing) {
                    cameraId = id;
                    characteristics = c;
                    break;
                }
            }
            // No matching camera: nothing opens and the reader stays null, but the thread keeps
            // running until release.
            if (cameraId == null) {
                return;
            }
            mSensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // The view size should be the preview area in pixels; see choosePreviewSize for how
            // the ratio is matched.
            mPreviewSize = choosePreviewSize(map.getOutputSizes(SurfaceTexture.class), width, height);
            // Stills use the sensor's largest JPEG size, whatever the preview size is.
            Size picture = largest(map.getOutputSizes(ImageFormat.JPEG));
            // The reader holds at most 2 images; the listener must close each image it acquires,
            // or later captures stall.
            mImageReader = ImageReader.newInstance(picture.getWidth(), picture.getHeight(), ImageFormat.JPEG, 2);
            // mImageListener may still be null here; setImageAvailableListener attaches one later.
            mImageReader.setOnImageAvailableListener(mImageListener, mHandler);
            // Opening is asynchronous, and the result arrives in mStateCallback. Without the
            // CAMERA permission this call throws SecurityException, which is not caught here.
            mCameraManager.openCamera(cameraId, mStateCallback, mHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the repeating preview on the view's surface; needs the camera open.
     */
    public void startPreview() {
        // If the SurfaceTexture arrives after the camera has opened, the caller has to call
        // startPreview again itself.
        if (mCameraDevice == null || mPreviewSurfaceTexture == null) {
            return;
        }
        try {
            // The texture's buffers take the chosen preview size, so the stream is not scaled to
            // some other default.
            mPreviewSurfaceTexture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
            Surface surface = new Surface(mPreviewSurfaceTexture);
            final CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(surface);
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // The reader's surface joins the session now, because camera2 accepts only a session's
            // own surfaces as request targets. Without it captureStillPicture would need a new
            // session.
            mCameraDevice.createCaptureSession(Arrays.asList(surface, mImageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            mCaptureSession = session;
                            try {
                                // A repeating request with no capture callback; frames go straight
                                // to the texture.
                                session.setRepeatingRequest(builder.build(), null, mHandler);
                            } catch (CameraAccessException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                        }
                    }, mHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes one JPEG picture into the ImageReader; needs a running preview.
     */
    public void captureStillPicture() {
        // Without a configured session there is nothing to capture into; the call returns
        // silently.
        if (mCaptureSession == null) {
            return;
        }
        try {
            CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(mImageReader.getSurface());
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // The screen is portrait, so the sensor's orientation turns the picture upright.
            builder.set(CaptureRequest.JPEG_ORIENTATION, mSensorOrientation);
            // The JPEG reaches the reader and then the image listener on mHandler.
            mCaptureSession.capture(builder.build(), null, mHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Can be called before or after openCamera; with a live reader the new listener applies at
     * once.
     */
    public void setImageAvailableListener(ImageReader.OnImageAvailableListener listener) {
        mImageListener = listener;
        if (mImageReader != null) {
            mImageReader.setOnImageAvailableListener(listener, mHandler);
        }
    }

    public boolean isFrontCamera() {
        return mFacing == CameraCharacteristics.LENS_FACING_FRONT;
    }

    /**
     * Closes this camera and opens the one facing the other way.
     */
    public void switchCamera(int width, int height) {
        // Front becomes back, and any other facing becomes front.
        mFacing = isFrontCamera() ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT;
        release();
        openCamera(width, height);
    }

    /**
     * Safe to call when nothing is open, since each step checks for null. It closes the session
     * before the device and the reader before stopping the thread that delivers its images.
     */
    public void release() {
        if (mCaptureSession != null) {
            mCaptureSession.close();
            mCaptureSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
        if (mThread != null) {
            // quitSafely lets messages already queued finish before the looper ends.
            mThread.quitSafely();
            mThread = null;
            mHandler = null;
        }
    }

    /**
     * The size whose shape is nearest the view's (the sensor lies across a portrait view), the
     * larger one on a tie.
     */
    private Size choosePreviewSize(Size[] sizes, int viewWidth, int viewHeight) {
        // At 90 or 270 degrees the sensor's width lies along a portrait view's height, so the
        // target ratio becomes height/width. For a 1080x1920 view that is 1920/1080, about 1.778:
        // 1920x1080 matches exactly, while 1440x1080 (1.333) is off by 0.444.
        boolean across = mSensorOrientation == 90 || mSensorOrientation == 270;
        float ratio = across ? (float) viewHeight / viewWidth : (float) viewWidth / viewHeight;
        // An empty array throws here; the device's preview sizes are taken to be non-empty.
        Size best = sizes[0];
        for (Size s : sizes) {
            float d = Math.abs((float) s.getWidth() / s.getHeight() - ratio);
            float bestD = Math.abs((float) best.getWidth() / best.getHeight() - ratio);
            // A size wins if it is nearer by more than 0.01, or if it is within 0.01 and larger.
            // So with 1280x720 and 1920x1080, both 1.778, the 1920x1080 is chosen.
            if (d < bestD - 0.01f || (d <= bestD + 0.01f && area(s) > area(best))) {
                best = s;
            }
        }
        return best;
    }

    /**
     * Picks the size with the most pixels; on a tie the earlier size stays.
     */
    private static Size largest(Size[] sizes) {
        Size best = sizes[0];
        for (Size s : sizes) {
            if (area(s) > area(best)) {
                best = s;
            }
        }
        return best;
    }

    private static long area(Size s) {
        // Computed in long so width times height cannot overflow int.
        return (long) s.getWidth() * s.getHeight();
    }
}
