/*
 * Inflates fra_main_two and wires nothing: initView and bindEvent are empty, and onClickCallback's
 * switch has no cases. The pager built in MainActivity holds only the other two fragments.
 */
package com.melvozo.tool.ui.mime.main.fra;

import android.view.View;

import com.melvozo.tool.R;
import com.viterbi.common.base.BaseFragment;

public class TwoMainFragment extends BaseFragment {

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
        }
    }
}
