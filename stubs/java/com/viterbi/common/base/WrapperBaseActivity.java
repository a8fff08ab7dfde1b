// Stand-in for the maker's base library: a BaseActivity over the view_toolbar include.
package com.viterbi.common.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.viterbi.common.R;

public abstract class WrapperBaseActivity<VDB extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<VDB, P> {

    /**
     * Shows the title; the back arrow finishes the screen.
     */
    protected void initToolBar(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.iv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Null keeps the toolbar's own background.
     */
    protected void setToolBarBg(Drawable background) {
        if (background != null) {
            ((View) findViewById(R.id.tv_title).getParent()).setBackground(background);
        }
    }

    protected void showRightImage() {
        getRightImageRight().setVisibility(View.VISIBLE);
    }

    protected ImageView getRightImageRight() {
        return findViewById(R.id.iv_title_right);
    }

    protected void setRightImageOnClickListener() {
        getRightImageRight().setOnClickListener(this);
    }

    protected void showRightTitle(String text) {
        getRightTitle().setText(text);
        getRightTitle().setVisibility(View.VISIBLE);
    }

    protected TextView getRightTitle() {
        return findViewById(R.id.tv_title_right);
    }

    protected void setRightTitleOnClickListener() {
        getRightTitle().setOnClickListener(this);
    }
}
