/*
 * Defines the two sides of the processing screen: the presenter sends an image file to a service
 * URL in one of four ways, and the view receives the outcome only as a decoded Bitmap through
 * requestSuccess.
 */
package com.melvozo.tool.ui.mime.jump;

import android.graphics.Bitmap;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface JumpContract {

    interface View extends BaseView {
        void requestSuccess(Bitmap responseBody);
    }

    interface Presenter extends BasePresenter {

        void requestMeihua(String path, String url);

        void requestXiuFu(String url, String path, int x, int y, int width, int height);

        void requestFengGe(String url, String path, Bitmap styleBitmap);

        void requestShangSe(String path, String url);
    }
}
