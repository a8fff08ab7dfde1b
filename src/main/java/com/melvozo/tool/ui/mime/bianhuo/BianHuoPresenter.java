/*
 * Runs the photo animation job for BianHuoActivity in a chain of network steps. uploadPicture
 * stores the photo through OssManager under a random name, builds a submit URL from the uploaded
 * object key and the template id, and passes it to requestBianHuo. That request returns a job id;
 * after a 10-second wait the view is given the id, and requestBianHuoVideo asks for the finished
 * video. The view can call requestBianHuoVideo again when the video was not ready yet.
 * downLoadVideo saves a video URL to disk through FileUtils.
 */
package com.melvozo.tool.ui.mime.bianhuo;

import android.content.Context;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melvozo.tool.common.OkhttpHeaderInterceptor;
import com.melvozo.tool.common.VUrl;
import com.melvozo.tool.entitys.BaseCodeRespone;
import com.melvozo.tool.entitys.BaseCodeResponeT;
import com.melvozo.tool.entitys.BianHuoDataEntity;
import com.melvozo.tool.oss.OssManager;
import com.melvozo.tool.oss.OssUploadListener;
import com.melvozo.tool.utils.FileUtils;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.xinlan.imageeditlibrary.editimage.utils.FileUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class BianHuoPresenter extends BaseCommonPresenter<BianHuoContract.View> implements BianHuoContract.Presenter {
    public BianHuoPresenter(BianHuoContract.View baseView) {
        super(baseView);
    }

    @Override
    public void uploadPicture(final String path, final String templateId) {
        File file = new File(path);
        // A missing file ends the call silently, before any loading dialog is shown.
        if (!file.exists()) {
            return;
        }
        String endName = FileUtil.getExtName(file.getName());
        // The object name is a UUID with its hyphens removed (32 hex characters) followed by
        // whatever getExtName returns, so each upload gets a fresh name.
        final String objectKey = UUID.randomUUID().toString().replace("-", "") + endName;
        view.showLoadingDialog();
        //上传
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // The upload is started from subscribe, which runs on an io thread; whatever
                // thread the listener calls back on, the consumers below run on the main thread.
                OssManager.getInstance().updatePictureFileToIjjStatic(path, objectKey, new OssUploadListener() {
                    @Override
                    public void success(List<String> list) {
                    }

                    @Override
                    public void success(PutObjectRequest request, PutObjectResult result) {
                        // The public address is the bucket base followed by the object key the
                        // request was made with.
                        String url = "https://media-bucket.example/" + request.getObjectKey();
                        // The job URL appends the public file address to the VUrl.getBianHuo()
                        // prefix and then adds the templateId parameter.
                        String uploadUrl = VUrl.getBianHuo() + url +"&templateId="+templateId;
                        // No onComplete follows, so each successful upload callback emits exactly
                        // one URL.
                        emitter.onNext(uploadUrl);
                    }

                    @Override
                    public void failure() {
                        // Every upload failure arrives as a NullPointerException, so the error
                        // consumer cannot tell causes apart; it hides the dialog and says so.
                        emitter.onError(new NullPointerException());
                    }

                    @Override
                    public void progress(int progress) {

                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String url) throws Exception {
                // The upload dialog is hidden, and requestBianHuo shows it again for the submit
                // request.
                view.hideLoading();
                requestBianHuo(url);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                view.hideLoading();
                ToastUtils.showShort("上传失败");
            }
        });
    }

    private void requestBianHuo(String url) {
        view.showLoadingDialog();
        newMyConsumer(mApiWrapper.commonRequest_get_object_onHeader(url, OkhttpHeaderInterceptor.mInterceptor), new SimpleMyCallBack() {
            @Override
            public void onNext(final Object o) {
                // The callback delivers an untyped object; writing it back to JSON and parsing it
                // again maps it onto BaseCodeResponeT.
                final BaseCodeResponeT response = mGson.fromJson(mGson.toJson(o), BaseCodeResponeT.class);

                // Only code 0 with non-empty data counts as a submitted job; any other response
                // does nothing further here.
                if (response != null && response.getCode() == 0 && response.getData() != null && !StringUtils.isEmpty(response.getData())) {
                    // The dialog is shown again for the wait below.
                    view.showLoadingDialog();
                    // 等待服务端生成视频后再查询结果
                    Observable.timer(10, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            String resultId;
                            if (response.getData().indexOf(".") != -1) {
                                // The job id is the data up to its first dot, so "abc123.mp4"
                                // gives "abc123"; data without a dot is used whole.
                                resultId = response.getData().substring(0, response.getData().indexOf("."));
                            } else {
                                resultId = response.getData();
                            }
                            // Telling the view first stores the id there, so tv_search can repeat
                            // requestBianHuoVideo if this first query finds the video not ready.
                            view.requestBianHuoSuccess(resultId);
                            requestBianHuoVideo(resultId);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

                }

            }

            @Override
            public void onError(APIException e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void requestBianHuoVideo(String resultId) {
        // The job id is appended directly to the VUrl.getBianHuoVideo() prefix.
        String url = VUrl.getBianHuoVideo() + resultId;
        newMyConsumer(mApiWrapper.commonRequest_get_object_onHeader(url, OkhttpHeaderInterceptor.mInterceptor),
                new SimpleMyCallBack() {
                    @Override
                    public void onNext(Object o) {
                        BaseCodeRespone codeRespone = mGson.fromJson(mGson.toJson(o), BaseCodeRespone.class);
                        // A non-zero code or empty data ends the callback without any message.
                        if (codeRespone != null && codeRespone.getCode() == 0) {
                            if (codeRespone.getData() != null && !StringUtils.isEmpty(codeRespone.getData().toString())) {
                                // data is parsed the same way as the whole response to get a typed
                                // BianHuoDataEntity.
                                BianHuoDataEntity entity = mGson.fromJson(mGson.toJson(codeRespone.getData()), BianHuoDataEntity.class);
                                // Only status 1 with a non-empty resultUrl reaches the view;
                                // status 1 without a URL and any other status both show the
                                // still-generating toast.
                                if (entity.getStatus() == 1) {
                                    if (!StringUtils.isEmpty(entity.getResultUrl())) {
                                        view.requestBianHuoVideoSuccess(entity.getResultUrl());
                                    } else {
                                        ToastUtils.showShort("视频正在生成中,请等待几秒钟在重新查询");
                                    }
                                } else {
                                    ToastUtils.showShort("视频正在生成中,请等待几秒钟在重新查询");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(APIException e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void downLoadVideo(Context context, String url) {
        // The dialog covers the download; the file is written in onNext.
        view.showLoadingDialog();
        newMyConsumer(mApiWrapper.commonRequest_get_responseBody_onHeader(url, OkhttpHeaderInterceptor.mInterceptor),
                new SimpleMyCallBack<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        // FileUtils decides where the file goes and what it is called; only its
                        // success flag is used here, to pick the saved or failed toast.
                        boolean flag = FileUtils.writeResponseBodyToDisk(context,o);
                        if(flag){
                            ToastUtils.showShort("保存成功");
                        }else{
                            ToastUtils.showShort("保存失败");
                        }
                    }

                    @Override
                    public void onError(APIException e) {
                        super.onError(e);
                    }
                });
    }
}
