/*
 * For one ID-photo specification, shows a banner of sample images, the size in millimetres and
 * pixels, and two ways to get a photo. Both ways first ask for storage and camera permissions.
 * Picking from the album opens the image picker. Its result comes back in onActivityResult, and
 * the first path goes with the card to MakeActivity. Taking a photo passes the card to
 * HeadPortraitCameraActivity instead. The banner is started, stopped and destroyed in step with
 * this activity's lifecycle.
 */
package com.melvozo.tool.ui.mime.idPhoto;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.melvozo.tool.R;
import com.melvozo.tool.databinding.ActivitySizeexplainBinding;
import com.melvozo.tool.entitys.Card;
import com.melvozo.tool.entitys.DataBean;
import com.melvozo.tool.ui.adapter.ImageAdapter;
import com.melvozo.tool.ui.mime.camera.HeadPortraitCameraActivity;
import com.melvozo.tool.ui.mime.make.MakeActivity;
import com.melvozo.tool.utils.ImagePicker;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.PermissionManager;
import com.youth.banner.indicator.CircleIndicator;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

/**
 * 证件照-规格选择页
 */
public class SizeExplainActivity extends WrapperBaseActivity<ActivitySizeexplainBinding, BasePresenter> {

    /**
     * Read from the "cardSize" extra that SizeActivity puts in.
     */
    private Card curCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_sizeexplain);
    }

    @Override
    public void initView() {
        List<DataBean> bannerImgs = new ArrayList<>();
        bannerImgs.add(new DataBean(R.mipmap.size_banner_1, "", 1));
        bannerImgs.add(new DataBean(R.mipmap.size_banner_2, "", 3));
        bannerImgs.add(new DataBean(R.mipmap.size_banner_3, "", 3));
        bannerImgs.add(new DataBean(R.mipmap.size_banner_4, "", 3));
        // Ties the banner to this activity's lifecycle and adds dot indicators, one for each
        // image.
        binding.bannerSize.addBannerLifecycleObserver(this).setAdapter(new ImageAdapter(bannerImgs)).setIndicator(new CircleIndicator(this));
        Intent intent = getIntent();
        if (intent != null) {
            curCard = (Card) intent.getSerializableExtra("cardSize");
        }
        // The card must be present here; this line and the two below call methods on it without a
        // null check.
        initToolBar(curCard.getName());
        // Shown as width×height, e.g. "W×Hmm", and below as "W×Hpx".
        binding.tvSizeDescMm.setText(curCard.getW() + "×" + curCard.getH() + "mm");
        binding.tvSizeDescPx.setText(curCard.getwPx() + "×" + curCard.gethPx() + "px");
    }

    @Override
    public void bindEvent() {
        binding.llSizeAlbum.setOnClickListener(this);
        binding.llSizeCamera.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ll_size_album:
                // Both buttons ask for the same three permissions; if any is refused, nothing
                // happens.
                PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean granted) {
                        if (granted) {
                            // The chosen image comes back through onActivityResult with the
                            // picker's request code.
                            ImagePicker.getImagesPath(mContext, 1, false);
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                break;
            case R.id.ll_size_camera:
                PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean granted) {
                        if (granted) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("card", curCard);
                            // The camera screen reads the card under "card", unlike the "makeCard"
                            // key used for MakeActivity.
                            skipAct(HeadPortraitCameraActivity.class, bundle);
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Banner playback runs only while the activity is visible; onStop pauses it again.
        binding.bannerSize.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.bannerSize.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner when the activity goes away.
        binding.bannerSize.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other requests fall through and are ignored.
        if (resultCode == RESULT_OK && requestCode == ImagePicker.REQUEST_CODE_CHOOSE) {
            List<String> pathResult = Matisse.obtainPathResult(data);
            // Only the first returned path is used; an empty list or blank path is ignored.
            if (pathResult != null && pathResult.size() > 0 && !TextUtils.isEmpty(pathResult.get(0))) {
                getToConfirmPicture(pathResult.get(0));
            }
        }
    }

    public void getToConfirmPicture(String mCurrentPhotoPath) {
        // Moves on only when both a card and a path exist; otherwise it does nothing.
        if (curCard != null && !TextUtils.isEmpty(mCurrentPhotoPath)) {
            onConfirmId(mCurrentPhotoPath);
        }
    }

    /**
     * MakeActivity receives the card under "makeCard" and the image file path under "path".
     */
    protected void onConfirmId(String path) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("makeCard", curCard);
        bundle.putString("path", path);
        skipAct(MakeActivity.class, bundle);
    }

    @Override
    public void networkstateChange(boolean isNetToUse) {

    }
}
