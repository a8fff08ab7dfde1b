/*
 * Pairs the splash view's toMain callback with the presenter's initWithPermissions, which
 * LauncherActivity calls once privacy consent is settled.
 */
package com.melvozo.tool.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface LauncherContract {
    interface View extends BaseView {
        void toMain();

    }

    interface Presenter extends BasePresenter {
        void initWithPermissions();

    }
}
