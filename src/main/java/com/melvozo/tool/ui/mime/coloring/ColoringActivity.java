/*
 * Decodes the photo named by the "path" extra, shows it, and lets three sliders recolour it. Each
 * slider move rebuilds one colour matrix from the stored hue, brightness and saturation values. It
 * then redraws the untouched source bitmap through that matrix into a same-size working bitmap, so
 * edits never stack on earlier results. Saving is refused until some slider has fired; after the
 * user confirms, the working bitmap is written to the gallery.
 */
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
     * Hue in degrees, brightness scale and saturation. All three sliders share
     * these fields, so moving one slider keeps the other two at their last values.
     */
    private float hue = 1f, brightness = 1f, saturation = 1f;
    /**
     * baseBitmap is the decoded source and is only ever read; copyBitmap is the blank draw target
     * with the same size and config. Both stay null when decoding fails.
     */
    private Bitmap baseBitmap, copyBitmap;
    /**
     * Becomes true on the first slider change and stays true; it gates saving.
     */
    private boolean adjusted = false;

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
            // The new bitmap is empty, which is why the view keeps showing baseBitmap until a
            // slider moves.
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
            // Before any adjustment copyBitmap is still blank, so saving now would store an empty
            // image.
            if (!adjusted) {
                ToastUtils.showShort("请先调整在进行保存");
                return;
            }
            DialogUtil.showConfirmRreceiptDialog(this, "", "是否确认保存", new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    // A null or empty path from the save call counts as failure.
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
                // If the slider max is 100, the divisor is 50: progress 50 gives 1.0 (no change),
                // 100 gives 2.0 and 0 gives 0, which scales every channel to black.
                brightness = (progress * 1f) / (seekBar.getMax() - 50);
                break;
            case R.id.sb_tone:
                // Maps the whole slider range onto 0–360 degrees; with max 100, progress 25 gives
                // 90 degrees.
                hue = (progress * 1f) / (seekBar.getMax()) * 360f;
                break;
            case R.id.sb_saturation:
                // Same mapping as brightness: 0 turns the image grey, the midpoint leaves it as it
                // is and the top end doubles saturation.
                saturation = (progress * 1f) / (seekBar.getMax() - 50);
                break;
        }

        Paint paint = new Paint();
        Canvas canvas = new Canvas(copyBitmap);
        ColorMatrix hueColorMatrix = new ColorMatrix();
        // Axis 0 is red; together with the green and blue rotations below, all three axes turn by
        // the same angle.
        hueColorMatrix.setRotate(0, hue);
        // setRotate resets its matrix, so each further axis is concatenated.
        ColorMatrix axisColorMatrix = new ColorMatrix();
        axisColorMatrix.setRotate(1, hue);
        hueColorMatrix.postConcat(axisColorMatrix);
        axisColorMatrix.setRotate(2, hue);
        hueColorMatrix.postConcat(axisColorMatrix);
        ColorMatrix brightnessColorMatrix = new ColorMatrix();
        brightnessColorMatrix.setScale(brightness, brightness, brightness, 1);
        ColorMatrix saturationColorMatrix = new ColorMatrix();
        saturationColorMatrix.setSaturation(saturation);
        // postConcat appends, so a pixel goes through saturation first, then brightness, then hue.
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.postConcat(saturationColorMatrix);
        colorMatrix.postConcat(brightnessColorMatrix);
        colorMatrix.postConcat(hueColorMatrix);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // Always draws from the source, so the output depends only on the three current values.
        canvas.drawBitmap(baseBitmap, new Matrix(), paint);
        // Needed the first time to switch the view from the source bitmap to the working one.
        binding.ivColoring.setImageBitmap(copyBitmap);

        if (!adjusted) {
            adjusted = true;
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
