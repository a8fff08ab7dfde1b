/*
 * Fetches the app key with one GET request carrying the shared header interceptor. It passes the
 * value to the view only when the response checks out.
 */
package com.melvozo.tool.ui.mime.main;

import com.blankj.utilcode.util.StringUtils;
import com.melvozo.tool.common.OkhttpHeaderInterceptor;
import com.melvozo.tool.entitys.CodeRespone;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;

public class MainPresenter extends BaseCommonPresenter<MainContract.View> implements MainContract.Presenter {
    public MainPresenter(MainContract.View view) {
        super(view);
    }

    @Override
    public void getAppKey() {
        newMyConsumer(mApiWrapper.commonRequest_get_object_onHeader("https://api.example/api/v1/getVariable?q=pkzn_api_key", OkhttpHeaderInterceptor.mInterceptor), new SimpleMyCallBack() {

            @Override
            public void onNext(Object t) {
                // The result arrives as a plain Object, so it is written back to JSON and parsed
                // again as CodeRespone.
                CodeRespone respone = mGson.fromJson(mGson.toJson(t), CodeRespone.class);
                // Only code 200 with non-null data and a non-empty val reaches the view; any other
                // response is dropped without notice.
                if (respone != null && respone.getCode() == 200 && respone.getData() != null && !StringUtils.isEmpty(respone.getData().getVal())) {
                    view.getAppKeySuccess(respone.getData().getVal());
                }
            }

            @Override
            public void onError(APIException e) {
                super.onError(e);
            }
        });
    }
}
