/*
 * Posts the ID photo parameters to the card background URL with the shared header interceptor and
 * converts the untyped reply into IdPhotoResult. A code of 0 passes its data to the view's
 * getCardBgSuccess, any other code shows the server's message, and a null result shows a generic
 * retry toast.
 */
package com.melvozo.tool.ui.mime.make;

import com.melvozo.tool.common.OkhttpHeaderInterceptor;
import com.melvozo.tool.common.VUrl;
import com.melvozo.tool.entitys.IdPhotoParameter;
import com.melvozo.tool.entitys.IdPhotoResult;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

public class MakePresenter extends BaseCommonPresenter<MakeContract.View> implements MakeContract.Presenter{
    public MakePresenter(MakeContract.View view) {
        super(view);
    }

    @Override
    public void getCardBg(IdPhotoParameter idPhotoParameter) {
        view.showLoadingDialog();
        newMyConsumer(mApiWrapper.commonRequest_post_object_onHeader(VUrl.getCardBgUrl(),idPhotoParameter, OkhttpHeaderInterceptor.mInterceptor), new SimpleMyCallBack<Object>() {
            @Override
            public void onNext(Object data) {
                // The reply arrives as a generic Object, so it is serialized back to JSON and
                // parsed into IdPhotoResult.
                IdPhotoResult result=mGson.fromJson(mGson.toJson(data), IdPhotoResult.class);
                if (result != null) {
                    if(result.getCode()==0){
                        view.getCardBgSuccess(result.getData());
                    }else{
                        ToastUtils.showShort(result.getMsg());
                    }
                } else {
                    ToastUtils.showShort("图片处理异常,请重试");
                }
            }

            @Override
            public void onError(APIException e) {
                // Errors are left to the base callback; no view method is called here.
                super.onError(e);
            }
        });
    }
}
