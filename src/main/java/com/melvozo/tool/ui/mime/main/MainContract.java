/*
 * One round trip: the presenter's getAppKey fetches a key and hands it to the view through
 * getAppKeySuccess.
 */
package com.melvozo.tool.ui.mime.main;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface MainContract {
    interface View extends BaseView {
        void getAppKeySuccess(String key);

    }

    interface Presenter extends BasePresenter {
        void getAppKey();

    }
}
