/*
 * Pairs the screen and its presenter: getCardBg sends the photo parameters, and the view receives
 * the resulting data through getCardBgSuccess.
 */
package com.melvozo.tool.ui.mime.make;

import com.melvozo.tool.entitys.IdPhotoParameter;
import com.melvozo.tool.entitys.PKDataBean;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface MakeContract {
    interface View extends BaseView{
        void getCardBgSuccess(PKDataBean data);
    }

    interface Presenter extends BasePresenter{
        void getCardBg(IdPhotoParameter idPhotoParameter);
    }
}
