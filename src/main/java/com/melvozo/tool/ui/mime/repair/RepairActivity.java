/*
 * The photo path comes in through the intent and is decoded into baseBitmap. Touches on the image
 * are mapped into bitmap pixels and redrawn as a red rectangle on markBitmap. The next button
 * sends the path and the rectangle to the presenter, and requestSuccess stores the returned
 * bitmap, which from then on blocks marking and resending. The download button and the edit button
 * both save requestBitmap to the gallery. Edit then opens the image editor, and an OK result from
 * the editor finishes this screen.
 */
package com.melvozo.tool.ui.mime.repair;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.melvozo.tool.R;
import com.melvozo.tool.common.VUrl;
import com.melvozo.tool.common.VtbConstants;
import com.melvozo.tool.databinding.ActivityRepairBinding;
import com.melvozo.tool.ui.mime.jump.JumpContract;
import com.melvozo.tool.ui.mime.jump.JumpPresenter;
import com.melvozo.tool.utils.BitmapUtil;
import com.melvozo.tool.utils.FileUtils;
import com.melvozo.tool.utils.VTBStringUtils;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import java.io.File;

/**
 * 修复界面: a drag on the photo marks the rectangle that the server repairs.
 */
public class RepairActivity extends WrapperBaseActivity<ActivityRepairBinding, JumpContract.Presenter> implements JumpContract.View {

    /**
     * path is the source file read from the "path" extra, and it is also the file sent to the
     * server; savePath holds the last gallery save, which edit passes to the editor.
     */
    private String path, savePath;
    /**
     * baseBitmap is the original, markBitmap the copy shown with the mark drawn on it, and
     * requestBitmap the result (non-null means already processed).
     */
    private Bitmap baseBitmap, markBitmap, requestBitmap;
    /**
     * The marked rectangle in the bitmap's pixels; empty until a drag marks one.
     */
    private final Rect mark = new Rect();
    /**
     * The drag's starting point in bitmap pixels, set only on ACTION_DOWN; the mark spans from
     * here to the finger's current point.
     */
    private float startX, startY;
    /**
     * Set up in initView only when the photo decodes, since its stroke width depends on the bitmap
     * size.
     */
    private final Paint markPaint = new Paint();

