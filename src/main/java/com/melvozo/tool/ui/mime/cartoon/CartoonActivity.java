/*
 * Applies a cartoon or style effect, chosen by the "type" extra, to the image at the "path" extra.
 * initView shows the source image and fills a horizontal list with the style entries for that
 * type. Tapping an entry marks it selected in the adapter, and tv_next sends the path with the
 * selected style to the presenter. When requestSuccess delivers the processed bitmap, it replaces
 * the preview and unlocks saving to the gallery and editing in EditImageActivity, whose successful
 * return closes this screen.
 */
package com.melvozo.tool.ui.mime.cartoon;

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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.melvozo.tool.R;
import com.melvozo.tool.common.CardDataProvider;
import com.melvozo.tool.common.VUrl;
import com.melvozo.tool.common.VtbConstants;
import com.melvozo.tool.databinding.ActivityCartoonBinding;
import com.melvozo.tool.entitys.ImageEntity;
import com.melvozo.tool.ui.adapter.ImageTypeAdapter;
import com.melvozo.tool.ui.mime.jump.JumpContract;
import com.melvozo.tool.ui.mime.jump.JumpPresenter;
import com.melvozo.tool.utils.BitmapUtil;
import com.melvozo.tool.utils.FileUtils;
import com.melvozo.tool.utils.VTBStringUtils;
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
 * 卡通化、风格化 功能页
 */
public class CartoonActivity extends WrapperBaseActivity<ActivityCartoonBinding, JumpContract.Presenter> implements JumpContract.View {

    /**
     * savePath holds the gallery path of the last saved result, which is also the file handed to
     * the editor.
     */
    private String path, savePath;
    /**
     * baseBitmap is decoded from path only for display; requestBitmap stays null until
     * requestSuccess, and start() uses it to refuse a second processing run.
     */
    private Bitmap baseBitmap, requestBitmap;
    private String type;
    private ImageTypeAdapter adapter;
    /**
     * Style entries for the current type; adapter.getSe() indexes into this list when a request is
     * built.
     */
    private List<ImageEntity> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_cartoon);
    }

    @Override
    public void initView() {
        path = getIntent().getStringExtra("path");
        type = getIntent().getStringExtra("type");

        // The same label serves as the toolbar title and the text of the process button.
        String name = VTBStringUtils.getName(this, type);
        initToolBar(name);
        binding.tvNext.setText(name);

        setToolBarBg(null);
        // The right-hand toolbar icon acts as the save button: showRightImage in requestSuccess
        // shows it, and its click is handled under R.id.iv_title_right.
        getRightImageRight().setImageResource(R.mipmap.ic_down);

        // decodeFile returns null for a path it cannot read, which leaves the preview empty.
        baseBitmap = BitmapFactory.decodeFile(path);
        binding.ivJump.setImageBitmap(baseBitmap);

        createPresenter(new JumpPresenter(this));

        list = new ArrayList<>();
        // Only KATONG and FENGGE fill the list; any other type leaves it empty, and start() then
        // sends nothing.
        if (type.equals(VtbConstants.TYPE.KATONG.name())) {
            list.addAll(CardDataProvider.getKaTongData());
        } else if (type.equals(VtbConstants.TYPE.FENGGE.name())) {
            list.addAll(CardDataProvider.getFengGeData());
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        binding.recycler.setLayoutManager(manager);

        adapter = new ImageTypeAdapter(mContext, list, R.layout.item_image_type);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        binding.tvNext.setOnClickListener(this);
        binding.tvBack.setOnClickListener(this);
        binding.tvEdit.setOnClickListener(this);
        setRightImageOnClickListener();

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only records the selection; processing starts on tv_next.
                adapter.setSe(position);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_next:
                start();
                break;
            case R.id.tv_edit:
                // The result is saved to the gallery first because the editor is given a file
                // path, not a bitmap.
                savePath = BitmapUtil.saveImageToGallery(mContext, requestBitmap);
                if (StringUtils.isEmpty(savePath)) {
                    ToastUtils.showShort("保存失败,请重试");
                    return;
                }
                editImageClick(savePath);
                break;
            case R.id.iv_title_right:
                // Saving happens only when both storage permissions are granted; a refusal shows
                // no message.
                PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isAllGranted) {
                        if (isAllGranted) {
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
        }
    }

    @Override
    public void networkstateChange(boolean isConnect) {
    }

    @Override
    public void requestSuccess(Bitmap bitmap) {
        // Storing the bitmap here makes start() refuse further runs and gives the save and edit
        // actions their data.
        requestBitmap = bitmap;
        binding.ivJump.setImageBitmap(bitmap);
        ToastUtils.showShort("处理成功");
        // Swaps the process button for the result buttons and shows the save icon.
        binding.llButton.setVisibility(View.VISIBLE);
        binding.tvNext.setVisibility(View.INVISIBLE);
        showRightImage();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    private void start() {
        if (requestBitmap != null) {
            ToastUtils.showShort("该照片已经经过处理");
        } else {
            if (type.equals(VtbConstants.TYPE.KATONG.name())) {
                // Cartoon requests send the file path and a URL made by appending the selected
                // entry's key to VUrl.getKaTong(); style requests send the style URL, the path and
                // the selected entry's sample image decoded from its resource id.
                presenter.requestMeihua(path, VUrl.getKaTong() + list.get(adapter.getSe()).getKey());
            } else if (type.equals(VtbConstants.TYPE.FENGGE.name())) {
                presenter.requestFengGe(VUrl.getFengGe(), path, BitmapFactory.decodeResource(getResources(), list.get(adapter.getSe()).getImageId()));
            }
        }


    }

    /**
     * 编辑图片
     */
    private void editImageClick(String path) {
        // The editor reads the saved gallery file and writes its output to a fresh file from
        // FileUtils.genEditFile.
        File tempFile = FileUtils.genEditFile();
        Intent intent = new Intent(mContext, EditImageActivity.class);
        intent.putExtra("file_path", path);
        intent.putExtra("extra_output", tempFile.getAbsolutePath());
        launcher.launch(intent);
    }

    /**
     * Registered in a field initializer so registration happens during construction, which
     * AndroidX requires before the activity starts; a RESULT_OK carrying data finishes this
     * screen, while a cancelled edit returns here.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                finish();
            }
        }
    });
}
