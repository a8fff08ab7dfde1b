/*
 * Pairs the photo animation screen with its presenter: the presenter uploads, submits, queries and
 * downloads, and reports back through the two View callbacks.
 */
package com.melvozo.tool.ui.mime.bianhuo;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface BianHuoContract {
    interface View extends BaseView{
        /**
         * 任务提交成功
         * @param resultId
         */
        void requestBianHuoSuccess(String resultId);
        /**
         * 请求视频地址
         */
        void requestBianHuoVideoSuccess(String videoUrl);

    }
    /**
     * The key passed to uploadPicture is the template key the activity reads from the selected
     * item.
     */
    interface Presenter extends BasePresenter{
        /**
         * 上传图片
         * @param path
         */
        void uploadPicture(String path, String key);

        /**
         * 请求视频地址
         */
        void requestBianHuoVideo(String resultId);

        /**
         * 下载视频
         * @param url
         */
        void downLoadVideo(Context context, String url);
    }
}