    /**
     * Registered as a field initialiser because registerForActivityResult must be called before
     * the activity is started.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A finished edit closes this screen too.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                finish();
            }
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_repair);
    }

    @Override
    public void initView() {
        path = getIntent().getStringExtra("path");
        String title = VTBStringUtils.getName(this, VtbConstants.TYPE.XIUFU.name());
        initToolBar(title);
        binding.tvNext.setText(title);
        setToolBarBg(null);
        getRightImageRight().setImageResource(R.mipmap.ic_down);
        // If decoding fails, baseBitmap is null and markBitmap stays null, so onMarkTouch ignores
        // every touch and start() always finds the mark empty.
        baseBitmap = BitmapFactory.decodeFile(path);
        binding.ivRepair.setImageBitmap(baseBitmap);
        if (baseBitmap != null) {
            // The copy is mutable so a Canvas can draw on it, while baseBitmap stays clean and
            // each redraw starts from the original photo.
            markBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
            markPaint.setStyle(Paint.Style.STROKE);
            markPaint.setColor(Color.RED);
            // The stroke is 1% of the shorter side by integer division, with a floor of 2 px:
            // 3000x4000 gives 30, and 150x120 gives 1, which is raised to 2.
            markPaint.setStrokeWidth(Math.max(2, Math.min(baseBitmap.getWidth(), baseBitmap.getHeight()) / 100));
        }
        createPresenter(new JumpPresenter(this));
        VTBEventMgr.getInstance().statEventBanner(this, binding.container);
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.tvNext.setOnClickListener(this);
        binding.tvBack.setOnClickListener(this);
        binding.tvEdit.setOnClickListener(this);
        setRightImageOnClickListener();
        binding.ivRepair.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false on ACTION_DOWN means the view receives no further events from
                // that gesture.
                return onMarkTouch(event);
            }
        });
    }

    /**
     * Down starts the mark and each move redraws it; ignored once the photo is processed.
     */
    private boolean onMarkTouch(MotionEvent event) {
        if (markBitmap == null || requestBitmap != null) {
            return false;
        }
        float[] point = toBitmap(event.getX(), event.getY());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = point[0];
            startY = point[1];
        }
        // min and max order the corners, so a drag left or up still gives left ≤ right, and clamp
        // keeps them inside the bitmap. For example, a start of (100,50) and a finger at (40,300)
        // on a 200x200 photo give (40,50,100,200).
        mark.set(clamp(Math.min(startX, point[0]), baseBitmap.getWidth()), clamp(Math.min(startY, point[1]), baseBitmap.getHeight()),
                clamp(Math.max(startX, point[0]), baseBitmap.getWidth()), clamp(Math.max(startY, point[1]), baseBitmap.getHeight()));
        Canvas canvas = new Canvas(markBitmap);
        // Drawing the original back over markBitmap first wipes out the previous rectangle.
        canvas.drawBitmap(baseBitmap, 0, 0, null);
        // A tap with no movement leaves an empty mark, so nothing is drawn and start() refuses to
        // send.
        if (!mark.isEmpty()) {
            canvas.drawRect(mark, markPaint);
        }
        binding.ivRepair.setImageBitmap(markBitmap);
        binding.ivRepair.invalidate();
        return true;
    }

    /**
     * Maps a touch in the view through the inverse of the image matrix to bitmap pixels.
     */
    private float[] toBitmap(float x, float y) {
        // The image matrix maps into the area inside the padding, so the padding is removed before
        // inverting.
        float[] point = {x - binding.ivRepair.getPaddingLeft(), y - binding.ivRepair.getPaddingTop()};
        Matrix inverse = new Matrix();
        binding.ivRepair.getImageMatrix().invert(inverse);
        inverse.mapPoints(point);
        Drawable drawable = binding.ivRepair.getDrawable();
        // The drawable's intrinsic size can differ from the bitmap's pixels through density
        // scaling, so the point is rescaled. For example, a 1000-px bitmap shown with an intrinsic
        // width of 500 turns 250 into 500.
        point[0] = point[0] * baseBitmap.getWidth() / drawable.getIntrinsicWidth();
        point[1] = point[1] * baseBitmap.getHeight() / drawable.getIntrinsicHeight();
        return point;
    }

    private static int clamp(float value, int max) {
        // Limits the value to 0..max and then rounds: -3.4 becomes 0, 250.6 with max 200 becomes
        // 200, and 12.5 becomes 13.
        return Math.round(Math.max(0, Math.min(value, max)));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_right:
                //下载
                PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isSuccess) {
                        if (isSuccess) {
                            // Before any result, requestBitmap is null, and saveImageToGallery
                            // then returns "", so the failure toast is shown.
                            savePath = BitmapUtil.saveImageToGallery(mContext, requestBitmap);
                            if (!StringUtils.isEmpty(savePath)) {
                                ToastUtils.showShort("保存成功");
                            } else {
                                ToastUtils.showShort("保存失败,请重试");
                            }
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_edit:
                //编辑
                savePath = BitmapUtil.saveImageToGallery(mContext, requestBitmap);
                if (!StringUtils.isEmpty(savePath)) {
                    editImageClick(savePath);
                } else {
                    ToastUtils.showShort("保存失败,请重试");
                }
                break;
            case R.id.tv_next:
                start();
                break;
        }
    }

    private void start() {
        if (requestBitmap != null) {
            ToastUtils.showShort("该照片已经经过处理");
            return;
        }
        if (mark.isEmpty()) {
            ToastUtils.showShort("请先在图片上框选需要修复的区域");
            return;
        }
        // The original file is uploaded, not the marked copy, so the red stroke never reaches the
        // server. The rectangle is sent as left, top, width and height in the original bitmap's
        // pixels.
        presenter.requestXiuFu(VUrl.getXiuFu(), path, mark.left, mark.top, mark.width(), mark.height());
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void networkstateChange(boolean hasNet) {

    }

    @Override
    public void requestSuccess(Bitmap responseBody) {
        // A non-null requestBitmap stops both marking and a second request. The next button gives
        // way to the result buttons and the download icon.
        requestBitmap = responseBody;
        binding.ivRepair.setImageBitmap(requestBitmap);
        ToastUtils.showShort("处理成功");
        binding.llButton.setVisibility(View.VISIBLE);
        binding.tvNext.setVisibility(View.GONE);
        showRightImage();
    }

    private void editImageClick(String path) {
        // The editor reads file_path and writes its output to extra_output; the launcher's
        // callback closes this screen when the editor returns OK.
        File outputFile = FileUtils.genEditFile();
        Intent intent = new Intent(mContext, EditImageActivity.class);
        intent.putExtra("file_path", path);
        intent.putExtra("extra_output", outputFile.getAbsolutePath());
        launcher.launch(intent);
    }
}
