/*
 * Shows an image fetched from an image-processing request and lets the user put it on a solid
 * background colour, then save it or open it in an editor. initView reads the "path" extra and
 * passes it to JumpPresenter with VUrl.getKouTu(). The result arrives in requestSuccess, which
 * stores requestBitmap and reveals the download icon. The adapter's selection index is the one
 * piece of state that save, edit, clear and item clicks share, and -1 means no colour. Save and
 * edit both turn requestBitmap plus that selection into a gallery file. Edit then launches
 * EditImageActivity through launcher and finishes this screen when the editor returns a result.
 */
package com.melvozo.tool.ui.mime.matting;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.melvozo.tool.R;
import com.melvozo.tool.common.CardDataProvider;
import com.melvozo.tool.common.VUrl;
import com.melvozo.tool.databinding.ActivityMattingBinding;
import com.melvozo.tool.entitys.ColorBgEntity;
import com.melvozo.tool.ui.adapter.ColorBgTwoAdapter;
import com.melvozo.tool.ui.mime.jump.JumpContract;
import com.melvozo.tool.ui.mime.jump.JumpPresenter;
import com.melvozo.tool.utils.BitmapUtil;
import com.melvozo.tool.utils.FileUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 抠图
 */

public class MattingActivity extends WrapperBaseActivity<ActivityMattingBinding, JumpContract.Presenter> implements JumpContract.View {

    /**
     * Its selection index (getSe/setSe) is the chosen background: -1 means none, any other value
     * is an index into list.
     */
    private ColorBgTwoAdapter adapter;
    private List<ColorBgEntity> list;
    private String savePath;
    /**
     * Null until requestSuccess runs; save and edit both build their output from it.
     */
    private Bitmap requestBitmap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_matting);
    }

    @Override
    public void initView() {
        initToolBar("抠图");
        setToolBarBg(null);
        String path = getIntent().getStringExtra("path");
        // The icon is set here but shown only once requestSuccess calls showRightImage, so saving
        // becomes reachable after a result exists.
        getRightImageRight().setImageResource(R.mipmap.ic_down);

        createPresenter(new JumpPresenter(this));
        // The request runs asynchronously; its bitmap comes back through requestSuccess and the
        // dialog is closed through hideLoading.
        presenter.requestMeihua(path, VUrl.getKouTu());
        // The adapter and the click handlers index this same list, so a selected position maps
        // straight to its ColorBgEntity.
        list = new ArrayList<>();
        list.addAll(CardDataProvider.getColorBgData());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        binding.recycler.setLayoutManager(linearLayoutManager);
        adapter = new ColorBgTwoAdapter(mContext, list, R.layout.item_color_bg);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        binding.tvBack.setOnClickListener(this);
        binding.tvEdit.setOnClickListener(this);
        setRightImageOnClickListener();
        binding.tvClear.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Picking a colour resets tvClear to the normal text colour, undoing the highlight
                // that tv_clear gives it.
                binding.tvClear.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack333));
                adapter.setSe(position);
                // The colour is only the view's background behind the image; requestBitmap stays
                // unchanged until it is saved.
                binding.ivJump.setBackgroundColor(ContextCompat.getColor(mContext, list.get(position).getColorId()));
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_title_right:
                // The save runs only when every requested storage permission is granted; a denial
                // does nothing and shows no message.
                PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allGranted) {
                        if (allGranted) {
                            if (adapter.getSe() == -1) {
                                // With no colour chosen, the bitmap is written as-is through the
                                // PNG variant; otherwise createBitmap combines it with the
                                // resolved colour int and the result is saved through
                                // saveImageToGallery.
                                savePath = BitmapUtil.saveImageToGalleryPNG(mContext, requestBitmap);
                            } else {
                                Bitmap bitmap  = BitmapUtil.createBitmap(requestBitmap, ContextCompat.getColor(mContext, list.get(adapter.getSe()).getColorId()));
                                savePath = BitmapUtil.saveImageToGallery(mContext, bitmap);
                            }

                            // A null or empty path from the save helpers counts as failure, since
                            // StringUtils.isEmpty is true for both.
                            if (!StringUtils.isEmpty(savePath)) {
                                ToastUtils.showShort("保存成功");
                            } else {
                                ToastUtils.showShort("保存失败,请重试");

                            }
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.tv_edit:
                // Edit repeats the save logic without asking for permissions, then opens the
                // editor on the saved file; on a failed save it stops after the toast.
                if (adapter.getSe() == -1) {
                    savePath = BitmapUtil.saveImageToGalleryPNG(mContext, requestBitmap);
                } else {
                    Bitmap bitmap  = BitmapUtil.createBitmap(requestBitmap, ContextCompat.getColor(mContext, list.get(adapter.getSe()).getColorId()));
                    savePath = BitmapUtil.saveImageToGallery(mContext, bitmap);
                }
                if (StringUtils.isEmpty(savePath)) {
                    ToastUtils.showShort("保存失败,请重试");
                    return;
                }
                editImageClick(savePath);
                break;
            case R.id.tv_clear:
                // Setting -1 makes later saves and edits skip the colour step, matching the checks
                // above.
                adapter.setSe(-1);
                binding.ivJump.setBackground(null);
                binding.tvClear.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreenB8F));
                break;
            default:
                break;
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void requestSuccess(Bitmap bitmap) {
        requestBitmap = bitmap;
        binding.ivJump.setImageBitmap(requestBitmap);
        ToastUtils.showShort("处理成功");
        showRightImage();
    }

    @Override
    public void networkstateChange(boolean networkState) {

    }

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the activity is started; the screen closes only when the editor reports RESULT_OK
     * with a data intent.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        finish();
                    }
                }
            });

    private void editImageClick(String filePath) {
        // The editor gets the input path under "file_path" and a fresh output path from
        // FileUtils.genEditFile under "extra_output".
        File outputFile = FileUtils.genEditFile();
        Intent intent = new Intent(mContext, EditImageActivity.class);
        intent.putExtra("file_path", filePath);
        intent.putExtra("extra_output", outputFile.getAbsolutePath());
        launcher.launch(intent);
    }
}
