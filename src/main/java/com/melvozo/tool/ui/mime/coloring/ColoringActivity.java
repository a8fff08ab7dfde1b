package com.melvozo.tool.ui.mime.coloring;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.StringUtils;
import com.melvozo.tool.R;
import com.melvozo.tool.databinding.ActivityColoringBinding;
import com.melvozo.tool.utils.BitmapUtil;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

/**
 * 照片上色
 */
public class ColoringActivity extends WrapperBaseActivity<ActivityColoringBinding, BasePresenter> implements SeekBar.OnSeekBarChangeListener {

    /**
     * Hue in degrees (one), brightness scale (two) and saturation (three). All three sliders share
     * these fields, so moving one slider keeps the other two at their last values.
     */
    private float one = 1f, two = 1f, three = 1f;
    private Bitmap baseBitmap, copyBitmap;
    private boolean isCa = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_coloring);
    }

    @Override
    public void initView() {
        initToolBar("照片上色");
        setToolBarBg(null);
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.ic_down);
        String path = getIntent().getStringExtra("path");
        baseBitmap = BitmapFactory.decodeFile(path);
        if (baseBitmap != null) {
            // Mutable blank bitmap with the same size and config. Every adjustment redraws
            // baseBitmap into it, so effects never stack. It stays null when the file cannot be
            // decoded.
            copyBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), baseBitmap.getConfig());
            binding.ivColoring.setImageBitmap(baseBitmap);
        }
    }

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        binding.sbBrightness.setOnSeekBarChangeListener(this);
        binding.sbTone.setOnSeekBarChangeListener(this);
        binding.sbSaturation.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_title_right) {
            // Nothing is drawn into copyBitmap until the first slider change, so saving is refused
            // before then.
            if (!isCa) {
                ToastUtils.showShort("请先调整在进行保存");
                return;
            }
            DialogUtil.showConfirmRreceiptDialog(this, "", "是否确认保存", new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    // An empty returned path is treated as a failed save.
                    if (!StringUtils.isEmpty(BitmapUtil.saveImageToGallery(mContext, copyBitmap))) {
                        ToastUtils.showShort("图片保存成功");
                    } else {
                        ToastUtils.showShort("图片保存失败");
                    }
                }

                @Override
                public void cancel() {
                }
            });
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Nothing to draw when the photo could not be decoded.
        if (copyBitmap == null) {
            return;
        }

        switch (seekBar.getId()) {
            case R.id.sb_brightness:
                // Progress equal to max - 50 gives a factor of 1. With a max of 100, progress 0
                // gives 0, 50 gives 1 and 100 gives 2. The max must be above 50.
                two = (progress * 1f) / (seekBar.getMax() - 50);
                break;
            case R.id.sb_tone:
                // Maps progress onto 0–360 degrees. With a max of 100, progress 25 gives 90.
                one = (progress * 1f) / (seekBar.getMax()) * 360f;
                break;
            case R.id.sb_saturation:
                three = (progress * 1f) / (seekBar.getMax() - 50);
                break;
        }

        Paint paint = new Paint();
        Canvas canvas = new Canvas(copyBitmap);
        ColorMatrix localColorMatrix = new ColorMatrix();
        localColorMatrix.setRotate(0, one);
        // setRotate resets its matrix, so each further axis is concatenated.
        ColorMatrix axisColorMatrix = new ColorMatrix();
        axisColorMatrix.setRotate(1, one);
        localColorMatrix.postConcat(axisColorMatrix);
        axisColorMatrix.setRotate(2, one);
        localColorMatrix.postConcat(axisColorMatrix);
        ColorMatrix brightnessColorMatrix = new ColorMatrix();
        brightnessColorMatrix.setScale(two, two, two, 1);
        ColorMatrix localColorMatrix2 = new ColorMatrix();
        localColorMatrix2.setSaturation(three);
        ColorMatrix localColorMatrix3 = new ColorMatrix();
        // postConcat applies these in order: saturation first, then brightness, then hue.
        localColorMatrix3.postConcat(localColorMatrix2);
        localColorMatrix3.postConcat(brightnessColorMatrix);
        localColorMatrix3.postConcat(localColorMatrix);
        paint.setColorFilter(new ColorMatrixColorFilter(localColorMatrix3));
        canvas.drawBitmap(baseBitmap, new Matrix(), paint);
        binding.ivColoring.setImageBitmap(copyBitmap);

        // fromUser is not checked, so programmatic progress changes also enable saving.
        if (!isCa) {
            isCa = true;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void networkstateChange(boolean isNetToUse) {
    }
}
