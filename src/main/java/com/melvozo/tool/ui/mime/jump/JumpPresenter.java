/*
 * Uploads a local image file to a service URL and delivers the resulting picture to the view as a
 * Bitmap. Each request shows the loading dialog, builds its body from the file's bytes and
 * subscribes through newMyConsumer with the shared header interceptor. Results arrive in three
 * shapes: raw PNG bytes (requestMeihua), Base64 inside a JSON data field (requestShangSe), or a
 * URL inside JSON (requestFengGe, requestXiuFu) that getBitmap downloads in a second request. JSON
 * results are normalised by serialising the generic object with Gson and parsing it again into an
 * entity class. A result that cannot be decoded is dropped without calling requestSuccess.
 */
package com.melvozo.tool.ui.mime.jump;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.StringUtils;
import com.melvozo.tool.common.OkhttpHeaderInterceptor;
import com.melvozo.tool.entitys.BaseCodeRespone;
import com.melvozo.tool.entitys.XiuFuDataEntity;
import com.melvozo.tool.utils.BitmapUtil;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class JumpPresenter extends BaseCommonPresenter<JumpContract.View> implements JumpContract.Presenter {

    public JumpPresenter(JumpContract.View view) {
        super(view);
    }

    @Override
    public void requestMeihua(String path, String url) {
        view.showLoadingDialog();
        File file = new File(path);
        // The whole file is read into memory, and both multipart methods label it image/jpg
        // whatever its real format.
        byte[] fileBytes = BitmapUtil.File2byte(file);
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), fileBytes);
        //构建Body
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)//表单类型
                .addFormDataPart("file", "file", imageBody)//图片
                .build();

        newMyConsumer(mApiWrapper.commonRequest_base_Multipart_onHeader(url, body, OkhttpHeaderInterceptor.mInterceptor), new SimpleMyCallBack<ResponseBody>() {
            @Override
            public void onNext(ResponseBody result) {
                // Success is judged by content type: only a body whose type equals image/png is
                // decoded, and anything else, such as a JSON error body, produces the failure
                // toast. A PNG that fails to decode is dropped silently.
                if (result.contentType().equals(MediaType.parse("image/png"))) {
                    Bitmap bitmap = BitmapFactory.decodeStream(result.byteStream());
                    if (bitmap != null) {
                        view.requestSuccess(bitmap);
                    }
                } else {
                    ToastUtils.showShort("图片处理失败");
                }
                // The body is closed on both branches so the connection is released.
                result.close();
            }

            @Override
            public void onError(APIException e) {
                super.onError(e);
            }
        });

    }

    @Override
    public void requestFengGe(String url, String path, Bitmap styleBitmap) {
        view.showLoadingDialog();
        // LinkedHashMap keeps contentBase64 before styleBase64 in the serialised JSON.
        HashMap<String, Object> parameterMap = new LinkedHashMap<>();
        File file = new File(path);
        byte[] fileBytes = BitmapUtil.File2byte(file);
        Base64.Encoder encoder = Base64.getEncoder();
        byte[] encodedBytes = encoder.encode(fileBytes);
        // The content image is sent as its original file bytes, while the style image below is
        // re-encoded as JPEG at quality 100, so the two may differ in format.
        String contentBase64 = new String(encodedBytes);
        //风格图转换为字符串
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        styleBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        String styleBase64 = new String(encoder.encode(bytes));

        parameterMap.put("contentBase64", contentBase64);
        parameterMap.put("styleBase64", styleBase64);

        newMyConsumer(mApiWrapper.commonRequest_post_object_onHeader(url, parameterMap, OkhttpHeaderInterceptor.mInterceptor), new SimpleMyCallBack() {
            @Override
            public void onNext(Object result) {
                // The generic result is round-tripped through Gson to map it onto BaseCodeRespone;
                // data is turned into the download URL via toString, so a missing or empty data
                // field ends the flow with no callback.
                BaseCodeRespone respone = mGson.fromJson(mGson.toJson(result), BaseCodeRespone.class);
                if (respone != null && respone.getData() != null && !StringUtils.isEmpty(respone.getData().toString())) {
                    getBitmap(respone.getData().toString());
                }
            }

            @Override
            public void onError(APIException e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void requestXiuFu(String url, String path, int x, int y, int width, int height) {
        view.showLoadingDialog();
        File file = new File(path);
        byte[] fileBytes = BitmapUtil.File2byte(file);
        Base64.Encoder encoder = Base64.getEncoder();
        byte[] encodedBytes = encoder.encode(fileBytes);
        String contentBase64 = new String(encodedBytes);

        HashMap<String, Object> parameterMap = new LinkedHashMap<>();
        parameterMap.put("base64", contentBase64);
        // rectangles is a list holding exactly one rectangle: for x=10, y=20, width=100, height=50
        // it serialises as [{"x":10,"y":20,"width":100,"height":50}] beside the base64 string,
        // with inner key order not fixed because a plain HashMap is used.
        List<HashMap<String, Integer>> zuobiaolist = new ArrayList<>();
        HashMap<String, Integer> zuobiao = new HashMap<>();
        zuobiao.put("x", x);
        zuobiao.put("y", y);
        zuobiao.put("width", width);
        zuobiao.put("height", height);
        zuobiaolist.add(zuobiao);
        parameterMap.put("rectangles", zuobiaolist);

        newMyConsumer(mApiWrapper.commonRequest_post_object_onHeader(url, parameterMap, OkhttpHeaderInterceptor.mInterceptor), new SimpleMyCallBack() {
            @Override
            public void onNext(Object result) {
                BaseCodeRespone respone = mGson.fromJson(mGson.toJson(result), BaseCodeRespone.class);
                if (respone != null && respone.getData() != null) {
                    // data is converted a second time into XiuFuDataEntity; only its imageUrl is
                    // used here, and getBitmap fetches it.
                    XiuFuDataEntity entity = mGson.fromJson(mGson.toJson(respone.getData()), XiuFuDataEntity.class);
                    if (!StringUtils.isEmpty(entity.getImageUrl())) {
                        getBitmap(entity.getImageUrl());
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
    public void requestShangSe(String path, String url) {
        view.showLoadingDialog();
        File file = new File(path);
        byte[] fileBytes = BitmapUtil.File2byte(file);
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), fileBytes);
        //构建Body
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)//表单类型
                .addFormDataPart("file", "file", imageBody)//图片
                .build();

        // Same upload body as requestMeihua, but this endpoint answers with JSON rather than image
        // bytes.
        newMyConsumer(mApiWrapper.commonRequest_base_Multipart_object_onHeader(url, body, OkhttpHeaderInterceptor.mInterceptor), new SimpleMyCallBack<Object>() {
            @Override
            public void onNext(Object result) {
                BaseCodeRespone respone = mGson.fromJson(mGson.toJson(result), BaseCodeRespone.class);
                if (respone != null && respone.getData() != null) {
                    XiuFuDataEntity entity = mGson.fromJson(mGson.toJson(respone.getData()), XiuFuDataEntity.class);
                    if (!StringUtils.isEmpty(entity.getImageBase64())) {
                        // The basic decoder throws IllegalArgumentException on line breaks or
                        // other characters outside the Base64 alphabet, so imageBase64 must be one
                        // unbroken Base64 string.
                        Base64.Decoder decoder = Base64.getDecoder();
                        byte[] bytes = decoder.decode(entity.getImageBase64());
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        if (bitmap != null) {
                            view.requestSuccess(bitmap);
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

    /**
     * 返回链接地址专用处理
     */
    private void getBitmap(String path) {
        // Called from inside a first request's onNext, so the loading dialog is shown again for
        // this second request, a GET of the returned URL.
        view.showLoadingDialog();

        newMyConsumer(mApiWrapper.commonRequest_get_responseBody_onHeader(path, OkhttpHeaderInterceptor.mInterceptor), new SimpleMyCallBack<ResponseBody>() {
            @Override
            public void onNext(ResponseBody result) {
                Bitmap bitmap = BitmapFactory.decodeStream(result.byteStream());
                // The body is closed right after decoding; a null bitmap means the download was
                // not a decodable image and nothing is delivered.
                result.close();
                if (bitmap != null) {
                    view.requestSuccess(bitmap);
                }
            }

            @Override
            public void onError(APIException e) {
                super.onError(e);
            }
        });
    }
}
