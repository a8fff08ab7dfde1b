/*
 * Main screen hosting a two-page ViewPager with one radio button per page, kept in step in both
 * directions. On init it also creates the presenter, requests the app key and stores the key under
 * "appkey" when it arrives. Image-picker results come back here, and the first chosen path is
 * forwarded to the first page fragment, which decides which tool to open.
 */
package com.melvozo.tool.ui.mime.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melvozo.tool.R;
import com.melvozo.tool.databinding.ActivityMainBinding;
import com.melvozo.tool.ui.adapter.MainAdapter;
import com.melvozo.tool.ui.mime.main.fra.MineMainFragment;
import com.melvozo.tool.ui.mime.main.fra.OneMainFragment;
import com.melvozo.tool.utils.ImagePicker;
import com.melvozo.tool.utils.SpUtil;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainContract.Presenter> implements MainContract.View {
    /**
     * Radio buttons indexed like mFragmentList: page i of the pager is checked through
     * radiobuttons.get(i).
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    private OneMainFragment oneFra;
    private MineMainFragment mineFra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);

    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();

        mineFra = MineMainFragment.newInstance();
        mFragmentList.add(oneFra);

        mFragmentList.add(mineFra);
        // Buttons must be added in the same order as the fragments. onPageSelected indexes this
        // list by page position, so a page without a matching button throws
        // IndexOutOfBoundsException.
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbMine);
        MainAdapter adapter = new MainAdapter(getSupportFragmentManager(),
                mFragmentList);
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(adapter);
        binding.mainPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                RadioButton rb = radiobuttons.get(position);
                // The listener is detached while checking, so setChecked does not call
                // setCurrentItem back on the page that was just selected.
                rb.setOnCheckedChangeListener(null);
                rb.setChecked(true);
                rb.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        // onCheckedChangeListener is a field initialiser, so it is already set when initView runs
        // even though it is declared below.
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMine.setOnCheckedChangeListener(onCheckedChangeListener);
        // The presenter must exist before getAppKey is called on it.
        createPresenter(new MainPresenter(this));
        presenter.getAppKey();
        VTBEventMgr.getInstance().statEventFirst(this);
    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only checked events move the pager; unchecked ones are ignored.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_mine:
                        binding.mainPage.setCurrentItem(1);
                        break;
                }
            }
        }
    };

    @Override
    public void bindEvent() {

    }

    @Override
    public void networkstateChange(boolean state) {

    }


    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK with the picker's request code is handled. Any other result is ignored.
            if (requestCode == ImagePicker.REQUEST_CODE_CHOOSE) {
                // Matisse returns the chosen paths as a list; only the first entry is used, and
                // only when it is non-empty.
                List<String> mSelectPath = Matisse.obtainPathResult(data);
                if (mSelectPath != null && mSelectPath.size() > 0 && !TextUtils.isEmpty(mSelectPath.get(0))) {
                    getToConfirmPicture(mSelectPath.get(0));
                }
            }
        }
    }

    public void getToConfirmPicture(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // oneFra is created in initView, and startToolActivity routes the path by the tool type it
        // remembered from the last click.
        oneFra.startToolActivity(path);
    }

    @Override
    public void getAppKeySuccess(String key) {
        // Persists the key in SpUtil under "appkey"; a later success overwrites it.
        SpUtil.putString(this, "appkey", key);
    }

}
