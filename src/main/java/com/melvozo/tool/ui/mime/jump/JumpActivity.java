/*
 * Shows the picture whose file path arrives in the "path" extra and, when the next button is
 * tapped, sends it for processing according to the "type" extra. Most types go through the
 * presenter, whose requestSuccess callback stores the returned bitmap in requestBitmap, puts it in
 * the image view and reveals the save and edit controls; KOUTU instead hands the path to
 * MattingActivity. Saving and editing both work on requestBitmap, so they depend on a successful
 * request having set it. Editing writes a gallery copy first and opens EditImageActivity through
 * the result launcher, which closes this screen once the editor returns a result.
 */
package com.melvozo.tool.ui.mime.jump;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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
import com.melvozo.tool.databinding.ActivityJumpBinding;
import com.melvozo.tool.ui.mime.matting.MattingActivity;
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
 * 跳转处理界面
 */
public class JumpActivity extends WrapperBaseActivity<ActivityJumpBinding, JumpContract.Presenter> implements JumpContract.View {

    /**
     * path and type are read from the launching intent in initView; savePath holds the gallery
     * path of the latest save and is overwritten on every download or edit tap.
     */
    private String path, type, savePath;
    /**
     * baseBitmap is the decoded original shown on entry; requestBitmap stays null until
     * requestSuccess, and start() uses that null check to allow only one processing run per
     * screen.
     */
    private Bitmap baseBitmap, requestBitmap;

    /**
     * Registered as a field initializer because androidx requires result launchers to be
     * registered before the activity reaches STARTED; calling registerForActivityResult later, for
     * example inside a click handler, throws.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            switch (result.getResultCode()){
                case Activity.RESULT_OK:
                    //需要结果的Activity结束之后回调
                    Intent data = result.getData();
                    // Only an OK result that carries an Intent closes this screen; a cancelled
                    // editor, or OK with no data, leaves the user here with the processed image.
                    if(data != null){
                        finish();
                    }

                    break;
            }
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_jump);
    }

    @Override
    public void initView() {
        path = getIntent().getStringExtra("path");
        type = getIntent().getStringExtra("type");
        String title = VTBStringUtils.getName(this, type);
        initToolBar(title);
        binding.tvNext.setText(title);
        setToolBarBg(null);
        getRightImageRight().setImageResource(R.mipmap.ic_down);
        // decodeFile returns null when the path is missing or not a decodable image, and the view
        // then shows nothing; the presenter later reads the same path on its own.
        baseBitmap = BitmapFactory.decodeFile(path);
        binding.ivJump.setImageBitmap(baseBitmap);
        createPresenter(new JumpPresenter(this));
        VTBEventMgr.getInstance().statEventBanner(this,binding.container);
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bindEvent() {
        binding.tvNext.setOnClickListener(this);
        binding.tvBack.setOnClickListener(this);
        binding.tvEdit.setOnClickListener(this);
        setRightImageOnClickListener();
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
                //返回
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
                //开始处理

                start();
                break;
        }
    }

    /**
     * Dispatches by comparing the type extra with TYPE enum names. MEIHUA, DONGMAN and RENLIAN
     * share requestMeihua and differ only in the URL; SHANGSE uses requestShangSe; KOUTU moves to
     * MattingActivity and never sets requestBitmap. A type matching none of these does nothing.
     */
    private void start() {
        if (requestBitmap != null) {
            ToastUtils.showShort("该照片已经经过处理");
            return;
        }
        if (type.equals(VtbConstants.TYPE.MEIHUA.name())) {
            presenter.requestMeihua(path, VUrl.getMeiHua());
        } else if (type.equals(VtbConstants.TYPE.KOUTU.name())) {
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            skipAct(MattingActivity.class, bundle);
        } else if (type.equals(VtbConstants.TYPE.DONGMAN.name())) {
            presenter.requestMeihua(path, VUrl.getDongMan());
        } else if (type.equals(VtbConstants.TYPE.RENLIAN.name())) {
            presenter.requestMeihua(path, VUrl.getRenLian());
        } else if (type.equals(VtbConstants.TYPE.SHANGSE.name())) {
            presenter.requestShangSe(path, VUrl.getShangSe());
        }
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
        // Called by the presenter with each decoded result; storing it here is what enables
        // download, edit and the one-run guard in start().
        requestBitmap = responseBody;
        binding.ivJump.setImageBitmap(requestBitmap);
        ToastUtils.showShort("处理成功");
        binding.llButton.setVisibility(View.VISIBLE);
        // After success the next button is hidden and the button row shown, so the screen offers
        // back, edit and the title-bar download image instead of reprocessing.
        binding.tvNext.setVisibility(View.GONE);
        showRightImage();
    }

    /**
     * 进入编辑界面
     *
     * @param path ：编辑图片的路径
     */
    private void editImageClick(String path) {
        // genEditFile supplies the file the editor is told to write to through extra_output, while
        // file_path is the gallery copy it opens.
        File outputFile = FileUtils.genEditFile();
        Intent intent = new Intent(mContext, EditImageActivity.class);
        intent.putExtra("file_path", path);
        intent.putExtra("extra_output", outputFile.getAbsolutePath());
        launcher.launch(intent);
    }
}
