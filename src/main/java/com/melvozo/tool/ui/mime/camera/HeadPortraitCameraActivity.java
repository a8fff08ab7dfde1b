/*
 * Runs a head-portrait capture screen: a camera preview from the layout's surface view, a shutter
 * with an optional countdown, camera switching and a gallery picker. A shutter tap that passes the
 * quick-click and countdown checks reaches capture(). capture() attaches the image listener and
 * requests a still frame. The frame arrives in onImageAvailable, ImageSaveTask writes it to disk
 * off the UI thread, and its path goes to getToConfirmPicture. A picked gallery image reaches the
 * same method through onActivityResult, and either route opens MakeActivity with the Card read
 * from the launching intent, or does nothing when that card is absent.
 */
package com.melvozo.tool.ui.mime.camera;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.media.ImageReader;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.melvozo.tool.R;
import com.melvozo.tool.databinding.ActivityCameraHpBinding;
import com.melvozo.tool.entitys.Card;
import com.melvozo.tool.ui.mime.make.MakeActivity;
import com.melvozo.tool.utils.ImagePicker;
import com.melvozo.tool.utils.ImageUtils;
import com.melvozo.tool.utils.SoundPlayer;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.zhihu.matisse.Matisse;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 头像拍照-功能页面
 */
public class HeadPortraitCameraActivity extends BaseActivity<ActivityCameraHpBinding, BasePresenter> {
    private String TAG = HeadPortraitCameraActivity.class.getSimpleName();
    private long clicktime;
    /**
     * Obtained from the surface view in initView, so it is null before that call; all preview,
     * switch and capture requests go through it.
     */
    private Camera2Proxy mCameraProxy;
    /**
     * Cleared by capture() and set again only when the reader delivers an image, so a second
     * capture request is ignored until the previous one has produced its frame.
     */
    private boolean safeToTakePicture = true;   //是否可以拍照
    /**
     * Card passed in under the "card" extra; getToConfirmPicture drops every result while it is
     * null, and onConfirmId forwards it to the next screen.
     */
    protected Card curCard;
    File targetSizeFile;
    /**
     * delayedType selects the countdown in takePictureDelayed: 0 captures at once, 1 counts down
     * from 3 and 2 counts down from 7.
     */
    private int light_num = 0, delayedType = 0;
    /**
     * Remaining countdown seconds, set by takePictureDelayed and changed afterwards only inside
     * runnables posted to the UI thread, so every read and write happens on one thread.
     */
    private int time;//延迟拍摄秒
    /**
     * One Timer serves the whole activity; each countdown schedules a new MyTask on it, and
     * onDestroy cancels it.
     */
    private Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_camera_hp);
        ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        Glide.with(this).load(R.mipmap.bg_person_kuang02).into(binding.ivBgFuzhu);
        mCameraProxy = binding.surfaceView.getCameraProxy();

        Intent intent = getIntent();
        if (intent != null) {
            // getSerializableExtra returns null when the extra is missing, which leaves curCard
            // null and blocks navigation later.
            curCard = (Card) intent.getSerializableExtra("card");
        }

        // Initialised here, before any capture can run, because capture() calls
        // SoundPlayer.playSound.
        SoundPlayer.init(this);
    }

    @Override
    public void bindEvent() {
        binding.cameraClose.setOnClickListener(this);
        binding.ivFlashLight.setOnClickListener(this);
        binding.ivCamera.setOnClickListener(this);
        binding.ivCameraFanzhuan.setOnClickListener(this);
        binding.ivCameraXiangce.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.camera_close://关闭页面
                finish();
                break;
            case R.id.iv_camera://拍照
                // Taps while a countdown runs, or within 1000 ms of the last accepted tap, are
                // dropped.
                if (binding.cameraDelayedNum.getVisibility() == View.VISIBLE || isQuickClick()) {
                    return;
                }
                takePictureDelayed();//执行定时拍照
                break;
            case R.id.iv_camera_fanzhuan://翻转
                // Passes the surface view's current width and height to switchCamera, then
                // restarts the preview on the newly selected camera.
                mCameraProxy.switchCamera(binding.surfaceView.getWidth(), binding.surfaceView.getHeight());
                mCameraProxy.startPreview();
                break;
            case R.id.iv_camera_xiangce://相册
                // The picker's result comes back to onActivityResult, which accepts it only under
                // ImagePicker.REQUEST_CODE_CHOOSE.
                ImagePicker.getImagesPath(mContext, 1, false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops any countdown still running, so no MyTask posts a capture or
        // touches the binding after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result is handled; the first non-empty path is
        // used.
        if (resultCode == RESULT_OK && requestCode == ImagePicker.REQUEST_CODE_CHOOSE) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null && paths.size() > 0 && !TextUtils.isEmpty(paths.get(0))) {
                getToConfirmPicture(paths.get(0));
            }
        }
    }

    @Override
    public void networkstateChange(boolean isConnect) {

    }

    /**
     * Common exit for captured and picked images: without a card nothing happens, and a null or
     * empty path is ignored.
     */
    public void getToConfirmPicture(String filePath) {
        if (curCard == null) return;

        if (!TextUtils.isEmpty(filePath)) {
            onConfirmId(filePath);
        }
    }

    /**
     * 跳转制作界面
     */
    protected void onConfirmId(String filePath) {
        // MakeActivity receives the card under "makeCard" and the image file path under "path".
        Bundle bundle = new Bundle();
        bundle.putSerializable("makeCard", curCard);
        bundle.putString("path", filePath);
        skipAct(MakeActivity.class, bundle);
    }

    /**
     * Fires when the ImageReader has a frame after captureStillPicture; the flag is reset first,
     * so the next shutter tap can start a capture while this frame is still being saved.
     */
    private ImageReader.OnImageAvailableListener mOnImageAvailableListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            safeToTakePicture = true;
            new ImageSaveTask().execute(reader.acquireNextImage());
        }
    };

    /**
     * 图片保存任务
     */
    private class ImageSaveTask extends AsyncTask<Image, Void, String> {
        @Override
        protected String doInBackground(Image... params) {
            // Plane 0 is copied into a byte array, and the Image is closed only after saving,
            // which returns its buffer to the ImageReader so later frames can be acquired.
            Image image = params[0];
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            String path = "";
            long start = System.currentTimeMillis();
            // Front-camera bytes are decoded to a Bitmap, passed to ImageUtils.rotateBitmap with
            // angle 0 and both flags true, saved from that bitmap and then recycled; back-camera
            // bytes go unchanged to ImageUtils.saveImage.
            if (mCameraProxy.isFrontCamera()) {      // 保存前置摄像头图片时需要旋转和翻转
                Bitmap srcBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                Log.d(TAG, "BitmapFactory.decodeByteArray time: " + (System.currentTimeMillis() - start));

                start = System.currentTimeMillis();
                Bitmap rotatedBitmap = ImageUtils.rotateBitmap(srcBitmap, 0, true, true);
                Log.d(TAG, "rotateBitmap time: " + (System.currentTimeMillis() - start));

                start = System.currentTimeMillis();
                path = ImageUtils.saveBitmap(rotatedBitmap);
                Log.d(TAG, "saveBitmap time: " + (System.currentTimeMillis() - start));

                rotatedBitmap.recycle();
            } else {  // 保存后置摄像头图片时原图
                path = ImageUtils.saveImage(data);
                Log.d(TAG, "saveBitmap time: " + (System.currentTimeMillis() - start));
            }
            image.close();
            return path;
        }

        @Override
        protected void onPostExecute(String path) {
            // Runs on the UI thread; an empty path from a failed save is filtered out by
            // getToConfirmPicture.
            getToConfirmPicture(path);
        }
    }

    /**
     * Case 0 captures at once. Cases 1 and 2 show the label and schedule MyTask with no delay and
     * a 1000 ms period. With time 3, the first run shows 3 at once, 2 and 1 follow a second apart,
     * and the run that finds 0 captures about three seconds after the tap. The visible label also
     * blocks new shutter taps, and any other delayedType does nothing.
     */
    private void takePictureDelayed() {
        switch (delayedType) {
            case 0://无延迟拍摄
                capture();
                break;
            case 1://延迟三秒拍摄
                time = 3;
                binding.cameraDelayedNum.setVisibility(View.VISIBLE);
                timer.schedule(new MyTask(), 0, 1000);
                binding.cameraDelayedNum.setText(time + "");
                break;
            case 2://延迟七秒拍摄
                time = 7;
                binding.cameraDelayedNum.setVisibility(View.VISIBLE);
                timer.schedule(new MyTask(), 0, 1000);
                binding.cameraDelayedNum.setText(time + "");
                break;
        }

    }

    /**
     * Runs on the Timer thread and posts every label change and every change of time to the UI
     * thread; cancel() inside the runnables resolves to this TimerTask's cancel, which stops only
     * this task and leaves the shared Timer usable for the next countdown.
     */
    class MyTask extends TimerTask {
        @Override
        public void run() {
            if (!isFinishing()) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // At zero the task stops itself before capturing, so no later tick calls
                        // capture() again, and hiding the label re-enables the shutter button.
                        if (time == 0) {
                            cancel();
                            capture();
                            binding.cameraDelayedNum.setVisibility(View.GONE);
                        } else {
                            binding.cameraDelayedNum.setText(time + "");
                            time--;
                        }
                    }
                });
            } else {
                // While the activity is finishing, the countdown keeps running the same way, with
                // a <= 0 test and the label update posted to the UI thread once more.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (time <= 0) {
                            cancel();
                            capture();
                            binding.cameraDelayedNum.setVisibility(View.GONE);
                        } else {
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.cameraDelayedNum.setText(time + "");
                                    time--;
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * Accepted taps store their time and rejected ones do not, so the window counts from the last
     * accepted tap: taps at 5000, 5600 and 6100 ms are accepted, rejected and accepted.
     */
    private boolean isQuickClick() {
        if (System.currentTimeMillis() - clicktime < 1000) {
            return true;
        }
        clicktime = System.currentTimeMillis();
        return false;
    }

    /**
     * 拍照
     */
    private void capture() {
        // Plays the shutter sound and attaches the listener before requesting the frame, so the
        // result reaches onImageAvailable, then clears the flag; while it is false, further calls,
        // including a countdown that ends, do nothing.
        if (safeToTakePicture) {
            SoundPlayer.playSound(1);
            mCameraProxy.setImageAvailableListener(mOnImageAvailableListener);
            mCameraProxy.captureStillPicture();
            safeToTakePicture = false;
        }
    }

    /**
     * 保存图片
     */
    @SuppressLint("SimpleDateFormat")
    private void saveImageFile(Bitmap bm) {
        // Writes the bitmap as JPEG at quality 80 into a file from getOutputMediaFile, then
        // follows the same confirm path; a null bitmap or a write failure returns without
        // navigating.
        if (bm == null) {
            return;
        }
        File tempFile = getOutputMediaFile();
        BufferedOutputStream fos;
        try {
            fos = new BufferedOutputStream(new FileOutputStream(tempFile));
            bm.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        getToConfirmPicture(tempFile.getPath());
    }

    /**
     * 创建文件夹
     */
    @SuppressWarnings("unused")
    @SuppressLint("SimpleDateFormat")
    private File getOutputMediaFile() {
        // The folder is the external storage root plus "passport", with a separator added only
        // when the root path does not already end with '/'.
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath().endsWith("/") ? Environment.getExternalStorageDirectory().getAbsolutePath() + "passport" : Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "passport");
        // 设置文件名称
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMdd-HHmmss");
        // The stamp has one-second resolution, so two calls within the same second produce the
        // same file name.
        String date = dateFormat.format(new Date());
        // 判断app文件是否存在
        File file = new File(folder, "verify_photo" + "_" + date + ".jpg");
        // The folder and an empty file are created only when the file does not yet exist; a
        // creation failure is printed and the File is still returned.
        if (!file.exists()) {
            folder.mkdirs();
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return file;
    }
}
