/*
 * Lets the user pick an animation template for a photo, submit the job, then play and download the
 * resulting video. The photo path arrives in the "path" intent extra. start() passes it with the
 * selected template key to BianHuoPresenter, which uploads it and later calls
 * requestBianHuoSuccess with a result id and requestBianHuoVideoSuccess with a video URL. After
 * the first callback the template strip and photo give way to the player. resultId and videoUrl
 * are set only by those callbacks, and they gate the re-query, resubmission and download actions.
 */
package com.melvozo.tool.ui.mime.bianhuo;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import xyz.doikki.videocontroller.StandardVideoController;
import com.melvozo.tool.R;
import com.melvozo.tool.common.CardDataProvider;
import com.melvozo.tool.databinding.ActivityBianhuoBinding;
import com.melvozo.tool.entitys.ImageEntity;
import com.melvozo.tool.ui.adapter.ImageTypeAdapter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class BianHuoActivity extends WrapperBaseActivity<ActivityBianhuoBinding, BianHuoContract.Presenter>
        implements BianHuoContract.View {

    /**
     * Templates shown in the strip; start() indexes this list with the adapter's selection.
     */
    private List<ImageEntity> list;
    private ImageTypeAdapter adapter;
    private Bitmap baseBitmap;
    /**
     * Path of the photo file; the presenter uploads from this path, not from the decoded bitmap.
     */
    private String path;

    /**
     * Set by requestBianHuoVideoSuccess; while empty, the download action only shows a toast.
     */
    private  String videoUrl;
    /**
     * Set by requestBianHuoSuccess; once set, start() refuses a second submission and tv_search
     * can query again.
     */
    private String resultId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_bianhuo);
    }

    @Override
    public void initView() {
        path = getIntent().getStringExtra("path");
        binding.player.setVideoController(new StandardVideoController(this));
        initToolBar("照片变活");
        binding.tvNext.setText("照片变活");
        setToolBarBg(null);
        // showRightImage in requestBianHuoSuccess makes this download icon visible.
        getRightImageRight().setImageResource(R.mipmap.ic_down);
        // The bitmap serves only as the on-screen preview.
        baseBitmap = BitmapFactory.decodeFile(path);
        binding.ivJump.setImageBitmap(baseBitmap);
        createPresenter(new BianHuoPresenter(this));
        list = new ArrayList<>();
        list.addAll(CardDataProvider.getBianHuoData());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        binding.recycler.setLayoutManager(layoutManager);
        adapter = new ImageTypeAdapter(mContext, list, R.layout.item_image_type);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        binding.tvNext.setOnClickListener(this);
        binding.tvBack.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        this.setRightImageOnClickListener();
        // Tapping a template only moves the highlight; nothing is sent until tv_next is pressed.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                adapter.setSe(position);
            }
        });
    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.tv_search:   // 重新查询
                // There is nothing to query before a job has been submitted.
                if(StringUtils.isEmpty(resultId))
                    return;
                showLoadingDialog();
                presenter.requestBianHuoVideo(resultId);
                break;
            case R.id.tv_next:  // 开始
                start();
                break;
            case R.id.iv_title_right:  //下载
                if(StringUtils.isEmpty(videoUrl)){
                    ToastUtils.showShort("下载地址为空,请重新提交");
                    return;
                }
                // Both storage permissions are asked for first; if they are refused, nothing is
                // downloaded.
                PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean granted) {
                        if (granted) {
                            presenter.downLoadVideo(mContext,videoUrl);
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;

            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void requestBianHuoSuccess(String resultId) {
        this.resultId=resultId;
        binding.llButton.setVisibility(View.VISIBLE);
        binding.tvNext.setVisibility(View.GONE);
        binding.tvClear.setVisibility(View.INVISIBLE);
        binding.recycler.setVisibility(View.INVISIBLE);
        binding.ivJump.setVisibility(View.INVISIBLE);
        binding.player.setVisibility(View.VISIBLE);
        showRightImage();
        ToastUtils.showShort("任务提交成功");
    }

    @Override
    public void requestBianHuoVideoSuccess(String videoUrl) {
        this.videoUrl=videoUrl;
        // Releasing first lets a repeated query put a new URL on the same player.
        binding.player.release();
        binding.player.setUrl(videoUrl);
        binding.player.start();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void networkstateChange(boolean isconnect) {

    }

    private void start(){
        if(!StringUtils.isEmpty(resultId)){
            ToastUtils.showShort("该照片已经经过处理");
            return;
        }
        // se defaults to 0, so the first template is used when the user never tapped one.
        ImageEntity entity = list.get(adapter.getSe());
        presenter.uploadPicture(path,entity.getKey());
    }


    //释放
    @Override
    protected void onDestroy() {
        // The player is released before the base teardown runs.
        binding.player.release();
        super.onDestroy();
    }

    //恢复
    @Override
    protected void onResume() {
        super.onResume();
        binding.player.resume();
    }

    //暂停
    @Override
    protected void onPause() {
        binding.player.pause();
        super.onPause();
    }


    /**
     * 监听返回键事件，如果视频全屏了，就让视频退出全屏
     */
    @Override
    public void onBackPressed() {
        if (!binding.player.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
